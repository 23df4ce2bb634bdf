/*
 * Supplies the push notification legal-notice screen with a PushMessagesRegisterFragment. It
 * forwards the EXTRA_IS_CHECKED value from the starting intent as IS_CHECKED_KEY, together with a
 * localized title and OK button text.
 */
package com.evnenix.ui.push_notifications;

import android.os.Bundle;

import app.push.register.PushMessagesRegisterFragment;

import androidx.fragment.app.Fragment;

import com.evnenix.R;
import com.evnenix.ui.immediate_balance.BridaVanLegalNoticeActivity;

public class PushNotificationsLegalNoticeActivity extends BridaVanLegalNoticeActivity
{
    @Override
    public Fragment createLegalNoticeFragment()
    {
        // The starting intent must carry extras. If EXTRA_IS_CHECKED is absent, the state defaults
        // to false.
        boolean btnState = getIntent().getExtras().getBoolean("EXTRA_IS_CHECKED");
        Fragment fragment = new PushMessagesRegisterFragment();

        Bundle args = new Bundle();
        args.putBoolean("IS_CHECKED_KEY", btnState);
        args.putString("title", getString(R.string.immediate_balance_register_legel_notice_title));
        args.putString("buttonText", getString(R.string.general_ok));

        fragment.setArguments(args);
        return fragment;
    }
}
