/*
 * Binds a selection item layout made of a root LinearLayout and four selection text views.
 * mapBindings fills five slots, with selection0 to selection3 in slots 1 to 4, and the private
 * constructor passes them to the parent binding in that same order. Without bound variables,
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class SelectionItemBinding extends TextPanelBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.selection0, 1);
        viewsWithIds.put(R.id.selection1, 2);
        viewsWithIds.put(R.id.selection2, 3);
        viewsWithIds.put(R.id.selection3, 4);
    }

    public SelectionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root and the four selection ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private SelectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FibiFontTextView) bindings[1]
                , (FibiFontTextView) bindings[2]
                , (FibiFontTextView) bindings[3]
                , (FibiFontTextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and requests the first pass, so hasPendingBindings is true until
        // that pass runs.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // batch finished
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A fresh instance already holds -1; invalidateAll narrows it to 1, which still reads
            // as pending.
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
