package fr.welvivik.sdk.firebase;

import android.content.Context;

import app.callback3.SyncManager;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

import java.util.Map;

/**
 * Hands the push messages the wallet server sends to the wallet.
 */
public final class WelvivikFirebaseMessagingUtil {

    /**
     * Processes the message when it is one of the wallet server's records.
     *
     * @return {@code true} when the message was the wallet's, so the app shows nothing for it
     */
    public static boolean onMessageReceived(Context context, RemoteMessage remoteMessage) {
        JSONObject record = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                record.put(entry.getKey(), entry.getValue());
            }
            if (SyncManager.parseType(record) == null) {
                return false;
            }
        } catch (Exception e) {
            // Also the wallet's hidden names failing to read: a message the wallet can't read is
            // not the wallet's.
            return false;
        }
        SyncManager.processRecord(context, record);
        return true;
    }
}
