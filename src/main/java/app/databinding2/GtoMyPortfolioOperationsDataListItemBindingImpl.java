/*
 * Binds a portfolio operations list item, rooted at a ConstraintLayout, to the title, expand icon
 * and divider fields of GtoMyPortfolioOperationsDataListItemBinding. mapBindings fills four slots
 * from the static id table, and the constructor casts and forwards them. It then tags the root
 * with this binding and schedules a first rebind. The dirty-flag overrides share mDirtyFlags under
 * the object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ts.sdk.R;

public class GtoMyPortfolioOperationsDataListItemBindingImpl extends GtoMyPortfolioOperationsDataListItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // title is read from com.ts.sdk.R, imported here as R, while the other two ids come from
        // com.evnenix.R; each of those resource classes must define its id for the slot to be
        // filled.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.evnenix.R.id.stockMarketExpandIcon, 2);
        sViewsWithIds.put(com.evnenix.R.id.itemDividerButtom, 3);
    }

    public final ConstraintLayout root;

    public long mDirtyFlags = -1;

    public GtoMyPortfolioOperationsDataListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the root slot plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GtoMyPortfolioOperationsDataListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, divider (3), icon (2), title (1), rather than
        // slot order.
        super(bindingComponent, root, 0, (View) bindings[3], (ImageView) bindings[2], (FibiFontTextView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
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
