/*
 * Receives the result of getField("Q60"), stores it unchanged in the view model through setEmail,
 * and calls submitStepResult, where stripQuotes removes its JSON quotes before it becomes the
 * workplace field.
 */
package app.openaccount.kyc;

import android.webkit.ValueCallback;

public class WorkFieldCallback implements ValueCallback {
    public final KycStepFragment fragment;

    public WorkFieldCallback(KycStepFragment kycStepFragment) {
        fragment = kycStepFragment;
    }

    @Override
    public void onReceiveValue(Object obj) {
        String str = (String) obj;
        StringBuilder stringbuilder2 = new StringBuilder();
        stringbuilder2.append("getField Work onReceiveValue:");
        stringbuilder2.append(str);
        fragment.flow.setEmail(str);
        fragment.submitStepResult();
    }
}
