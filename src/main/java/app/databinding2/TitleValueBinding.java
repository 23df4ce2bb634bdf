/*
 * Gives typed access to a LinearLayout root holding a title text and an amount view. A 3-slot
 * mapBindings call fills the array. The private constructor passes slots 1 and 2 to the base class
 * and keeps slot 0 as rootLayout. A single flag under the instance lock tracks whether a rebind is
 * pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ts.sdk.R;

public class TitleValueBinding extends AmountViewBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;

    static {
        includes = null;
        (viewIdMap = new SparseIntArray()).put(R.id.title, 1);
        TitleValueBinding.viewIdMap.put(com.evnenix.R.id.value, 2);
    }
    public final LinearLayout rootLayout;
    /**
     * Replaced by 1 once invalidateAll runs in the constructor.
     */
    public long dirtyFlags = -1L;

    public TitleValueBinding(final DataBindingComponent bindingComponent, final View root) {
        // The size 3 covers slot 0 (root), slot 1 (title) and slot 2 (value).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, TitleValueBinding.includes, TitleValueBinding.viewIdMap));
    }

    // Views are mapped once and handed over here
    private TitleValueBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 1 must be the custom font text view and slot 2 the amount view, or the cast fails.
        super(bindingComponent, root, 0, (FibiFontTextView) bindings[1], (AmountTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Stores this binding on root for DataBindingUtil.getBinding(root).
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    /**
     * Only clears the flag, since no expressions are bound.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Sets the flag to 1 under the lock, then requests a rebind after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
