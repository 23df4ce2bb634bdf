package com.evnenix.ui.transfer_money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import app.navigation.NativeAction;
import app.transfer.beneficiary.BeneficiaryDetailsFragment;
import app.transfer.beneficiary.UpdateBeneficiaryDetailsFragment;
import app.transfer.history.TransfersHistoryFragment;
import app.transfer.period.PeriodView;
import app.transfer.period.TransferPeriodData;
import app.transfer.steps.SendToAccountFragment;
import app.transfer.steps.TransferBetweenAccountsStep2Fragment;
import app.transfer.steps.TransferSuccessFragment;
import app.transfer.steps.TransferTypeStepFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.data.transfer_money.TransferToType;
import com.evnenix.ui.transfer_money.transfer_beneficiary.TransferUpdateBeneficiaryDetailsActivity;
import com.evnenix.ui.transfer_money.transfer_history.TransferHistoryActivity;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** Transfer money, between my own accounts, to a defined beneficiary or to any bank account, from the wizard's first step to its success step, and what blocks the steps. */
@RunWith(RobolectricTestRunner.class)
public class TransferWizardActivityTest {

    /** The wizard's data: one account of the user's own, then the given messages of that group. */
    private static final String WIRE_TRANSFER = "{\"status\":\"success\",\"message\":{\"userAccounts\":{\"accounts\":[{\"accountName\":\"Savings 12-345678\",\"accountNumber\":\"345678\",\"branchNumber\":\"012\",\"bankNumber\":\"31\",\"bankName\":\"Bank\"}],\"reasons\":[{\"id\":\"1\",\"value\":\"Rent\"}]%s},\"specificAccounts\":{},\"randomAccounts\":{}}}";

