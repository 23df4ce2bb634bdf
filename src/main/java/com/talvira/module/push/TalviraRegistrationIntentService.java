package com.talvira.module.push;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import app.webview.bridge.log.LogFactory;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

/**
 * IntentService that fetches the instance ID token and broadcasts it.
 */
public class TalviraRegistrationIntentService extends IntentService {

    public LogFactory.Logger logger = LogFactory.getLogger(TalviraRegistrationIntentService.class);

    public TalviraRegistrationIntentService() {
        super(TalviraRegistrationIntentService.class.getSimpleName());
    }

    /**
     * Retrieve a token that can be used by the Cloud Messaging SDK to
     * send messages to your app, and broadcast it if it is not empty.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        InstanceID instanceID = InstanceID.getInstance(this);
        String token = null;
        try {
            // getToken blocks on the network, which is acceptable on the IntentService worker
            // thread; an IOException skips the broadcast.
            token = instanceID.getToken("YOUR_GCM_SENDER_ID", GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            ((LogFactory.LoggerImpl) logger).log("module token received");
            // Null or empty tokens are never broadcast.
            if (!TextUtils.isEmpty(token)) {
                Intent i = new Intent("com.talvira.module.token_receiver_intent_filter");
                // Restricting the intent to this package keeps the token broadcast inside the app.
                i.setPackage(getPackageName());
                i.putExtra("gcmToken", token);
                sendBroadcast(i);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
