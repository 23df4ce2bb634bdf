/*
 * Binds a register screen layout that embeds two included layouts. The static setup lists both
 * includes and builds the id map, then the view tree is mapped into ten slots. Slots 0 and 1 stay
 * here, and the rest go to the base binding, which declares two local fields, including the nested
 * bindings at slots 2 and 3. invalidateAll, hasPendingBindings and executeBindings each extend to
 * the nested bindings headerInclude and footerInclude, so all three are invalidated, queried and
 * executed together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class RegisterHeaderBinding extends PanelsBinding {

    /**
     * Sized 10 to match the slot count later passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    /**
     * The helper receives the two include names with their slots 2 and 3 and their layout ids. Its
     * returned map is then filled with the plain view ids in the static block.
     */
    public static final SparseIntArray sViewsWithIds = app.intent.ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"fibi_guard_register_content_item_first", "fibi_guard_register_content_item_second"}, new int[] {2, 3}, new int[] {R.layout.fibi_guard_register_content_item_first, R.layout.fibi_guard_register_content_item_second});
    public final LinearLayout buttonLayout;
    public final LinearLayout registerLayout;

    /**
     * -1 sets every bit, so this binding counts as pending until its first executeBindings.
     */
    public long mDirtyFlags = -1;

    public RegisterHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // The views and included bindings are mapped once and shared between the base class and this class.
    private RegisterHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are cast to the nested binding types, matching the include order in
        // sIncludes. Arguments follow alphabetical order of id: buttonLayout (8), the two
        // includes, registerBtn (9), subTitleTV (7), then titleTV1 to titleTV3 (4 to 6).
        super(bindingComponent, root, 2, (LinearLayout) bindings[8], (TitleBinding) bindings[2], (TextOnlyBase) bindings[3], (FibiFontButton) bindings[9], (FibiFontTextView) bindings[7], (FibiFontTextView) bindings[4], (FibiFontTextView) bindings[5], (FibiFontTextView) bindings[6]);
        // The buttonLayout field holds slot 0, the root. The view whose id is buttonLayout is slot
        // 8 and goes to the base.
        buttonLayout = (LinearLayout) bindings[0];
        buttonLayout.setTag(null);
        registerLayout = (LinearLayout) bindings[1];
        registerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit value 4 rather than 1; any nonzero value still reads as pending. The
                // nested bindings are invalidated before requestRebind, so their flags are already
                // set when this binding's pass is scheduled.
                mDirtyFlags = 4;
            }
            headerInclude.invalidateAll();
        footerInclude.invalidateAll();
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if this binding or either nested binding has work; the nested checks run
        // after the lock is released.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each nested binding's pending work within this pass, header first, then footer.
        ViewDataBinding.executeBindingsOn(headerInclude);
        ViewDataBinding.executeBindingsOn(footerInclude);
    }

    static {
        // Indices 4 to 9 follow the include slots 2 and 3; slot 1 (registerLayout) is not in this
        // map.
        sViewsWithIds.put(R.id.titleTV1, 4);
        sViewsWithIds.put(R.id.titleTV2, 5);
        sViewsWithIds.put(R.id.titleTV3, 6);
        sViewsWithIds.put(R.id.subTitleTV, 7);
        sViewsWithIds.put(R.id.buttonLayout, 8);
        sViewsWithIds.put(R.id.registerBtn, 9);
    }
}
