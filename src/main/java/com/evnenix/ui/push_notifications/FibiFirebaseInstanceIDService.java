/*
 * Handles a refreshed Firebase instance token. It marks the token as needing an upload in the
 * default shared preferences, then runs a PushTokenRegistrar on a new thread.
 */
package com.evnenix.ui.push_notifications;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.navigation.PushTokenRegistrar;

import com.evnenix.FibiApplication;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FibiFirebaseInstanceIDService extends FirebaseInstanceIdService
{
    @Override
    public void onTokenRefresh()
    {
        FibiApplication application = (FibiApplication) getApplicationContext();
        SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(application.getAuthManager().context).edit();
        // Mark the token as pending so it gets sent to the server again
        prefsEditor.putBoolean("fcmTokenNeedUpdate", true);
        prefsEditor.apply();
        // Prepares a Looper only when this thread has none, because Looper.prepare throws if the
        // thread already owns one.
        if (Looper.myLooper() == null)
        {
            Looper.prepare();
        }
        new Thread(new PushTokenRegistrar()).start();
    }
}
