/*
 * Binds a five-slot dialog layout (a root linear layout, a help icon, an amount view and positive
 * and negative buttons) and hands each view to AmountActionsBinding. The constructor maps the
 * views, claims the root view and marks everything dirty. hasPendingBindings, invalidateAll and
 * executeBindings share mDirtyFlags under this object's lock, and executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontButton;

public class AmountDialogBinding extends AmountActionsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array mapBindings returns; slot 0 is the root, so the
     * ids take slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.helpIcon, 1);
        sViewsWithIds.put(R.id.amount_tv, 2);
        sViewsWithIds.put(R.id.positiveBtn, 3);
        sViewsWithIds.put(R.id.negativeBtn, 4);
    }
    /**
     * Starts at -1 (all bits set), so a new binding reports pending work until its first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public AmountDialogBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Size 5 covers root slot 0 plus the four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AmountDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's parameter order, not slot order: 2 amount, 0 root layout, 1
        // help icon, 4 negative button, 3 positive button.
        super(bindingComponent, root, 0, (AmountTextView) bindings[2], (LinearLayout) bindings[0],
                (ImageView) bindings[1], (FibiFontButton) bindings[4], (FibiFontButton) bindings[3]);
        this.contentLayout.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key, so it can be
        // looked up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the lock pairs with the writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
}
