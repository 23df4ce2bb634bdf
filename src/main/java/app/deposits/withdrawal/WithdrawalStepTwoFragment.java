/*
 * Shows the second withdrawal step as a read-only summary. onCreate obtains the
 * FreezeDepositViewModel from the activity along with restored step-two LiveData, and onCreateView
 * inflates the layout and wires the confirm button. onViewCreated observes that data. On each
 * emission, DepositDataObserver stores the deposit, sets the styled title through buildTitle and
 * fills the detail rows through populateDetails. depositData stays null until the first emission,
 * so those two methods must only run after it.
 */
package app.deposits.withdrawal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.account.DepositResponse;
import app.databinding2.FormStepBinding;
import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import app.navigation.SpannableTextBuilder;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.views.DetailView;

import java.util.ArrayList;
import java.util.HashMap;

public final class WithdrawalStepTwoFragment extends PermissionFragment {
    public FormStepBinding binding;
    public DepositResponse depositData;
    public WithdrawalStepTwoFragment.WithdrawalStepTwoListener listener;
    public FreezeDepositViewModel viewModel;
    public HashMap viewCache;
    /**
     * Set in onCreate, which runs before onViewCreated observes it.
     */
    private LiveData step2Data;

    public WithdrawalStepTwoFragment() {
    }

    /**
     * Formats the deposit name into the title and styles the first occurrence of that name with
     * the larger font, typeface and colour. Needs depositData to be set.
     */
    public final SpannableTextBuilder buildTitle() {
        Object[] nameArgs = new Object[1];
        nameArgs[0] = depositData.getDepositName2();
        String depositName = getString(R.string.new_deposits_to_deposit_format, nameArgs);
        SpannableTextBuilder titleBuilder = new SpannableTextBuilder(getString(R.string.new_deposits_freeze_deposit_title, depositName));
        SpannableTextBuilder.SpanRange range = titleBuilder.findRange(depositName, 0);
        FragmentActivity activity = ViewUtils.bindResourceToActivity(this, range, R.dimen.font_size_24);
        // The activity is needed to resolve the font resource, and a null result stops with
        // NullPointerException.
        if (activity == null) {
            throw new NullPointerException();
        }
        range.addStringRes(activity, R.string.reforma_medium);
        range.addColor(this.getResources().getColor(R.color.gto_yellow_line));
        return titleBuilder;
    }

    public final void populateDetails() {
        ArrayList<DetailView.DetailItem> items = new ArrayList<>();
        String title = this.getString(R.string.new_deposits_withdraw_current_value_title);
        StringBuilder builder = new StringBuilder();
        // Appends a space and the shekel sign, so for example "1200" becomes "1200 ₪".
        String value = builder.append(depositData.getPresentValue2()).append(" ").append("\u20aa").toString();
        items.add(new DetailView.DetailItem(title, value, DetailView.RowType.HALF_BOLD));
        title = this.getString(R.string.new_deposits_freeze_deposit_num_of_deposits);
        // Passing the parsed count through String.valueOf shows a plain long with no grouping.
        value = String.valueOf(AmountFormatter.parseNumber(((DepositResponse.DepositInfo) depositData.message).depositNumber2));
        items.add(new DetailView.DetailItem(title, value, DetailView.RowType.HALF_BOLD));
        title = this.getString(R.string.new_deposits_freeze_deposit_date_renew);
        // Dates are shown exactly as received.
        value = ((DepositResponse.DepositInfo) depositData.message).renewDepositDate2;
        items.add(new DetailView.DetailItem(title, value, DetailView.RowType.HALF_BOLD));
        title = this.getString(R.string.new_deposits_withdraw_action_date);
        value = ((DepositResponse.DepositInfo) depositData.message).depositActionDate2;
        items.add(new DetailView.DetailItem(title, value, DetailView.RowType.HALF_BOLD));
        FormStepBinding mainBinding = binding;
        // The rows appear in the order they were added: current value, number of deposits, renewal
        // date, action date.
        mainBinding.bottom.setData(items);
        mainBinding = binding;
        mainBinding.withdrawalCommentsAndClarificationsView.setDirectionalText(this.getString(R.string.new_deposits_suspension_renew_deposit_legal_note), 2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.new_deposits_withdrawal_step_two_layout, container, false);
        binding = (FormStepBinding) inflated;
        FormStepBinding mainBinding = binding;
        mainBinding.permissionButton.setOnClickListener(new ConfirmClickListener(this));
        mainBinding = binding;

        return mainBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding to the view lifecycle removes the observer when the view is destroyed, so a
        // recreated view does not stack a second observer on the same LiveData.
        step2Data.observe(getViewLifecycleOwner(), new WithdrawalStepTwoFragment.DepositDataObserver());
    }

    @Override
    public void onDestroyView() {
        // marks the superclass call as done
        super.onDestroyView();
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        FragmentActivity activity = getActivity();
        // Requires the fragment to be attached when it is created.
        if (activity == null) {
            throw new NullPointerException();
        }
        viewModel = (FreezeDepositViewModel) ViewUtils.getViewModelWithKey(activity, FreezeDepositViewModel.class, "ViewModelProviders.of(ac\u2026sitViewModel::class.java)");
        // The LiveData is observed in onViewCreated against the view lifecycle, so each new view
        // gets the data and the observer can rely on binding being set.
        step2Data = viewModel.restoreStep2Data(state);
    }

    /**
     * Takes no arguments, because the deposit arrives later through step2Data.
     */
    public static final WithdrawalStepTwoFragment newInstance() {
        return new WithdrawalStepTwoFragment();
    }

    public static final FormStepBinding getBinding(WithdrawalStepTwoFragment fragment) {
        return fragment.binding;
    }

    /**
     * This and the static helpers below let the inner observer reach the fragment's members.
     */
    public static final void setDepositData(WithdrawalStepTwoFragment fragment, DepositResponse depositData) {
        fragment.depositData = depositData;
    }

    public static final SpannableTextBuilder buildTitleOf(WithdrawalStepTwoFragment fragment) {
        return fragment.buildTitle();
    }

    public static final void populateDetailsOf(WithdrawalStepTwoFragment fragment) {
        fragment.populateDetails();
    }

    public interface WithdrawalStepTwoListener {
    }

    public final class DepositDataObserver implements Observer {

        @Override
        public void onChanged(Object value) {
            DepositResponse depositData = (DepositResponse) value;
            // A null emission throws instead of rendering an empty summary.
            if (depositData == null) {
                throw new NullPointerException();
            }
            // Must come first, because buildTitle and populateDetails read depositData.
            setDepositData(WithdrawalStepTwoFragment.this, depositData);
            TextView labelText = getBinding(WithdrawalStepTwoFragment.this).withdrawalTypeName;
            labelText.setText(buildTitleOf(WithdrawalStepTwoFragment.this).text);
            populateDetailsOf(WithdrawalStepTwoFragment.this);
        }

        public DepositDataObserver() {
        }
    }
}
