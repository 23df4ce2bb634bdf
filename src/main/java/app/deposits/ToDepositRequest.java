/*
 * Typed request that pairs the to-deposit parameter class with SuggestionResponse and its
 * SuggestionMessage part, so the callback receives a SuggestionResponse and not a deposit type.
 */
package app.deposits;

import app.core.network.request.ParamsRequest;
import api.request.ResponseCallback;

import app.account.SuggestionResponse;

import com.evnenix.network.requests.new_deposits.FibiNewDepositsToDepositParams;

public final class ToDepositRequest extends ParamsRequest<FibiNewDepositsToDepositParams, SuggestionResponse.SuggestionMessage, SuggestionResponse> {

    public ToDepositRequest(final ResponseCallback<SuggestionResponse> listener) {
        super(SuggestionResponse.class, listener);
    }

}
