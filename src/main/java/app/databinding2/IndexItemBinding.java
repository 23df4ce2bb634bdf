/*
 * Binding for an index row. The root LinearLayout and four id-tagged text views fill five slots;
 * the four texts go to GtoOverviewTopStockStatisticHeaderBinding and the root stays here as
 * rootLayout. No local fields are observed, so invalidateAll, executeBindings and
 * hasPendingBindings share one dirty bit under the object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class IndexItemBinding extends GtoOverviewTopStockStatisticHeaderBinding {
    /**
     * Replaced by 1 when the constructor calls invalidateAll.
     */
    @SuppressWarnings("UnusedDeclaration")
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flag makes hasPendingBindings report false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public IndexItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 for the root and 1 to 4 for the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IndexItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out as 1, 3, 4, 2 to fit the base constructor's parameter order. For example,
        // slot 4, the indexName view, is the third text argument.
        super(bindingComponent, root, 0, (FibiFontTextView) bindings[1], (FibiFontTextView) bindings[3], (FibiFontTextView) bindings[4], (FibiFontTextView) bindings[2]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Frees the root's tag once mapBindings has used it to find the view.
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag and schedules the first bind.
        invalidateAll();
    }
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indexBaseRateChangePercentage, 1);
        sViewsWithIds.put(R.id.indexTurnover, 2);
        sViewsWithIds.put(R.id.indexDailyNISRevenue, 3);
        sViewsWithIds.put(R.id.indexName, 4);
    }

}
