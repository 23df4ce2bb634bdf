/*
 * Concrete binding for a deposits spinner layout. It maps four views and passes them to
 * SpinnerBinding, where the root ConstraintLayout becomes container. invalidateAll marks the
 * binding dirty and requests a rebind, executeBindings clears the flag, and hasPendingBindings
 * reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.FibiSpinner;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DepositsSpinnerBinding extends SpinnerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids take slots 1 to 3, and slot 0 is the root, which is why mapBindings is asked for 4
     * entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newDepositsSpinnerTitle, 1);
        sViewsWithIds.put(R.id.newDepositsSpinner, 2);
        sViewsWithIds.put(R.id.spinnerIcon, 3);
    }

    public long mDirtyFlags = -1L;

    public DepositsSpinnerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DepositsSpinnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to the container parameter, so container is the view whose tag is
        // cleared below.
        super(bindingComponent, root, 0,
                (FibiSpinner) bindings[2],
                (ConstraintLayout) bindings[0],
                (FibiFontTextView) bindings[1],
                (ImageView) bindings[3]);
        this.container.setTag(null);
        // Registers this binding on the root so that DataBindingUtil lookups on that view find it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit under the lock before requestRebind schedules executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, and again after each
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
