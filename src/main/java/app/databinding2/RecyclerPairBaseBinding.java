/*
 * Abstract data-binding base holding a list, a divider and two nested bindings for panels above
 * and below it. The constructor stores each piece and links each panel binding that is present to
 * this one.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPairBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final View dividerView;

    public final ViewDataBinding topPanel;

    public final ViewDataBinding bottomPanel;

    public RecyclerPairBaseBinding(Object obj, View view, int i, RecyclerView recyclerView, View dividerView, ViewDataBinding topPanel, ViewDataBinding bottomPanel) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
        this.topPanel = topPanel;
        ViewDataBinding topBinding = this.topPanel;
        // A panel may be null; setContainedBinding marks this binding as the child's container, so
        // the child's rebind requests are passed up to this binding.
        if (topBinding != null) {
            setContainedBinding(topBinding);
        }
        this.bottomPanel = bottomPanel;
        ViewDataBinding bottomBinding = this.bottomPanel;
        if (bottomBinding != null) {
            setContainedBinding(bottomBinding);
        }
    }
}
