/*
 * Receives the result of getField("Q30"), still JSON-encoded, stores it in the view model through
 * setPhoneNumber, and continues the chain with requestWorkField.
 */
package app.openaccount.kyc;

import android.webkit.ValueCallback;

public class ProFieldCallback implements ValueCallback {
    public final KycStepFragment fragment;

    public ProFieldCallback(KycStepFragment kycStepFragment) {
        fragment = kycStepFragment;
    }

    @Override
    public void onReceiveValue(Object obj) {
        String str = (String) obj;
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("getField Pro onReceiveValue:");
        stringbuilder.append(str);
        fragment.flow.setPhoneNumber(str);
        fragment.requestWorkField();
    }
}
