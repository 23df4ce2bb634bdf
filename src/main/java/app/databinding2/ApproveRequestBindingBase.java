/*
 * Abstract base for the approval screen binding. It keeps public final references to the comment
 * views, notice texts, done button, title layout, screenshot button, dates, terms checkbox and the
 * included ListBinding, so screen code can reach them directly. The constructor assigns each
 * argument to its field and registers the included binding as contained by this one.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.shared.screenshot.ScreenshotButton2;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ApproveRequestBindingBase extends ViewDataBinding {

    public final CommentsAndClarificationsView approveComments;
    public final CommentsAndClarificationsView cancelComments;
    public final FibiFontTextView attentionText;
    public final FibiFontTextView cancelAgreement;
    /**
     * Binding for the included details table; ApproveRequestBinding forwards invalidation, pending
     * checks and execution to it.
     */
    public final ListBinding agreementInclude;
    public final FibiFontButton doneButton;
    public final LinearLayout doneTitleLayout;
    public final ScreenshotButton2 screenshotButton;
    public final FibiFontTextView specialCreditLineText;
    public final FibiFontTextView startDate;
    public final FibiFontCheckBox termsCheckBox;

    /**
     * Filled from the third constructor argument, which ApproveRequestBinding takes from slot 4,
     * the view with id approveRequestSuccess.
     */
    public final FibiFontTextView approveRequestSuccessText;

    public ApproveRequestBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                        CommentsAndClarificationsView approveComments, CommentsAndClarificationsView cancelComments,
                                        FibiFontTextView approveRequestSuccessText, FibiFontTextView attentionText,
                                        FibiFontTextView cancelAgreement, ListBinding agreementInclude, FibiFontButton doneButton,
                                        LinearLayout doneTitleLayout, ScreenshotButton2 screenshotButton, FibiFontTextView specialCreditLineText,
                                        FibiFontTextView startDate, FibiFontCheckBox termsCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approveRequestSuccessText = approveRequestSuccessText;
        this.approveComments = approveComments;
        this.cancelComments = cancelComments;
        this.attentionText = attentionText;
        this.cancelAgreement = cancelAgreement;
        this.agreementInclude = agreementInclude;
        // Marks agreementInclude as contained in this binding, so that its rebind requests are
        // handled through this binding.
        setContainedBinding(this.agreementInclude);
        this.doneButton = doneButton;
        this.doneTitleLayout = doneTitleLayout;
        this.screenshotButton = screenshotButton;
        this.specialCreditLineText = specialCreditLineText;
        this.startDate = startDate;
        this.termsCheckBox = termsCheckBox;
    }
}
