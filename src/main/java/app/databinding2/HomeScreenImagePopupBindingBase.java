/*
 * Abstract binding for a home screen popup that exposes its button, image, progress bar, text and
 * web view. inflate builds the popup layout with no parent and without attaching it. The
 * constructor stores five of its six views and leaves out mainLayout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class HomeScreenImagePopupBindingBase extends ViewDataBinding {

    public final FibiFontButton button;
    public final ImageView image;
    public final ProgressBar progressBar;
    public final FibiFontTextView text;
    public final WebView webView;

    public static HomeScreenImagePopupBindingBase inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root is not added to any view
        // group and its XML layout parameters are not resolved against a parent, so the caller
        // must attach it.
        return (HomeScreenImagePopupBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.home_screen_image_popup, null, false, DataBindingUtil.getDefaultComponent());
    }

    public HomeScreenImagePopupBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , FibiFontButton button
            , ImageView image
            , RelativeLayout mainLayout
            , ProgressBar progressBar
            , FibiFontTextView text
            , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.image = image;
        this.progressBar = progressBar;
        this.text = text;
        this.webView = webView;
    }
}
