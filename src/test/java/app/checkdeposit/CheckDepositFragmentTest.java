package app.checkdeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evnenix.StandInSession;
import com.evnenix.ui.check_deposit.CheckDepositActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Deposit a cheque by photo (limits, instructions, capture, details, terms, receipt). */
@RunWith(RobolectricTestRunner.class)
public class CheckDepositFragmentTest {

    private static final String LIMITS = "{\"status\":\"success\",\"message\":{\"outschummaxlecheck\":\"20,000\",\"outBank\":\"031\","
            + "\"hdshlvibud\":\"1\",\"telareacodes\":[{\"id\":\"1\",\"value\":\"050\"},{\"id\":\"2\",\"value\":\"052\"}]}}";
    private static final String DETAILS = "{\"status\":\"success\",\"message\":{\"outBank\":\"031\",\"hdshlvibud\":\"2\","
            + "\"hdschumpeula\":\"%s\",\"hdkidomettel\":\"052\",\"hdtelephone\":\"1234567\",\"outtrpeuladmy\":\"15/12/2026\","
            + "\"outshaabizua\":\"11:40\",\"outtrasakim\":\"16/12/2026\",\"outhodaa\":\"%s\",\"outkodhodaa\":\"%s\",\"outrc\":\"00\","
            + "\"userTermsOfUse\":\"7\",\"hdmisparhamchaa\":\"1234567\",\"hdbankchotem\":\"12\",\"hdsnifchotem\":\"345\",\"hdmchchotem\":\"678901\",\"legalnotes\":[\"Cheques are credited after a check\"],\"disclosure\":[\"Fees apply\"]}}";

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private CheckDepositFragment openForm(Activity activity) throws Exception {
        assertTrue("the deposit's limit is shown", StandInSession.idleUntil(() -> StandInSession.shows(activity, "20,000")));
        return (CheckDepositFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(CheckDepositFragment.class.getName());
    }

    private static Fragment top(Activity activity) {
        java.util.List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    @Test
    public void theInstructionsLeadToTheCaptureWhichNeedsTheComponentsLicence() throws Exception {
        session.answer("depositCheque", LIMITS);
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CHECK_DEPOSIT"));
        assertEquals(CheckDepositActivity.class, activity.getClass());
        CheckDepositFragment form = openForm(activity);
        assertEquals("the area codes are offered", 2, form.phoneSpinner.getAdapter().getCount());

        form.scanButton.performClick();
        assertTrue(StandInSession.idleUntil(() -> top(activity) instanceof CheckDepositInstructionsFragment));
        CheckDepositInstructionsFragment instructions = (CheckDepositInstructionsFragment) top(activity);
        instructions.binding.checkBox.setChecked(true);
        instructions.binding.actionButton.performClick();
        StandInSession.idleUntil(() -> !(top(activity) instanceof CheckDepositInstructionsFragment));

        // The tree holds no licence key for the capture component: it refuses, and nothing starts.
        assertEquals("Please init TISLicenseParameters Class", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // "Don't show again": the next scan goes straight to the capture.
        form.scanButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(top(activity) instanceof CheckDepositInstructionsFragment);
    }

    @Test
    public void theCapturedChequeIsDepositedOnceTheTermsAreAccepted() throws Exception {
        session.answer("depositCheque", LIMITS);
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CHECK_DEPOSIT"));
        CheckDepositFragment form = openForm(activity);
        form.amountText.setText("150");
        form.phoneSpinner.setSelection(1);
        form.phoneText.setText("1234567");

        // What the capture hands back: the cheque's sides and its MICR line.
        session.answer("depositCheque", String.format(DETAILS, "150", "Check the details", ""));
        form.sendCheque("1234567<12:34500<678901<", new byte[] {1}, new byte[] {2}, new byte[] {3}, new byte[] {4},
                new byte[] {5}, new byte[] {6});
        assertTrue("the details are shown", StandInSession.idleUntil(() -> top(activity) instanceof CheckDepositDetailsFragment
                && StandInSession.shows(activity, "Check the details")));
        CheckDepositDetailsFragment details = (CheckDepositDetailsFragment) top(activity);
        assertTrue(StandInSession.shows(activity, "052-1234567"));

        details.okButton.performClick();
        assertTrue("without the terms nothing is sent", StandInSession.shows(activity, "Check deposit details terms error message"));

        // The bank does not take it yet: the details stay with the bank's message.
        session.answer("depositCheque", String.format(DETAILS, "150", "", "2")
                .replace("\"outrc\"", "\"messages\":[{\"id\":\"ERROR\",\"value\":\"Try again later\"}],\"outrc\""));
        details.termsCheckBox.setChecked(true);
        details.okButton.performClick();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Try again later")));
        assertTrue(top(activity) instanceof CheckDepositDetailsFragment);

        session.answer("depositCheque", String.format(DETAILS, "150", "Your cheque was deposited", "3"));
        details.okButton.performClick();
        assertTrue("the receipt is shown", StandInSession.idleUntil(() -> top(activity) instanceof ChequeDepositSuccessFragment
                && StandInSession.shows(activity, "Your cheque was deposited")));

        ((ChequeDepositSuccessFragment) top(activity)).depositAnotherButton.performClick();
        assertEquals("another cheque starts a new deposit", CheckDepositActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTermsAloneCloseTheScreen() throws Exception {
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CHECK_DEPOSIT_TERMS"));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Check deposit terms title")));
        ChequeTermsDialogFragment terms = (ChequeTermsDialogFragment) top(activity);
        assertEquals(activity.getString(com.evnenix.R.string.general_close), terms.getButtonText());

        activity.findViewById(com.evnenix.R.id.dialogButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedChequeStaysOnTheFormWithTheBanksMessage() throws Exception {
        session.answer("depositCheque", LIMITS);
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CHECK_DEPOSIT"));
        CheckDepositFragment form = openForm(activity);
        form.amountText.setText("25000");

        session.answer("depositCheque", LIMITS.replace("\"outBank\"",
                "\"messages\":[{\"id\":\"ERROR\",\"value\":\"The amount is above the limit\"}],\"outBank\""));
        form.sendCheque("1234567<12:34500<678901<", new byte[] {1}, new byte[] {2}, null, null, null, null);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "The amount is above the limit")));
        assertTrue(top(activity) instanceof CheckDepositFragment);
        assertFalse(form.header.isProgressBarShown());
    }

    @Test
    public void closingTheDetailsAsksBeforeCancellingTheDeposit() throws Exception {
        session.answer("depositCheque", LIMITS);
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CHECK_DEPOSIT"));
        CheckDepositFragment form = openForm(activity);
        session.answer("depositCheque", String.format(DETAILS, "150", "Check the details", ""));
        form.sendCheque("1234567<12:34500<678901<", new byte[] {1}, new byte[] {2}, null, null, null, null);
        assertTrue(StandInSession.idleUntil(() -> top(activity) instanceof CheckDepositDetailsFragment));
        CheckDepositDetailsFragment details = (CheckDepositDetailsFragment) top(activity);

        details.header.clickLeftImage();
        assertTrue(StandInSession.idleUntil(() -> top(activity) instanceof app.dialog.CheckDepositCancelDialog));
        activity.findViewById(com.evnenix.R.id.dialogButton1).performClick();
        assertTrue("No keeps the deposit", StandInSession.idleUntil(() -> top(activity) == details));
        assertFalse(activity.isFinishing());

        details.header.clickLeftImage();
        assertTrue(StandInSession.idleUntil(() -> top(activity) instanceof app.dialog.CheckDepositCancelDialog));
        activity.findViewById(com.evnenix.R.id.dialogButton2).performClick();
        assertTrue("Yes ends it", activity.isFinishing());
    }
}
