/*
 * Binds a branch search screen: mapBindings fills a four-slot array with the root and the title,
 * search field and list. The private constructor hands these to the base class in its own argument
 * order, then tags the root and marks the binding dirty. The pending state lives in mDirtyFlags,
 * guarded by the object lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.evnenix.ui.views.SearchEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ts.sdk.R;

public class BranchSearchBinding extends SearchListBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Here R is com.ts.sdk.R, so title is looked up in that package, while the other two ids
        // are qualified with com.evnenix.R. Changing the import changes which id maps to slot 1.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.evnenix.R.id.search_et, 2);
        sViewsWithIds.put(com.evnenix.R.id.branch_recyclerView, 3);
    }
    /**
     * Starts as -1L, with every bit set; invalidateAll() in the constructor then sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public BranchSearchBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private BranchSearchBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Argument order is not slot order: the list is slot 3, the root LinearLayout slot 0, the
        // search field slot 2 and the title slot 1.
        super(component, root, 0, (RecyclerView) bindings[3], (LinearLayout) bindings[0], (SearchEditText) bindings[2], (FibiFontTextView) bindings[1]);
        this.listContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound after the flags are cleared; the call only resets the pending
            // state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
    return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
