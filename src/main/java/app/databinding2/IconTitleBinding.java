/*
 * Concrete TopNotificationViewBinding for an icon beside a title. Two ids map to slots 1 and 2,
 * mapBindings fills a 3-slot array, and slot 0 is passed up as a LinearLayout. A single dirty flag
 * is set by construction and by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class IconTitleBinding extends TopNotificationViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 1);
        // The title id comes from com.ts.sdk.R, not the app's own R class.
        sViewsWithIds.put(com.ts.sdk.R.id.title, 2);
    }

    public IconTitleBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }
    private IconTitleBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[2]
            );
        // contentLayout is inherited, so this class declares no root field of its own.
        this.contentLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set to 1L here and reset to 0 in executeBindings. These are the only values written
            // after construction.
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
