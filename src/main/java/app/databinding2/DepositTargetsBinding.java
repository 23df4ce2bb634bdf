/*
 * Binding for a deposit-targets step: a step progress view, a title, two row layouts, seven target
 * views and a continue button. mapBindings fills a 13-slot array from VIEW_IDS. Slot 0 is the
 * root, and slots 1 to 12 follow the ids in the static block. The private constructor casts each
 * slot and passes the views to NewDepositsStepBinding in that class's parameter order. There are
 * no includes, and executeBindings updates no views, so the dirty flag only records whether a
 * rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsStepProgressView;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsTargetView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DepositTargetsBinding extends NewDepositsStepBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        // Each id maps to its slot in the bindings array. Values must be unique and below the
        // count given to mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.depositingStep, 1);
        VIEW_IDS.put(R.id.depositTitle, 2);
        VIEW_IDS.put(R.id.targetsLayoutTop, 3);
        VIEW_IDS.put(R.id.targetHome, 4);
        VIEW_IDS.put(R.id.targetCar, 5);
        VIEW_IDS.put(R.id.targetVacation, 6);
        VIEW_IDS.put(R.id.targetStudy, 7);
        VIEW_IDS.put(R.id.targetsLayoutBottom, 8);
        VIEW_IDS.put(R.id.targetWedding, 9);
        VIEW_IDS.put(R.id.targetNeeds, 10);
        VIEW_IDS.put(R.id.targetOther, 11);
        VIEW_IDS.put(R.id.depositingContinueBtn, 12);
    }
    public final LinearLayout rootLayout;

    public DepositTargetsBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the root plus the twelve ids in VIEW_IDS. It has to grow whenever an id is added.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private DepositTargetsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, not slot order. For example, slot 5
        // (targetCar) goes in before slot 4 (targetHome), and the bottom row (8) comes before the
        // top row (3).
        super(bindingComponent, root, 0
                , (FibiFontTextView) bindings[2], (FibiFontButton) bindings[12]
                , (FibiNewDepositsStepProgressView) bindings[1], (FibiNewDepositsTargetView) bindings[5]
                , (FibiNewDepositsTargetView) bindings[4], (FibiNewDepositsTargetView) bindings[10]
                , (FibiNewDepositsTargetView) bindings[11], (FibiNewDepositsTargetView) bindings[7]
                , (FibiNewDepositsTargetView) bindings[6], (FibiNewDepositsTargetView) bindings[9]
                , (LinearLayout) bindings[8], (LinearLayout) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after lookup, then the root is tagged with this binding so the
        // library can retrieve it from the view.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no local fields, 0x1L is the only flag bit this class sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
