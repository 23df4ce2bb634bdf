/*
 * Concrete binding for the portfolio tab screen that maps the inflated tree into seven slots. It
 * passes slots 1 to 6 (tabs, divider, switch button, totals layout, title and amount) to the
 * TabLayoutBaseBinding constructor and keeps slot 0 as rootLayout2. Binding state is one
 * dirty-flag word under the instance lock; nothing is bound to views, so executeBindings only
 * clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.FibiTabLayoutView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class MyPortfolioBinding extends TabLayoutBaseBinding {

    /**
     * Starts at -1 so a fresh binding reports pending bindings until executed.
     */
    @SuppressWarnings("UnusedDeclaration")
    public long dirtyFlags = -1;


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_portfolio_tabs, 1);
        sViewsWithIds.put(R.id.tabDivider, 2);
        sViewsWithIds.put(R.id.switchButton, 3);
        sViewsWithIds.put(R.id.myPortfolioInstructionsTotalLayout, 4);
        sViewsWithIds.put(R.id.myPortfolioTotalTitle, 5);
        sViewsWithIds.put(R.id.myPortfolioTotal, 6);
    }

    // views
    public final LinearLayout rootLayout2;

    public MyPortfolioBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six ids above at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MyPortfolioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 4 comes first and
        // slot 1 second.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (FibiTabLayoutView) bindings[1],
                (AmountTextView) bindings[6], (FibiFontTextView) bindings[5], (ImageButton) bindings[3],
                (View) bindings[2]);
        // Slot 0 is the root view itself; its mapping tag is cleared like the others.
        rootLayout2 = (LinearLayout) bindings[0];
        rootLayout2.setTag(null);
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
            // Setting 1 before requestRebind makes hasPendingBindings return true until the
            // scheduled executeBindings clears it.
            dirtyFlags = 1;
        }

        requestRebind();
    }

}
