package com.evnenix.ui.send_to_a_friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.navigation.NativeAction;

import com.evnenix.StandInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recommend the app to a friend (no login needed). */
@RunWith(RobolectricTestRunner.class)
public class SendToAFriendActivityTest {

    @Test
    public void buttonOpensTheShareChooserWithTheBanksLink() throws Exception {
        Activity activity = StandInSession.start(new Intent(NativeAction.ACTION_SEND_TO_A_FRIEND.toString()));
        assertTrue(activity instanceof SendToAFriendActivity);
        ((SendToAFriendActivity) activity).binding.actionButton.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(((SendToAFriendActivity) activity).getShareUrl()));
    }
}
