package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.FibiSwitch;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ControllerSwitchBinding extends CreditCardControllersSwitchItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each layout id maps to a slot in the bindings array, starting at 1 because slot 0 holds
        // the root. These slots must match the casts in the private constructor.
        sViewsWithIds.put(R.id.controllerName, 1);
        sViewsWithIds.put(R.id.controllerSwitchLayout, 2);
        sViewsWithIds.put(R.id.controllerSwitch, 3);
    }

    public ControllerSwitchBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is one more than the highest slot above (3), so the root fits at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    // Receives the views mapped from the layout, with the root at index 0.
    private ControllerSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 3 (the switch)
        // comes before slot 2 (its layout).
        super(bindingComponent, root, 0, (FibiFontTextView) bindings[1], (FibiSwitch) bindings[3], (LinearLayout) bindings[2], (LinearLayout) bindings[0]);
        // Clears the root layout's plain tag. The binding itself is stored under a separate key on
        // the next line.
        this.rightContainer.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Field initializers have already set every flag bit by this point. invalidateAll() narrows them to
        // 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is set. hasPendingBindings() then reports true until executeBindings() resets the flags to 0.
            mDirtyFlags = 0x1L;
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
        // The flags are read and zeroed under the same lock as invalidateAll() and hasPendingBindings(). A change flagged after
        // the reset stays set for the next call.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
