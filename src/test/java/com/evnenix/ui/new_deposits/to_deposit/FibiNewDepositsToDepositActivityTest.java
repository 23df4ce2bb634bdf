package com.evnenix.ui.new_deposits.to_deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.deposits.depositing.DepositStepTwoFragment;
import app.deposits.depositing.DepositSummaryFragment;
import app.deposits.depositing.DepositingFragment;
import app.deposits.detail.SearchResultsFragment;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.new_deposits.depositing.FibiNewDepositsDepositingActivity;
import com.evnenix.ui.views.SpinnerWithDataView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Part 2, job 12: a new deposit is chosen from the recommended list and opens the depositing flow. */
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
            + "\"minAmount\":\"1,000\",\"maxAmount\":\"100,000\",\"minPeriod\":\"12\",\"maxPeriod\":\"12\",\"period\":\"12\",\"targetIndicator\":\"1\"}}";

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

        // amount, then on to step two (terms), then the summary
        FragmentManager fragments = ((FragmentActivity) depositing).getSupportFragmentManager();
        DepositingFragment amountStep = (DepositingFragment) fragments.findFragmentByTag(DepositingFragment.class.getName());
        ((EditText) amountStep.mainBinding.depositingAmountView.findViewById(R.id.depositAmountEditText)).setText("5000");
        amountStep.mainBinding.submitButton.performClick();
        assertTrue("step two asks to accept the terms", StandInSession.idleUntil(() -> fragments.findFragmentByTag(DepositStepTwoFragment.class.getName()) != null));
        DepositStepTwoFragment termsStep = (DepositStepTwoFragment) fragments.findFragmentByTag(DepositStepTwoFragment.class.getName());
        DepositStepTwoFragment.getBinding(termsStep).checkBox.setChecked(true);
        DepositStepTwoFragment.getBinding(termsStep).permissionButton.performClick();
        assertTrue("the summary is shown", StandInSession.idleUntil(() -> fragments.findFragmentByTag(DepositSummaryFragment.class.getName()) != null));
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
    }

    @Test
    public void aRefusedAnswerShowsTheServersMessage() throws Exception {
        session.answer("JsonGateway-547", "{\"status\":\"error\",\"error\":{\"errorCode\":\"547\",\"desc\":\"No deposits can be offered now\"}}");
        Activity screen = StandInSession.start(new Intent(NativeAction.ACTION_DEPOSIT_DEPOSITING.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(screen, "No deposits can be offered now")));
    }
}
