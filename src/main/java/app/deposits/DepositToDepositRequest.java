/*
 * Typed request that pairs the deposit-to-deposit parameter class with DepositParams, whose
 * message part is DepositMessageData, and forwards the callback to ParamsRequest.
 */
package app.deposits;

import app.core.network.request.ParamsRequest;
import api.request.ResponseCallback;

import app.account.DepositParams;

import com.evnenix.network.requests.new_deposits.FibiNewDepositsDepositToDepositParams;

public final class DepositToDepositRequest extends ParamsRequest<FibiNewDepositsDepositToDepositParams, DepositParams.DepositMessageData, DepositParams> {

    public DepositToDepositRequest(final ResponseCallback<DepositParams> listener) {
        super(DepositParams.class, listener);
    }

}
