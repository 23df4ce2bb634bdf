/*
 * Abstract binding for a screen with a recycler view, a divider and two optional included layouts.
 * The constructor stores the views and registers each non-null include as a contained binding of
 * this one.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView useProgram;
    @NonNull
    public final View dividerView;
    public final TabLayoutBinding sectionInclude;
    public final ViewDataBinding panelInclude;

    public RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView useProgram
            , View dividerView
            , TabLayoutBinding sectionInclude
            , ViewDataBinding panelInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.useProgram = useProgram;
        this.dividerView = dividerView;
        this.sectionInclude = sectionInclude;
        // link each included binding back to this containing binding
        ViewDataBinding sectionBinding = this.sectionInclude;
        if (sectionBinding != null) {
            // setContainedBinding makes the include send its rebind requests through this binding,
            // so both are refreshed in the same pass.
            setContainedBinding(sectionBinding);
        }
        this.panelInclude = panelInclude;
        ViewDataBinding panelBinding = this.panelInclude;
        if (panelBinding != null) {
            setContainedBinding(panelBinding);
        }
    }
}
