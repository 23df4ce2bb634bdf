/*
 * Typed request that pairs the freeze-deposit parameter class with DepositResponse and its
 * DepositInfo part, adding nothing beyond its constructor arguments.
 */
package app.deposits;

import app.core.network.request.ParamsRequest;
import api.request.ResponseCallback;

import app.account.DepositResponse;

import com.evnenix.network.requests.new_deposits.FibiNewDepositsFreezeDepositParams;

public final class FreezeDepositRequest extends ParamsRequest<FibiNewDepositsFreezeDepositParams, DepositResponse.DepositInfo, DepositResponse> {

    public FreezeDepositRequest(final ResponseCallback<DepositResponse> listener) {
        super(DepositResponse.class, listener);
    }

}
