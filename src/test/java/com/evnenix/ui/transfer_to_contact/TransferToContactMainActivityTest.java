package com.evnenix.ui.transfer_to_contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.core.ui.transfer.TransferToContactStep2Fragment;
import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.data.PhoneContact;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Send money to a phone contact, from the intro through amount and summary to the status, or the refusal. */
@RunWith(RobolectricTestRunner.class)
public class TransferToContactMainActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void looksUpTheContactAndAsksForTheAmount() throws Exception {
        session.answer("p2pTransfer", "{\"status\":\"success\",\"message\":{\"timestamp\":\"20261215084500\",\"mtvName\":\"Dana\",\"actionMaxAmount\":\"3,600\",\"reasons\":[{\"id\":\"1\",\"value\":\"Gift\"},{\"id\":\"2\",\"value\":\"Rent\"}]}}");
        TransferToContactMainActivity activity = startForContact();

        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag("TransferToContactStep2FragmentTag") instanceof TransferToContactStep2Fragment
                && StandInSession.shows(activity, "3,600")));
        assertTrue(StandInSession.shows(activity, "Dana"));

        // The amount, then the summary's confirm: the transfer's status screen follows.
        TransferToContactStep2Fragment step2 = (TransferToContactStep2Fragment) activity.getSupportFragmentManager()
                .findFragmentByTag("TransferToContactStep2FragmentTag");
        // The reasons show by their names; the user picks the second.
        assertEquals("Gift", ((TextView) step2.reasonsSpinner.getAdapter().getView(0, null, step2.reasonsSpinner)).getText().toString());
        assertEquals("Rent", ((TextView) step2.reasonsSpinner.getAdapter().getView(1, null, step2.reasonsSpinner)).getText().toString());
        step2.reasonsSpinner.setSelection(1);
        step2.amountEditText.setText("845.5");
        step2.continueButton.performClick();
        assertEquals("2", activity.transferParams.reasonCode);
        assertTrue(StandInSession.idleUntil(() -> activity.findViewById(R.id.transferToContactStep3ConfirmButton) != null
                && activity.findViewById(R.id.transferToContactStep3ConfirmButton).isShown()));
        // The summary shows the amount formatted and the reason by its name.
        assertEquals("845.50", ((TextView) activity.findViewById(R.id.transferToContactStep3Amount)).getText().toString());
        assertEquals("Rent", ((TextView) activity.findViewById(R.id.transferToContactStep3Reason)).getText().toString());
        activity.findViewById(R.id.transferToContactStep3ConfirmButton).performClick();
        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag("TransferToContactStep4FragmentTag") != null));
    }

    @Test
    public void aTransferThatNeedsApprovalAsksForTheSecondFactor() throws Exception {
        session.answer("p2pTransfer", "{\"status\":\"success\",\"message\":{\"timestamp\":\"20261215084500\",\"authTimestamp\":\"20261215084501\",\"needAuth\":true,\"actionMaxAmount\":\"3,600\"}}");
        TransferToContactMainActivity activity = startForContact();
        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag("TransferToContactStep2FragmentTag") instanceof TransferToContactStep2Fragment
                && StandInSession.shows(activity, "3,600")));
        TransferToContactStep2Fragment step2 = (TransferToContactStep2Fragment) activity.getSupportFragmentManager()
                .findFragmentByTag("TransferToContactStep2FragmentTag");

        // (Step 1 asked for the contacts permission on its way.)
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        // Without an amount nothing is sent; with one, the transfer first needs the second factor.
        step2.continueButton.performClick();
        assertFalse(StandInSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        step2.amountEditText.setText("120");
        step2.continueButton.performClick();

        assertTrue(StandInSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(TransmitSecondAuthenticationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TransferToContactStep3FragmentTag"));
    }

    @Test
    public void aContactTheServiceRefusesIsExplainedOnTheContactStep() throws Exception {
        session.answer("p2pTransfer", "{\"status\":\"success\",\"message\":{\"messages\":[{\"id\":\"ERROR\",\"value\":\"This number cannot receive transfers\"}]}}");
        TransferToContactMainActivity activity = startForContact();

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "This number cannot receive transfers")));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TransferToContactStep2FragmentTag"));
    }

    @Test
    public void aFailedLookUpShowsTheError() throws Exception {
        TransferToContactMainActivity activity = startForContact();

        String message = activity.getString(R.string.error_general_message);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, message)));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TransferToContactStep2FragmentTag"));
    }

    /**
     * Opens the screen for a contact (as the payee card does), and goes on from the intro that a
     * first visit shows.
     */
    private static TransferToContactMainActivity startForContact() throws Exception {
        PhoneContact contact = new PhoneContact("Dana", "0541234567", null);
        contact.transferToPhoneNum = "0541234567";
        TransferToContactMainActivity activity = (TransferToContactMainActivity) StandInSession.start(
                new Intent(NativeAction.ACTION_TRANSFER_TO_CONTACT.toString()).putExtra("EXTRA_PHONE_CONTACT_KEY", contact));
        assertTrue(StandInSession.idleUntil(() -> activity.findViewById(R.id.transferToContactContinueButton) != null));
        activity.findViewById(R.id.transferToContactContinueButton).performClick();
        return activity;
    }
}
