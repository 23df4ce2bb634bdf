/*
 * Concrete binding for the second credit card ordering step, whose layout nests six included
 * layouts. Construction maps thirteen slots, passes the six nested bindings and five views to
 * ErrorStepBinding, keeps two LinearLayouts as topLayout and bottomLayout, then tags the root and
 * invalidates. The three overrides treat the six inherited child bindings as one unit with this
 * one: invalidateAll dirties each, hasPendingBindings is true if this binding or any child has
 * work, and executeBindings clears the local flags and then runs each child's pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class OrderCreditCardStep2FragmentBinding extends ErrorStepBinding {

    /**
     * Sized 13 to match the slot count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;

    /**
     * 13 slots: 0 and 1 are the two LinearLayouts, 2 to 7 the six includes, and 8 to 12 the view
     * ids in the static block.
     */
    public OrderCreditCardStep2FragmentBinding(DataBindingComponent bindingComponent, View root) { this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds)); }

    // bindings holds the layout's views, indexed as in sViewsWithIds
    private OrderCreditCardStep2FragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) { super(bindingComponent, root, 6, (AbstractTextViewsBinding)bindings[7], (ImageView)bindings[8], (FibiFontTextView)bindings[9], (FourBoxesPickerBaseBinding)bindings[5], (FourBoxesBaseBinding)bindings[4], (AmountActionsBinding)bindings[6], (TextTripleBindingBase)bindings[3], (FibiFontButton)bindings[12], (FibiErrorView)bindings[11], (View)bindings[10], (EditFieldsBinding)bindings[2]);
        ((LinearLayout)bindings[0]).setTag(null);
        this.topLayout = (LinearLayout)bindings[0];
        ((LinearLayout)bindings[1]).setTag( null );
        // Slot 1, like slot 0, has no id entry and has its tag cleared; it becomes bottomLayout.
        this.bottomLayout = (LinearLayout)bindings[1];
        root.setTag( androidx.databinding.library.R.id.dataBinding, this );
        // Invalidation comes last, so both layouts and every child field are assigned first.
        invalidateAll(); }


    /**
     * 64L equals 1 << 6, the bit just above the six local fields passed to super; each of the six
     * children is then invalidated before the rebind is scheduled.
     */
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 64L; }
        titleBinding.invalidateAll(); footerBinding.invalidateAll(); amountBinding.invalidateAll(); detailsBinding.invalidateAll(); statusBinding.invalidateAll();
        actionsBinding.invalidateAll(); requestRebind(); }

    @Override public boolean hasPendingBindings() { synchronized(this) { if (mDirtyFlags != 0) return true; }
        // Checks stop at the first child with pending work; their order does not change the
        // result.
        if (titleBinding.hasPendingBindings()) return true; if (footerBinding.hasPendingBindings()) return true; if (amountBinding.hasPendingBindings()) return true;
        if (detailsBinding.hasPendingBindings()) return true; if (statusBinding.hasPendingBindings()) return true; if (actionsBinding.hasPendingBindings()) return true;
        return false; }

    @Override public void executeBindings() { synchronized(this) { long dirtyFlags = mDirtyFlags; mDirtyFlags = 0L; }
        // Runs each child's pending bindings in turn after this binding's own flags are cleared.
        ViewDataBinding.executeBindingsOn(titleBinding); ViewDataBinding.executeBindingsOn(footerBinding); ViewDataBinding.executeBindingsOn(amountBinding); ViewDataBinding.executeBindingsOn(detailsBinding);
        ViewDataBinding.executeBindingsOn(statusBinding); ViewDataBinding.executeBindingsOn(actionsBinding); }

    static {
        // The six include names pair by position with the slot indexes 2 to 7 and the six layout
        // resources, so all three arrays must keep the same length and order.
        sViewsWithIds = ViewUtils.setBindingArrays(OrderCreditCardStep2FragmentBinding.sIncludes, 1, new String[] {"order_credit_card_step2_regular_form_personal_details", "order_credit_card_step2_regular_form_contact", "order_credit_card_step2_regular_form_change_charge_day", "order_credit_card_step2_regular_form_change_billing_currency", "order_credit_card_step2_regular_form_fixed_payment", "order_credit_card_step2_regular_form_branch_details"}, new int[] {2, 3, 4, 5, 6, 7}, new int[] {R.layout.order_credit_card_step2_regular_form_personal_details, R.layout.order_credit_card_step2_regular_form_contact, R.layout.order_credit_card_step2_regular_form_change_charge_day, R.layout.order_credit_card_step2_regular_form_change_billing_currency, R.layout.order_credit_card_step2_regular_form_fixed_payment, R.layout.order_credit_card_step2_regular_form_branch_details});
        // View ids take the slots after the includes, 8 to 12.
        sViewsWithIds.put(R.id.cardIcon, 8); sViewsWithIds.put(R.id.cardName, 9); sViewsWithIds.put(R.id.order_credit_card_details_separator, 10); sViewsWithIds.put(R.id.errorView, 11); sViewsWithIds.put(R.id.continueBtn, 12); }}
