/*
 * Binds a row of a point image and a text view under a linear root, passed to
 * ForgotUserYellowPointAndTextViewBinding. The public constructor has mapBindings fill three
 * slots; the private one gives slots 1 and 2 to the superclass, keeps slot 0 as rootLayout, clears
 * its tag, stores the binding on the root and marks it dirty. With nothing bound, executeBindings
 * just resets the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class PointTextBinding extends ForgotUserYellowPointAndTextViewBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.point, 1);
        viewsWithIds.put(R.id.textView, 2);
    }

    /**
     * Nonzero (-1) at start so the binding counts as pending.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public PointTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private PointTextBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slots are passed in order: slot 1 is the point image, slot 2 the text.
        super(bindingComponent, root, 0, (ImageView) views[1], (FibiFontTextView) views[2]);
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        long dirtyFlags;
        synchronized (this) {
            // Resetting under the lock pairs with hasPendingBindings, which then reports false
            // until the next invalidateAll.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
