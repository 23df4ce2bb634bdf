/*
 * Abstract base for the success header binding. It exposes the subtitle text and the close image
 * to callers, and its bind method attaches a binding to a header view that has already been
 * inflated. Of the seven views its constructor receives, only these two are stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import pl.droidsonroids.gif.GifImageView;

public abstract class FibipaySuccessHeaderBindingBase extends ViewDataBinding {

    public final FibiFontTextView subtitle;
    public final ImageView closeImage;

    /**
     * Uses the default binding component and the success header layout id; the cast throws
     * ClassCastException if the resulting binding is not of this type.
     */
    public static FibipaySuccessHeaderBindingBase bind(View view) {
        return (FibipaySuccessHeaderBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fibipay_success_header);
    }

    public FibipaySuccessHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView fibipayLogo
            , ConstraintLayout header
            , FibiFontTextView subtitle
            , ConstraintLayout subtitleLayout
            , FibiFontTextView title
            , GifImageView titleImage
            , ImageView xButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitle = subtitle;
        // The xButton argument is exposed under the name closeImage.
        this.closeImage = xButton;
    }
}
