package com.evnenix.ui.levent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.levent.push_registration.FibiLeventRegisterToPushActivity;
import com.evnenix.ui.levent.registration.FibiLeventRegisterActivity;

import levent.register.screens.TermsAcceptFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Register for the Levent alerts service (options, terms, registration). */
@RunWith(RobolectricTestRunner.class)
public class FibiLeventActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    private void details(String flagTnaySaf, String flagRishum) throws Exception {
        session.answer("leventAccDetailes", "{\"status\":\"success\",\"message\":{\"messages\":[],\"flagTnaySaf\":\"" + flagTnaySaf
                + "\",\"flagRishum\":\"" + flagRishum + "\",\"ramatSherut\":\"1\",\"needAuth\":false,\"autTimestamp\":\"20260101\","
                + "\"timestamp\":\"20260101\",\"pushStatus\":\"0\",\"telNumber\":\"0500000000\"}}");
    }

    @Test
    public void unregisteredAccountRegistersAfterAcceptingTheTerms() throws Exception {
        details("1", "0");
        FibiLeventActivity levent = (FibiLeventActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.LEVENT"));
        assertTrue("the registration opens", StandInSession.idleUntil(() -> shadowOf(levent).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult register = shadowOf(levent).getNextStartedActivityForResult();
        assertEquals(FibiLeventRegisterActivity.class.getName(), register.intent.getComponent().getClassName());

        FibiLeventRegisterActivity registration = Robolectric.buildActivity(FibiLeventRegisterActivity.class, register.intent).setup().get();
        registration.findViewById(R.id.levent_register_register_button).performClick();
        assertTrue(StandInSession.idleUntil(() ->
                registration.getSupportFragmentManager().findFragmentByTag("REGISTER_STEP2_FRAGMENT_TAG") != null));
        TermsAcceptFragment terms = (TermsAcceptFragment) registration.getSupportFragmentManager().findFragmentByTag("REGISTER_STEP2_FRAGMENT_TAG");

        terms.buttons.rightButton.performClick();
        assertTrue("the terms must be accepted first",
                StandInSession.shows(registration, registration.getString(R.string.levent_register_step2_terms_not_accepted_error)));
        assertNull(registration.getSupportFragmentManager().findFragmentByTag("SUCCESS_REGISTER_FRAGMENT_TAG"));

        terms.termsCheckBox.setChecked(true);
        terms.buttons.rightButton.performClick();
        assertTrue("the registration succeeds", StandInSession.idleUntil(() ->
                registration.getSupportFragmentManager().findFragmentByTag("SUCCESS_REGISTER_FRAGMENT_TAG") != null));
        assertEquals(4, shadowOf(registration).getResultCode());
    }

    @Test
    public void accountNotOpenedForTheServiceIsSentToTheBranch() throws Exception {
        details("0", "0");
        FibiLeventActivity levent = (FibiLeventActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.LEVENT"));
        assertTrue(StandInSession.idleUntil(() ->
                StandInSession.shows(levent, levent.getString(R.string.levent_register_to_push_goto_branch_error))));
        assertNull(shadowOf(levent).getNextStartedActivityForResult());
    }

    @Test
    public void registeredAccountWithoutPushIsRegisteredForPush() throws Exception {
        details("1", "2");
        session.answer("dataInMomentRegister", "{\"status\":\"success\",\"message\":{\"messages\":[],\"bankToken\":\"\"}}");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("fcmToken", "device-token").commit();
        FibiLeventActivity levent = (FibiLeventActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.LEVENT"));
        assertTrue("the push terms are offered", StandInSession.idleUntil(() ->
                levent.getSupportFragmentManager().findFragmentByTag("REGISTER_TO_PUSH_DIALOG_FRAGMENT_TAG") != null));
        assertFalse("no do-not-show box on the push terms", levent.findViewById(R.id.generalRegisterDialogDoNotShowCheckbox).isShown());
        levent.findViewById(R.id.dialogButton2).performClick();
        ShadowActivity.IntentForResult push = shadowOf(levent).getNextStartedActivityForResult();
        assertEquals(FibiLeventRegisterToPushActivity.class.getName(), push.intent.getComponent().getClassName());

        FibiLeventRegisterToPushActivity registration = Robolectric.buildActivity(FibiLeventRegisterToPushActivity.class, push.intent).setup().get();
        assertTrue("the device is registered for the service's pushes", StandInSession.idleUntil(() ->
                registration.getSupportFragmentManager().findFragmentByTag("SUCCESS_REGISTER_FRAGMENT_TAG") != null));
        assertEquals(2, shadowOf(registration).getResultCode());
    }
}
