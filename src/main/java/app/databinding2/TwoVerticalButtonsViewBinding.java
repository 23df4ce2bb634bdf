/*
 * Binds a panel with an error line and two stacked buttons in a ConstraintLayout root. The
 * constructor maps four slots, passes slots 1, 3 and 2 to ErrorButtonsBinding, keeps slot 0 as
 * rootLayout, tags the root and marks everything dirty. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object's lock, and a pass only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;

public class TwoVerticalButtonsViewBinding extends ErrorButtonsBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // errorLine takes slot 1, upperButton slot 2 and lowerButton slot 3, with the root in slot
        // 0.
        viewsWithIds.put(R.id.errorLine, 1);
        viewsWithIds.put(R.id.upperButton, 2);
        viewsWithIds.put(R.id.lowerButton, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public TwoVerticalButtonsViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private TwoVerticalButtonsViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // lowerButton, slot 3, is passed before upperButton, slot 2, to match the superclass
        // parameter order; swapping them would swap the two buttons.
        super(bindingComponent, root, 0
            , (FibiErrorView) bindings[1]
            , (FibiFontButton) bindings[3]
            , (FibiFontButton) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root layout's tag is cleared after it has been mapped.
        this.rootLayout.setTag(null);
        // This tag lets a lookup on the root view return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until a pass clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset happens inside the lock, so a concurrent invalidateAll is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
