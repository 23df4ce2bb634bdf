/*
 * Reacts to the two buttons of the screen shown after a loan request, sending an analytics event
 * and then leaving to another native screen. ResultClickListener switches on the clicked view's
 * id. When callback is set, it treats callback as a
 * LoansRequestMainActivity.AmortizationOpenListener, starts an intent whose action is a
 * NativeAction value, and finishes that listener's activity. The public callback field must be
 * assigned before clicks arrive; while it is null, only the analytics event is sent.
 */
package app.loan.request;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.navigation.NativeAction;
import app.session.AnalyticsTracker;

import com.evnenix.R;
import com.evnenix.ui.loans.loans_request.LoansRequestMainActivity;

/**
 * Screen shown after the loan request was submitted.
 * One button to view the current account details,
 * another button to view or cancel the loan request.
 */
public class LoanRequestResultFragment extends LoanRequestDetailFragment
{
    /**
     * Declares no methods of its own, yet the click handler needs the object to also be an
     * AmortizationOpenListener.
     */
    public interface ResultCallback extends LoanRequestDetailFragment.DetailCallback
    {

    }

    public ResultCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
    }

    protected class ResultClickListener implements View.OnClickListener
    {
        public ResultClickListener()
        {
        }

        @Override
        public void onClick(View v)
        {
            String piwikLabel;
            // Clicks on views with any other id fall through, with no analytics and no navigation.
            switch (v.getId())
            {
                case R.id.loans_cancel_request:
                    // Send analytics data for the click of the button
                    piwikLabel = getString(R.string.piwik_loan_screen4_loan_show_details_or_cancel);
                    AnalyticsTracker.getInstance().sendEvent("LoanRequest", "Button", piwikLabel, 0f);

                    if (callback != null)
                    {
                        // This cast throws ClassCastException if callback is any other
                        // ResultCallback implementation.
                        LoansRequestMainActivity.AmortizationOpenListener listener = (LoansRequestMainActivity.AmortizationOpenListener) callback;
                        listener.activity.startActivity(new Intent(NativeAction.ACTION_CANCEL_ORDERS.toString()));
                        // Finishing after starting the new activity takes this screen off the back
                        // stack, so Back does not return to it.
                        listener.activity.finish();
                    }
                    break;

                case R.id.loans_osh_details:
                    // Send analytics data for the click of the button
                    piwikLabel = getString(R.string.piwik_loan_screen4_loan_osh_details);
                    AnalyticsTracker.getInstance().sendEvent("LoanRequest", "Button", piwikLabel, 0f);

                    if (callback != null)
                    {
                        LoansRequestMainActivity.AmortizationOpenListener listener = (LoansRequestMainActivity.AmortizationOpenListener) callback;
                        listener.activity.startActivity(new Intent(NativeAction.ACTION_CURRENT_ACCOUNT.toString()));
                        listener.activity.finish();
                    }
                    break;
            }
        }
    }
}
