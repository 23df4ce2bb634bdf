/*
 * Binds the branch summary and details layout. mapBindings walks the inflated view tree once and
 * fills a sixteen-slot array. The constructor casts each slot to its view type and passes it to
 * the parent, then tags the root with this binding and schedules a first pass. The static ID table
 * decides which view lands in which slot, and dirty flags guarded by the instance lock track
 * whether a pass is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


import com.evnenix.R;
import com.evnenix.ui.find_branch.FindBranchCallAndNavigateToBranchView;
import com.evnenix.ui.find_branch.FindBranchWorkingHoursView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class BranchDetailsBinding extends FindBranchSummaryDetailsLayoutBinding {

    /**
     * No included layouts are resolved for this binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1 so every bit is set and the binding counts as pending until its first pass.
     */
    public long mDirtyFlags = -1L;

    public BranchDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen is the array size, one more than the highest slot in the ID table (15, the
        // call-and-navigate view).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private BranchDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order in these casts must match the ID table; for example closeButton maps to 2, so
        // bindings[2] is cast to ImageView.
        super(bindingComponent, root, 0, (RelativeLayout)bindings[1], (RelativeLayout)bindings[0], (LinearLayout)bindings[6], (FindBranchCallAndNavigateToBranchView)bindings[15], (ImageView)bindings[2], (LinearLayout)bindings[3], (FibiFontTextView)bindings[7], (FibiFontTextView)bindings[9], (FibiFontTextView)bindings[8], (FibiFontTextView)bindings[11], (FibiFontTextView)bindings[10], (LinearLayout)bindings[4], (LinearLayout)bindings[12], (ImageView)bindings[14], (FibiFontTextView)bindings[13], (FindBranchWorkingHoursView)bindings[5]);
        this.nav_main_view.setTag((Object)null);
        // Attaching the binding to the root under the library's dataBinding tag lets later lookups
        // on that view return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The pass consists only of reading and clearing the flags under the lock. An
        // invalidateAll racing with it is either cleared here or schedules another pass.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is enough, since the flags are only ever checked for zero versus non-zero.
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    static {
        // Maps view IDs to array slots. Slot 0 is absent because mapBindings fills it with the
        // root found through its layout tag.
        sViewsWithIds.put(R.id.LayoutBranchSummary, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.detailsLayout, 3);
        sViewsWithIds.put(R.id.openningHours, 4);
        sViewsWithIds.put(R.id.workingHoursView, 5);
        sViewsWithIds.put(R.id.RightCol, 6);
        sViewsWithIds.put(R.id.inBranchBankName, 7);
        sViewsWithIds.put(R.id.inBranchNumber, 8);
        sViewsWithIds.put(R.id.inBranchName, 9);
        sViewsWithIds.put(R.id.inStreet, 10);
        sViewsWithIds.put(R.id.inCityName, 11);
        sViewsWithIds.put(R.id.showFullDetailsFrame, 12);
        sViewsWithIds.put(R.id.showFullDetailsTitle, 13);
        sViewsWithIds.put(R.id.showFullDetailsIcon, 14);
        sViewsWithIds.put(R.id.callAndNavigateToBranchView, 15);
    }

}
