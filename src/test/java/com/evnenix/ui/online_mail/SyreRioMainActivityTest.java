package com.evnenix.ui.online_mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.online_mail.registration.SyreRioRegistrationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bank-mail screen lists the letters the server holds for the account, by category. */
@RunWith(RobolectricTestRunner.class)
public class SyreRioMainActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void listsTheLetters() throws Exception {
        session.answer("getSyreRioMessages", "{\"status\":\"success\",\"message\":{\"isRegister\":true,\"isMore\":false,\"tabIndex\":\"1\",\"newMessagesNum\":\"1\","
                + "\"messagesTypeList\":[{\"id\":\"0\",\"value\":\"All\"}],\"syreRioList\":[{\"desc\":\"Quarterly fees statement\",\"date\":\"01/12/2026\","
                + "\"isNew\":true,\"status\":\"1\",\"misHodaha\":\"5\",\"kodTadpis\":\"7\",\"bank\":\"31\",\"snif\":\"12\",\"mch\":\"123456\",\"sch\":\"0\",\"matbea\":\"1\",\"year\":\"2026\"}]}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.ONLINE_MAIL"));
        assertTrue("the letter is listed", StandInSession.idleUntil(() -> StandInSession.listed(activity, "Quarterly fees statement")));

        // The category spinner shows the categories' titles: the inbox, and the archive once chosen.
        Spinner categories = activity.findViewById(R.id.mailCategorySpinner);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.find(categories, "Inbox") != null));
        assertEquals("Inbox", StandInSession.find(categories, "Inbox").getText().toString());
        categories.setSelection(1);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.find(categories, "Archive") != null));
        assertEquals("Archive", StandInSession.find(categories, "Archive").getText().toString());
    }

    @Test
    public void aCustomerNotSignedUpIsSentToSignUp() throws Exception {
        session.answer("getSyreRioMessages", "{\"status\":\"success\",\"message\":{\"isRegister\":false,\"tabIndex\":\"1\",\"newMessagesNum\":\"0\",\"syreRioList\":[]}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.ONLINE_MAIL"));
        assertTrue(StandInSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(SyreRioRegistrationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadShowsTheError() throws Exception {
        // No answer for getSyreRioMessages: the server refuses the request.
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.ONLINE_MAIL"));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, activity.getString(R.string.error_general_message))));
    }
}
