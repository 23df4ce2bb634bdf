/*
 * Binds a header row of nine title text views under a linear root layout and hands them to
 * GtoHeaderItemBinding. The constructor maps ten slots, the root at 0 and the titles at 1 to 9,
 * then clears the root's tag, stores this binding on the root and invalidates. The three flag
 * methods share dirtyFlags under the object lock: invalidateAll sets it, hasPendingBindings tests
 * it, and executeBindings clears it without writing to any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class HeaderTitlesBinding extends GtoHeaderItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;

    static {
        // Each headerTitleN id maps to slot N, so headerTitle1 is slot 1 and headerTitle9 is slot
        // 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerTitle1, 1);
        sViewsWithIds.put(R.id.headerTitle2, 2);
        sViewsWithIds.put(R.id.headerTitle3, 3);
        sViewsWithIds.put(R.id.headerTitle4, 4);
        sViewsWithIds.put(R.id.headerTitle5, 5);
        sViewsWithIds.put(R.id.headerTitle6, 6);
        sViewsWithIds.put(R.id.headerTitle7, 7);
        sViewsWithIds.put(R.id.headerTitle8, 8);
        sViewsWithIds.put(R.id.headerTitle9, 9);
    }

    // Invalidate flag
    public long dirtyFlags = -1;
    public HeaderTitlesBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the nine titles plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HeaderTitlesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Titles are passed in slot order 1 to 9, so the superclass's first text parameter
        // receives headerTitle1.
        super(bindingComponent, root, 0
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[1]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[2]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[5]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[6]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[7]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[8]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[9]
        );
        // Slot 0 holds the root LinearLayout; the cast fails if the layout's root is of another
        // type.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks everything for rebinding; requestRebind below schedules executeBindings.
            dirtyFlags = 1;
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
}
