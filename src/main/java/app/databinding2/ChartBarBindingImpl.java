/*
 * Binds a chart-bar layout that tracks six views. The static id map assigns five view ids to slots
 * in the array that mapBindings fills, and slot 0 holds the root LinearLayout. The public
 * constructor builds that array. The private constructor passes its entries to the superclass,
 * tags the root with this binding and calls invalidateAll. invalidateAll marks the binding dirty
 * and requests a rebind, hasPendingBindings reports that mark, and executeBindings clears it; all
 * three use mDirtyFlags under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class ChartBarBindingImpl extends ProgressAmountBaseBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array from mapBindings, so maxValue in slot 1 reaches the
        // superclass as its second view argument.
        sViewsWithIds.put(R.id.maxValue, 1);
        sViewsWithIds.put(R.id.chartBar, 2);
        sViewsWithIds.put(R.id.progressImageProgress, 3);
        sViewsWithIds.put(com.evnenix.nativeapp.R.id.progressValue, 4);
        sViewsWithIds.put(R.id.minValue, 5);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // every flag is set until the first executeBindings()
    public long mDirtyFlags = -1L;

    public ChartBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array length: the root in slot 0 plus the five mapped ids in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChartBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evnenix.ui.views.FibiProgressBar) bindings[2]
            , (com.evnenix.ui.views.AmountTextView) bindings[1]
            , (com.evnenix.ui.views.AmountTextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.evnenix.ui.views.AmountTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding on that view returns
        // it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with a single bit; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        // no bound variables: consuming the dirty flags is all there is to do
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
    }
}
