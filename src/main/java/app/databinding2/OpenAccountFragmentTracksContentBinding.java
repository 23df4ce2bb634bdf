/*
 * Binds an account-opening tracks screen: a scroll view, a content title and container, an
 * expandable section with its own title, icon and container, and a note. mapBindings fills ten
 * slots and the parent receives them all. This class adds the dirty-flag bookkeeping that
 * schedules and clears passes.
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

public class OpenAccountFragmentTracksContentBinding extends OpenAccountTracksBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public OpenAccountFragmentTracksContentBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: root 0 plus the nine IDs in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OpenAccountFragmentTracksContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views the ID table maps come first. The root in slot 0 reaches the parent as the
        // ninth argument and the scroll view in slot 1 as the tenth.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[8], (LinearLayout) bindings[4], (FibiFontTextView) bindings[9], (FibiFontTextView) bindings[2], (ImageView) bindings[7], (FibiFontTextView) bindings[6], (LinearLayout) bindings[5], (LinearLayout) bindings[0], (RalviLixScrollView) bindings[1]);
        // Clears the mapping tag on the parent's tracksListLayout, which can only run after super
        // has assigned that field.
        this.tracksListLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Clearing the flags under the lock is the whole pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0, so hasPendingBindings returns true until the scheduled pass runs.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        // Slot numbers here must match the casts above; for example, contentNote at 9 is cast to a
        // text view.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.contentTitle, 2);
        sViewsWithIds.put(R.id.contentContainer, 3);
        sViewsWithIds.put(R.id.contentExpandLayout, 4);
        sViewsWithIds.put(R.id.expandTitleLayout, 5);
        sViewsWithIds.put(R.id.expandTitle, 6);
        sViewsWithIds.put(R.id.expandIcon, 7);
        sViewsWithIds.put(R.id.contentExpandContainer, 8);
        sViewsWithIds.put(R.id.contentNote, 9);
    }

}
