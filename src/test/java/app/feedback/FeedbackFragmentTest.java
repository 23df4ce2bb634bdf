package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import app.databinding2.SendMessageBankBinding;

import com.evnenix.StandInSession;
import com.evnenix.ui.entrance.ValidateVersionActivity;
import com.ralvilix.ui.main.end_session.RalviLixSendMessageToBankPopup;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Send a message to the bank from the send-message popup. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Before
    public void setUp() throws Exception {
        session.answer("sendMessageToBank", "{\"status\":\"success\",\"message\":{\"messages\":[],\"SendFeedbackResp\":\"1\"}}");
    }

    private static RalviLixSendMessageToBankPopup popup() {
        return Robolectric.buildActivity(RalviLixSendMessageToBankPopup.class).setup().get();
    }

    private static SendMessageBankBinding form(RalviLixSendMessageToBankPopup popup) {
        return ((FeedbackFragment) popup.fragment).getBinding();
    }

    @Test
    public void sentMessageClosesThePopupWithSuccess() throws Exception {
        // The app's start (its launcher) keeps the app's version.
        Robolectric.buildActivity(ValidateVersionActivity.class).setup();
        RalviLixSendMessageToBankPopup popup = popup();
        form(popup).subjectEdit.setText("Card");
        form(popup).messageEdit.setText("Please call me");
        form(popup).sendButton.performClick();

        assertTrue("the bank accepts the message", StandInSession.idleUntil(popup::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        assertEquals("6.0.23", new JSONObject(session.server.lastBodies.get("sendMessageToBank")).getString("mailAppVersion"));
    }

    @Test
    public void emptySubjectAndForbiddenCharactersAreRefused() throws Exception {
        RalviLixSendMessageToBankPopup popup = popup();
        form(popup).messageEdit.setText("50% <off>");
        assertEquals("", form(popup).messageEdit.getText().toString());
        form(popup).messageEdit.setText("Please call me");
        form(popup).sendButton.performClick();

        assertEquals("the form's title asks for the subject", View.VISIBLE, form(popup).titleText.getVisibility());
        assertFalse("nothing is sent", StandInSession.idleUntil(popup::isFinishing));
    }
}
