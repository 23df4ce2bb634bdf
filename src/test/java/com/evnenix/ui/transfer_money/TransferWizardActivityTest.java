package com.evnenix.ui.transfer_money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

/** Part 2 job 7: transfer money, the wizard's first steps (choose "between my accounts", pick one). */
@RunWith(RobolectricTestRunner.class)
public class TransferWizardActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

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
        session.answer("wireTransfer", "{\"status\":\"success\",\"message\":{\"userAccounts\":{\"accounts\":[{\"accountName\":\"Savings 12-345678\",\"accountNumber\":\"345678\",\"branchNumber\":\"012\",\"bankNumber\":\"31\",\"bankName\":\"Bank\"}],\"reasons\":[{\"id\":\"1\",\"value\":\"Rent\"}]},\"specificAccounts\":{},\"randomAccounts\":{}}}");
        TransferWizardActivity activity = (TransferWizardActivity) StandInSession.start(
                new Intent(NativeAction.ACTION_TRANSFER_BETWEEN_ACCOUNTS.toString()));

        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(TransferTypeStepFragment.class.getName()) != null
                && activity.findViewById(R.id.transferBetweenMyAccountsButtonLayout) != null));
        activity.findViewById(R.id.transferBetweenMyAccountsButtonLayout).performClick();

        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(TransferBetweenAccountsStep2Fragment.class.getName()) != null));
        TransferBetweenAccountsStep2Fragment step2 = (TransferBetweenAccountsStep2Fragment) activity
                .getSupportFragmentManager().findFragmentByTag(TransferBetweenAccountsStep2Fragment.class.getName());
        assertTrue(StandInSession.idleUntil(() -> step2.subSpinner.getAdapter() != null));
        assertEquals("Savings 12-345678", step2.subSpinner.getAdapter().getItem(0));
    }
}
