/*
 * Concrete binding for a pager layout that maps a FrameLayout root and five views found by id into
 * a six-slot array and passes them to PagerNotificationBaseBinding. It declares no local fields
 * and no included layouts, so its dirty flag only records that a full rebind was requested, and
 * executeBindings merely clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class CardsPagerBinding extends PagerNotificationBaseBinding {
    /**
     * Null because this layout has no included layouts to bind.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers 1 to 5 index the array returned by mapBindings; slot 0 is the root.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.cardsPicker, 2);
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.contentRV, 4);
        sViewsWithIds.put(R.id.topNotificationView, 5);
    }

    /**
     * All bits are set until the constructor body's invalidateAll replaces the value with 0x1L.
     * The initializer runs right after super() returns.
     */
    public long mDirtyFlags = -1L;

    public final android.widget.FrameLayout mRoot;

    public CardsPagerBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: the root plus the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CardsPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The casts reorder slots 2, 4, 3, 1, 5 into the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
                , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (com.evnenix.ui.views.top_notification_view.FIBTopNotificationView) bindings[5]
        );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is the lowest bit; no bits are reserved for fields, because none are declared.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock keeps hasPendingBindings false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
