/*
 * Abstract holder for the views of one layout: an amount view, a constraint Group, an icon, three
 * text views and three buttons. A concrete subclass maps the views and passes them to the
 * constructor, which stores them in public final fields. bind attaches a binding to a view that is
 * already inflated.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class CreditCardFixedPaymentsBinding extends ViewDataBinding {
    public final AmountTextView amountView;

    public final FibiFontButton cancelButton;

    public final Group group;

    public final FibiFontTextView detailView;

    public final FibiFontButton continueButton;

    public final ImageView icon;

    public final FibiFontButton payButton;

    public final FibiFontTextView subtitleView;

    public final FibiFontTextView titleView;

    /**
     * Arguments are assigned by name, so their order differs from the field order; callers must
     * pass each view in the parameter order shown here.
     */
    public CreditCardFixedPaymentsBinding(Object bindingComponent, View root, int localFieldCount, AmountTextView amountView, Group group, FibiFontButton cancelButton, ImageView icon, FibiFontTextView titleView, FibiFontButton continueButton, FibiFontButton payButton, FibiFontTextView subtitleView, FibiFontTextView detailView, FibiFontTextView makePaymentsTitle, View payButtonSpacer) {
        super(bindingComponent, root, localFieldCount);
        this.amountView = amountView;
        this.group = group;
        this.cancelButton = cancelButton;
        this.icon = icon;
        this.titleView = titleView;
        this.continueButton = continueButton;
        this.payButton = payButton;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    /**
     * Resolves the binding through the default component and this fixed layout id, then casts the
     * result to this abstract type.
     */
    public static CreditCardFixedPaymentsBinding bind(View view) {
        return (CreditCardFixedPaymentsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.credit_card_fixed_payments_recycler_pattern);
    }
}
