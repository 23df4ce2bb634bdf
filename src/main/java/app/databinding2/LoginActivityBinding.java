/*
 * Abstract data-binding base for the login activity layout: it declares the screen's views as
 * public final fields and copies the matching constructor arguments into them. It also offers a
 * static inflate that builds the binding from the login_activity layout. The single included
 * spinner binding is registered as a contained child when present. A subclass supplies the views,
 * so a layout change must be reflected in both the parameter list and the field assignments.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.entrance.CenteredHorizontalView;
import com.evnenix.ui.views.CirclePageIndicator;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.MutedVideoView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.layouts.RationalFrameLayout;

public abstract class LoginActivityBinding extends ViewDataBinding {
    /**
     * Assigned from the arrowImage1 parameter, not from a parameter named arrowImage.
     */
    public final ImageView arrowImage;
    /**
     * Assigned from the loginButton1 parameter.
     */
    public final FibiFontButton loginButton;
    public final View dividerView;
    public final CenteredHorizontalView pagerView;
    public final Toolbar toolbar;
    public final ImageView closeButton;
    public final ConstraintLayout rootLayout;
    public final CirclePageIndicator pageIndicator;
    public final FibiFontTextView helpText;
    /**
     * Binding of an included layout; it may be null, in which case it is not registered as a
     * child.
     */
    public final SplashLoginBaseBinding spinnerBinding;
    public final LinearLayout buttonsLayout;
    public final ConstraintLayout containerLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView backgroundImage;
    public final LinearLayout headerLayout;
    public final ConstraintLayout bottomLayout;
    public final ImageView logoImage;
    public final LinkView linkView;
    public final ImageView closeImage;
    public final MutedVideoView backgroundVideo;
    public final LinearLayout footerLayout;
    public final FibiFontTextView signUpText;
    public final FibiFontTextView forgotPasswordText;
    public final ImageView iconImage;
    public final FibiFontTextView registerText;
    public final LinearLayout formLayout;

    /**
     * Arguments are matched to fields by parameter name, while the caller fixes their positional
     * order. Reordering parameters here would swap views of the same type, such as the many
     * ImageView and FibiFontTextView arguments, without any compile error.
     */
    public LoginActivityBinding(Object bindingComponent
            , View root, int localFieldCount
            , FibiFontTextView signUpText
            , CenteredHorizontalView pagerView
            , RationalFrameLayout frameLayout
            , FibiFontTextView forgotPasswordText
            , FibiFontTextView registerText
            , LinearLayout headerLayout
            , CirclePageIndicator pageIndicator
            , ImageView logoImage
            , ImageView backgroundImage
            , LinearLayout formLayout
            , ImageView iconImage
            , View dividerView
            , ImageView closeImage
            , MutedVideoView backgroundVideo
            , LinearLayout buttonsLayout
            , FibiFontTextView titleText
            , FibiFontTextView subtitleText
            , FibiFontTextView helpText
            , ConstraintLayout rootLayout
            , FibiFontButton loginButton1
            , ConstraintLayout contentLayout
            , ConstraintLayout bottomLayout
            , ImageView arrowImage1
            , LinkView linkView
            , Spinner spinner
            , SplashLoginBaseBinding spinnerBinding
            , Toolbar toolbar
            , LinearLayout footerLayout
            , ConstraintLayout containerLayout
            , ImageView closeButton
            , Guideline guideline) {
        super(bindingComponent, root, localFieldCount);
        this.signUpText = signUpText;
        this.pagerView = pagerView;
        this.forgotPasswordText = forgotPasswordText;
        this.registerText = registerText;
        this.headerLayout = headerLayout;
        this.pageIndicator = pageIndicator;
        this.logoImage = logoImage;
        this.backgroundImage = backgroundImage;
        this.formLayout = formLayout;
        this.closeImage = closeImage;
        this.dividerView = dividerView;
        this.iconImage = iconImage;
        this.backgroundVideo = backgroundVideo;
        this.buttonsLayout = buttonsLayout;
        this.helpText = helpText;
        this.rootLayout = rootLayout;
        this.loginButton = loginButton1;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.arrowImage = arrowImage1;
        this.linkView = linkView;
        this.spinnerBinding = spinnerBinding;
        // Only a present spinner binding becomes a contained child, so its rebind requests are
        // forwarded through this binding.
        if (this.spinnerBinding != null) {
            setContainedBinding(this.spinnerBinding);
        }
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
        this.containerLayout = containerLayout;
        this.closeButton = closeButton;
    }

    /**
     * Inflates login_activity with no parent and without attaching, using the default
     * DataBindingComponent. The caller must attach getRoot() itself. The cast assumes the layout's
     * binding class extends LoginActivityBinding and throws ClassCastException otherwise.
     */
    public static LoginActivityBinding inflate(LayoutInflater inflater) {
        return (LoginActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_activity, null, false, DataBindingUtil.getDefaultComponent());
    }


}
