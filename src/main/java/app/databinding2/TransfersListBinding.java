/*
 * Binds a transfers list screen, rooted at a LinearLayout, to TransfersTransactionsBinding: a
 * header, a list title, a date text and a RecyclerView. mapBindings fills five slots from the
 * static id table. The constructor casts them in the superclass's order, tags the root with this
 * binding and schedules a rebind. The dirty-flag overrides share mDirtyFlags under the object's
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class TransfersListBinding extends TransfersTransactionsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fibiHeader, 1);
        sViewsWithIds.put(R.id.listTitleTV, 2);
        sViewsWithIds.put(R.id.dateTV, 3);
        sViewsWithIds.put(R.id.transfersRV, 4);
    }

    public final LinearLayout root;

    public long mDirtyFlags = -1;

    public TransfersListBinding(DataBindingComponent bindingComponent, View root) {
        // 5 covers the root in slot 0 plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TransfersListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is date (3), header (1), title (2), list (4); slot 0 is not passed up but kept
        // below as root.
        super(bindingComponent, root, 0, (FibiFontTextView) bindings[3], (FibiHeader) bindings[1], (FibiFontTextView) bindings[2], (RecyclerView) bindings[4]);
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
