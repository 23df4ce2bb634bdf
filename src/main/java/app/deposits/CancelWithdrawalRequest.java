/*
 * Typed request that pairs the cancel-withdrawal parameter class with DepositResponse and its
 * DepositInfo part, and passes the response class and callback unchanged to ParamsRequest.
 */
package app.deposits;

import app.core.network.request.ParamsRequest;
import api.request.ResponseCallback;

import app.account.DepositResponse;

import com.evnenix.network.requests.new_deposits.FibiNewDepositsCancelWithdrawalParams;

public final class CancelWithdrawalRequest extends ParamsRequest<FibiNewDepositsCancelWithdrawalParams, DepositResponse.DepositInfo, DepositResponse> {

    public CancelWithdrawalRequest(final ResponseCallback<DepositResponse> listener) {
        super(DepositResponse.class, listener);
    }

}
