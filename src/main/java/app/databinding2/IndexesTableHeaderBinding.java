/*
 * Binds the header row of an indexes table. mapBindings fills five slots: the root
 * ConstraintLayout in slot 0 and the name, rate, graph-or-current-rate and percent header texts in
 * slots 1 to 4. The private constructor passes those texts to the parent binding, tags the root
 * with this binding and requests the first pass. No variables are bound, so each pass only clears
 * the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class IndexesTableHeaderBinding extends FourTextRowBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.gto_indexes_table_header_name_text_view, 1);
        viewsWithIds.put(R.id.gto_indexes_table_header_rate_text_view, 2);
        viewsWithIds.put(R.id.gto_indexes_table_header_graph_or_current_rate_text_view, 3);
        viewsWithIds.put(R.id.gto_indexes_table_header_percent_text_view, 4);
    }

    public IndexesTableHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private IndexesTableHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent gets slots 3, 1, 4, 2, so the graph-or-current-rate text comes first and the
        // rate text last; reordering these lines changes which parent field holds which header.
        super(bindingComponent, root, 0
                , (FibiFontTextView) bindings[3]
                , (FibiFontTextView) bindings[1]
                , (FibiFontTextView) bindings[4]
                , (FibiFontTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            // Setting the flag before requestRebind makes hasPendingBindings true until the
            // scheduled pass clears it.
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
