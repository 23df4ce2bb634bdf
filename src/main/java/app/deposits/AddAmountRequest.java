/*
 * Typed request that pairs the add-amount parameter class with DepositResponse and its DepositInfo
 * part, and leaves parsing and callback handling to ParamsRequest.
 */
package app.deposits;

import app.core.network.request.ParamsRequest;
import api.request.ResponseCallback;

import app.account.DepositResponse;

import com.evnenix.network.requests.new_deposits.FibiNewDepositsAddAmountParams;

public final class AddAmountRequest extends ParamsRequest<FibiNewDepositsAddAmountParams, DepositResponse.DepositInfo, DepositResponse> {

    public AddAmountRequest(final ResponseCallback<DepositResponse> listener) {
        super(DepositResponse.class, listener);
    }

}
