/*
 * Typed request that pairs the station-withdrawal parameter class with AccountResponse and its
 * AccountInfo part, and forwards the callback unchanged to ParamsRequest.
 */
package app.deposits;

import app.core.network.request.ParamsRequest;
import api.request.ResponseCallback;

import app.account.AccountResponse;

import com.evnenix.network.requests.new_deposits.FibiNewDepositsStationWithdrawalParams;

public final class StationWithdrawalRequest extends ParamsRequest<FibiNewDepositsStationWithdrawalParams, AccountResponse.AccountInfo, AccountResponse> {

    public StationWithdrawalRequest(final ResponseCallback<AccountResponse> listener) {
        super(AccountResponse.class, listener);
    }

}
