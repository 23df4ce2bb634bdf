/*
 * Concrete data binding for a selector layout with two buttons (israelBtn and otherStateBtn), a
 * separator, an item layout and an icon, all inside a HeightScrollView root. The constructor maps
 * six slots, passes five views to ImageButtonBaseBinding and keeps the root itself. A rebind cycle
 * runs through dirtyFlags: invalidateAll sets it to 1 and calls requestRebind, executeBindings
 * resets it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.HeightScrollView;
import com.evnenix.ui.views.fonts.FibiFontButton;

public class IsraelStateSelectorBinding extends ImageButtonBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots 1 to 5 hold the tagged children and slot 0 is kept for the root, so mapBindings is
     * given 6.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    public final HeightScrollView scrollRoot;

    static {
        viewsWithIds.put(R.id.israelBtn, 1);
        viewsWithIds.put(R.id.otherStateBtn, 2);
        viewsWithIds.put(R.id.separator, 3);
        viewsWithIds.put(R.id.mainItemLayout, 4);
        viewsWithIds.put(R.id.icon, 5);
    }

    public IsraelStateSelectorBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewsWithIds));
    }

    // The mapped views must exist before the base constructor runs.
    private IsraelStateSelectorBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order for the base: icon (5), israelBtn (1), mainItemLayout (4), otherStateBtn (2),
        // separator (3).
        super(bindingComponent, view, 0, (ImageView) bindings[5], (FibiFontButton) bindings[1], (LinearLayout) bindings[4], (FibiFontButton) bindings[2],
                (View) bindings[3]);
        this.dirtyFlags = -1L;
        // The root is kept here rather than in the base; the cast requires the layout's root to be
        // a HeightScrollView.
        this.scrollRoot = (HeightScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        // Stores this binding on the root view so the library can return it later for the same
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
