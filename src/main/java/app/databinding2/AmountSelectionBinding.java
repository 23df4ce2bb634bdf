/*
 * Binds a layout with three selectable amount options, small, medium and big, each a checkable row
 * with an amount text. The public constructor has mapBindings find the root and the six id-listed
 * views and place them in a seven-slot array. The private constructor hands those views to
 * ThreeOptionBinding, tags the root with this binding, and calls invalidateAll to schedule a pass.
 * Later, executeBindings takes and clears the dirty flags under the object lock; it sets no view
 * values.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class AmountSelectionBinding extends ThreeOptionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smallAmount, 1);
        sViewsWithIds.put(R.id.smallAmountText, 2);
        sViewsWithIds.put(R.id.mediumAmount, 3);
        sViewsWithIds.put(R.id.mediumAmountText, 4);
        sViewsWithIds.put(R.id.bigAmount, 5);
        sViewsWithIds.put(R.id.bigAmountText, 6);
    }

    // Invalidate flag
    public long dirtyFlags = -1;
    public AmountSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at index 0 plus the six ids registered above at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AmountSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: R.id.bigAmount is slot
        // 5, so the big option comes first, then medium (3, 4) and small (1, 2).
        super(bindingComponent, root, 0
                , (com.evnenix.ui.views.CheckableLinearLayout) bindings[5]
                , (com.evnenix.ui.views.AmountTextView) bindings[6]
                , (com.evnenix.ui.views.CheckableLinearLayout) bindings[3]
                , (com.evnenix.ui.views.AmountTextView) bindings[4]
                , (com.evnenix.ui.views.CheckableLinearLayout) bindings[1]
                , (com.evnenix.ui.views.AmountTextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's tag on the root once mapping has found it.
        this.rootLayout.setTag(null);
        // Storing this binding under the dataBinding tag lets a later lookup from the root view
        // return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the single invalidate-all bit; hasPendingBindings reports true until
            // executeBindings clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
}