    /** The server's quote for the transfer; needAuth is the given value. */
    private static final String QUOTE = "{\"status\":\"success\",\"message\":{\"needAuth\":\"%s\",\"timestamp\":\"20261215090000\",\"name\":\"Savings 12-345678\",\"sum\":\"250.00\",\"bank\":\"12\",\"branch\":\"123\",\"account\":\"456789\",\"date\":\"16/12/2026\",\"confirmation\":\"4711\"}}";

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void transfersBetweenTheUsersOwnAccounts() throws Exception {
        session.answer("wireTransfer", String.format(WIRE_TRANSFER, ",\"deposit\":\"1000\",\"valueDate\":\"16/12/2026\""));
        TransferWizardActivity activity = startWizard();
        TransferBetweenAccountsStep2Fragment step2 = chooseMyAccounts(activity);
        assertTrue(StandInSession.idleUntil(() -> step2.subSpinner.getAdapter() != null));
        assertEquals("Savings 12-345678", step2.subSpinner.getAdapter().getItem(0));

        // The account, the amount and "next day", then continue: the quote comes back as the summary.
        session.answer("sendtoAccount", String.format(QUOTE, "false"));
        continueWith(step2, "250");
        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(SendToAccountFragment.class.getName()) != null));
        SendToAccountFragment summary = (SendToAccountFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SendToAccountFragment.class.getName());
        assertTrue(StandInSession.idleUntil(() -> summary.getView() != null));
        // The balance reads as the amount and the shekel sign, with only invisible direction marks.
        String balance = activity.getString(R.string.step_3_balance);
        assertEquals(balance + " 1000" + activity.getString(R.string.nis_symbol), StandInSession.find(summary.getView(), balance)
                .getText().toString().replaceAll("[\u200E\u200F]", ""));
        // The sentence's places are the bare digits 0 and 1: the date (segment 1) also takes the 1 in the account's name.
        assertEquals("to my account Savings 16.12.20262-345678 on 16.12.2026", summary.talkingTextView.getText().toString());
        confirmSummary(activity);
    }

    /** The payee's name in the summary opens the payee editor; another payee and reason saved there are quoted and sent. */
    @Test
    public void transfersToADefinedBeneficiaryEditedInTheSummary() throws Exception {
        session.answer("wireTransfer", String.format(WIRE_TRANSFER, "").replace("\"specificAccounts\":{}",
                "\"specificAccounts\":{\"accounts\":[{\"accountName\":\"Dana Levi\",\"sbMutavStr\":\"M1\",\"accountNumber\":\"456789\",\"branchNumber\":\"123\",\"bankNumber\":\"12\"},"
                + "{\"accountName\":\"Avi Cohen\",\"sbMutavStr\":\"M2\",\"accountNumber\":\"112233\",\"branchNumber\":\"600\",\"bankNumber\":\"31\"}],"
                + "\"reasons\":[{\"id\":\"1\",\"value\":\"Rent\"},{\"id\":\"2\",\"value\":\"Gift\"}],\"deposit\":\"800\"}"));
        session.answer("sendtoAccount", String.format(QUOTE, "false"));
        TransferWizardActivity activity = startWizard();
        activity.findViewById(R.id.definedBeneficiaryButtonLayout).performClick();
        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(TransferBetweenAccountsStep2Fragment.class.getName()) != null));
        continueWith((TransferBetweenAccountsStep2Fragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TransferBetweenAccountsStep2Fragment.class.getName()), "250");
        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(SendToAccountFragment.class.getName()) != null));
        SendToAccountFragment summary = (SendToAccountFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SendToAccountFragment.class.getName());
        assertTrue(StandInSession.idleUntil(() -> summary.getView() != null && summary.doneButton.isShown()));
        // The detail rows: the payee's bank, branch and account as the quote gives them, and the payee group's balance.
        assertTrue(StandInSession.shows(activity, "12 " + activity.getString(R.string.step_3_branch) + " 123 " + activity.getString(R.string.step_3_account) + " 456789"));
        assertTrue(StandInSession.shows(activity, activity.getString(R.string.nis_amount_support_ltr, "800")));

        // The payee's name is the sentence's first link: it opens the editor, whose loader hides once the payee's data is in.
        Spanned sentence = (Spanned) summary.talkingTextView.getText();
        ClickableSpan name = sentence.getSpans(0, sentence.length(), ClickableSpan.class)[0];
        assertEquals("Dana Levi", sentence.subSequence(sentence.getSpanStart(name), sentence.getSpanEnd(name)).toString());
        name.onClick(summary.talkingTextView);
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("M1", edit.intent.getStringExtra("MUTAV_KEY"));
        TransferUpdateBeneficiaryDetailsActivity editor = Robolectric.buildActivity(TransferUpdateBeneficiaryDetailsActivity.class, edit.intent).setup().get();
        UpdateBeneficiaryDetailsFragment form = (UpdateBeneficiaryDetailsFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(UpdateBeneficiaryDetailsFragment.class.getName());
        // The screen's loader (beside the form's container; the form holds none) is the one the form shows and hides.
        View loading = editor.findViewById(R.id.updateBeneficiaryDetailsLoadingLayout);
        assertSame(editor.findViewById(R.id.updateBeneficiaryDetailsLayout).getParent(), loading.getParent());
        assertTrue(StandInSession.idleUntil(() -> loading.getVisibility() == View.GONE && "Dana Levi".equals(form.generalSpinner.getSelectedItem())));

        // Avi Cohen and the reason Gift, then save: the wizard quotes the edited transfer and sends it.
        form.generalSpinner.setSelection(1);
        assertTrue(StandInSession.idleUntil(() -> loading.getVisibility() == View.GONE && form.accountNumberEditText.getText().toString().equals("112233")));
        form.essenceSpinner.setSelection(2);
        editor.findViewById(R.id.transferUpdateBeneficiaryDetailContinueButton).performClick();
        assertTrue(editor.isFinishing());
        shadowOf(activity).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(StandInSession.idleUntil(() -> summary.talkingTextView.getText().toString().startsWith("to Avi Cohen")));
        confirmSummary(activity);
        String sent = session.server.lastBodies.get("sendtoAccount");
        assertTrue(sent, sent.contains("\"IN-MUTAV-STR\":\"M2\"") && sent.contains("\"IN-MAHUT\":\"2\""));
    }

    /** Banks and reasons for a transfer to any bank account. */
    private static final String RANDOM_ACCOUNTS = "\"randomAccounts\":{\"banks\":[{\"id\":\"12\",\"value\":\"Hapoalim\"},"
            + "{\"id\":\"31\",\"value\":\"Bank\"}],\"reasons\":[{\"id\":\"1\",\"value\":\"Rent\"},{\"id\":\"2\",\"value\":\"Gift\"}]}";

    @Test
    public void aRefusedTransferToAnyBankAccountRestartsTheWizard() throws Exception {
        session.answer("wireTransfer", String.format(WIRE_TRANSFER, "").replace("\"randomAccounts\":{}", RANDOM_ACCOUNTS));
        TransferWizardActivity activity = startWizard();
        activity.findViewById(R.id.randomBeneficiaryButtonLayout).performClick();
        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(TransferBetweenAccountsStep2Fragment.class.getName()) != null));
        TransferBetweenAccountsStep2Fragment step2 = (TransferBetweenAccountsStep2Fragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TransferBetweenAccountsStep2Fragment.class.getName());
        assertTrue(StandInSession.idleUntil(() -> step2.randomBeneficiaryFragment != null && step2.randomBeneficiaryFragment.getView() != null
                && step2.detailsFragment != null && step2.detailsFragment.amountEditText != null));

        // The payee's name, bank, branch and account, the amount and "next day".
        BeneficiaryDetailsFragment payee = step2.randomBeneficiaryFragment;
        // Step 2's loader (the wizard's) starts hidden (in the wizard, the header's progress bar shows instead).
        assertEquals(View.GONE, activity.findViewById(R.id.updateBeneficiaryDetailsLoadingLayout).getVisibility());
        payee.beneficiaryNameEditText.setText("Dana Levi");
        payee.bankSpinner.setSelection(1);
        assertTrue(StandInSession.idleUntil(() -> payee.bankTextView.getText().toString().equals("Bank - 31")));
        payee.branchNumberEditText.setText("123");
        payee.accountNumberEditText.setText("456789");
        step2.detailsFragment.amountEditText.setAmount("250");
        step2.detailsFragment.getView().findViewById(R.id.multiOptionsViewRightOption).performClick();

        // The server refuses the first try: its message is shown and the step stays.
        session.answer("sendtoAccount", "{\"status\":\"error\",\"error\":{\"errorCode\":\"5\",\"desc\":\"The account is closed\"}}");
        step2.continueButton.performClick();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "The account is closed")));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(SendToAccountFragment.class.getName()));

        // OK starts a new wizard at the type step: this one finishes and the same intent is started again.
        StandInSession.find(activity.getWindow().getDecorView(), activity.getString(R.string.general_ok)).performClick();
        assertTrue(activity.isFinishing());
        assertSame(activity.getIntent(), shadowOf(activity).getNextStartedActivity());
    }

    /** Any bank account looked at, then my own accounts chosen again: the transfer between my accounts is quoted and sent. */
    @Test
    public void backFromAnyBankAccountMyAccountsTransferIsSent() throws Exception {
        session.answer("wireTransfer", String.format(WIRE_TRANSFER, ",\"deposit\":\"1000\",\"valueDate\":\"16/12/2026\"").replace("\"randomAccounts\":{}", RANDOM_ACCOUNTS));
        session.answer("sendtoAccount", String.format(QUOTE, "false"));
        TransferWizardActivity activity = startWizard();
        TransferBetweenAccountsStep2Fragment step2 = chooseMyAccounts(activity);
        assertTrue(StandInSession.idleUntil(() -> step2.subSpinner.getAdapter() != null));
        step2.subSpinner.setSelection(0);
        assertTrue(StandInSession.idleUntil(() -> step2.myAccountsFragment != null && step2.myAccountsFragment.getView() != null));
        step2.transferToSpinner.setSelection(TransferToType.RANDOM_BENEFICIARY.getNumericType());
        assertTrue(StandInSession.idleUntil(() -> step2.randomBeneficiaryFragment != null && step2.randomBeneficiaryFragment.getView() != null));

        step2.transferToSpinner.setSelection(TransferToType.ACCOUNTS.getNumericType());
        continueWith(step2, "250");
        confirmSummary(activity);
    }

    /** A past payee picked from the transfers history (searched for, one miss first) fills the payee's details, and the transfer to that bank account is sent. */
    @Test
    public void fillsThePayeeFromAPastTransfer() throws Exception {
        session.answer("wireTransfer", String.format(WIRE_TRANSFER, "").replace("\"randomAccounts\":{}", RANDOM_ACCOUNTS));
        session.answer("previousTransfersDetails", "{\"status\":\"success\",\"message\":{\"transfersRow\":["
                + "{\"wsshemmutav\":\"Dana Levi\",\"wsdatehvr\":\"01/12/26\",\"wsbank\":\"31\",\"wssnif\":\"123\",\"wsmch\":\"456789\",\"wsdata2siba\":\"\"},"
                + "{\"wsshemmutav\":\"Avi Cohen\",\"wsdatehvr\":\"20/11/26\",\"wsbank\":\"12\",\"wssnif\":\"600\",\"wsmch\":\"112233\",\"wsdata2siba\":\"\"}]}}");
        TransferWizardActivity activity = startWizard();
        activity.findViewById(R.id.randomBeneficiaryButtonLayout).performClick();
        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(TransferBetweenAccountsStep2Fragment.class.getName()) != null));
        TransferBetweenAccountsStep2Fragment step2 = (TransferBetweenAccountsStep2Fragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TransferBetweenAccountsStep2Fragment.class.getName());
        assertTrue(StandInSession.idleUntil(() -> step2.randomBeneficiaryFragment != null && step2.randomBeneficiaryFragment.getView() != null));
        BeneficiaryDetailsFragment payee = step2.randomBeneficiaryFragment;
        payee.previousTransfersLayout.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        TransferHistoryActivity history = Robolectric.buildActivity(TransferHistoryActivity.class, pick.intent).setup().get();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(history, "Dana Levi")));
        assertTrue(StandInSession.listed(history, "Avi Cohen"));

        TransfersHistoryFragment list = (TransfersHistoryFragment) history.getSupportFragmentManager().findFragmentById(R.id.bodyFrameLayout);
        list.searchView.editText.setText("Avy");
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(history, history.getString(R.string.transfer_between_accounts_no_search_results))));
        list.searchView.editText.setText("Avi");
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(history, "Avi Cohen") && !StandInSession.listed(history, "Dana Levi")));
        assertFalse(StandInSession.shows(history, history.getString(R.string.transfer_between_accounts_no_search_results)));

        ((View) StandInSession.find(history.getWindow().getDecorView(), "Avi Cohen").getParent()).findViewById(R.id.leftArrow).performClick();
        assertTrue(history.isFinishing());
        shadowOf(activity).receiveResult(pick.intent, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        assertEquals("Avi Cohen", payee.beneficiaryNameEditText.getText().toString());

        // The filled payee is quoted and sent.
        session.answer("sendtoAccount", String.format(QUOTE, "false"));
        step2.detailsFragment.amountEditText.setAmount("250");
        step2.detailsFragment.getView().findViewById(R.id.multiOptionsViewRightOption).performClick();
        step2.continueButton.performClick();
        confirmSummary(activity);
    }

    /** A start date picked in the transfers history: the end date's picker goes back no further. */
    @Test
    public void theHistorysEndDateStartsAtItsStartDate() throws Exception {
        session.answer("previousTransfersDetails", "{\"status\":\"success\",\"message\":{\"transfersRow\":["
                + "{\"wsshemmutav\":\"Dana Levi\",\"wsdatehvr\":\"01/12/26\",\"wsbank\":\"31\",\"wssnif\":\"123\",\"wsmch\":\"456789\",\"wsdata2siba\":\"\"}]}}");
        TransferHistoryActivity history = Robolectric.buildActivity(TransferHistoryActivity.class,
                new Intent().putExtra("userAccountNumber", "345678")).setup().get();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(history, "Dana Levi")));

        history.findViewById(R.id.fromDateLayout).performClick();
        DatePickerDialog from = (DatePickerDialog) ShadowDialog.getLatestDialog();
        from.updateDate(2020, Calendar.JANUARY, 15);
        from.onClick(from, DialogInterface.BUTTON_POSITIVE);
        history.findViewById(R.id.toDateLayout).performClick();
        assertEquals(new GregorianCalendar(2020, Calendar.JANUARY, 15).getTimeInMillis(),
                ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMinDate());
    }

    /** A periodic transfer's start kept from last month (the month has turned since) shows from this month. */
    @Test
    public void aPeriodKeptFromLastMonthStartsThisMonth() throws Exception {
        session.answer("wireTransfer", String.format(WIRE_TRANSFER, ""));
        PeriodView period = new PeriodView(startWizard(), null);
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        period.setSelectedPeriodData(new TransferPeriodData(lastMonth.getTime(), 3));
        assertEquals(Calendar.getInstance().get(Calendar.MONTH), period.getSelectedStartDate().get(Calendar.MONTH));
    }

    @Test
    public void aQuoteThatNeedsApprovalAsksForTheSecondFactor() throws Exception {
        session.answer("wireTransfer", String.format(WIRE_TRANSFER, ""));
        session.answer("sendtoAccount", String.format(QUOTE, "true"));
        TransferWizardActivity activity = startWizard();
        continueWith(chooseMyAccounts(activity), "250");

        assertTrue(StandInSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent approval = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransmitSecondAuthenticationActivity.class.getName(), approval.getComponent().getClassName());
        assertEquals("MoneyTransfer", approval.getStringExtra("JORNEY_ID"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(SendToAccountFragment.class.getName()));
    }

    @Test
    public void anAmountAboveTheBalanceIsNotSent() throws Exception {
        session.answer("wireTransfer", String.format(WIRE_TRANSFER, ",\"deposit\":\"100\""));
        session.answer("sendtoAccount", String.format(QUOTE, "false"));
        TransferWizardActivity activity = startWizard();
        continueWith(chooseMyAccounts(activity), "250");

        String tooMuch = activity.getString(R.string.amount_is_to_much);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, tooMuch)));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(SendToAccountFragment.class.getName()));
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

    /** The quote shows as the summary, in place of the progress bar; the terms ticked and Done pressed, the success step follows. */
    private static void confirmSummary(TransferWizardActivity activity) throws Exception {
        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(SendToAccountFragment.class.getName()) != null));
        SendToAccountFragment summary = (SendToAccountFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SendToAccountFragment.class.getName());
        assertTrue(StandInSession.idleUntil(() -> summary.getView() != null && summary.doneButton.isShown()));
        assertTrue(summary.futureTermsCheckBox.isShown());
        summary.futureTermsCheckBox.performClick();
        summary.doneButton.performClick();
        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(TransferSuccessFragment.class.getName()) != null));
    }

    /** Picks the first account, types the amount, chooses "next day" and continues. */
    private static void continueWith(TransferBetweenAccountsStep2Fragment step2, String amount) throws Exception {
        assertTrue(StandInSession.idleUntil(() -> step2.subSpinner.getAdapter() != null));
        step2.subSpinner.setSelection(0);
        assertTrue(StandInSession.idleUntil(() -> step2.subSpinnerSelection == 0 && step2.detailsFragment.amountEditText != null));
        step2.detailsFragment.amountEditText.setAmount(amount);
        step2.detailsFragment.getView().findViewById(R.id.multiOptionsViewRightOption).performClick();
        step2.continueButton.performClick();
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
