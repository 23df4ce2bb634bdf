/*
 * Holds the RecyclerView of a list layout as the final field recycler, which subclasses and
 * callers read. The constructor sets it once, from its last argument, after the superclass is
 * built.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBindingBase extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    public

    RecyclerListBindingBase(Object bindingComponent
        , @androidx.annotation.NonNull android.view.View root
        , int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout mainLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recycler = recyclerView;
    }
}
