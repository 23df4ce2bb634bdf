/*
 * Lets the user pick a deposit period, either as a number of days or as an end date, and returns
 * it to the launching activity as its result. An end date from the intent extra EXTRA_DATE is
 * preselected ahead of a day count from EXTRA_DAYS. End sets RESULT_OK with KEY_RESULT_DATE or
 * KEY_RESULT_DAYS only for a usable choice. Both buttons finish the activity.
 */
package app.deposit.amount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.views.DepositPeriodView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.Date;

public class DepositPeriodFragment extends PermissionFragment {

    public FibiFontTextView cancelButton;
    public FibiFontTextView endButton;
    public DepositPeriodView periodView;

    public static DepositPeriodView getPeriodView(DepositPeriodFragment fragment) {
        return fragment.periodView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.deposit_depositing_period_fragment, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        cancelButton = view.findViewById(R.id.depositDepositingPeriodButtonCancel);
        endButton = view.findViewById(R.id.depositDepositingPeriodButtonEnd);
        periodView = view.findViewById(R.id.depositDepositingPeriodView);

        cancelButton.setOnClickListener(new CancelClickListener());
        endButton.setOnClickListener(new EndClickListener());

        // When both extras are present, the date is used and the days value is ignored.
        Date datePeraon = (Date)getActivity().getIntent().getSerializableExtra("EXTRA_DATE");
        String pDays = getActivity().getIntent().getStringExtra("EXTRA_DAYS");

        if(datePeraon != null) {
            periodView.setDate(datePeraon);
        } else if(pDays != null) {
            periodView.setDays(pDays);
        }
    }

    class CancelClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            DepositPeriodFragment.this.getActivity().finish();
        }
    }

    class EndClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            Activity activity;
            Intent data;

            if (getPeriodView(DepositPeriodFragment.this).getChosenPeriodType() != null) {
                // 0: period given in days, 1: period given as an end date
                int ordinal = getPeriodView(DepositPeriodFragment.this).getChosenPeriodType().ordinal();
                // A period type other than 0 or 1 sets no result.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        Date datePeriodValue = getPeriodView(DepositPeriodFragment.this).getDatePeraon();
                        if (datePeriodValue != null) {
                            activity = DepositPeriodFragment.this.getActivity();
                            data = new Intent().putExtra("KEY_RESULT_DATE", datePeriodValue);
                            activity.setResult(Activity.RESULT_OK, data);
                        }
                    }
                } else {
                    // A null or empty days value sets no result, so the caller sees the activity's
                    // default result code, RESULT_CANCELED.
                    String daysPeriodValue = getPeriodView(DepositPeriodFragment.this).getChosenPeriodValue();
                    if (daysPeriodValue != null && !daysPeriodValue.isEmpty()) {
                        activity = DepositPeriodFragment.this.getActivity();
                        data = new Intent().putExtra("KEY_RESULT_DAYS", daysPeriodValue);
                        activity.setResult(Activity.RESULT_OK, data);
                    }
                }
            }

            // Finishes whether or not a result was set.
            DepositPeriodFragment.this.getActivity().finish();
        }
    }
}
