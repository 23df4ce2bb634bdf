package com.evnenix.ui.new_deposits.to_deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.deposits.depositing.DepositStepTwoFragment;
import app.deposits.depositing.DepositSummaryFragment;
import app.deposits.depositing.DepositingFragment;
import app.account.SuggestionResponse.SuggestionMessage.RankedItem;
import app.deposits.detail.DepositDetailsFragment;
import app.deposits.detail.DepositsToDepositViewModel;
import app.deposits.detail.SearchResultsFragment;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.new_deposits.depositing.FibiNewDepositsDepositingActivity;
import com.evnenix.ui.views.SpinnerWithDataView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** A new deposit is chosen from the recommended list and opens the depositing flow. */
@RunWith(RobolectricTestRunner.class)
public class FibiNewDepositsToDepositActivityTest {

    static final String SUGGESTIONS = "{\"status\":\"success\",\"message\":{\"OUT-SHLVIBUD\":\"1\","
            + "\"MIVTZA\":[{\"shemkatzarmivtza\":\"Spring offer\",\"shemmalemvitza\":\"Spring offer, one year\","
            + "\"sugbakamivtza\":\"549\",\"misparmivtza\":\"170\",\"schmivtza\":\"12\"}],"
            + "\"sug-hafkada\":[{\"name\":\"Any type\"},{\"name\":\"Fixed\"}],\"tkufa\":[{\"name\":\"Any period\"}],"
            + "\"sug-ribit\":[{\"name\":\"Any interest\"}]}}";

    static final String RESULTS = SUGGESTIONS.replace("}}", ",\"pikdonot\":[{\"family\":[\"Fixed\"],"
            + "\"listpik\":[{\"pikshortname\":\"Fixed one year\",\"piktkufa\":\"12 months\",\"pikofisugrb\":\"Fixed rate\","
            + "\"piksugbakahafkada\":\"548\",\"pikmisparmutzar\":\"171\",\"piksch\":\"13\"}]}]}}");

    static final String PRODUCT = "{\"status\":\"success\",\"message\":{\"depositName\":\"Spring deposit\",\"oneTimeIndicator\":\"1\","
            + "\"minAmount\":\"1,000\",\"maxAmount\":\"100,000\",\"minPeriod\":\"12\",\"maxPeriod\":\"12\",\"period\":\"12\",\"targetIndicator\":\"1\",\"depositId\":\"170\",\"withdrawalRemark\":\"1\",\"amount\":\"5,000\"}}";

