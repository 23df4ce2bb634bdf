/*
 * Concrete binding for a scrolling screen with six slots: a header LinearLayout in slot 0, a body
 * LinearLayout in slot 1, top and bottom fragment includes in slots 2 and 3, and an id-mapped
 * scroll view and entry button in slots 4 and 5. Two local fields go to super, so invalidateAll
 * uses bit 0x4. topLayout and bottomLayout follow this binding through invalidation, execution and
 * pending checks.
 */
package app.databinding2;

import android.view.View;

import com.evnenix.R;

public class ScrollEntryBinding extends TwoPanelScrollBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout headerLayout;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The arrays pair the top fragment include with slot 2 and the bottom one with slot 3; the
        // returned map then receives the scroll view and the button.
        sViewsWithIds = app.intent.ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"pension_consulting_fibi_wise_top_main_fragment", "pension_consulting_fibi_wise_bottom_main_fragment"}, new int[] {2, 3}, new int[] {R.layout.pension_consulting_fibi_wise_top_main_fragment, R.layout.pension_consulting_fibi_wise_bottom_main_fragment});
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.entryButton, 5);
    }

    public final android.widget.LinearLayout bodyLayout;

    public ScrollEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ScrollEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast to NoteBaseBinding and slot 2 to EntryFooterBinding. Each include's
        // layout must therefore generate a binding of that type, or the cast fails.
        super(bindingComponent, root, 2
                , (NoteBaseBinding) bindings[3]
                , (com.evnenix.ui.views.fonts.FibiFontButton) bindings[5]
                , (android.widget.ScrollView) bindings[4]
                , (EntryFooterBinding) bindings[2]
        );
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.bodyLayout = (android.widget.LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
        executeBindingsOn(topLayout);
        executeBindingsOn(bottomLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: own flags first, then topLayout, then bottomLayout.
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        topLayout.invalidateAll();
        bottomLayout.invalidateAll();
        requestRebind();
    }
}
