/*
 * Concrete binding for a deposit details layout with twelve slots: two LinearLayouts, one included
 * interests layout bound through ContainerBaseBinding, and nine views found by id. The constructor
 * casts the mapped entries into DepositDetailsBindingBase, which also registers the included
 * binding as contained. Invalidation, pending checks and binding execution all pass through to
 * depositCombinedInterestsView, so flushing this binding flushes the included one as well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

import app.intent.ViewUtils;

public class DepositDetailsBinding extends DepositDetailsBindingBase {
    /**
     * Twelve slots: 0 is the root, 1 the body, 2 the include, and 3 to 11 the id-mapped views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);

    public static final SparseIntArray sViewsWithIds;

    static {
        // The returned array becomes sViewsWithIds. The call pairs the interests layout name with
        // slot 2 and its layout resource, and the id entries are added afterwards.
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"fibi_new_deposits_main_deposits_interest_view"}, new int[] {2}, new int[] {R.layout.fibi_new_deposits_main_deposits_interest_view});
        sViewsWithIds.put(R.id.depositTitleLayout, 3);
        sViewsWithIds.put(R.id.currencyIcon, 4);
        sViewsWithIds.put(R.id.currencyView, 5);
        sViewsWithIds.put(R.id.depositTitle, 6);
        sViewsWithIds.put(R.id.editPencilIcon, 7);
        sViewsWithIds.put(R.id.depositSubTitle, 8);
        sViewsWithIds.put(R.id.generalInfoView, 9);
        sViewsWithIds.put(R.id.depositDatesView, 10);
        sViewsWithIds.put(R.id.depositAboutView, 11);
    }

    public final LinearLayout rootLayout;
    public final LinearLayout bodyLayout;

    public DepositDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The size 12 must match sIncludes and cover the highest slot, 11; a smaller value would
        // leave later slots out of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DepositDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1. The casts follow the base constructor's parameter order, so slot
        // 11 (the about view) comes third and slot 9 (general info) comes last.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[5]
                , (com.evnenix.ui.new_deposits.views.FibiNewDepositsMainDepositDetailsView) bindings[11]
                , (ContainerBaseBinding) bindings[2]
                , (com.evnenix.ui.new_deposits.views.FibiNewDepositsMainDepositDetailsView) bindings[10]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[8]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (com.evnenix.ui.new_deposits.views.FibiNewDepositsMainDepositDetailsView) bindings[9]
        );
        // Body is slot 1 and root is slot 0; both have their mapping tags cleared after being
        // stored.
        this.bodyLayout = (LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L leaves bit 0 for the single local field and sets bit 1. The included binding is
            // invalidated in the same call so it rebinds with this one.
            mDirtyFlags = 0x2L;
        }
        depositCombinedInterestsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included interests layout keeps this binding reported as pending.
        if (depositCombinedInterestsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so an invalidation during the pass schedules a new
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the included interests binding has work to do, so the pass is forwarded to it.
        executeBindingsOn(this.depositCombinedInterestsView);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
