/*
 * Base binding for a layout that includes the same amount-percent-title layout four times, holding
 * each included binding in its own field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MultiItemBinding extends ViewDataBinding {

    @NonNull
    public final AmountPercentTitleBinding firstItem;

    @NonNull
    public final AmountPercentTitleBinding secondItem;

    @NonNull
    public final AmountPercentTitleBinding thirdItem;

    @NonNull
    public final AmountPercentTitleBinding fourthItem;

    public MultiItemBinding(Object _bindingComponent, @NonNull  View root, int localFieldCount, AmountPercentTitleBinding firstItem, AmountPercentTitleBinding secondItem, AmountPercentTitleBinding thirdItem, AmountPercentTitleBinding fourthItem) {
        super(_bindingComponent, root, localFieldCount);
        this.firstItem = firstItem;
        // setContainedBinding makes this binding the parent of each included one, so a rebind
        // requested by any of the four is routed through this binding.
        setContainedBinding(this.firstItem);
        this.secondItem = secondItem;
        setContainedBinding(this.secondItem);
        this.thirdItem = thirdItem;
        setContainedBinding(this.thirdItem);
        this.fourthItem = fourthItem;
        setContainedBinding(this.fourthItem);
    }

}
