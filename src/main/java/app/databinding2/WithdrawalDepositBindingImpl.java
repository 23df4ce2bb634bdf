/*
 * Concrete FormStepBinding for a withdrawal or deposit step screen under a LinearLayout root. The
 * constructor maps a 20-slot bindings array, holding nineteen views found by id through viewIdMap
 * plus the root at slot 0. It casts each slot to a view type and passes them in a fixed order that
 * differs from slot order. Rebind state is one lock-guarded dirty-flag word: invalidateAll sets it
 * and requests a rebind, hasPendingBindings reports it and executeBindings clears it without
 * touching any view.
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

public class WithdrawalDepositBindingImpl extends FormStepBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Indices run from 1 to 19 with no gaps; any new entry must use an index below the count
        // of 20 given to mapBindings, or that count must grow.
        viewIdMap.put(R.id.withdrawalTypeName, 1);
        viewIdMap.put(R.id.depositingStep, 2);
        viewIdMap.put(R.id.valueWithInfoLayout, 3);
        viewIdMap.put(R.id.withdrawalValue, 4);
        viewIdMap.put(R.id.withdrawalInfoIcon, 5);
        viewIdMap.put(R.id.withdrawalDetailsView, 6);
        viewIdMap.put(R.id.link, 7);
        viewIdMap.put(R.id.withdrawalCommentsAndClarificationsView, 8);
        viewIdMap.put(R.id.linkLayout, 9);
        viewIdMap.put(R.id.linkTitle, 10);
        viewIdMap.put(R.id.depositingCheckbox, 11);
        viewIdMap.put(R.id.checkBoxLayout, 12);
        viewIdMap.put(R.id.checkBox, 13);
        viewIdMap.put(R.id.checkBoxText, 14);
        viewIdMap.put(R.id.errorCover, 15);
        viewIdMap.put(R.id.errorTextView, 16);
        viewIdMap.put(R.id.depositErrorView, 17);
        viewIdMap.put(R.id.permissionButton, 18);
        viewIdMap.put(R.id.disclosure, 19);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public WithdrawalDepositBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIdMap));
    }
    private WithdrawalDepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments bind to the parent's parameters by position, so this order, not the slot
        // numbers, decides which parameter each view reaches; for example, slot 13 (checkBox) is
        // first and slot 1 (withdrawalTypeName) is second to last.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[14]
            , (com.evnenix.ui.views.error_view.FibiErrorView) bindings[17]
            , (com.evnenix.ui.views.fonts.FibiFontCheckBox) bindings[11]
            , (com.evnenix.ui.new_deposits.views.FibiNewDepositsStepProgressView) bindings[2]
            , (com.evnenix.ui.views.CommentsAndClarificationsView) bindings[19]
            , (android.widget.FrameLayout) bindings[15]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[16]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[10]
            , (com.evnenix.ui.views.fonts.FibiFontButton) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (com.evnenix.ui.views.CommentsAndClarificationsView) bindings[8]
            , (com.evnenix.ui.views.DetailView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[1]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag now that the root sits in slot 0.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
        synchronized(this) {
            // Only this class's own flag is checked, since includes is null and there are no
            // included bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
