/*
 * Concrete ButtonsPanelBinding for a deposits-type child title row. A static table maps eleven
 * view ids to slots 2 to 12, mapBindings fills a 13-slot array from the root view, and the private
 * constructor hands the typed views to the superclass in its parameter order. Dirty state lives in
 * one long. Construction and invalidateAll set it and request a rebind, hasPendingBindings reports
 * it, and executeBindings clears it without setting any view values.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class DepositsTypeInfoChildTitleItemBinding extends ButtonsPanelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its index in the bindings array. For example, depositsInfoTitleChildCol1
     * maps to 6, and bindings[6] is passed below as the first of the five plain View arguments.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.depositsInfoTitleChildCol5, 2);
        sViewsWithIds.put(R.id.depositsInfoTitleChildCol4, 3);
        sViewsWithIds.put(R.id.depositsInfoTitleChildCol3, 4);
        sViewsWithIds.put(R.id.depositsInfoTitleChildCol2, 5);
        sViewsWithIds.put(R.id.depositsInfoTitleChildCol1, 6);
        sViewsWithIds.put(R.id.changePeriodsPagesTitle, 7);
        sViewsWithIds.put(R.id.gilboaNextPageBtn, 8);
        sViewsWithIds.put(R.id.gilboaPrevPageBtn, 9);
        sViewsWithIds.put(R.id.depositsInfoChildTitle, 10);
        sViewsWithIds.put(R.id.depositsInfoChildTitle2, 11);
        sViewsWithIds.put(R.id.depositsInfoChildSubTitle, 12);
    }
    // views
    public final LinearLayout rootLayout;

    public DepositsTypeInfoChildTitleItemBinding(DataBindingComponent component, View view) {
        // 13 is the slot count. Slots 0 and 1 are not in the id table, and slots 2 to 12 come from
        // it.
        this(component, view, mapBindings(component, view, 13, sIncludes, sViewsWithIds));
    }
    private DepositsTypeInfoChildTitleItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[7]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[12]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[10]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[11]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        // super.rootLayout names the superclass field, which the rootLayout field declared here
        // hides. Both views have their plain tag cleared, this class's own field holding
        // bindings[0].
        super.rootLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this binding under the dataBinding key on the root lets the library look the
        // binding up again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Starts as -1L with every bit set. The constructor's invalidateAll then narrows it to 1L.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1L is the only nonzero value ever written, so any nonzero flag means a rebind is
            // pending.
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
            // Reading and clearing happen under the same lock that invalidateAll uses. An
            // invalidation that arrives after the reset therefore stays pending. No view values
            // are set afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
