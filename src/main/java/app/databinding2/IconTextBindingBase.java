/*
 * Holds an icon and a label view for icon-with-text layouts. Both are final references set once
 * from the constructor arguments, and subclasses supply them in icon-then-label order.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBindingBase extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView icon;
    @androidx.annotation.NonNull
    public final com.evnenix.ui.views.fonts.FibiFontTextView label;

    public

    IconTextBindingBase(Object bindingComponent
        , @androidx.annotation.NonNull android.view.View root
        , int localFieldCount
        , android.widget.ImageView optionIcon
        , com.evnenix.ui.views.fonts.FibiFontTextView labelTV
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = optionIcon;
        this.label = labelTV;
    }
}
