/*
 * Holds the nested card binding of the actions layout. When that binding is present, it is
 * registered as contained, so the library treats it as a child of this binding.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class ActionsBindingBase extends ViewDataBinding {

    @androidx.annotation.Nullable
    public final app.databinding2.BaseCardBinding actionsInner;

    public

    ActionsBindingBase(Object bindingComponent
        , @androidx.annotation.NonNull android.view.View root
        , int localFieldCount
        , androidx.recyclerview.widget.RecyclerView actionsRV
        , app.databinding2.BaseCardBinding actionsInner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionsInner = actionsInner;
        // Null is accepted and stored as is; only a non-null nested binding is registered with
        // setContainedBinding.
        if (this.actionsInner != null) {
            setContainedBinding(this.actionsInner);
        }
    }
}
