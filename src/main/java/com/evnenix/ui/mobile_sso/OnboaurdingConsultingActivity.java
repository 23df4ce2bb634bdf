/*
 * Fills a base SSO screen's request with the onboarding service name and the account and branch
 * current at that moment.
 */
package com.evnenix.ui.mobile_sso;

import app.core.data.request.SsoRequest;
import app.core.ui.sso.BaseSsoActivity;

import com.evnenix.FibiApplication;

public class OnboaurdingConsultingActivity extends BaseSsoActivity {

    @Override
    public void fillSsoParams(SsoRequest ssoRequest, FibiApplication fibiApplication) {
        ssoRequest.fillParams("OnBoarding", fibiApplication.getDataRepository().getCurrentAccountNumber(), fibiApplication.getDataRepository().getCurrentBranchNumber());
    }
}
