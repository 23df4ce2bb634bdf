/*
 * Concrete binding for a list layout with a no-data text and a data list container, gathered with
 * the root in three slots. The container (slot 2) and the text (slot 1) go to
 * ContainerTextBindingBase in that order, and the root stays here as rootLayout. Dirty state
 * follows the invalidateAll, executeBindings and hasPendingBindings cycle, guarded by this
 * object's monitor.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class NoDataListBinding extends ContainerTextBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * noDataText takes slot 1 and dataListContainer slot 2, leaving slot 0 for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noDataText, 1);
        sViewsWithIds.put(R.id.dataListContainer, 2);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public NoDataListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NoDataListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container precedes the text in this call even though the text has the lower slot.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[2],
                (FibiFontTextView) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // The root's tag is cleared after mapBindings has used it to find the view.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true after construction or invalidateAll, until executeBindings resets the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
