/*
 * Adapts the BridaVan registration screens for push notifications. It supplies a push-specific
 * register fragment, a header fragment used as the confirmation step, and the screen tag pair. It
 * also closes itself when a request coded 2 returns, reopening itself on success.
 */
package com.evnenix.ui.push_notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import app.bridavan.register.BridaVanConfirmationFragment;
import app.bridavan.register.BridaVanRegisterFragment;
import app.push.register.PushNotificationsHeaderFragment;
import app.push.register.PushNotificationsRegisterFragment;

import com.evnenix.R;
import com.evnenix.ui.immediate_balance.BridaVanRegisterActivity;

/**
 * This activity is responsible for registering to the push notification service.
 */
public class PushNotificationsRegisterActivity extends BridaVanRegisterActivity
{
    @Override
    public BridaVanRegisterFragment createRegisterFragment()
    {
        return new PushNotificationsRegisterFragment();
    }

    /**
     * PushNotificationsHeaderFragment is returned as the confirmation fragment. It receives the
     * account position and the new-registration flag only through its argument bundle, under the
     * keys accountPosition and IS_NEW_REGISTRATION.
     */
    @Override
    public BridaVanConfirmationFragment createRegistrationFragment(int position, boolean isNewRegistration)
    {
        PushNotificationsHeaderFragment headerFragment = new PushNotificationsHeaderFragment();

        Bundle args = new Bundle();
        args.putInt("accountPosition", position);
        args.putBoolean("IS_NEW_REGISTRATION", isNewRegistration);
        headerFragment.setArguments(args);

        return headerFragment;
    }

    /**
     * Pairs a path-style screen tag with the localized register title.
     */
    @Override
    public Pair<String, String> getScreenTagPair()
    {
        return new Pair<>("/PushNotificationsRegister", getString(R.string.push_notifications_register_title));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is acted on; other results are left to the superclass call above.
        // The screen finishes whatever the result code is, so a cancelled result simply closes it
        // without reopening.
        if (requestCode == 2)
        {
            finish();
            // Restart the screen so it shows the updated registration state
            if (resultCode == Activity.RESULT_OK)
            {
                startActivity(new Intent(this, PushNotificationsRegisterActivity.class));
            }
        }
    }
}
