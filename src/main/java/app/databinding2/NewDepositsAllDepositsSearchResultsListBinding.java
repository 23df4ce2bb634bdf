/*
 * Binds a search results list layout, made of a title text and a RecyclerView, through the data
 * binding library. The public constructor maps three slots. The private constructor casts slots 1
 * and 2 for the superclass, keeps slot 0 as rootLayout, and calls invalidateAll to start the first
 * rebind. The dirty-flag methods share mDirtyFlags under this object's lock, and a rebind here
 * only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class NewDepositsAllDepositsSearchResultsListBinding extends AbstractRecyclerBinding {

    public long mDirtyFlags;
    public static final IncludedLayouts includedLayouts = null;

    /**
     * listTitle maps to slot 1 and searchResultsRV to slot 2; slot 0 is kept for the root.
     */
    public static final SparseIntArray viewsWithIds;

    public final LinearLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.listTitle, 1);
        viewsWithIds.put(R.id.searchResultsRV, 2);
    }

    public NewDepositsAllDepositsSearchResultsListBinding(DataBindingComponent b, View root) {
        // The count 3 is the root plus the two ids above.
        this(b, root, ViewDataBinding.mapBindings(b, root, 3, includedLayouts, viewsWithIds));
    }

    // Receives the views of the layout, mapped once by the public constructor.
    private NewDepositsAllDepositsSearchResultsListBinding(DataBindingComponent b, View root, Object[] bindings) {
        super(b, root, 0,                 (FibiFontTextView) bindings[1],                 (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Afterwards mDirtyFlags is 1, so hasPendingBindings returns true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking keeps this write from interleaving with the read-and-clear in executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
