/*
 * Abstract base binding for a layout that includes a buttons panel. It holds the included
 * ButtonsPanelBinding and links it to this binding as a child.
 */
package app.databinding2;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DepositsTypeBaseBinding extends ViewDataBinding {

    @NonNull
    public final ButtonsPanelBinding itemsBinding;


    public DepositsTypeBaseBinding(Object bindingComponent, View root, int localFieldCount, ExpandableListView depositsExpandableListView, ButtonsPanelBinding itemsBinding) {
        super(bindingComponent, root, localFieldCount);
        this.itemsBinding = itemsBinding;
        // The included binding may be null, and only a non-null one is registered. Once contained,
        // it routes its rebind requests through this parent.
        if (this.itemsBinding != null) {
            setContainedBinding(this.itemsBinding);
        }
    }
}
