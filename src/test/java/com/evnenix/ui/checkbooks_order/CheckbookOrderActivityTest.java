package com.evnenix.ui.checkbooks_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.checkbooks.order.CheckbookOrderFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Ordering chequebooks to the account's own branch sends the order and shows the bank's answer. */
@RunWith(RobolectricTestRunner.class)
public class CheckbookOrderActivityTest {

    private static final String FORM = "{\"status\":\"success\",\"message\":{\"owners\":[{\"fName\":\"Dana\",\"sName\":\"Levi\",\"id\":\"123456782\",\"mone\":\"1\"}],"
            + "\"sugChk\":[{\"id\":\"1\",\"value\":\"Plain cheques\"}],\"sugChkSelected\":\"1\",\"bank\":[{\"id\":\"031\",\"value\":\"Bank\"}],"
            + "\"bankAcherSelected\":\"031\",\"snifAcherSelected\":\"\",\"myBranch\":\"12\",\"street\":\"1 Main St\",\"city\":\"Tel Aviv\",\"ezorTel\":\"03-5555555\","
            + "\"kamutHz\":\"1\",\"hiddenFields\":{},\"infoMessages\":\"%s\"}}";

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void orderingToMyBranchShowsTheBanksAnswer() throws Exception {
        session.answer("getChecksOrder", String.format(FORM, ""));
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CHEQUES_ORDER"));
        assertTrue("the form shows the account's branch", StandInSession.idleUntil(() -> StandInSession.shows(activity, "Center - 12")));

        session.answer("getChecksOrder", String.format(FORM, "Your order was received"));
        CheckbookOrderFragment form = (CheckbookOrderFragment) ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentByTag(CheckbookOrderFragment.class.getName());
        form.okButton.performClick();
        assertTrue("the bank's answer is shown", StandInSession.idleUntil(() -> StandInSession.shows(activity, "Your order was received")));
    }

    @Test
    public void anotherBranchIsChosenByItsName() throws Exception {
        session.answer("getChecksOrder", String.format(FORM, ""));
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CHEQUES_ORDER"));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Center - 12")));
        CheckbookOrderFragment form = (CheckbookOrderFragment) ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentByTag(CheckbookOrderFragment.class.getName());
        form.otherBranchRadioLayout.performClick();
        form.selectBranchButton.performClick();

        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckbookOrderBranchActivity.class.getName(), pick.getComponent().getClassName());
        CheckbookOrderBranchActivity branches = Robolectric.buildActivity(CheckbookOrderBranchActivity.class, pick).setup().get();
        assertTrue("the bank's branches are loaded", StandInSession.idleUntil(() -> branches.adapter != null));
        branches.searchEditText.setText("Cent");
        assertTrue("the search finds the branch", StandInSession.idleUntil(() -> branches.adapter.getCount() == 1));
        branches.branchListView.performItemClick(null, 0, 0);
        assertTrue(branches.isFinishing());

        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(branches).getResultIntent());
        assertTrue("the chosen branch is shown", StandInSession.idleUntil(() -> form.otherBranchNameText.getText().toString().startsWith("Center - 12")));
    }

    @Test
    public void searchPassesOverABranchWithoutAnAddress() throws Exception {
        // The bank's second branch has no address on record.
        session.answer("JsonGateway-538", "{\"status\":\"success\",\"message\":{\"messages\":[],\"cities\":["
                + "{\"address\":\"1 Main St\",\"bank\":\"031\",\"bankName\":\"Bank\",\"branchApproved\":\"1\",\"branchName\":\"Center\",\"branchNumber\":\"12\",\"city\":\"Tel Aviv\"},"
                + "{\"bank\":\"031\",\"bankName\":\"Bank\",\"branchApproved\":\"1\",\"branchName\":\"North\",\"branchNumber\":\"14\",\"city\":\"Haifa\"}]}}");
        session.answer("getChecksOrder", String.format(FORM, ""));
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CHEQUES_ORDER"));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Center - 12")));
        CheckbookOrderFragment form = (CheckbookOrderFragment) ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentByTag(CheckbookOrderFragment.class.getName());
        form.otherBranchRadioLayout.performClick();
        form.selectBranchButton.performClick();

        CheckbookOrderBranchActivity branches = Robolectric.buildActivity(CheckbookOrderBranchActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(StandInSession.idleUntil(() -> branches.adapter != null));
        branches.searchEditText.setText("Cent");
        assertTrue("the search finds the branch", StandInSession.idleUntil(() -> branches.adapter.getCount() == 1));
        assertEquals("Center", branches.adapter.branches.get(0).getBranchName());
    }

    @Test
    public void withoutABranchTheOrderIsNotSent() throws Exception {
        // The account's branch (99) is not among the bank's branches: no branch to deliver to.
        session.answer("getChecksOrder", String.format(FORM, "").replace("\"myBranch\":\"12\"", "\"myBranch\":\"99\""));
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CHEQUES_ORDER"));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "03-5555555")));

        session.answer("getChecksOrder", String.format(FORM, "Your order was received"));
        CheckbookOrderFragment form = (CheckbookOrderFragment) ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentByTag(CheckbookOrderFragment.class.getName());
        form.okButton.performClick();
        assertTrue("the user is asked for a branch", StandInSession.shows(activity, activity.getString(R.string.checkbook_error_select_branch)));
        StandInSession.idleUntil(() -> false);
        assertFalse("no order is sent", StandInSession.shows(activity, "Your order was received"));
    }
}
