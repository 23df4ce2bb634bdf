package com.evnenix.ui.fibi_pay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallet's questions and answers, as the manage-cards screen's button opens them. */
@RunWith(RobolectricTestRunner.class)
public class FibiPayMainActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void questionsAreListedAndAnAnswerOpensWithoutTheWallet() throws Exception {
        session.serve("faq-url", "{\"questions\":[{\"text\":\"Which cards can I add?\",\"answer\":{\"text\":\"Every card of the bank\",\"options\":[],\"link\":\"\"}},"
                + "{\"text\":\"Is paying safe?\",\"answer\":{\"text\":\"Each payment is approved on the phone\",\"options\":[],\"link\":\"\"}}]}");
        FibiPayMainActivity activity = Robolectric.buildActivity(FibiPayMainActivity.class,
                new Intent().putExtra("QuestionAnswersProcess", true)).setup().get();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "Which cards can I add?")));
        assertTrue(StandInSession.listed(activity, "Is paying safe?"));
        assertFalse(StandInSession.listed(activity, "Every card of the bank"));

        View question = (View) StandInSession.find(activity.getWindow().getDecorView(), "Which cards can I add?").getParent();
        question.findViewById(R.id.openCloseIcon).performClick();
        assertTrue(StandInSession.listed(activity, "Every card of the bank"));
    }
}
