package com.evnenix.ui.loans.loans_request.branch_loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.loans.branchstatuses.AcceptLoanZenFragment;
import app.loans.branchstatuses.CalbeTixStatusesFragment;

import com.evnenix.StandInSession;
import com.evnenix.ui.loans.loans_request.LoansRequestMainActivity;
import com.evnenix.ui.shared.zen.ZenActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Branch loan requests (the statuses list; accepting an approved offer continues the loan). */
@RunWith(RobolectricTestRunner.class)
public class BranchLoansStatusesActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void acceptingAnApprovedOfferContinuesTheLoan() throws Exception {
        session.answer("getCreditLoans", "{\"status\":\"success\",\"message\":{\"creditLoans\":[{\"requestNo\":\"R9\","
                + "\"status\":\"Approved\",\"statusCode\":\"72802\",\"requestDate\":\"01/12/2026\",\"approveDate\":\"03/12/2026\","
                + "\"requestedAmount\":\"30000\",\"requestedPeriodLength\":\"36\",\"approvedAmount\":\"25000\","
                + "\"approvedPeriodLength\":\"30\",\"interestInPercent\":\"4.5\",\"loanGoal\":\"Car\",\"clientCode\":\"3\","
                + "\"canProceed\":true,\"canCancel\":true}]}}");
        BranchLoansStatusesActivity activity = (BranchLoansStatusesActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.LOAN_FROM_BRANCH_STATUSES"));
        RecyclerView[] list = new RecyclerView[1];
        assertTrue("the requests are listed", StandInSession.idleUntil(() -> {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(CalbeTixStatusesFragment.class.getName());
            list[0] = fragment == null ? null : ((CalbeTixStatusesFragment) fragment).recycler;
            if (list[0] == null || list[0].getAdapter() == null) {
                return false;
            }
            list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list[0].layout(0, 0, 1080, 1920);
            return StandInSession.shows(activity, "Approved");
        }));

        list[0].getChildAt(0).performClick();
        ShadowActivity.IntentForResult details = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ZenActivity.class.getName(), details.intent.getComponent().getClassName());

        ZenActivity zen = Robolectric.buildActivity(ZenActivity.class, details.intent).setup().get();
        AcceptLoanZenFragment[] offer = new AcceptLoanZenFragment[1];
        assertTrue("the offer opens", StandInSession.idleUntil(() -> {
            for (Fragment fragment : zen.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof AcceptLoanZenFragment) {
                    offer[0] = (AcceptLoanZenFragment) fragment;
                }
            }
            return offer[0] != null && offer[0].getView() != null;
        }));
        offer[0].actionButtons.rightButton.performClick();
        assertTrue(zen.isFinishing());

        shadowOf(activity).receiveResult(details.intent, shadowOf(zen).getResultCode(), shadowOf(zen).getResultIntent());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoansRequestMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("25000", next.getStringExtra("EXTRA_BRANCH_LOAN_AMOUNT"));
        assertEquals("R9", next.getStringExtra("EXTRA_BRANCH_LOAN_REQUEST_NO"));
        assertEquals(Activity.RESULT_OK, shadowOf(zen).getResultCode());
    }
}
