/*
 * Concrete binding for the find-branch screen that maps the inflated view tree into a 17-slot
 * array and hands the slots to the FindBranchBinding constructor. It also tracks one included
 * summary-details layout. State is a single dirty-flag word guarded by the instance lock.
 * invalidateAll sets it, executeBindings clears it and then runs the included binding, and
 * hasPendingBindings reports either this word or the child's. No view values are set here, so a
 * rebind only clears flags and forwards to the child.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.intent.ViewUtils;
import com.evnenix.R;
import com.evnenix.ui.find_branch.FindBranchFilterBracnchesView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class FindBranchMainFragmentBinding extends FindBranchBinding {

    /**
     * Starts at -1, with all bits set, so the binding counts as pending until its first
     * executeBindings.
     */
    @SuppressWarnings("UnusedDeclaration")
    public long dirtyFlags = -1;


    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: index 0 is the root LinearLayout, 1 the ViewSwitcher, 2 the included
        // summary binding, and 3 to 16 the views registered by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        String[] layouts = new String[]{"find_branch_summary_details_layout"};
        int[] indexes = new int[]{2};
        int[] layoutIds = new int[]{R.layout.find_branch_summary_details_layout};
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, layouts, indexes, layoutIds);
        sViewsWithIds.put(R.id.progressBarLayout, 3);
        sViewsWithIds.put(R.id.errorMessageLayout, 4);
        sViewsWithIds.put(R.id.errorMessageText, 5);
        sViewsWithIds.put(R.id.servicesHorizontalScrollView, 6);
        sViewsWithIds.put(R.id.servicesLayout, 7);
        sViewsWithIds.put(R.id.advancedSearchLayout, 8);
        sViewsWithIds.put(R.id.advancedSearchClickableLayout, 9);
        sViewsWithIds.put(R.id.advancedSearchText, 10);
        sViewsWithIds.put(R.id.advancedSearchButton, 11);
        sViewsWithIds.put(R.id.branchesListLayout, 12);
        sViewsWithIds.put(R.id.closeBranchesText, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.branchesList, 15);
        sViewsWithIds.put(R.id.findBranchFilterView, 16);
    }

    // views
    public final LinearLayout rootLayout;

    public FindBranchMainFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The count 17 must stay above the highest slot index used below (16); adding a view id
        // means raising it here and in sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FindBranchMainFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 11, the
        // advanced search ImageView, comes first, and the included binding comes from slot 2.
        super(bindingComponent, root, 1, (ImageView) bindings[11], (LinearLayout) bindings[9],
                (LinearLayout) bindings[8], (FibiFontTextView) bindings[10], (ListView) bindings[15],
                (LinearLayout) bindings[12], (FibiFontTextView) bindings[13], (ImageView) bindings[14],
                (FrameLayout) bindings[4], (FibiFontTextView) bindings[5],
                (FindBranchFilterBracnchesView) bindings[16], (FindBranchSummaryDetailsLayoutBinding) bindings[2],
                (ViewSwitcher) bindings[1], (RelativeLayout) bindings[3], (HorizontalScrollView) bindings[6],
                (LinearLayout) bindings[7]);
        // Clears the tags that mapBindings used to locate these views.
        viewSwitcher.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        {
            synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
        }
        if(includedBinding.hasPendingBindings()) {
        return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 rather than the 1 set by bindings in this package that pass a local field
            // count of 0; this class passes 1 to its parent.
            dirtyFlags = 2;
        }
        // Invalidates the included binding too, so hasPendingBindings stays true until both have
        // been executed.
        includedBinding.invalidateAll();
        requestRebind();
    }

}
