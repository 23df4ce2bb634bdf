/*
 * Binds the loan details layout, a ScrollView root with eighteen identified views and no includes.
 * Static setup maps each view id to a slot; the public constructor has mapBindings fill a
 * nineteen-slot array, and the private one passes the slots to LoanDetailsBaseBinding in a fixed
 * order, keeps the root ScrollView and tags the root with itself. Rebind state is a single
 * lock-guarded dirty-flag word, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class LoanDetailsBinding extends LoanDetailsBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots are not given in name order: constraintLayout6 gets 1 while constraintLayout3 gets
        // 3. Slot 0 is reserved for the root, so the array has 19 entries.
        viewsWithIds.put(R.id.constraintLayout6, 1);
        viewsWithIds.put(R.id.constraintLayout9, 2);
        viewsWithIds.put(R.id.constraintLayout3, 3);
        viewsWithIds.put(R.id.textView, 4);
        viewsWithIds.put(R.id.textViewOriginalLoan, 5);
        viewsWithIds.put(R.id.constraintLayout5, 6);
        viewsWithIds.put(R.id.lastMonthLayout, 7);
        viewsWithIds.put(R.id.textView3, 8);
        viewsWithIds.put(R.id.textViewLastMonth, 9);
        viewsWithIds.put(R.id.guideline2, 10);
        viewsWithIds.put(R.id.loanLeftLayout, 11);
        viewsWithIds.put(R.id.textView5, 12);
        viewsWithIds.put(R.id.textViewLoanLeft, 13);
        viewsWithIds.put(R.id.textViewLegal, 14);
        viewsWithIds.put(R.id.textView8, 15);
        viewsWithIds.put(R.id.frameLayout3, 16);
        viewsWithIds.put(R.id.frameLayout, 17);
        viewsWithIds.put(R.id.fragment_frame, 18);
    }

    // views
    public final ScrollView rootScrollView;

    public LoanDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }

    private LoanDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the sorted id names, not slot numbers: constraintLayout3 comes first as
        // bindings[3], and textViewOriginalLoan at slot 5 comes last and lands in
        // originalLoanAmount.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.FrameLayout) bindings[18], (android.widget.FrameLayout) bindings[17]
                , (android.widget.FrameLayout) bindings[16], (androidx.constraintlayout.widget.Guideline) bindings[10], (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[11], (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4], (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[8]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[12], (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[15], (com.evnenix.ui.views.AmountTextView) bindings[9]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[14], (com.evnenix.ui.views.AmountTextView) bindings[13], (com.evnenix.ui.views.AmountTextView) bindings[5]
        );
        // Slot 0 holds the layout's root view.
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // This runs after the field initializer has set every bit, so the flags end as 0x1 and a
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock that invalidateAll and executeBindings write under means
        // this check sees their latest value.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