    static final String INTEREST = "{\"status\":\"success\",\"message\":{\"Brera\":0,\"interestRows\":[{\"columnNumber\":1,"
            + "\"title\":\"Period\",\"sColumnData\":[\"12 months\"]},{\"columnNumber\":2,\"title\":\"Rate per year\",\"sColumnData\":[\"1.75%\"]}],"
            + "\"strRemarksKolelet\":[],\"strRemarksMetuemet\":[],\"EndRemrks\":[]}}";

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void aRecommendedDepositOpensTheDepositingFlow() throws Exception {
        session.answer("JsonGateway-547", SUGGESTIONS);
        Activity screen = StandInSession.start(new Intent(NativeAction.ACTION_DEPOSIT_DEPOSITING.toString()));
        assertTrue("the recommended deposits are listed", StandInSession.idleUntil(() -> StandInSession.listed(screen, "Spring offer")));

        View row = (View) StandInSession.find(screen.getWindow().getDecorView(), "Spring offer").getParent();
        row.findViewById(R.id.toDepositBtn).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the deposit opens the depositing flow", next);
        assertEquals(FibiNewDepositsDepositingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("549", next.getStringExtra("EXTRA_SUGBAKA"));
        assertEquals("170", next.getStringExtra("EXTRA_MISPAR_MUTZAR"));
        assertEquals("12", next.getStringExtra("EXTRA_SUGPIK"));

        session.answer("JsonGateway-549", PRODUCT);
        Activity depositing = Robolectric.buildActivity(FibiNewDepositsDepositingActivity.class, next).setup().get();
        assertTrue("the depositing screen shows the product", StandInSession.idleUntil(() -> StandInSession.shows(depositing, "Spring deposit")));

        // the amount, then step two (the deposit's interest, the terms), then the summary
        FragmentManager fragments = ((FragmentActivity) depositing).getSupportFragmentManager();
        DepositingFragment amountStep = (DepositingFragment) fragments.findFragmentByTag(DepositingFragment.class.getName());
        ((EditText) amountStep.mainBinding.depositingAmountView.findViewById(R.id.depositAmountEditText)).setText("5000");
        amountStep.mainBinding.submitButton.performClick();
        assertTrue("step two asks to accept the terms", StandInSession.idleUntil(() -> fragments.findFragmentByTag(DepositStepTwoFragment.class.getName()) != null));
        DepositStepTwoFragment termsStep = (DepositStepTwoFragment) fragments.findFragmentByTag(DepositStepTwoFragment.class.getName());
        session.answer("InterestDeposit", INTEREST);
        DepositStepTwoFragment.getBinding(termsStep).linearLayout.performClick();
        assertTrue("the deposit's interest is shown", StandInSession.idleUntil(() -> StandInSession.listed(depositing, "Rate per year")));
        depositing.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        DepositStepTwoFragment.getBinding(termsStep).checkBox.setChecked(true);
        DepositStepTwoFragment.getBinding(termsStep).permissionButton.performClick();
        assertTrue("the deposit's success is shown", StandInSession.idleUntil(
                () -> StandInSession.shows(depositing, depositing.getString(R.string.new_deposits_depositing_success_title))));
        // with its links to the terms and to the interest, each by its title
        assertTrue(StandInSession.shows(depositing, depositing.getString(R.string.new_deposits_depositing_deposit_step3_terms_title)));
        assertTrue(StandInSession.shows(depositing, depositing.getString(R.string.new_deposits_depositing_deposit_interest_title)));
    }

    @Test
    public void aSearchByTypeListsItsDepositsAndOneOpensTheDepositingFlow() throws Exception {
        session.answer("JsonGateway-547", SUGGESTIONS);
        Activity screen = StandInSession.start(new Intent(NativeAction.ACTION_DEPOSIT_DEPOSITING.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(screen, "Spring offer")));

        // the user picks the second deposit type, then searches
        View types = screen.findViewById(R.id.depositsSpinners).findViewById(R.id.rightSpinner);
        Spinner typeSpinner = SpinnerWithDataView.getBinding((SpinnerWithDataView) types).spinner;
        typeSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        session.answer("JsonGateway-547", RESULTS);
        screen.findViewById(R.id.searchBtn).performClick();
        assertTrue("the type's deposits are listed", StandInSession.idleUntil(() -> StandInSession.listed(screen, "Fixed one year")));

        // the results keep the chosen type
        Fragment results = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(SearchResultsFragment.class.getName());
        View resultTypes = results.getView().findViewById(R.id.depositsSpinners).findViewById(R.id.rightSpinner);
        assertEquals(1, SpinnerWithDataView.getBinding((SpinnerWithDataView) resultTypes).spinner.getSelectedItemPosition());

        View row = (View) StandInSession.find(results.getView(), "Fixed one year").getParent();
        while (row.findViewById(R.id.toDepositBtn) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.toDepositBtn).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the deposit opens the depositing flow", next);
        assertEquals("548", next.getStringExtra("EXTRA_SUGBAKA"));
        assertEquals("171", next.getStringExtra("EXTRA_MISPAR_MUTZAR"));
        assertEquals("13", next.getStringExtra("EXTRA_SUGPIK"));

        // back from that flow, the row itself opens the deposit's details, whose button opens the same flow
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(screen);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(screen);
        row.performClick();
        String ratesLink = screen.getString(R.string.new_deposits_details_interest_rates);
        assertTrue("the deposit's details are shown", StandInSession.idleUntil(() -> StandInSession.listed(screen, ratesLink)));
        DepositDetailsFragment details = (DepositDetailsFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag(DepositDetailsFragment.class.getName());
        details.binding.actionButton.performClick();
        next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("171", next.getStringExtra("EXTRA_MISPAR_MUTZAR"));
        assertEquals("Fixed one year", ((RankedItem) next.getParcelableExtra("EXTRA_PIK")).shortName);
    }

    @Test
    public void aSearchOverTwoFamiliesShowsEachDepositsNameAndInterest() throws Exception {
        session.answer("JsonGateway-547", SUGGESTIONS);
        Activity screen = StandInSession.start(new Intent(NativeAction.ACTION_DEPOSIT_DEPOSITING.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(screen, "Spring offer")));
        session.answer("JsonGateway-547", RESULTS.replace("]}]}}", "]},{\"family\":[\"Linked\"],\"listpik\":["
                + "{\"pikshortname\":\"Linked two years\",\"piktkufa\":\"24 months\",\"pikofisugrb\":\"Prime linked\"}]}]}}"));
        screen.findViewById(R.id.searchBtn).performClick();
        assertTrue(StandInSession.idleUntil(() -> screen.findViewById(R.id.depositsTypeSelectionList) != null));

        ((android.widget.ExpandableListView) screen.findViewById(R.id.depositsTypeSelectionList)).expandGroup(0);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(screen, "Fixed one year")));
        assertTrue(StandInSession.listed(screen, "Fixed rate"));
    }

