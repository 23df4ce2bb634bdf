/*
 * Typed request that pairs the update-deposit parameter class with DepositResponse and its
 * DepositInfo part, the same response shape as add-amount, freeze and cancel-withdrawal.
 */
package app.deposits;

import app.core.network.request.ParamsRequest;
import api.request.ResponseCallback;

import app.account.DepositResponse;

import com.evnenix.network.requests.new_deposits.FibiNewDepositsUpdateDepositParams;

public final class UpdateDepositRequest extends ParamsRequest<FibiNewDepositsUpdateDepositParams, DepositResponse.DepositInfo, DepositResponse> {

    public UpdateDepositRequest(final ResponseCallback<DepositResponse> listener) {
        super(DepositResponse.class, listener);
    }

}
