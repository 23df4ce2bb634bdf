/*
 * Binds a popup layout under a ConstraintLayout root and passes its views to OpeningHoursBinding:
 * a main area, a cancel button, a title with an image, a separator, a subtitle, three description
 * texts and a bottom shadow. The public constructor has mapBindings fill eleven slots from the ids
 * below. The private one reorders them for the superclass, clears the root's tag and stores this
 * binding on the root. After that, invalidateAll, hasPendingBindings and executeBindings share one
 * dirty flag under the object lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class PopupLayoutBinding extends OpeningHoursBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.MainLayout, 1);
        sViewsWithIds.put(R.id.popupCancelButton, 2);
        sViewsWithIds.put(R.id.mainTitle, 3);
        sViewsWithIds.put(R.id.imageTitle, 4);
        sViewsWithIds.put(R.id.separator, 5);
        // The subtitle id is read from another package's R class; it still maps to slot 6.
        sViewsWithIds.put(com.evnenix.nativeapp.R.id.subTitle, 6);
        sViewsWithIds.put(R.id.description1, 7);
        sViewsWithIds.put(R.id.description2, 8);
        sViewsWithIds.put(R.id.description3, 9);
        sViewsWithIds.put(R.id.bottomShadow, 10);
    }

    // Invalidate flag
    public long dirtyFlags = -1;
    public PopupLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0 and ten ids at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PopupLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order here is main layout (1), bottom shadow (10), descriptions (7, 8, 9), image title
        // (4), main title (3), cancel button (2), separator (5) and subtitle (6); the separator
        // and shadow are cast to plain View.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[10]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[7]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[8]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
                , (android.widget.ImageButton) bindings[2]
                , (android.view.View) bindings[5]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[6]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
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
