/*
 * Shows a beneficiary request error inside the transfer step fragment, then tells the step
 * listener to reset. It runs on the UI thread and does nothing once the fragment is no longer
 * added. The message shown is the server's error description when one exists, and otherwise the
 * result's own message.
 */
package app.transfer.steps;

import app.network.result.NetworkResult;

import app.intent.ViewUtils;

import com.evnenix.data.transfer_money.TransferToType;
import com.evnenix.ui.views.MessagesLinearLayout;

/**
 * Show the error situation in a place appropriate for the type of transfer.
 */
public class ShowBeneficiaryErrorRunnable implements Runnable {

    public final TransferBetweenAccountsStep2Fragment.TransferCallback owner;

    public final NetworkResult response;

    public ShowBeneficiaryErrorRunnable(TransferBetweenAccountsStep2Fragment.TransferCallback owner, NetworkResult response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        if (owner.fragment.isAdded()) {
            // Works out the transfer type from the spinner's current position and calls
            // getOrCreateFragment for that type before the message is shown.
            TransferToType transferToType = owner.fragment.transferToForPosition(owner.fragment.transferToSpinner.getSelectedItemPosition());
            owner.fragment.getOrCreateFragment(transferToType, true);

            // show the error message
            owner.fragment.generalErrorLayout.removeAllViews();
            // The server description is used only for a failed result that has a response with a
            // non-empty description. For example, a success result, or a failure with an empty
            // description, falls back to response.message.
            if (!response.isSuccess()
                    && response.response != null && !response.response.getErrorDesc()
                    .isEmpty()) {
                owner.fragment.generalErrorLayout.showLtrMessage(
                        response.response.getErrorDesc(), MessagesLinearLayout.MessageType.ERROR);
                // The same text is set as the content description so screen readers announce it.
                owner.fragment.generalErrorLayout.setContentDescription(
                        response.response.getErrorDesc());
            } else {
                owner.fragment.generalErrorLayout.showLtrMessage(
                        response.message, MessagesLinearLayout.MessageType.ERROR);
                owner.fragment.generalErrorLayout.setContentDescription(
                        response.message);
            }

            ViewUtils.scrollToView(
                    owner.fragment.generalErrorLayout,
                    owner.fragment
            );

            // The reset comes last, after the error is visible and scrolled into view.
            TransferBetweenAccountsStep2Fragment.notifyStepListenerReset(owner.fragment);
        }
    }

}
