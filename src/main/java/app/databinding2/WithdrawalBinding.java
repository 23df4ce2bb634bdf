/*
 * Binds a withdrawal form: the view tree is mapped into fifteen slots, slot 0 (the root linear
 * layout) stays here and slots 1 to 14 go to the base binding. Those slots include an info area,
 * two dividers, an amount entry field and four texts. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object's lock, and executeBindings only snapshots
 * and clears them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class WithdrawalBinding extends WithdrawalBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;

    /**
     * -1 sets every bit, so the binding counts as pending until its first executeBindings.
     */
    public long mDirtyFlags = -1;

    public WithdrawalBinding(DataBindingComponent bindingComponent, View root) {
        // Size 15 is slot 0 plus the fourteen ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and shared between the base class and this class.
    private WithdrawalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical order of view id, not index order. For example,
        // withdrawalTextFour (14) comes before withdrawalTextOne (11), and withdrawalValue (2) is
        // last.
        super(bindingComponent, root, 0, (FibiFontTextView) bindings[7], (View) bindings[5], (View) bindings[6], (FibiFontTextView) bindings[9], (FibiFontEditText) bindings[10], (LinearLayout) bindings[8], (DetailView) bindings[4], (ImageView) bindings[3], (LinearLayout) bindings[1], (FibiFontTextView) bindings[14], (FibiFontTextView) bindings[11], (FibiFontTextView) bindings[13], (FibiFontTextView) bindings[12], (FibiFontTextView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty; requestRebind schedules
                // executeBindings instead of running it inline.
                mDirtyFlags = 1;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    static {
        // Indices 1 to 14 are contiguous, and every one must stay below the array size 15 and
        // match the bindings index cast in the constructor.
        sViewsWithIds.put(R.id.withdrawalInfoLayout, 1);
        sViewsWithIds.put(R.id.withdrawalValue, 2);
        sViewsWithIds.put(R.id.withdrawalInfoIcon, 3);
        sViewsWithIds.put(R.id.withdrawalDetailView, 4);
        sViewsWithIds.put(R.id.blueDivider, 5);
        sViewsWithIds.put(R.id.grayDivider, 6);
        sViewsWithIds.put(R.id.amountTitle, 7);
        sViewsWithIds.put(R.id.withdrawalAmountLayout, 8);
        sViewsWithIds.put(R.id.nisSymbol, 9);
        sViewsWithIds.put(R.id.withdrawalAmountEditText, 10);
        sViewsWithIds.put(R.id.withdrawalTextOne, 11);
        sViewsWithIds.put(R.id.withdrawalTextTwo, 12);
        sViewsWithIds.put(R.id.withdrawalTextThree, 13);
        sViewsWithIds.put(R.id.withdrawalTextFour, 14);
    }
}
