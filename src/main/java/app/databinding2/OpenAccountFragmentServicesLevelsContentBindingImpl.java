/*
 * Concrete binding for an expandable services-levels content block inside a scroll view. It maps
 * the inflated tree into nine slots and passes all of them, including the root at slot 0, to the
 * OpenAccountFragmentServicesLevelsContentBinding constructor. It keeps no view field of its own
 * and clears a tag through contentLayout, a field of its parent. Binding state is one dirty-flag
 * word under the instance lock, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.ui.custom_views.scroll.RalviLixScrollView;

public class OpenAccountFragmentServicesLevelsContentBindingImpl extends OpenAccountFragmentServicesLevelsContentBinding {

    /**
     * Starts at -1 so the binding is pending until first executed.
     */
    @SuppressWarnings("UnusedDeclaration")
    public long dirtyFlags = -1;


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.contentContainer, 2);
        sViewsWithIds.put(R.id.contentTitle, 3);
        sViewsWithIds.put(R.id.contentExpandLayout, 4);
        sViewsWithIds.put(R.id.expandTitleLayout, 5);
        sViewsWithIds.put(R.id.expandTitle, 6);
        sViewsWithIds.put(R.id.expandIcon, 7);
        sViewsWithIds.put(R.id.contentExpandContainer, 8);
    }

    public OpenAccountFragmentServicesLevelsContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 and the eight ids above at 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OpenAccountFragmentServicesLevelsContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, goes to the parent as the eighth argument, and slot 1,
        // the scroll view, goes last.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[8],
                (LinearLayout) bindings[4], (FibiFontTextView) bindings[3], (ImageView) bindings[7],
                (FibiFontTextView) bindings[6], (LinearLayout) bindings[5], (LinearLayout) bindings[0],
                (RalviLixScrollView) bindings[1]);
        contentLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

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
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks a full rebind request for a binding with no local fields.
            dirtyFlags = 1;
        }

        requestRebind();
    }

}
