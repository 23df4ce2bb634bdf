package com.evnenix.ui.update_contact_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.core.ui.confirm.ConfirmDialogFragment;
import app.core.ui.details.Step2EditFragment;

import com.evnenix.StandInSession;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Update contact details (view, edit, confirm). */
@RunWith(RobolectricTestRunner.class)
public class UpdateContactDetailsActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Before
    public void setUp() throws Exception {
        session.answer("getClientProfileDetails", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                + "\"email\":\"old@mail.example\",\"cellNum\":\"\",\"cellPref\":\"\",\"telNum\":\"\",\"telPref\":\"\","
                + "\"workNum\":\"\",\"workPref\":\"\",\"timestamp\":\"20260101120000\",\"needAuth\":\"false\","
                + "\"isSmsIshi\":false,\"isMailIshi\":true,\"celularPrefs\":[\"050\"],\"cityPrefs\":[\"03\"]}}");
    }

    /** Opens the screen and its edit mode, as the user does with the continue button. */
    private static Step2EditFragment edit(UpdateContactDetailsActivity activity) throws Exception {
        assertTrue("the details are shown", StandInSession.idleUntil(() -> activity.step2Fragment != null
                && activity.step2Fragment.emailLine != null
                && StandInSession.shows(activity, "old@mail.example")));
        Step2EditFragment details = activity.step2Fragment;
        assertFalse(details.emailLine.isEnabled());
        details.actionButton.performClick();
        assertTrue("edit mode opens", StandInSession.idleUntil(() -> details.editMode));
        return details;
    }

    @Test
    public void changedEmailIsSentAndConfirmed() throws Exception {
        UpdateContactDetailsActivity activity = (UpdateContactDetailsActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.UPDATE_CONTACT_INFO"));
        Step2EditFragment details = edit(activity);
        details.emailLine.phoneNumberEditText.setText("new@mail.example");
        details.getCheckBox().setChecked(true);
        details.actionButton.performClick();

        assertTrue("the change is confirmed", StandInSession.idleUntil(() ->
                activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getName()) != null));
        assertEquals("new@mail.example", activity.updatedFields.get("IN-EMAIL-ADDR"));

        ConfirmDialogFragment confirmation = (ConfirmDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getName());
        StandInSession.find(confirmation.getView(), activity.getString(com.evnenix.R.string.general_ok)).performClick();
        assertTrue("the details are shown read only again", StandInSession.idleUntil(() -> !details.editMode));
    }

    @Test
    public void invalidEmailShowsItsErrorAndSendsNothing() throws Exception {
        UpdateContactDetailsActivity activity = (UpdateContactDetailsActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.UPDATE_CONTACT_INFO"));
        Step2EditFragment details = edit(activity);
        details.emailLine.phoneNumberEditText.setText("not an address");
        details.getCheckBox().setChecked(true);
        details.actionButton.performClick();

        assertTrue(StandInSession.shows(activity, activity.getString(com.evnenix.R.string.contact_details_email_error)));
        assertTrue(activity.updatedFields.isEmpty());
        assertFalse(StandInSession.idleUntil(() ->
                activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getName()) != null));
    }

    @Test
    public void detailsThatNeedAuthenticationAskForItBeforeEditing() throws Exception {
        UpdateContactDetailsActivity activity = (UpdateContactDetailsActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.UPDATE_CONTACT_INFO"));
        assertTrue(StandInSession.idleUntil(() -> activity.step2Fragment != null && activity.step2Fragment.actionButton != null));
        session.answer("getClientProfileDetails", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                + "\"email\":\"old@mail.example\",\"timestamp\":\"20260101120000\",\"needAuth\":\"true\","
                + "\"celularPrefs\":[\"050\"],\"cityPrefs\":[\"03\"]}}");
        shadowOf(activity).clearNextStartedActivities();
        activity.step2Fragment.actionButton.performClick();

        assertTrue(StandInSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult auth = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TransmitSecondAuthenticationActivity.class.getName(), auth.intent.getComponent().getClassName());
        assertEquals("UPdateProfile", auth.intent.getStringExtra("JORNEY_ID"));
        assertFalse(activity.step2Fragment.editMode);
    }
}
