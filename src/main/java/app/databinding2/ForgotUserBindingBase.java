/*
 * Base binding for the forgot-user form, holding the ID, branch and account field views, the
 * continue and cancel controls, an error view and the binding of an included layout. The
 * constructor stores these and registers the included binding as contained, so it reports to this
 * binding. Subclasses pass the views they mapped from the layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.new_forgot_user.ForgotUserFieldEditTextView;
import com.evnenix.ui.views.new_forgot_user.ForgotUserTitleView;

public abstract class ForgotUserBindingBase extends ViewDataBinding {

    public final ForgotUserFieldEditTextView accountNumberField;

    public final ForgotUserFieldEditTextView branchNumberField;

    public final FibiFontTextView cancelBtn;

    public final FibiFontButton continueButton;

    public final FibiErrorView errorView;

    /**
     * Binding of an included layout, not a plain view; subclasses run, check and invalidate it
     * together with their own flags.
     */
    public final LinearContainerBinding detailsInclude;

    public final ForgotUserFieldEditTextView idOrPassportField;

    public ForgotUserBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ForgotUserFieldEditTextView accountNumber, ForgotUserFieldEditTextView branchNumber, FibiFontTextView cancelBtn, LinearLayout continueAndCancelBtn, FibiFontButton continueBtn, LinearLayout detailsLayout, FibiErrorView errorBtn, LinearContainerBinding include, ForgotUserFieldEditTextView idOrPassport, LinearLayout mainLayout, ForgotUserTitleView titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountNumberField = accountNumber;
        this.branchNumberField = branchNumber;
        this.cancelBtn = cancelBtn;
        this.continueButton = continueBtn;
        this.errorView = errorBtn;
        this.detailsInclude = include;
        // The null check lets construction succeed when no included binding is passed;
        // setContainedBinding is only called for a real one.
        ViewDataBinding containedBinding = this.detailsInclude;
        if (containedBinding != null) {
            // The included layout's binding reports to this binding as its container
            setContainedBinding(containedBinding);
        }
        this.idOrPassportField = idOrPassport;
    }
}
