/*
 * Binds a layout whose ConstraintLayout root holds a bottom FrameLayout, a continue button and a
 * header FrameLayout, and hands those three views to the superclass. The public constructor scans
 * the view tree with mapBindings. The private one casts the array slots, tags the root with this
 * binding and calls invalidateAll. After that, executeBindings only clears the dirty bits that
 * invalidateAll set, and hasPendingBindings reports whether any bits remain.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.ralvilix.ui.custom_views.bottom_button.RalviLixBottomButton;

public class BottomButtonHeaderBinding extends OpenAccountEditAddressMailBaseFragmentBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no child bindings to
     * create.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
        // the constructor reads without an id entry.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bottom, 1);
        viewsWithIds.put(R.id.continueButton, 2);
        viewsWithIds.put(R.id.header, 3);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x1 before
     * construction ends.
     */
    public long dirtyFlags = -1L;

    public BottomButtonHeaderBinding(DataBindingComponent bindingComponent, View rootView) {
        // The 4 is the array length: the root at slot 0 plus the three ids above.
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 4, includes, viewsWithIds));
    }

    private BottomButtonHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed. Slots go in the superclass's argument order, header (3),
        // continue button (2), bottom (1), not in slot order.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (RalviLixBottomButton) bindings[2]
                , (FrameLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the view tag that mapBindings relied on to place the root in slot 0.
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the dataBinding key so it can be looked up from
        // the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock, so an invalidation that arrives
        // while bindings run sets fresh bits instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // With zero local fields, 0x1 is the lowest bit and marks a full rebind.
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

}
