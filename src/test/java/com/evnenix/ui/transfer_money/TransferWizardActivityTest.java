package com.evnenix.ui.transfer_money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.navigation.NativeAction;
import app.transfer.steps.TransferBetweenAccountsStep2Fragment;
import app.transfer.steps.TransferTypeStepFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Part 2 job 7: transfer money, the wizard's first steps (choose "between my accounts", pick one), and what blocks them. */
@RunWith(RobolectricTestRunner.class)
public class TransferWizardActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The wizard's data: one account of the user's own, then the given messages of that group. */
    private static final String WIRE_TRANSFER = "{\"status\":\"success\",\"message\":{\"userAccounts\":{\"accounts\":[{\"accountName\":\"Savings 12-345678\",\"accountNumber\":\"345678\",\"branchNumber\":\"012\",\"bankNumber\":\"31\",\"bankName\":\"Bank\"}],\"reasons\":[{\"id\":\"1\",\"value\":\"Rent\"}]%s},\"specificAccounts\":{},\"randomAccounts\":{}}}";

    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession(folder.getRoot());
        StandInSession.signedIn();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void offersTheUsersOwnAccounts() throws Exception {
        session.answer("wireTransfer", String.format(WIRE_TRANSFER, ""));
        TransferBetweenAccountsStep2Fragment step2 = chooseMyAccounts(startWizard());

        assertTrue(StandInSession.idleUntil(() -> step2.subSpinner.getAdapter() != null));
        assertEquals("Savings 12-345678", step2.subSpinner.getAdapter().getItem(0));
    }

    @Test
    public void continuingWithoutAnAccountAsksToChooseOne() throws Exception {
        session.answer("wireTransfer", String.format(WIRE_TRANSFER, ""));
        TransferWizardActivity activity = startWizard();
        TransferBetweenAccountsStep2Fragment step2 = chooseMyAccounts(activity);
        assertTrue(StandInSession.idleUntil(() -> step2.continueButton.getVisibility() == View.VISIBLE));

        step2.continueButton.performClick();

        String choose = activity.getString(R.string.transfer_between_choose_mutav_error);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, choose)));
    }

    @Test
    public void withoutOtherAccountsTheServersMessageIsShown() throws Exception {
        session.answer("wireTransfer", String.format(WIRE_TRANSFER,
                ",\"messages\":[{\"id\":\"NO_DATA\",\"value\":\"No other account to transfer to\"}]"));
        TransferWizardActivity activity = startWizard();
        TransferBetweenAccountsStep2Fragment step2 = chooseMyAccounts(activity);

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "No other account to transfer to")));
        assertTrue(StandInSession.shows(activity, activity.getString(R.string.accounts_beneficiaries_not_found)));
        assertEquals(View.GONE, step2.subSpinnerFrame.getVisibility());
    }

    @Test
    public void refusedDataShowsTheErrorAndNoStep() throws Exception {
        TransferWizardActivity activity = (TransferWizardActivity) StandInSession.start(
                new Intent(NativeAction.ACTION_TRANSFER_BETWEEN_ACCOUNTS.toString()));

        String message = activity.getString(R.string.error_general_message);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, message)));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(TransferTypeStepFragment.class.getName()));
    }

    /** The wizard opened as the drawer does, at its first step (the transfer type). */
    private static TransferWizardActivity startWizard() throws Exception {
        TransferWizardActivity activity = (TransferWizardActivity) StandInSession.start(
                new Intent(NativeAction.ACTION_TRANSFER_BETWEEN_ACCOUNTS.toString()));
        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(TransferTypeStepFragment.class.getName()) != null
                && activity.findViewById(R.id.transferBetweenMyAccountsButtonLayout) != null));
        return activity;
    }

    /** Taps "between my accounts" and returns the step it opens. */
    private static TransferBetweenAccountsStep2Fragment chooseMyAccounts(TransferWizardActivity activity) throws Exception {
        activity.findViewById(R.id.transferBetweenMyAccountsButtonLayout).performClick();
        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(TransferBetweenAccountsStep2Fragment.class.getName()) != null));
        return (TransferBetweenAccountsStep2Fragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TransferBetweenAccountsStep2Fragment.class.getName());
    }
}
