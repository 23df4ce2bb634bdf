package app.core.ui.deposits.station;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import app.account.AccountResponse;
import app.databinding2.NewDepositReviewBinding;
import app.deposits.station.summary.StationWithdrawalViewModel;
import app.navigation.AmountFormatter;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsTwoOptionsView;
import com.evnenix.ui.new_deposits.withdrawal_station.FibiNewDepositsWithdrawalStationActivity;

/**
 * First step of a withdrawal at an exit point: the deposit's value at the exit point, a choice
 * between withdrawing all of it (the right option, chosen at start) or part of it, and the amount
 * of a partial withdrawal. Continue refuses a partial amount outside the server's range, and
 * otherwise asks the station view model for the second step, whose answer the activity shows.
 */
public final class StationFragment extends PermissionFragment {
    public AccountResponse stationData;
    public NewDepositReviewBinding binding;
    public StationListener listener;
    public boolean fullWithdrawal = true;

    public interface StationListener {
    }

    public static StationFragment newInstance(AccountResponse stationData) {
        Bundle args = new Bundle();
        args.putParcelable("STATION_STEP1_DATA", stationData);
        StationFragment fragment = new StationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stationData = requireArguments().getParcelable("STATION_STEP1_DATA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_withdrawal_step_one_layout, container, false);
        AccountResponse.AccountInfo info = stationData.message;
        binding.amountDetails.reset();
        binding.amountDetails.setCurrentValue(getString(R.string.new_deposits_withdraw_station_value) + " " + stationData.getStationValue(), stationData.getStationValue());
        binding.amountDetails.setAmountRange(info.minSum, info.maxSum);
        binding.twoOptionsView.setOptionTypeSelection(true);
        binding.twoOptionsView.setViewListener(new WithdrawalTypeListener());
        binding.submitButton.setOnClickListener(new ContinueClickListener());
        return binding.getRoot();
    }

    /** The amount field is shown only for a partial withdrawal. */
    public final class WithdrawalTypeListener implements FibiNewDepositsTwoOptionsView.TwoOptionsListener {
        @Override
        public void onOptionSelected(boolean rightSelected) {
            fullWithdrawal = rightSelected;
            if (rightSelected) {
                binding.amountDetails.reset();
                binding.amountDetails.setCurrentValue(getString(R.string.new_deposits_withdraw_station_value) + " " + stationData.getStationValue(), stationData.getStationValue());
            } else {
                binding.amountDetails.showAmountInput();
            }
        }
    }

    /** A full withdrawal takes the whole value at the exit point; a partial one the typed amount. */
    public final class ContinueClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            String amount = fullWithdrawal ? stationData.getStationValue() : binding.amountDetails.getAmountValueString();
            // A partial amount must lie in the server's range, both bounds inclusive.
            if (!fullWithdrawal && (AmountFormatter.parseAmount(amount) < AmountFormatter.parseAmount(binding.amountDetails.minAmount)
                    || AmountFormatter.parseAmount(amount) > AmountFormatter.parseAmount(binding.amountDetails.maxAmount))) {
                binding.errorView.showError(getString(R.string.new_deposits_deposit_amount_error_text));
                return;
            }
            binding.errorView.hideError();
            FibiNewDepositsWithdrawalStationActivity activity = (FibiNewDepositsWithdrawalStationActivity) requireActivity();
            activity.fibiHeader.setProgressBarVisibility(true);
            LiveData<AccountResponse> step2Data = ViewModelProviders.of(activity).get(StationWithdrawalViewModel.class).loadStep2(amount, fullWithdrawal);
            step2Data.observe(activity, activity.new DetailsObserver());
        }
    }
}
