package com.evnenix.ui.online_mail.cancellation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cancelling digital mail: the user confirms, the app sends the cancellation and shows that it is done. */
@RunWith(RobolectricTestRunner.class)
public class SyreRioCancelActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void confirmingCancelsDigitalMail() throws Exception {
        session.answer("getSyreRioRegistration", "{\"status\":\"success\",\"message\":{\"messages\":[],\"timestamp\":\"55\",\"shlvIbud\":\"1\"}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.SYRERIO_UNREGISTER"));
        StandInSession.idleUntil(() -> activity.findViewById(R.id.online_mail_cancel_confirm_button) != null);
        View confirm = activity.findViewById(R.id.online_mail_cancel_confirm_button);
        assertNotNull("the screen asks to confirm", confirm);
        confirm.performClick();
        assertTrue("the cancellation is done", StandInSession.idleUntil(() -> activity.findViewById(R.id.online_mail_cancel_done_button) != null));
    }
}
