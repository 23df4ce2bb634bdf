/*
 * Abstract holder for a review layout's views: a title and subtitle, an included account spinner
 * binding, an amount details view, a two-options view, a comments view, an error view, a footer
 * text and a submit button. Among these, only the spinner is a child binding, so it is the only
 * one registered as contained. A concrete subclass supplies every view through the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.new_deposits.views.FibiNewDepositsAmountDetailsView;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsTwoOptionsView;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class NewDepositReviewBinding extends ViewDataBinding {
    public final SpinnerBinding accountSelector;

    public final FibiNewDepositsAmountDetailsView amountDetails;

    public final CommentsAndClarificationsView comments;

    public final FibiErrorView errorView;

    public final FibiFontTextView footerText;

    public final FibiFontButton submitButton;

    public final FibiFontTextView subtitleView;

    public final FibiFontTextView titleView;

    public final FibiNewDepositsTwoOptionsView twoOptionsView;

    /**
     * Views are assigned by parameter name, so the argument order differs from the order of the
     * fields above.
     */
    public NewDepositReviewBinding(Object bindingComponent, View root, int localFieldCount, FibiFontTextView titleView, SpinnerBinding accountSelector, MessagesLinearLayout messages, CommentsAndClarificationsView comments, FibiFontButton submitButton, FibiErrorView errorView, FibiFontTextView subtitleView, FibiNewDepositsAmountDetailsView amountDetails, FibiFontTextView footerText, FibiNewDepositsTwoOptionsView twoOptionsView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.accountSelector = accountSelector;
        // Links the included spinner binding to this parent only when the include exists; a null
        // spinner stays null.
        if (this.accountSelector != null) {
            setContainedBinding(this.accountSelector);
        }
        this.comments = comments;
        this.submitButton = submitButton;
        this.errorView = errorView;
        this.subtitleView = subtitleView;
        this.amountDetails = amountDetails;
        this.footerText = footerText;
        this.twoOptionsView = twoOptionsView;
    }
}
