package com.evnenix.ui.release_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.release.password.SelvaFenBlockedFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Releasing a blocked password: the personal details lead to the bank's security questions, whose
 * typed answers (one first left out) get a temporary password.
 */
@RunWith(RobolectricTestRunner.class)
public class SelvaFenActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void securityAnswersGetATemporaryPassword() throws Exception {
        session.answer("selvaFen", "{\"status\":\"success\",\"message\":{\"kodShichrur\":0,\"msgInd\":\"\",\"hiddenFields\":{\"hShlvibud\":\"I\"},"
                + "\"sheilaTshuva\":[{\"id\":\"2\",\"txt\":\"Your phone number\",\"options\":[]},"
                + "{\"id\":\"4\",\"txt\":\"Your postal code\",\"options\":[]}]}}");
        SelvaFenActivity activity = Robolectric.buildActivity(SelvaFenActivity.class).setup().get();
        StandInSession.idleUntil(() -> activity.startFragment.isResumed());
        activity.startFragment.userCodeEdit.setText("AB1234");
        activity.startFragment.userIdEdit.setText("123456782");
        activity.startFragment.branchNumberEdit.setText("12");
        activity.startFragment.accountNumberEdit.setText("123456");
        activity.startFragment.continueButton.performClick();

        assertTrue("the questions are shown", StandInSession.idleUntil(() -> activity.stageFragment != null && activity.stageFragment.isResumed()));
        ViewGroup questions = activity.stageFragment.getView().findViewById(R.id.questionsContainer);
        assertEquals(2, questions.getChildCount());
        EditText phone = questions.getChildAt(0).findViewById(R.id.SimpleTextView);
        EditText postalCode = questions.getChildAt(1).findViewById(R.id.SimpleTextView);
        assertEquals("Your phone number", phone.getHint().toString());
        assertEquals("Your postal code", postalCode.getHint().toString());

        // one answer left out
        phone.setText("0501234567");
        activity.stageFragment.continueButton.performClick();
        assertTrue("the missing answer is pointed out", StandInSession.shows(activity,
                activity.getString(R.string.release_password_questions_error_message)));

        session.answer("selvaFen", "{\"status\":\"success\",\"message\":{\"kodShichrur\":1,\"msgInd\":\"\",\"hiddenFields\":{\"hShlvibud\":\"E\"},"
                + "\"zihuyHadash\":\"TMP4821\"}}");
        postalCode.setText("3303100");
        activity.stageFragment.continueButton.performClick();
        assertTrue("the temporary password is shown", StandInSession.idleUntil(() -> StandInSession.shows(activity, "TMP4821")));
    }

    @Test
    public void aChosenOptionAnswersAMultipleChoiceQuestion() throws Exception {
        session.answer("selvaFen", "{\"status\":\"success\",\"message\":{\"kodShichrur\":0,\"msgInd\":\"\",\"hiddenFields\":{\"hShlvibud\":\"I\"},"
                + "\"sheilaTshuva\":[{\"id\":\"5\",\"txt\":\"Your phone company\",\"options\":[{\"txt\":\"North Tel\",\"val\":\"1\"},"
                + "{\"txt\":\"South Tel\",\"val\":\"2\"},{\"txt\":\"None\",\"val\":\"3\"}]}]}}");
        SelvaFenActivity activity = Robolectric.buildActivity(SelvaFenActivity.class).setup().get();
        StandInSession.idleUntil(() -> activity.startFragment.isResumed());
        activity.startFragment.userCodeEdit.setText("CD5678");
        activity.startFragment.userIdEdit.setText("123456782");
        activity.startFragment.continueButton.performClick();
        assertTrue("the question is shown", StandInSession.idleUntil(() -> activity.stageFragment != null && activity.stageFragment.isResumed()));
        assertTrue(StandInSession.shows(activity, "Your phone company"));

        // the wrong option first, then the right one
        StandInSession.find(activity.stageFragment.getView(), "North Tel").performClick();
        TextView south = StandInSession.find(activity.stageFragment.getView(), "South Tel");
        south.performClick();
        assertTrue("the chosen option is marked", south.isSelected());
        assertFalse(StandInSession.find(activity.stageFragment.getView(), "North Tel").isSelected());

        session.answer("selvaFen", "{\"status\":\"success\",\"message\":{\"kodShichrur\":1,\"msgInd\":\"\",\"hiddenFields\":{\"hShlvibud\":\"E\"},"
                + "\"zihuyHadash\":\"TMP5190\"}}");
        activity.stageFragment.continueButton.performClick();
        assertTrue("the temporary password is shown", StandInSession.idleUntil(() -> StandInSession.shows(activity, "TMP5190")));
        assertTrue(session.server.lastBodies.get("selvaFen").contains("\"I-BEZEQ\":\"2\""));
    }

    @Test
    public void aBlockedUserSeesTheBlockedScreen() throws Exception {
        session.answer("selvaFen", "{\"status\":\"success\",\"message\":{\"kodShichrur\":3,\"msgInd\":\"\",\"hiddenFields\":{\"hShlvibud\":\"I\"}}}");
        SelvaFenActivity activity = Robolectric.buildActivity(SelvaFenActivity.class).setup().get();
        StandInSession.idleUntil(() -> activity.startFragment.isResumed());
        activity.startFragment.userCodeEdit.setText("AB1234");
        activity.startFragment.userIdEdit.setText("123456782");
        activity.startFragment.continueButton.performClick();

        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(SelvaFenBlockedFragment.class.getSimpleName()) != null));
        assertNull("no question step opens", activity.stageFragment);
    }

    @Test
    public void withoutAUserCodeTheDetailsAreNotSent() throws Exception {
        SelvaFenActivity activity = Robolectric.buildActivity(SelvaFenActivity.class).setup().get();
        StandInSession.idleUntil(() -> activity.startFragment.isResumed());
        activity.startFragment.userIdEdit.setText("123456782");
        activity.startFragment.continueButton.performClick();

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, activity.getString(R.string.release_password_missing_user_code_error_message))));
        StandInSession.idleUntil(() -> false);
        assertNull("no question step opens", activity.stageFragment);
    }
}
