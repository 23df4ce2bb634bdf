/*
 * Binds a scrolling info popup that has a ConstraintLayout root and no bound expressions.
 * mapBindings fills eight slots: the root at 0 and seven registered children at 1 to 7, which are
 * an inner layout, a cancel button, a title, a separator, a scroll view, an info text and a shadow
 * view. The private constructor casts them into the parent's order, stores itself on the root
 * under the data-binding tag and calls invalidateAll, which leaves 0x1 for hasPendingBindings to
 * see.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.ui.custom_views.scroll.RalviLixScrollView;

public class PopupBindingImpl extends OpenAccountMoreInfoBinding  {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.MainLayout, 1);
        sViewsWithIds.put(R.id.popupCancelButton, 2);
        sViewsWithIds.put(R.id.mainTitle, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.info, 6);
        sViewsWithIds.put(R.id.bottomShadow, 7);
    }
    // views
    public final ConstraintLayout mboundView0;

    public PopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent order is slots 1, 7, 6, 3, 2, 5, 4, so the inner layout comes first and the
        // separator last.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (View) bindings[7]
            , (FibiFontTextView) bindings[6]
            , (FibiFontTextView) bindings[3]
            , (ImageButton) bindings[2]
            , (RalviLixScrollView) bindings[5]
            , (View) bindings[4]
            );
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // whether bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only zero means idle; any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // no bound expressions; only clears the dirty flags
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A concurrent invalidateAll cannot run between this read and the clear.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
