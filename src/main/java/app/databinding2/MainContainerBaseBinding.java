/*
 * Abstract data-binding base for a main container layout, whose constructor receives the header,
 * loading, menu and popup views from the mapping subclass and passes the root view and local field
 * count on to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.ui.custom_views.header_view.HeaderView;

public abstract class MainContainerBaseBinding extends ViewDataBinding {
    public MainContainerBaseBinding(Object obj, View view, int i, FrameLayout bubblesMenuContainer, HeaderView header, LottieAnimationView loading, FibiFontTextView loadingSubtitle, FibiFontTextView loadingTitle, LinearLayout loadingView, FrameLayout mainContainer, FrameLayout popupContainer, View topShadow) {
        super(obj, view, i);
    }
}
