/*
 * Abstract data-binding base for a row layout: its constructor passes the component, root view and
 * local field count to ViewDataBinding and keeps five views as public final fields for subclasses
 * and callers.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class CardRowBaseBinding extends ViewDataBinding {

    public final View divider;

    public final FibiFontTextView label;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final ConstraintLayout row;

    public CardRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, FibiFontTextView label, ImageView leftIcon, ImageView rightIcon, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.label = label;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        // The parameter named container is stored under the field name row.
        this.row = container;
    }
}
