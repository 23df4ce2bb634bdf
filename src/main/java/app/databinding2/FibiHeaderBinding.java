/*
 * Binds a header layout with no included layouts: the public constructor asks
 * ViewDataBinding.mapBindings for three views by tag and id, and the private one hands them to
 * HeaderFrameBinding, keeps the root LinearLayout and tags the root with itself. One dirty-flag
 * word guarded by this object's lock holds the rebind state: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class FibiHeaderBinding extends HeaderFrameBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // R.id.fibiHeader maps to slot 1 and R.id.mainLayout to slot 2; slot 0 holds the root,
        // which is why mapBindings is asked for 3 slots.
        viewsWithIds.put(R.id.fibiHeader, 1);
        viewsWithIds.put(R.id.mainLayout, 2);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    public FibiHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private FibiHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evnenix.ui.views.fibi_header.FibiHeader) bindings[1], (android.widget.FrameLayout) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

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
