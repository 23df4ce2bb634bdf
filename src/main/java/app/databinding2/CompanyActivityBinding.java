/*
 * Binds a company activity layout, rooted at a LinearLayout, to the fields of
 * CommentsClarificationsBinding. mapBindings fills six slots: the root in slot 0 and five
 * id-mapped views in slots 1 to 5. The constructor casts these, passes them up, tags the root with
 * this binding and schedules a rebind. The dirty-flag methods share mDirtyFlags under this
 * object's lock, and executeBindings only resets it to zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.FibiTabLayoutView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class CompanyActivityBinding extends CommentsClarificationsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.companyActivityTitle, 1);
        sViewsWithIds.put(R.id.companyActivity, 2);
        sViewsWithIds.put(R.id.dataListContainer, 3);
        sViewsWithIds.put(R.id.stockTabs, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    public final LinearLayout root;

    public long mDirtyFlags = -1;

    public CompanyActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 6 covers slot 0 for the root plus the five ids in sViewsWithIds; it must grow with the
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CompanyActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go up in the superclass's order, 2, 1, 3, 5, 4, not in slot order. Slot 5, the
        // divider, is cast only to View, so its layout element may be of any view type.
        super(bindingComponent, root, 0, (CommentsAndClarificationsView) bindings[2], (FibiFontTextView) bindings[1], (LinearLayout) bindings[3], (View) bindings[5], (FibiTabLayoutView) bindings[4]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
