/*
 * Binds a list row with a checkbox, a channel name, a level area with a change link and a title,
 * an info icon and a bottom line, and passes those views to CheckableItemBinding. The
 * constraint-layout root stays here as rootLayout. Construction maps eight slots, clears the
 * root's tag, registers the binding on the root and marks it dirty. The three overrides then share
 * mDirtyFlags under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ChannelItemBinding extends CheckableItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because mapBindings puts the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.channelsName, 2);
        sViewsWithIds.put(R.id.levelLayout, 3);
        sViewsWithIds.put(R.id.changeLevelLink, 4);
        sViewsWithIds.put(R.id.levelTitle, 5);
        sViewsWithIds.put(R.id.moreInfoIcon, 6);
        sViewsWithIds.put(R.id.bottomLine, 7);
    }
    /**
     * Nonzero from the start (-1), so hasPendingBindings is true until the first executeBindings
     * resets it.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public ChannelItemBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eight slots: the root at 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChannelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: 7 bottom line, 4 change link, 2 name, 1
        // checkbox, 3 level layout, 5 level title, 6 info icon.
        super(bindingComponent, root, 0, (View) bindings[7], (FibiFontTextView) bindings[4],
                (FibiFontTextView) bindings[2], (CheckBox) bindings[1], (LinearLayout) bindings[3],
                (FibiFontTextView) bindings[5], (ImageView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's view tag, which mapBindings used to locate it.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
