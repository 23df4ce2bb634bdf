/*
 * Binds a card-amounts layout that has a LinearLayout root and no bound expressions. The
 * constructor maps the inflated tree into a seven-slot array, casts slots 1 to 6 to the parent's
 * view types and tags the root with this binding. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty flag, and each touches it under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class CardAmountsBindingImpl extends CreditCardsListHeaderBinding  {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardsTypeTitle, 1);
        sViewsWithIds.put(R.id.amountInNisTitle, 2);
        sViewsWithIds.put(R.id.amountInNis, 3);
        sViewsWithIds.put(R.id.amountInForeignTitle, 4);
        sViewsWithIds.put(R.id.amountInForeign, 5);
        sViewsWithIds.put(R.id.totalFutureCommitments, 6);
    }
    // views
    public final LinearLayout mboundView0;

    public CardAmountsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root in slot 0 plus the six ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardAmountsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order; amountInForeign is registered
        // as slot 5 yet is the first view passed.
        super(bindingComponent, root, 0
            , (AmountTextView) bindings[5]
            , (FibiFontTextView) bindings[4]
            , (AmountTextView) bindings[3]
            , (FibiFontTextView) bindings[2]
            , (FibiFontTextView) bindings[1]
            , (FibiFontTextView) bindings[6]
            );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Tagging the root with this binding lets the library find this instance from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; 0x1 is the single bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // whether bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // no bound expressions; only clears the dirty flags
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
