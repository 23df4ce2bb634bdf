package com.ralvilix.ui.custom_views.popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.openaccount.contact.ContactUsFragment;
import app.openaccount.contact.OpeningHoursFragment;
import open.account.faq.OpenAccountFaqFragment;
import openaccount.faq.FaqItemView;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.StandInSession;
import com.ralvilix.ui.main.contact_us.RalviLixContactUsActivity;
import com.ralvilix.ui.main.contact_us.RalviLixOpeningHoursPopupActivity;
import com.ralvilix.ui.main.faq.OpenAccountFAQActivity;
import com.ralvilix.ui.main.intro.OpenAccountIntroActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Help during onboarding (the info tooltip of the account-opening terms, the questions and answers, the opening hours). */
@RunWith(RobolectricTestRunner.class)
public class RalviLixToolTipActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void infoButtonOfTheTermsShowsItsTooltip() throws Exception {
        Activity main = StandInSession.start(new Intent("com.evnenix.nativeapp.action.OPEN_ACCOUNT"));
        Intent introIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        OpenAccountIntroActivity intro = Robolectric.buildActivity(OpenAccountIntroActivity.class, introIntent).setup().get();
        StandInSession.idleUntil(() -> intro.welcomeStep != null && intro.welcomeStep.continueButton != null);
        intro.welcomeStep.continueButton.performClick();
        StandInSession.idleUntil(() -> intro.animatedStep != null && intro.animatedStep.binding != null);

        intro.animatedStep.binding.closeButton.performClick();
        ShadowActivity.IntentForResult tip = shadowOf(intro).getNextStartedActivityForResult();
        assertEquals(RalviLixToolTipActivity.class.getName(), tip.intent.getComponent().getClassName());
        RalviLixToolTipActivity screen = Robolectric.buildActivity(RalviLixToolTipActivity.class, tip.intent).setup().get();
        assertTrue(StandInSession.shows(screen, screen.getString(R.string.open_account_intro_2_tooltip_title)));
        assertTrue(StandInSession.shows(screen, screen.getString(R.string.open_account_intro_2_tooltip_subtitle)));
    }

    @Test
    public void questionsAndAnswersShowOnceTheApplicationIsLoaded() throws Exception {
        session.answer("getData", "{}").answer("getState", "{}")
                .serve("faq-url", "{\"questions\":[{\"text\":\"How long does it take?\",\"answer\":{\"text\":\"About ten minutes\","
                        + "\"link\":\"https://bank.example/ask\",\"link_title\":\"Ask us\"}}]}");
        Activity main = StandInSession.start(new Intent("com.evnenix.nativeapp.action.OPEN_ACCOUNT"));
        for (int screen = 0; screen < 2; screen++) {
            ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            shadowOf(main).receiveResult(next.intent, Activity.RESULT_OK, null);
        }
        assertTrue(StandInSession.idleUntil(() -> FibiApplication.instance.getTracker().getFaq() != null));

        OpenAccountFAQActivity faq = Robolectric.buildActivity(OpenAccountFAQActivity.class).setup().get();
        assertTrue(StandInSession.shows(faq, "How long does it take?"));
        assertFalse(StandInSession.shows(faq, "About ten minutes"));
        FaqItemView question = (FaqItemView) ((OpenAccountFaqFragment) faq.getSupportFragmentManager()
                .findFragmentById(R.id.mainContainer)).questionsContainer.getChildAt(0);
        // The question and its answer read as they are, with only an invisible direction mark.
        assertEquals("How long does it take?", question.titleText.getText().toString().replace("\u200E", ""));
        question.titleDetails.performClick();
        assertTrue(StandInSession.shows(faq, "About ten minutes"));
        assertEquals("About ten minutes", question.bodyText.getText().toString().replace("\u200E", ""));
        question.linkText.performClick();
        assertEquals("https://bank.example/ask", shadowOf(faq).getNextStartedActivity().getDataString());
    }

    @Test
    public void bankCardOfContactUsOpensTheOpeningHours() throws Exception {
        // As the bubble menu's contact-us opens it during account opening.
        Intent contact = new Intent(RuntimeEnvironment.getApplication(), RalviLixContactUsActivity.class)
                .putExtra("IS_USER_LOGIN", false).putExtra("IS_FROM_OPEN_ACCOUNT", true);
        RalviLixContactUsActivity screen = Robolectric.buildActivity(RalviLixContactUsActivity.class, contact).setup().get();
        ContactUsFragment fragment = (ContactUsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        fragment.binding.thirdContactCard.binding.rootLayout.performClick();

        Intent hours = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertNotNull("the manifest holds the popup", screen.getPackageManager().resolveActivity(hours, 0));
        RalviLixOpeningHoursPopupActivity popup = Robolectric.buildActivity(RalviLixOpeningHoursPopupActivity.class, hours).setup().get();
        assertTrue(StandInSession.idleUntil(() -> popup.getSupportFragmentManager().getFragments().stream()
                .anyMatch(shown -> shown instanceof OpeningHoursFragment && shown.isResumed())));
    }
}
