/*
 * Binds the credit line request screen, whose layout includes a nested table layout with its own
 * binding. The constructor maps eight slots, passes the child binding and views to the parent, and
 * keeps the scroll root and content layout itself. Every invalidate, pending check and execute
 * pass forwards to the included summary binding, so the child's state counts as part of this
 * binding's state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.HeightScrollView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import app.intent.ViewUtils;

public class CreditLineRequestBinding extends CommentsAndAmountBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final HeightScrollView scrollRoot;
    public final LinearLayout contentLayout;

    public long mDirtyFlags = -1L;

    public CreditLineRequestBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover 0 to 7; slot 2 holds the included table's binding rather than a view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CreditLineRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one local field to the parent. Slot 2 is cast to
        // TwoButtonsRecyclerBinding, matching the layout the static block registers for slot 2.
        super(bindingComponent, root, 1, (CommentsAndClarificationsView)bindings[7], (AmountTextView)bindings[4],(TwoButtonsRecyclerBinding)bindings[2],  (FibiFontTextView)bindings[5], (FibiFontTextView)bindings[6],(FibiFontTextView)bindings[3]);
        this.scrollRoot = (HeightScrollView)bindings[0];
        // Clears the tags mapBindings used to find slots 0 and 1, which the ID table does not
        // list.
        this.scrollRoot.setTag((Object)null);
        this.contentLayout = (LinearLayout)bindings[1];
        this.contentLayout.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // After clearing its own flags, lets the included binding run any pass it has pending.
        executeBindingsOn(this.summaryBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending when either this binding or the included one has work, so a change
        // inside the table alone still shows up here.
        if (this.summaryBinding.hasPendingBindings()) {
            return true;
        } else  {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 marks a full rebind; any non-zero value reads as pending.
            this.mDirtyFlags = 2L;
        }

        // The child is invalidated before the rebind request, so the scheduled pass finds it dirty
        // too.
        this.summaryBinding.invalidateAll();
        this.requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // sIncludes must exist before this call, which is why it is assigned first. The include
        // lands in slot 2, the table binding cast in the constructor.
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"credit_line_presenter_table"}, new int[] {2}, new int[] {R.layout.credit_line_presenter_table});
        sViewsWithIds.put(R.id.startDate, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.existRequest, 5);
        sViewsWithIds.put(R.id.specialCreditLineText, 6);
        sViewsWithIds.put(R.id.CommentsAndClarifications, 7);
    }

}
