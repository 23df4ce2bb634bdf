/*
 * Terms and details step of the flexible depositing flow, shown as step 4. onCreateView inflates
 * the layout, hides the withdrawal type name, and shows the step indicator and the terms checkbox.
 * It fills the bottom detail view with fixed rows and starts the confirm button disabled.
 * TermsCheckedListener ties the button's enabled state to the checkbox.
 * WithdrawalContinueClickListener handles the confirm tap using the callback that
 * ContinueClickListener assigns before the fragment is added.
 */
package app.deposit.flexible;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.FormStepBinding;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.fonts.FibiFontButton;

import java.util.ArrayList;
import java.util.HashMap;

public final class WithdrawalStepTwoFragment extends PermissionFragment {

    /**
     * Marker interface with no methods; WithdrawalContinueClickListener casts it to the activity's
     * FragmentCallbacks.
     */
    public interface WithdrawalCallback {

    }

    public HashMap viewCache;
    public FormStepBinding binding;
    /**
     * Assigned by ContinueClickListener right after newInstance; confirm taps are ignored while it
     * is null.
     */
    public WithdrawalCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_withdrawal_step_two_layout,
                container, false);
        this.binding = (FormStepBinding)binding;

        TextView typeName = this.binding.withdrawalTypeName;
        typeName.setVisibility(View.GONE);

        LinearLayout depositingStep = this.binding.depositingStep;

        depositingStep.setVisibility(View.VISIBLE);

        // Position 4 follows the amount step's 3.
        this.binding.depositingStep.setStepProgress(4);

        CheckBox depositingCheckbox = this.binding.depositingCheckbox;
        depositingCheckbox.setVisibility(View.VISIBLE);

        // Registering a listener does not fire it, so the button stays disabled until the checked
        // state actually changes.
        this.binding.depositingCheckbox.setOnCheckedChangeListener(new TermsCheckedListener());

        // The same eleven rows, with resource labels, fixed values and HALF_BOLD style, that
        // DepositSummaryFragment shows after confirmation.
        ArrayList<DetailView.DetailItem> data = new ArrayList<>();
        data.add(new DetailView.DetailItem(getString(R.string.new_deposits_depositing_transaction_reason),"דירה", DetailView.RowType.HALF_BOLD));
        data.add(new DetailView.DetailItem(getString(R.string.new_deposits_depositing_amount_title),"30,000 ₪", DetailView.RowType.HALF_BOLD));
        data.add(new DetailView.DetailItem(getString(R.string.new_deposits_flex_depositing_one_time_amount),"0 ₪", DetailView.RowType.HALF_BOLD));
        data.add(new DetailView.DetailItem(getString(R.string.new_deposits_flex_depositing_target),"15,000 ₪", DetailView.RowType.HALF_BOLD));
        data.add(new DetailView.DetailItem(getString(R.string.new_deposits_flex_depositing_monthly_date),"ה-20 בכל חודש (החל מה-20.05.2019)", DetailView.RowType.HALF_BOLD));
        data.add(new DetailView.DetailItem(getString(R.string.deposit_depositing_details_repayment_date),"20.5.2029", DetailView.RowType.HALF_BOLD));
        data.add(new DetailView.DetailItem(getString(R.string.new_deposits_depositing_transaction_next_exit_date),"20.5.2019", DetailView.RowType.HALF_BOLD));
        data.add(new DetailView.DetailItem(getString(R.string.deposit_depositing_details_interest_rate),"P-1.170%", DetailView.RowType.HALF_BOLD));
        data.add(new DetailView.DetailItem(getString(R.string.new_deposits_flex_depositing_date),"20.5.2019", DetailView.RowType.HALF_BOLD));
        data.add(new DetailView.DetailItem(getString(R.string.new_deposits_withdraw_before_balance),"150,884.32 ₪", DetailView.RowType.HALF_BOLD));
        data.add(new DetailView.DetailItem(getString(R.string.new_deposits_add_amount_withdrawal_balance_before),"170,884.32 ₪", DetailView.RowType.HALF_BOLD));

        this.binding.bottom.setData(data);

        this.binding.withdrawalCommentsAndClarificationsView.setTitle(getString(R.string.new_deposits_depositing_transaction_terms_title));

        // Stays disabled until the terms checkbox is checked.
        FibiFontButton permissionButton = this.binding.permissionButton;
        permissionButton.setEnabled(false);

        // The listener reads callback at tap time, not now.
        this.binding.permissionButton.setOnClickListener(new WithdrawalContinueClickListener(this));

        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears viewCache if present; binding is kept after the view is destroyed.
        HashMap hashMap = this.viewCache;
        if(hashMap != null) {
            hashMap.clear();
        }
    }

    public static final WithdrawalStepTwoFragment newInstance() {
        Bundle args = new Bundle();
        WithdrawalStepTwoFragment fragment = new WithdrawalStepTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used by TermsCheckedListener; it returns null before onCreateView has run.
     */
    public static final FormStepBinding getBinding(WithdrawalStepTwoFragment fragInstance) {
        FormStepBinding binding = fragInstance.binding;

        return binding;
    }

    public final class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            FibiFontButton permissionButton = WithdrawalStepTwoFragment.getBinding(WithdrawalStepTwoFragment.this).permissionButton;
            // The button follows the latest state, so checking and then unchecking leaves confirm
            // disabled again.
            permissionButton.setEnabled(isChecked);
        }

    }
}
