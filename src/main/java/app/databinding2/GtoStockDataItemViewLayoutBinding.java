/*
 * Concrete binding for a row with a title, a value and a divider. It maps the inflated tree into
 * four slots, passes slots 1 to 3 to the TextPairBaseBinding constructor and keeps slot 0 as the
 * root LinearLayout. It has no included layouts or bound expressions, so its lock-guarded
 * dirty-flag word only records that a rebind was requested.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ts.sdk.R;

public class GtoStockDataItemViewLayoutBinding extends TextPairBaseBinding {

    /**
     * Starts at -1 so a fresh binding reports pending bindings until executeBindings clears it.
     */
    @SuppressWarnings("UnusedDeclaration")
    public long dirtyFlags = -1;


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The ids come from two R classes; only the slot number decides where each view lands in
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.evnenix.R.id.value, 2);
        sViewsWithIds.put(com.evnenix.R.id.viewDivider, 3);
    }

    // views
    public final LinearLayout rootLayout;

    public GtoStockDataItemViewLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus the three ids above; the count must exceed the highest
        // index used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GtoStockDataItemViewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FibiFontTextView) bindings[1], (FibiFontTextView) bindings[2],
                (View) bindings[3]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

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
    public void invalidateAll() {
        synchronized (this) {
            // With a local field count of 0, the value 1 is enough to mark the whole binding for
            // rebinding.
            dirtyFlags = 1;
        }

        requestRebind();
    }

}
