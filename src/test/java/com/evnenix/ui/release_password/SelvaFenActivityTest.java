package com.evnenix.ui.release_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.release.password.SelvaFenBlockedFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Releasing a blocked password: the personal details lead to the bank's security questions. */
@RunWith(RobolectricTestRunner.class)
public class SelvaFenActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void personalDetailsLeadToTheSecurityQuestions() throws Exception {
        session.answer("selvaFen", "{\"status\":\"success\",\"message\":{\"kodShichrur\":0,\"msgInd\":\"\",\"hiddenFields\":{\"hShlvibud\":\"I\"},"
                + "\"sheilaTshuva\":[{\"id\":\"2\",\"txt\":\"Your mother's maiden name\",\"options\":[]}]}}");
        SelvaFenActivity activity = Robolectric.buildActivity(SelvaFenActivity.class).setup().get();
        StandInSession.idleUntil(() -> activity.startFragment.isResumed());
        activity.startFragment.userCodeEdit.setText("AB1234");
        activity.startFragment.userIdEdit.setText("123456782");
        activity.startFragment.branchNumberEdit.setText("12");
        activity.startFragment.accountNumberEdit.setText("123456");
        activity.startFragment.continueButton.performClick();

        assertTrue("the questions are shown", StandInSession.idleUntil(() -> activity.stageFragment != null && activity.stageFragment.isResumed()));
        TextView answer = activity.stageFragment.getView().findViewById(R.id.SimpleTextView);
        assertEquals("Your mother's maiden name", answer.getHint().toString());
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
