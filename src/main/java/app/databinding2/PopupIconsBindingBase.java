/*
 * Abstract binding base for a popup with four icon images, a content ConstraintLayout and a title
 * text. The constructor forwards the binding component, root and field count to ViewDataBinding,
 * then stores the views it is given in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class PopupIconsBindingBase extends ViewDataBinding {

    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ConstraintLayout contentLayout;
    public final FibiFontTextView titleView;

    /**
     * The arguments are positional and do not follow field order. fourthIcon is the fifth view
     * argument, after a ConstraintLayout, and contentLayout is the sixth, so concrete bindings
     * must pass views in exactly this order.
     */
    public PopupIconsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ConstraintLayout layout
            , ImageView fourthIcon, ConstraintLayout contentLayout, FibiFontTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }
}
