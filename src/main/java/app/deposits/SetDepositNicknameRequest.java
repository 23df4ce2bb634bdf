/*
 * Typed request that pairs the set-nickname parameter class with DepositSummaryResponse and its
 * DepositSummaryMessage part, and hands the response class and callback to ParamsRequest.
 */
package app.deposits;

import app.core.network.request.ParamsRequest;
import api.request.ResponseCallback;

import app.account.DepositSummaryResponse;

import com.evnenix.network.requests.new_deposits.FibiNewDepositsSetDepositNicknameParams;

public final class SetDepositNicknameRequest extends ParamsRequest<FibiNewDepositsSetDepositNicknameParams, DepositSummaryResponse.DepositSummaryMessage, DepositSummaryResponse> {

    public SetDepositNicknameRequest(final ResponseCallback<DepositSummaryResponse> listener) {
        super(DepositSummaryResponse.class, listener);
    }

}
