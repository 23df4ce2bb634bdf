/*
 * Fills the single-sign-on request for a base SSO screen with three values. The card number comes
 * from the launching intent's extras, and the account and branch come from the data repository.
 * All three go into the request's parameter map.
 */
package com.evnenix.ui.mobile_sso;

import android.os.Bundle;

import app.core.data.request.SsoRequest;
import app.core.ui.sso.BaseSsoActivity;
import app.http.client.params.RequestParams;

import com.evnenix.FibiApplication;

public class CreditCardToWebTransitActivity extends BaseSsoActivity {

    @Override
    public void fillSsoParams(SsoRequest ssoRequest, FibiApplication fibiApplication) {
        Bundle bundle = getIntent().getExtras();
        String cardNumber = bundle.getString("");
        String accountNumber = fibiApplication.getDataRepository().getCurrentAccountNumber();
        String branchNumber = fibiApplication.getDataRepository().getCurrentBranchNumber();
        RequestParams params = ssoRequest.getParams();
        params.values.put("", cardNumber);
        params.values.put("account", accountNumber);
        params.values.put("branch", branchNumber);
    }
}
