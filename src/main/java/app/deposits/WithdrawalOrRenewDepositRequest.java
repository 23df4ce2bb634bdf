/*
 * Typed request that pairs the withdrawal-or-renew parameter class with AccountStatusResponse and
 * its AccountStatusInfo part, so its callback gets an account status response and not a
 * DepositResponse.
 */
package app.deposits;

import app.core.network.request.ParamsRequest;
import api.request.ResponseCallback;

import app.account.AccountStatusResponse;

import com.evnenix.network.requests.new_deposits.FibiNewDepositsWithdrawalOrRenewDepositParams;

public final class WithdrawalOrRenewDepositRequest extends ParamsRequest<FibiNewDepositsWithdrawalOrRenewDepositParams, AccountStatusResponse.AccountStatusInfo, AccountStatusResponse> {

    public WithdrawalOrRenewDepositRequest(final ResponseCallback<AccountStatusResponse> listener) {
        super(AccountStatusResponse.class, listener);
    }

}
