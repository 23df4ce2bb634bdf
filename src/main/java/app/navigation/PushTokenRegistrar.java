/*
 * Reads the current Firebase push token, passes it to the Transmit SDK on the main thread, stores
 * it in default shared preferences, and uploads it to the bank server when needed. The server
 * reply goes to TokenUpdateCallback, which writes the fcmTokenNeedUpdate flag read here. A reply
 * that reports no update leaves the flag true, so the next run uploads again even if the token is
 * unchanged.
 */
package app.navigation;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import api.request.BaseRequest;
import api.request.UpdateBankPushTokenRequest;

import app.intent.ViewUtils;

import app.http.client.params.RequestParams;
import app.network2.RequestQueue;

import com.evnenix.FibiApplication;
import com.evnenix.data.UpdateBankPushTokenData;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ts.mobile.sdk.TransmitSDK;

public class PushTokenRegistrar implements Runnable {

    /**
     * Bound to the main looper, so the SDK call runs on the main thread, also when this object is
     * made on a background thread (the push registration screen's token task).
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public PushTokenRegistrar() {
    }


    @Override
    public void run() {
        String fcmToken = FirebaseInstanceId.getInstance().getToken();
        // A null token skips every step: there is no SDK call, no storage and no upload.
        if (fcmToken != null) {

            handler.post(() -> {
                PushTokenRegistrar.setTransmitPushToken(fcmToken);
            });

            // The previous token comes from the auth manager and is compared with the new one
            // below.
            String prevToken = FibiApplication.instance.getAuthManager().getFcmToken();

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(FibiApplication.instance.getAuthManager().context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("fcmToken", fcmToken);
            editor.apply();

            FibiApplication application = FibiApplication.instance;
            // The upload is skipped only when all three hold: the app needs no refresh, the token
            // is unchanged, and the flag reads false. A missing flag defaults to true, so the
            // first run with a token always uploads.
            if (!application.needsRefresh() && fcmToken.equals(prevToken) && !PreferenceManager.getDefaultSharedPreferences(application.getAuthManager().context).getBoolean("fcmTokenNeedUpdate", true) ) {
                return;
            }

            RequestQueue session = application.getSession();

            // The reply is handled by TokenUpdateCallback, which records success in the
            // fcmTokenNeedUpdate preference.
            BaseRequest<UpdateBankPushTokenData> request = new UpdateBankPushTokenRequest(new TokenUpdateCallback());
            RequestParams params = request.getParams();

            String uuid = ViewUtils.getUuid(FibiApplication.instance);
            params.values.put("uuid", uuid);
            String bank = FibiApplication.instance.getAppCode();
            params.values.put("bank", bank);
            // os is sent as the fixed code "1", token is sent empty, and the Firebase token
            // travels in tokenFcm.
            params.values.put("os", "1");
            params.values.put("token", "");
            params.values.put("tokenFcm", fcmToken);
            params.values.put("appVersion", "6.0.23");
            session.enqueue(request);
        }
    }

    /**
     * This method is static, so the posted lambda calls it without keeping an instance. run
     * reaches it only through the main-looper handler.
     */
    public static void setTransmitPushToken(String token) {
        TransmitSDK.getInstance().setPushToken(token);
    }
}
