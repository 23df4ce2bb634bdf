/*
 * Exposes the views of one authentication-method item row as final fields. It also provides bind,
 * which returns the binding for a view that has already been inflated. bind asks the library for
 * the binding tied to the authentication_methods_item_view layout, so the view passed in must come
 * from that layout.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;

public abstract class AuthMethodItemBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @androidx.annotation.NonNull
    public final android.widget.ImageView firstIcon;
    @androidx.annotation.NonNull
    public final com.evnenix.ui.views.fonts.FibiFontTextView firstLabel;
    @androidx.annotation.NonNull
    public final android.widget.ImageView fourthIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView fifthIcon;
    @androidx.annotation.NonNull
    public final com.evnenix.ui.views.fonts.FibiFontTextView secondLabel;
    @androidx.annotation.NonNull
    public final android.widget.ImageView thirdIcon;
    /**
     * Unlike the other icons, this one is annotated nullable, so callers should check it before
     * use.
     */
    @androidx.annotation.Nullable
    public final android.widget.ImageView secondIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView sixthIcon;

    /**
     * Uses the default binding component. The cast holds only if the library maps that layout to a
     * subclass of this type.
     */
    public static AuthMethodItemBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return (AuthMethodItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.authentication_methods_item_view);
    }

    public

    AuthMethodItemBinding(Object bindingComponent
        , @androidx.annotation.NonNull android.view.View root
        , int localFieldCount
        , android.widget.ImageView Icon
        , androidx.constraintlayout.widget.ConstraintLayout FirstLayout
        , android.widget.ImageView secondIcon
        , android.widget.ImageView thirdIcon
        , com.evnenix.ui.views.fonts.FibiFontTextView firstLabelView
        , android.widget.ImageView fourthIcon
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.view.View divider
        , android.widget.ImageView fifthIcon
        , com.evnenix.ui.views.fonts.FibiFontTextView secondLabelView
        , android.widget.ImageView sixthIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        // Fields are filled from parameters by position: the parameter named Icon becomes
        // firstIcon, and container, the seventh view argument, becomes the container field.
        this.firstIcon = Icon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        // firstLabel and secondLabel come from the fifth and tenth view arguments.
        this.firstLabel = firstLabelView;
        this.fourthIcon = fourthIcon;
        this.container = container;
        this.fifthIcon = fifthIcon;
        this.secondLabel = secondLabelView;
        this.sixthIcon = sixthIcon;
    }
}
