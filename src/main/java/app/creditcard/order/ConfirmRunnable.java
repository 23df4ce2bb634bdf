/*
 * Applies a review response after ConfirmCallback.onResult hands it over through
 * OrderCreditCardFragment.postRunnable. It detaches the callback from loadReview(), stores the
 * response data as the fragment's credit card, then either tells the host the review is ready or
 * shows the error and stops the loading indicator.
 */
package app.creditcard.order;

import app.databinding.BaseFibiActivity;
import app.network.result.NetworkResult;

import com.evnenix.data.credit_cards.order_credit_card.OrderCreditCardData;
import com.evnenix.ui.credit_cards.order_credit_card.OrderCreditCardActivity;

public class ConfirmRunnable implements Runnable
{
    public final OrderCreditCardFragment.ConfirmCallback listener;
    public final NetworkResult response;

    public ConfirmRunnable(OrderCreditCardFragment.ConfirmCallback creditListener, NetworkResult error)
    {
        listener = creditListener;
        response = error;
    }

    @Override
    public void run()
    {
        // The callback is taken off loadReview() before the host check, so this happens even when
        // no host is set.
        OrderCreditCardFragment.getViewModel(listener.owner).loadReview().removeObserver(listener);

        if (OrderCreditCardFragment.getHost(listener.owner) != null)
        {
            OrderCreditCardData confirmResponse = (OrderCreditCardData) response.response;
            OrderCreditCardFragment.setCreditCard(listener.owner, confirmResponse);

            // Only a successful response whose getShlvibud() equals "S" counts as ready; a null or
            // any other value takes the error branch.
            if (OrderCreditCardFragment.getCreditCard(listener.owner).isSuccess() &&
                    OrderCreditCardFragment.getCreditCard(listener.owner).getShlvibud() != null &&
                    OrderCreditCardFragment.getCreditCard(listener.owner).getShlvibud().contentEquals("S"))
            {
                ((OrderCreditCardActivity.SubmitCallback) OrderCreditCardFragment.getHost(listener.owner))
                        .onReviewReady();
            }
            else
            {
                OrderCreditCardActivity.SubmitCallback host =
                        (OrderCreditCardActivity.SubmitCallback) OrderCreditCardFragment.getHost(listener.owner);
                host.showFibiError(response);
                host.indicateLoading(false);
            }
        }
    }
}
