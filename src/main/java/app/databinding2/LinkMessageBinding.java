/*
 * Binds a message layout, rooted at a ConstraintLayout, to the body, title, note, bottom button
 * and link fields of LinkButtonsBinding. Nine ids map to slots 1 to 9, and mapBindings fills a
 * ten-slot array. The constructor forwards the casts in the superclass's order, tags the root with
 * this binding and calls invalidateAll. mDirtyFlags is read and written only under the object's
 * lock, and executeBindings just resets it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class LinkMessageBinding extends LinkButtonsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.body, 1);
        sViewsWithIds.put(R.id.title1, 2);
        sViewsWithIds.put(R.id.title2, 3);
        sViewsWithIds.put(R.id.note, 4);
        sViewsWithIds.put(R.id.note2, 5);
        sViewsWithIds.put(R.id.note3, 6);
        sViewsWithIds.put(R.id.bottom, 7);
        sViewsWithIds.put(R.id.bottombutton, 8);
        sViewsWithIds.put(R.id.link, 9);
    }

    public final ConstraintLayout root;

    public long mDirtyFlags = -1;

    public LinkMessageBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is slot 0 for the root plus the nine id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LinkMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is not slot order: body (1) and bottom (7) come first, then the button (8) and
        // link (9), then notes 4 to 6 and titles 2 and 3. The notes and titles all share one
        // class, so a shifted index swaps views without any cast error.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[7], (Button) bindings[8], (LinkView) bindings[9], (FibiFontTextView) bindings[4], (FibiFontTextView) bindings[5], (FibiFontTextView) bindings[6], (FibiFontTextView) bindings[2], (FibiFontTextView) bindings[3]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets mDirtyFlags to 0x1 and requests a rebind, so the first scheduled executeBindings is
        // what clears the pending state.
        invalidateAll();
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

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }
}
