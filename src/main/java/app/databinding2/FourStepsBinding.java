/*
 * Binds a step-progress layout to the fields of SummaryRowsBinding: two LinearLayout rows, three
 * included step layouts and five id-mapped views. The static block registers the includes and ids,
 * and mapBindings then fills ten slots. The constructor passes the included bindings in slots 2 to
 * 4 up as ArrowViewBaseBinding. invalidateAll, executeBindings and hasPendingBindings each also
 * act on the row1, row2 and row3 bindings held by the superclass, so the child bindings refresh
 * together with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class FourStepsBinding extends SummaryRowsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // A capacity of 10 matches the slot count given to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Passes slot 1, three copies of the step layout's name and resource, and target slots 2,
        // 3 and 4 into sIncludes. The constructor casts exactly those slots to
        // ArrowViewBaseBinding, and the ids below start at 5 so they stay clear of slots 0 to 4.
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"new_deposits_step_progress_item_layout", "new_deposits_step_progress_item_layout", "new_deposits_step_progress_item_layout"}, new int[] {2, 3, 4}, new int[] {R.layout.new_deposits_step_progress_item_layout, R.layout.new_deposits_step_progress_item_layout, R.layout.new_deposits_step_progress_item_layout});
        sViewsWithIds.put(R.id.step1Image, 5);
        sViewsWithIds.put(R.id.step1Text, 6);
        sViewsWithIds.put(R.id.step2Text, 7);
        sViewsWithIds.put(R.id.step3text, 8);
        sViewsWithIds.put(R.id.step4Text, 9);
    }

    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;

    public long mDirtyFlags = -1;

    public FourStepsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FourStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3 here, against 0 in the flat bindings. Step texts from slots 6
        // to 9 are interleaved with the included bindings in the order SummaryRowsBinding's
        // constructor expects.
        super(bindingComponent, root, 3, (ImageView) bindings[5], (FibiFontTextView) bindings[6], (ArrowViewBaseBinding) bindings[2], (FibiFontTextView) bindings[7], (ArrowViewBaseBinding) bindings[3], (FibiFontTextView) bindings[8], (ArrowViewBaseBinding) bindings[4], (FibiFontTextView) bindings[9]);
        this.rowOne = (LinearLayout) bindings[0];
        this.rowOne.setTag(null);
        this.rowTwo = (LinearLayout) bindings[1];
        this.rowTwo.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is non-zero, so hasPendingBindings stays true until executeBindings resets the
            // flags.
            mDirtyFlags = 0x8L;
        }
        // Each row binding is marked dirty as well, so a full invalidation also refreshes the
        // three step items.
        row1.invalidateAll();
        row2.invalidateAll();
        row3.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each row's pending bindings now, in row order, inside this
        // binding's pass.
        ViewDataBinding.executeBindingsOn(row1);
        ViewDataBinding.executeBindingsOn(row2);
        ViewDataBinding.executeBindingsOn(row3);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first dirty source, checked in order: this binding's flags, then
        // row1, row2 and row3. It returns false only when all four are clean.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (row1.hasPendingBindings()) {
            return true;
        }
        if (row2.hasPendingBindings()) {
            return true;
        }
        if (row3.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
