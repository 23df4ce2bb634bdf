/*
 * Concrete binding for a deposit-withdrawal screen. Its twelve slots hold two LinearLayouts, nine
 * id-mapped views and one included layout in slot 2. The included binding follows this one:
 * invalidateAll invalidates it, executeBindings runs it after clearing this binding's flags, and
 * hasPendingBindings reports its pending state. One local field is passed to super, so this
 * binding's own invalidation bit is 0x2.
 */
package app.databinding2;

import android.view.View;

import com.evnenix.R;

public class DepositWithdrawalBinding extends NewDepositReviewBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized to the twelve binding slots. The arrays passed give the include name, its slot 2
        // and its layout; the returned map then receives the id-only views for slots 3 to 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sViewsWithIds = app.intent.ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"new_deposits_date_spinner_view_layout"}, new int[] {2}, new int[] {R.layout.new_deposits_date_spinner_view_layout});
        sViewsWithIds.put(R.id.withdrawalTypeName, 3);
        sViewsWithIds.put(R.id.withdrawalTypeView, 4);
        sViewsWithIds.put(R.id.withdrawalAmountDetailsView, 5);
        sViewsWithIds.put(R.id.depositDateNote, 6);
        sViewsWithIds.put(R.id.depositWithdrawalComments, 7);
        sViewsWithIds.put(R.id.link, 8);
        sViewsWithIds.put(R.id.depositDepositingMessagesLayout, 9);
        sViewsWithIds.put(R.id.depositWithdrawalErrorView, 10);
        sViewsWithIds.put(R.id.depositWithdrawalContinueBtn, 11);
    }

    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout bodyLayout;
    public final android.widget.LinearLayout innerLayout;

    public DepositWithdrawalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DepositWithdrawalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is passed here. Slot 2 arrives cast to SpinnerBinding, while slots 0
        // and 1 are kept as fields of this class.
        super(bindingComponent, root, 1
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[6]
                , (SpinnerBinding) bindings[2]
                , (com.evnenix.ui.views.MessagesLinearLayout) bindings[9]
                , (com.evnenix.ui.views.CommentsAndClarificationsView) bindings[7]
                , (com.evnenix.ui.views.fonts.FibiFontButton) bindings[11]
                , (com.evnenix.ui.views.error_view.FibiErrorView) bindings[10]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[8]
                , (com.evnenix.ui.new_deposits.views.FibiNewDepositsAmountDetailsView) bindings[5]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
                , (com.evnenix.ui.new_deposits.views.FibiNewDepositsTwoOptionsView) bindings[4]
        );
        this.bodyLayout = (android.widget.LinearLayout) bindings[0];
        this.bodyLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears this binding's flags under the lock before running the included binding, so an
     * invalidation that arrives during the child's run is kept for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
        executeBindingsOn(accountSelector);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no changes of its own, a pending change in the included binding makes this
        // binding report pending work.
        if (accountSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is 1 shifted left by the one local field passed to super. The included binding
            // is invalidated as well before the rebind is requested.
            mDirtyFlags = 0x2L;
        }
        accountSelector.invalidateAll();
        requestRebind();
    }
}