    @Test
    public void aChosenTypeShowsInItsSelectedValueLabel() throws Exception {
        session.answer("JsonGateway-547", SUGGESTIONS);
        Activity screen = StandInSession.start(new Intent(NativeAction.ACTION_DEPOSIT_DEPOSITING.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(screen, "Spring offer")));

        View types = screen.findViewById(R.id.depositsSpinners).findViewById(R.id.rightSpinner);
        SpinnerWithDataView.getBinding((SpinnerWithDataView) types).spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Fixed", ((TextView) types.findViewById(R.id.selectedValue)).getText().toString());
    }

    @Test
    public void withNoCampaignTheSearchIsStillOffered() throws Exception {
        session.answer("JsonGateway-547", SUGGESTIONS.replaceFirst("\"MIVTZA\":\\[.*?\\],", ""));
        Activity screen = StandInSession.start(new Intent(NativeAction.ACTION_DEPOSIT_DEPOSITING.toString()));
        assertTrue("the search is offered", StandInSession.idleUntil(() -> StandInSession.listed(screen, "Any type")));
        assertFalse(StandInSession.listed(screen, "Spring offer"));
    }

    @Test
    public void aRefusedAnswerShowsTheServersMessage() throws Exception {
        session.answer("JsonGateway-547", "{\"status\":\"error\",\"error\":{\"errorCode\":\"547\",\"desc\":\"No deposits can be offered now\"}}");
        Activity screen = StandInSession.start(new Intent(NativeAction.ACTION_DEPOSIT_DEPOSITING.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(screen, "No deposits can be offered now")));
    }

    @Test
    public void aCampaignsDetailsShowItsInterestRatesAndOpenTheDepositingFlow() throws Exception {
        session.answer("JsonGateway-547", SUGGESTIONS);
        Activity screen = StandInSession.start(new Intent(NativeAction.ACTION_DEPOSIT_DEPOSITING.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(screen, "Spring offer")));
        ((View) StandInSession.find(screen.getWindow().getDecorView(), "Spring offer").getParent()).performClick();
        String ratesLink = screen.getString(R.string.new_deposits_details_interest_rates);
        assertTrue("the campaign's details are shown", StandInSession.idleUntil(() -> StandInSession.listed(screen, ratesLink)));

        session.answer("InterestDeposit", INTEREST);
        TextView link = StandInSession.find(screen.getWindow().getDecorView(), ratesLink);
        Spanned text = (Spanned) link.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        assertTrue("the interest rates are shown", StandInSession.idleUntil(() -> StandInSession.listed(screen, "Rate per year")));
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        DepositDetailsFragment details = (DepositDetailsFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag(DepositDetailsFragment.class.getName());
        details.binding.actionButton.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the campaign opens the depositing flow", next);
        assertEquals("549", next.getStringExtra("EXTRA_SUGBAKA"));
        assertEquals("170", next.getStringExtra("EXTRA_MISPAR_MUTZAR"));
        assertEquals("12", next.getStringExtra("EXTRA_SUGPIK"));
    }

    @Test
    public void aSearchWithNoDepositsOffersToSearchAllDeposits() throws Exception {
        session.answer("JsonGateway-547", SUGGESTIONS);
        Activity screen = StandInSession.start(new Intent(NativeAction.ACTION_DEPOSIT_DEPOSITING.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(screen, "Spring offer")));
        screen.findViewById(R.id.searchBtn).performClick();
        assertTrue("no deposit suits the search", StandInSession.idleUntil(() -> screen.findViewById(R.id.linkToAllDeposits) != null));
        assertFalse(StandInSession.listed(screen, "Fixed one year"));

        session.answer("JsonGateway-547", RESULTS);
        screen.findViewById(R.id.linkToAllDeposits).performClick();
        assertTrue("all deposits are listed", StandInSession.idleUntil(() -> StandInSession.listed(screen, "Fixed one year")));
    }

    @Test
    public void afterTheAppIsRestoredTheEmptySearchStillOffersAllDeposits() throws Exception {
        session.answer("JsonGateway-547", SUGGESTIONS);
        Intent intent = new Intent(NativeAction.ACTION_DEPOSIT_DEPOSITING.toString());
        ActivityController<FibiNewDepositsToDepositActivity> controller = Robolectric.buildActivity(FibiNewDepositsToDepositActivity.class, intent).setup();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(controller.get(), "Spring offer")));
        controller.get().findViewById(R.id.searchBtn).performClick();
        assertTrue("no deposit suits the search", StandInSession.idleUntil(() -> controller.get().findViewById(R.id.linkToAllDeposits) != null));

