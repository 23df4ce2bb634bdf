/*
 * Binds an alert dialog without buttons: mapBindings gathers the root and six id-marked views into
 * seven slots. The private constructor passes them to the base class in its own order and clears
 * contentLayout's tag. It then tags the root with this binding and marks it dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class NoButtonsAlertFragmentBinding extends PopupIconsBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow put order from 1 to 6; slot 0 is the root, passed below as the second
        // ConstraintLayout.
        sViewsWithIds.put(R.id.mainDialogLayout, 1);
        sViewsWithIds.put(R.id.exitBtn, 2);
        sViewsWithIds.put(R.id.headerImage, 3);
        sViewsWithIds.put(R.id.mainImage, 4);
        sViewsWithIds.put(R.id.failSuccessIndicatorImage, 5);
        sViewsWithIds.put(R.id.titleTV, 6);
    }
    public long mDirtyFlags = -1L;

    public NoButtonsAlertFragmentBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private NoButtonsAlertFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Four arguments are ImageView (exit 2, indicator 5, header 3, main 4) and two are
        // ConstraintLayout (1, then root 0), so a swapped index still compiles but binds the wrong
        // view.
        super(component, root, 0, (ImageView) bindings[2], (ImageView) bindings[5], (ImageView) bindings[3], (ConstraintLayout) bindings[1], (ImageView) bindings[4], (ConstraintLayout) bindings[0], (FibiFontTextView) bindings[6]);
        this.contentLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears pending state; no values are applied here.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
    return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
