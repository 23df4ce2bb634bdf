/*
 * Lets the user choose between auto-renewal and no renewal and returns the choice to the launching
 * activity. The two check boxes act as one exclusive choice: each listener unchecks the other box,
 * checks its own and shows the chosen one in the medium font. The initial choice comes from the
 * intent extra EXTRA_RENEW, applied by a performClick once the listeners are attached. End returns
 * KEY_RESULT_AUTO_RENEWAL as a boolean, and Cancel finishes without a result.
 */
package app.deposit.amount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.intent.ViewUtils;
import androidx.fragment.app.FragmentTransaction;

import app.ui.base.PermissionFragment;
import app.dialog.InfoDialog;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DepositRenewalFragment extends PermissionFragment {

    public FibiFontCheckBox noRenewalCheck;
    public FibiFontCheckBox autoRenewalCheck;
    public ImageView renewInfoButton;
    public FibiFontTextView cancelButton;
    public FibiFontTextView endButton;

    /**
     * Returns the view found in onViewCreated, so it is null before then.
     */
    public static FibiFontCheckBox getAutoRenewalCheck(DepositRenewalFragment fragment) {
        return fragment.autoRenewalCheck;
    }

    public static FibiFontCheckBox getNoRenewalCheck(DepositRenewalFragment fragment) {
        return fragment.noRenewalCheck;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.deposit_depositing_renewal_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        noRenewalCheck = view.findViewById(R.id.depositDepositingButtonNoRenewal);
        autoRenewalCheck = view.findViewById(R.id.depositDepositingButtonAutoRenewal);
        renewInfoButton = view.findViewById(R.id.depositDepositingRenewInfoButton);
        cancelButton = view.findViewById(R.id.depositDepositingRenewalButtonCancel);
        endButton = view.findViewById(R.id.depositDepositingRenewalButtonEnd);

        // The listeners are attached before the performClick calls below, so the initial click
        // runs the exclusive-selection styling.
        renewInfoButton.setOnClickListener(new RenewInfoClickListener());
        autoRenewalCheck.setOnClickListener(new AutoRenewalSelectListener());
        noRenewalCheck.setOnClickListener(new NoRenewalSelectListener());
        cancelButton.setOnClickListener(new CancelClickListener());
        endButton.setOnClickListener(new ResultClickListener());

        // A missing extra counts as false and preselects no renewal.
        boolean valueOut = getActivity().getIntent().getBooleanExtra("EXTRA_RENEW", false);

        if (valueOut) {
            autoRenewalCheck.performClick();
        } else {
            noRenewalCheck.performClick();
        }
    }

    class CancelClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            DepositRenewalFragment.this.getActivity().finish();
        }
    }

    class ResultClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The result is set only when a box is checked; true means auto-renewal and false
            // means no renewal.
            if (getAutoRenewalCheck(DepositRenewalFragment.this).isChecked() || getNoRenewalCheck(DepositRenewalFragment.this).isChecked()) {
                Intent data = new Intent().putExtra("KEY_RESULT_AUTO_RENEWAL", getAutoRenewalCheck(DepositRenewalFragment.this).isChecked());
                DepositRenewalFragment.this.getActivity().setResult(Activity.RESULT_OK, data);
            }
            // Finishes in either case; when no result was set, the caller receives
            // RESULT_CANCELED.
            DepositRenewalFragment.this.getActivity().finish();
        }
    }

    /**
     * Shows the same renewal explanation as DepositDepositingFragment, on the back stack so Back
     * removes it.
     */
    class RenewInfoClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            String activityName = ViewUtils.captureToString(DepositRenewalFragment.this.getActivity());
            FragmentTransaction transaction = DepositRenewalFragment.this.getParentFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.add(R.id.mainLayout, InfoDialog.newInstance(activityName, DepositRenewalFragment.this.getString(R.string.deposit_depositing_renew_info_title), DepositRenewalFragment.this.getString(R.string.deposit_depositing_renew_info_content)));
            transaction.commit();
        }
    }

    /**
     * Unlike the listeners in DepositDepositingFragment, these control no button; End reads the
     * boxes directly.
     */
    class AutoRenewalSelectListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getAutoRenewalCheck(DepositRenewalFragment.this).setTextColor(DepositRenewalFragment.this.getResources().getColorStateList(R.color.t1_t1alpha50_selector));
            getNoRenewalCheck(DepositRenewalFragment.this).setTextColor(DepositRenewalFragment.this.getResources().getColorStateList(R.color.t1_t1alpha50_selector));
            getNoRenewalCheck(DepositRenewalFragment.this).setChecked(false);
            getAutoRenewalCheck(DepositRenewalFragment.this).setChecked(true);
            getAutoRenewalCheck(DepositRenewalFragment.this).setFont(R.string.reforma_medium);
            getNoRenewalCheck(DepositRenewalFragment.this).setFont(R.string.reforma_regular);
        }
    }

    class NoRenewalSelectListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getAutoRenewalCheck(DepositRenewalFragment.this).setTextColor(DepositRenewalFragment.this.getResources().getColorStateList(R.color.t1_t1alpha50_selector));
            getNoRenewalCheck(DepositRenewalFragment.this).setTextColor(DepositRenewalFragment.this.getResources().getColorStateList(R.color.t1_t1alpha50_selector));
            getAutoRenewalCheck(DepositRenewalFragment.this).setChecked(false);
            getNoRenewalCheck(DepositRenewalFragment.this).setChecked(true);
            getNoRenewalCheck(DepositRenewalFragment.this).setFont(R.string.reforma_medium);
            getAutoRenewalCheck(DepositRenewalFragment.this).setFont(R.string.reforma_regular);
        }
    }
}
