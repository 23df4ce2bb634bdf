/*
 * Binds a deposits layout with a title, content text and a link to all deposits under a
 * LinearLayout root. The title id comes from the imported com.ts.sdk R class, while content and
 * linkToAllDeposits are qualified with com.evnenix.R, so the three ids come from two resource
 * classes. Construction maps four slots, hands three views to the superclass, keeps the root and
 * calls invalidateAll. The dirty flags then signal a pending rebind until executeBindings clears
 * them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ts.sdk.R;

public class DepositsLinkBinding extends NewDepositsAllDepositsSearchResultsEmpyListBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Resolved through the imported com.ts.sdk R, unlike the two ids below.
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(com.evnenix.R.id.content, 2);
        viewsWithIds.put(com.evnenix.R.id.linkToAllDeposits, 3);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public DepositsLinkBinding(DataBindingComponent bindingComponent, View rootView) {
        // Four slots: the root plus three ids.
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 4, includes, viewsWithIds));
    }

    private DepositsLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is content (2), link (3), title (1).
        super(bindingComponent, root, 0
                , (FibiFontTextView) bindings[2]
                , (LinkView) bindings[3]
                , (FibiFontTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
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
            // Sets the single full-rebind bit that hasPendingBindings looks for.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
