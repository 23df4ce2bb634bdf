/*
 * Abstract binding base holding three nested spinner bindings; the title text view passed to the
 * constructor is not stored.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ThreeItemBaseBinding extends ViewDataBinding {

    public final SpinnerBindingBase firstItem;
    public final SpinnerBindingBase secondItem;
    public final SpinnerBindingBase thirdItem;

    public ThreeItemBaseBinding(Object obj, View root, int index, SpinnerBindingBase firstItem, SpinnerBindingBase secondItem, FibiFontTextView accountSelectTitle, SpinnerBindingBase thirdItem) {
        super(obj, root, index);

        this.firstItem = firstItem;
        // Each non-null item is registered as a contained binding of this one, in first, second,
        // third order; a null item is stored as null and never registered.
        if (this.firstItem != null) {
            setContainedBinding(this.firstItem);
        }

        this.secondItem = secondItem;
        if (this.secondItem != null) {
            setContainedBinding(this.secondItem);
        }

        this.thirdItem = thirdItem;
        if (this.thirdItem != null) {
            setContainedBinding(this.thirdItem);
        }

    }

}
