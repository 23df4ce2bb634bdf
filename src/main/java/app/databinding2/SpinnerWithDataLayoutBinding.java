/*
 * Binds a spinner row layout with a title, a spinner and selected-value text, and no includes. The
 * public constructor has mapBindings fill a five-slot array; the private one passes all five
 * slots, root included, to SpinnerRowBinding, clears the tag on contentLayout and tags the root
 * with itself. A lock-guarded dirty-flag word tracks pending rebinds.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class SpinnerWithDataLayoutBinding extends SpinnerRowBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.spinnerLayout, 1);
        // The title id comes from the com.ts.sdk R class rather than the app's own R class, but it
        // still maps into this slot table at 2.
        viewsWithIds.put(com.ts.sdk.R.id.title, 2);
        viewsWithIds.put(R.id.spinner, 3);
        viewsWithIds.put(R.id.selectedValue, 4);
    }

    public SpinnerWithDataLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private SpinnerWithDataLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to the superclass as its first LinearLayout; this class keeps no
        // root field of its own.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0], (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[2]
                , (com.evnenix.ui.views.FibiSpinner) bindings[3], (android.widget.LinearLayout) bindings[1], (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4]
        );
        this.contentLayout.setTag(null);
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