        // the system ends the app in the background and the user comes back: the screen is built anew from its saved state
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved).pause().stop().destroy();
        FibiNewDepositsToDepositActivity screen = Robolectric.buildActivity(FibiNewDepositsToDepositActivity.class, intent).setup(saved).get();
        DepositsToDepositViewModel model = androidx.lifecycle.ViewModelProviders.of(screen).get(DepositsToDepositViewModel.class);
        assertTrue(StandInSession.idleUntil(() -> model.depositsData != null && model.depositsData.getValue() != null));
        session.answer("JsonGateway-547", RESULTS);
        screen.findViewById(R.id.linkToAllDeposits).performClick();
        assertTrue("all deposits are listed", StandInSession.idleUntil(() -> StandInSession.listed(screen, "Fixed one year")));
    }

    @Test
    public void theAmountAndTheTermsAreCheckedBeforeTheDepositIsMade() throws Exception {
        session.answer("JsonGateway-549", PRODUCT);
        Intent intent = new Intent().putExtra("EXTRA_SUGBAKA", "549").putExtra("EXTRA_MISPAR_MUTZAR", "170").putExtra("EXTRA_SUGPIK", "12");
        FragmentActivity depositing = Robolectric.buildActivity(FibiNewDepositsDepositingActivity.class, intent).setup().get();
        FragmentManager fragments = depositing.getSupportFragmentManager();
        assertTrue(StandInSession.idleUntil(() -> fragments.findFragmentByTag(DepositingFragment.class.getName()) != null));
        DepositingFragment amountStep = (DepositingFragment) fragments.findFragmentByTag(DepositingFragment.class.getName());
        EditText amount = amountStep.mainBinding.depositingAmountView.findViewById(R.id.depositAmountEditText);

        // below the product's minimum
        amount.setText("500");
        amountStep.mainBinding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StandInSession.shows(depositing, depositing.getString(R.string.new_deposits_deposit_amount_error_text)));
        assertNull(fragments.findFragmentByTag(DepositStepTwoFragment.class.getName()));

        // within the range, but the terms not accepted
        amount.setText("5000");
        amountStep.mainBinding.submitButton.performClick();
        assertTrue(StandInSession.idleUntil(() -> fragments.findFragmentByTag(DepositStepTwoFragment.class.getName()) != null));
        DepositStepTwoFragment termsStep = (DepositStepTwoFragment) fragments.findFragmentByTag(DepositStepTwoFragment.class.getName());
        DepositStepTwoFragment.getBinding(termsStep).permissionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StandInSession.shows(depositing, depositing.getString(R.string.new_deposits_depositing_checkbox_error)));
        assertNull(fragments.findFragmentByTag(DepositSummaryFragment.class.getName()));
    }

    @Test
    public void aSavingsFirstDepositDateShowsThePickedDay() throws Exception {
        session.answer("JsonGateway-549", PRODUCT.replace("\"oneTimeIndicator\":\"1\"", "\"oneTimeIndicator\":\"0\""));
        Intent intent = new Intent().putExtra("EXTRA_SUGBAKA", "549").putExtra("EXTRA_MISPAR_MUTZAR", "170").putExtra("EXTRA_SUGPIK", "12");
        FragmentActivity depositing = Robolectric.buildActivity(FibiNewDepositsDepositingActivity.class, intent).setup().get();
        FragmentManager fragments = depositing.getSupportFragmentManager();
        assertTrue(StandInSession.idleUntil(() -> fragments.findFragmentByTag(DepositingFragment.class.getName()) != null));
        DepositingFragment amountStep = (DepositingFragment) fragments.findFragmentByTag(DepositingFragment.class.getName());

        amountStep.mainBinding.firstDepositDateLayout.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 10);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(day.getTime()), amountStep.mainBinding.firstDepositDateValue.getText().toString());
    }
}
