/*
 * Binds the deposit-setup screen: a LinearLayout root with 33 child views. They include target
 * buttons in a horizontal scroll, a nickname field, amount views, a first-deposit date, renewal
 * options, a period view, terms, an error view, a continue button and a disclosure. The public
 * constructor maps all 34 slots; the private one casts each slot to its view type and passes them
 * to NewDepositsBinding in that class's parameter order, then tags the root and schedules a
 * rebind. Pending state is a one-bit dirty flag that executeBindings clears without writing to any
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsDeposingAmountView;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsDepositPeriodView;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsTargetView;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsTermsView;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsTwoOptionsView;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

@SuppressWarnings("unchecked")
public class NewDepositsDepositingLayoutBinding extends NewDepositsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each entry ties a view id to its index in the array returned by mapBindings; indices 1 to 33
     * are assigned as listed, and index 0 stays with the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.depositName, 1);
        sViewsWithIds.put(R.id.targetsHorizontalScrollView, 2);
        sViewsWithIds.put(R.id.targetsLayout, 3);
        sViewsWithIds.put(R.id.targetNeeds, 4);
        sViewsWithIds.put(R.id.targetHome, 5);
        sViewsWithIds.put(R.id.targetCar, 6);
        sViewsWithIds.put(R.id.targetVacation, 7);
        sViewsWithIds.put(R.id.targetStudy, 8);
        sViewsWithIds.put(R.id.targetWedding, 9);
        sViewsWithIds.put(R.id.targetOther, 10);
        sViewsWithIds.put(R.id.depositNicknameTitle, 11);
        sViewsWithIds.put(R.id.depositNickname, 12);
        sViewsWithIds.put(R.id.editNickNameButton, 13);
        sViewsWithIds.put(R.id.depositAmountDetailsView, 14);
        sViewsWithIds.put(R.id.oneTimeKevaText, 15);
        sViewsWithIds.put(R.id.oneTimeKevaDepositAmountDetailsView, 16);
        sViewsWithIds.put(R.id.destinationLayout, 17);
        sViewsWithIds.put(R.id.destinationTitle, 18);
        sViewsWithIds.put(R.id.destinationAmount, 19);
        sViewsWithIds.put(R.id.firstDepositDateLayout, 20);
        sViewsWithIds.put(R.id.firstDepositDateTitle, 21);
        sViewsWithIds.put(R.id.firstDepositDateValue, 22);
        sViewsWithIds.put(R.id.renewTypeTitle, 23);
        sViewsWithIds.put(R.id.twoOptionsView, 24);
        sViewsWithIds.put(R.id.periodByTitle, 25);
        sViewsWithIds.put(R.id.periodView, 26);
        sViewsWithIds.put(R.id.depositDescLayout, 27);
        sViewsWithIds.put(R.id.depositDescTitle, 28);
        sViewsWithIds.put(R.id.depositDescContent, 29);
        sViewsWithIds.put(R.id.termsView, 30);
        sViewsWithIds.put(R.id.depositErrorView, 31);
        sViewsWithIds.put(R.id.depositContinueBtn, 32);
        sViewsWithIds.put(R.id.disclosure, 33);
    }

    // variables
    public long mDirtyFlags = -1L;

    public NewDepositsDepositingLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull  View root) {
        // 34 is the root slot plus the 33 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private NewDepositsDepositingLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the parent's parameter order, not the slot order. The amount view at
        // 14 comes first, the root at 0 sits in the middle, and the targets run 6, 5, 4, 10, 8, 7,
        // 9. Reordering either list without the other would hand the wrong view to a parent field,
        // and a cast fails at construction only when the view types differ.
        super(bindingComponent, root, 0, (FibiNewDepositsDeposingAmountView) bindings[14], (FibiFontButton) bindings[32],
                (FibiFontTextView) bindings[29], (LinearLayout) bindings[27], (FibiFontTextView) bindings[28], (FibiErrorView) bindings[31],
                (FibiFontTextView) bindings[1], (FibiFontEditText) bindings[12], (FibiFontTextView) bindings[11], (AmountTextView) bindings[19],
                (LinearLayout) bindings[17], (FibiFontTextView) bindings[18], (CommentsAndClarificationsView) bindings[33], (ImageView) bindings[13],
                (LinearLayout) bindings[20], (FibiFontTextView) bindings[21], (FibiFontTextView) bindings[22], (LinearLayout) bindings[0],
                (FibiNewDepositsDeposingAmountView) bindings[16], (FibiFontTextView) bindings[15], (FibiFontTextView) bindings[25],
                (FibiNewDepositsDepositPeriodView) bindings[26], (FibiFontTextView) bindings[23],
                (FibiNewDepositsTargetView) bindings[6], (FibiNewDepositsTargetView) bindings[5], (FibiNewDepositsTargetView) bindings[4],
                (FibiNewDepositsTargetView) bindings[10], (FibiNewDepositsTargetView) bindings[8], (FibiNewDepositsTargetView) bindings[7],
                (FibiNewDepositsTargetView) bindings[9], (HorizontalScrollView) bindings[2], (LinearLayout) bindings[3],
                (FibiNewDepositsTermsView) bindings[30], (FibiNewDepositsTwoOptionsView) bindings[24]);

        // The root is reached through the parent's optionsLayout field, which received slot 0; its
        // tag is cleared and the binding is then stored on the root under the dataBinding id.
        this.optionsLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flag is taken and reset in one locked step so this reset cannot overwrite a
            // later invalidateAll.
            this.mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because the localFieldCount passed at construction is 0, so
            // no observed fields share the flag.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
