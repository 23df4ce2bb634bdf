/*
 * Binds a title and value item: mapBindings collects the root and the two text views into three
 * slots. The private constructor passes the title (slot 1) and the value (slot 2) to the base
 * class in that order and keeps slot 0 as the root LinearLayout. It then tags the root with this
 * binding and marks it dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ts.sdk.R;

public class GtoBondCashGlowExpandItemBinding extends EmptyTextBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // title resolves through com.ts.sdk.R and value through com.evnenix.R, so the import decides
        // which title id maps to slot 1.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.evnenix.R.id.value, 2);
    }
    public final LinearLayout rootLayout;
    /**
     * -1L sets all bits, so hasPendingBindings() is true from creation; invalidateAll() in the
     * constructor replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public GtoBondCashGlowExpandItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private GtoBondCashGlowExpandItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Both arguments are FibiFontTextView, so exchanging slots 1 and 2 would still compile but
        // swap title and value.
        super(component, root, 0, (FibiFontTextView) bindings[1], (FibiFontTextView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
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
        // Schedules executeBindings() rather than running it now.
        requestRebind();
    }
}
