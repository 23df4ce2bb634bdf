/*
 * Binds a badge image layout: the public constructor has mapBindings collect the root and two
 * id-marked views into a three-slot array. The private constructor passes them to the base class,
 * tags the root with this binding and marks it dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

/**
 * Image with a badge overlay inside a RelativeLayout root. It has no variables, so invalidateAll() sets only
 * bit 0x1.
 */
public class BadgeImageBinding extends TextImageBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainImageView, 1);
        sViewsWithIds.put(R.id.badge, 2);
    }
    public final RelativeLayout rootLayout;
    /**
     * All 64 bits are set (-1L) until the constructor's invalidateAll() narrows the value to 0x1.
     */
    public long mDirtyFlags = -1L;

    public BadgeImageBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private BadgeImageBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 (badge) becomes the text view and slot 1 (mainImageView) the image; views of
        // other types throw ClassCastException here.
        super(component, root, 0, (FibiFontTextView) bindings[2], (ImageView) bindings[1]);
        rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the data binding library find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing makes hasPendingBindings() false until invalidateAll() runs again.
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
