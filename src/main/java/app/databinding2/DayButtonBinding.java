/*
 * Binds a layout made of a LinearLayout root and one day button, and keeps a single dirty flag
 * that tells the framework whether a rebind is pending. The public constructor collects both views
 * with mapBindings. The private one gives them to ButtonRowBinding, registers this binding on the
 * root and calls invalidateAll to schedule the first pass. executeBindings writes nothing to the
 * views; it only resets the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;

@SuppressWarnings("unchecked")
public class DayButtonBinding extends ButtonRowBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.day, 1);
    }

    // variables
    public long mDirtyFlags = -1L;

    public DayButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DayButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings puts the root at index 0, so the LinearLayout cast applies to the root, and
        // index 1 is the day button listed in sViewsWithIds.
        super(bindingComponent, root, 0, (FibiFontButton) bindings[1], (LinearLayout) bindings[0]);

        this.contentLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
