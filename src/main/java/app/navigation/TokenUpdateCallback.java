/*
 * Records the outcome of a push token upload. fcmTokenNeedUpdate becomes false only when a
 * non-null reply reports the token updated, and true otherwise, so PushTokenRegistrar uploads
 * again on its next run.
 */
package app.navigation;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import api.request.UpdateBankPushTokenRequest;

import com.evnenix.FibiApplication;
import com.evnenix.data.UpdateBankPushTokenData;

public final class TokenUpdateCallback implements UpdateBankPushTokenRequest.UpdateBankPushTokenListener {

    public TokenUpdateCallback() {
    }


    public void onResult(UpdateBankPushTokenData data) {
        // A null reply counts as a failed update.
        boolean successful = data != null && data.isBankPushTokenUpdated();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(FibiApplication.instance.getAuthManager().context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("fcmTokenNeedUpdate", !successful);
        editor.apply();
    }
}
