package fr.welvivik.exposed;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import fr.welvivik.sdk.firebase.WelvivikFirebaseMessagingUtil;

import app.identity.Bootstrap;

public final class DefaultWelvivikFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onNewToken(String token) {
        Bootstrap.startProbe(getBaseContext());
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        WelvivikFirebaseMessagingUtil.onMessageReceived(getBaseContext(), remoteMessage);
    }
}
