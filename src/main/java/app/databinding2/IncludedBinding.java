/*
 * Abstract binding base for a ConstraintLayout that can contain an included ListScreenBinding.
 * When that binding is present, it is stored and registered with the data-binding framework.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IncludedBinding extends ViewDataBinding {

    /**
     * May be null; in that case no contained binding is registered.
     */
    @Nullable
    public final ListScreenBinding hostBinding;
    @NonNull
    public final ConstraintLayout containerLayout;

    public IncludedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListScreenBinding hostBinding
        , ConstraintLayout containerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hostBinding = hostBinding;
        // register this binding as the container of the included one
        if (this.hostBinding != null) {
            setContainedBinding(this.hostBinding);
        }
        this.containerLayout = containerLayout;
    }
}
