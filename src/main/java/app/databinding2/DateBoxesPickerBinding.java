/*
 * Binds a layout that holds a four-box date picker. The public constructor maps two slots, and the
 * private constructor passes slot 0 as the root LinearLayout and slot 1 as the picker to the base.
 * rootLayout is not declared in this class, so it comes from the base. A single flag bit marks
 * pending work, and executeBindings only clears it.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class DateBoxesPickerBinding extends FourBoxesBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Only the picker is mapped by id; slot 0, the root, reaches the base as the LinearLayout
        // argument.
        viewIds.put(R.id.modify_date_boxes_picker, 1);
    }
    public long dirtyFlags = -1L;

    public DateBoxesPickerBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots: the root at 0 and the picker at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private DateBoxesPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (com.evnenix.ui.views.FourBoxesPickerView) bindings[1]
        );
        // rootLayout is inherited, so the base constructor must already have set it before this
        // call.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                long dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is 1 shifted left by the local field count of 0.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
