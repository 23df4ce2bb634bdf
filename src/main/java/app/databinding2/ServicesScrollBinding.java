/*
 * Binds a scrolling layout, rooted at a ConstraintLayout, to the fields of
 * OpenAccountCommentLinesBinding: a scroll view, a body, two subtitle and container pairs, notes
 * and a bottom button. Ten ids map to slots 1 to 10, and mapBindings fills eleven slots. The
 * constructor forwards the views, tags the root with this binding and schedules a rebind. The
 * three overrides share mDirtyFlags under the object's lock, and executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ServicesScrollBinding extends OpenAccountCommentLinesBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.body, 2);
        sViewsWithIds.put(R.id.commlinesSubTitle, 3);
        sViewsWithIds.put(R.id.commlinesContainer, 4);
        sViewsWithIds.put(R.id.servicesSubTitle, 5);
        sViewsWithIds.put(R.id.servicesContainer, 6);
        sViewsWithIds.put(R.id.note, 7);
        sViewsWithIds.put(R.id.subnote, 8);
        sViewsWithIds.put(R.id.bottom, 9);
        sViewsWithIds.put(R.id.bottombutton, 10);
    }

    public final ConstraintLayout root;

    public long mDirtyFlags = -1;

    public ServicesScrollBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the root in slot 0 plus the ten ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ServicesScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, using slots 2, 9, 10, 4, 3, 7, 1, 6,
        // 5 and 8. Keep each cast paired with the slot its id was given in sViewsWithIds.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[9], (Button) bindings[10], (LinearLayout) bindings[4], (FibiFontTextView) bindings[3], (FibiFontTextView) bindings[7], (ScrollView) bindings[1], (LinearLayout) bindings[6], (FibiFontTextView) bindings[5], (FibiFontTextView) bindings[8]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings returns true until the scheduled
        // executeBindings resets it to zero.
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
