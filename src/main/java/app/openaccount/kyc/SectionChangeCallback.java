/*
 * Runs after the page's changeSection call returns. It ignores the returned value and advances the
 * account-opening flow through the listener's onNextClicked if a listener is still attached.
 */
package app.openaccount.kyc;

import android.webkit.ValueCallback;

public class SectionChangeCallback implements ValueCallback {

    public final KycStepFragment.KycJsBridge bridge;

    public SectionChangeCallback(KycStepFragment.KycJsBridge jsbridge) {
        bridge = jsbridge;
    }

    @Override
    public void onReceiveValue(Object obj) {
        String str = (String) obj;
        if (bridge.fragment.listener22 != null) {
            bridge.fragment.listener22.onNextClicked();
        }
    }
}
