/*
 * Shows the second add-amount step: a styled title naming the target deposit, a list of amount and
 * balance rows, a legal note, and a continue button. onCreate fetches AddAmountViewModel through
 * the host activity. onCreateView, which Android calls afterwards, inflates the layout into
 * mainBinding and observes the view model's step-two result with the view's lifecycle. Each
 * delivered DepositResponse goes through DepositDataObserver into depositData, after which
 * buildTitle and populateDetails read both depositData and mainBinding. Continuing is handed to
 * StepTwoContinueClickListener, which acts only when callback is set.
 */
package app.deposits.addamount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.account.DepositResponse;
import app.databinding2.FormStepBinding;
import app.intent.ViewUtils;
import app.navigation.SpannableTextBuilder;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.views.DetailView;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AddAmountStepTwoFragment extends PermissionFragment {

    /**
     * Set in onCreateView; every reader checks it and throws UninitializedPropertyAccessException
     * if it is still null.
     */
    public FormStepBinding mainBinding;
    /**
     * Written only by setDepositData from the observer; buildTitle and populateDetails throw if
     * they run before the first delivery.
     */
    public DepositResponse depositData;
    public HashMap viewCache;
    public AddAmountViewModel addAmountViewModel;
    /**
     * When null, the continue button does nothing; when set, StepTwoContinueClickListener casts it
     * to FibiNewDepositsAddAmountActivity.AddAmountChildListener, so it must implement that
     * interface.
     */
    public AddAmountStepTwoFragment.Callback callback;

    /**
     * Formats the deposit name with one string resource, inserts the result into a second title
     * format, and styles that inserted phrase with a size dimension, a font resource and a color.
     */
    public final SpannableTextBuilder buildTitle() {
        DepositResponse response = this.depositData;
        if (response == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newDepositsUpdateDepositData");
        }
        String depositName = getString(R.string.new_deposits_to_deposit_format, response.getDepositName2());
        Intrinsics.checkExpressionValueIsNotNull(depositName, "getString(R.string.new_d…DepositData.depositName2)");
        Object format = getString(R.string.new_deposits_add_amount_title, depositName);
        SpannableTextBuilder spannabletextbuilder = new SpannableTextBuilder((String) format);
        // The search starts at index 0 and yields a single range, so only the first place the
        // phrase appears in the title is styled.
        SpannableTextBuilder.SpanRange spanrange = spannabletextbuilder.findRange(depositName, 0);
        // The helper receives the range and the 24 size dimension and returns the host activity,
        // whose result is passed to addStringRes below; a null result throws NullPointerException.
        FragmentActivity activity = ViewUtils.bindResourceToActivity(this, spanrange, R.dimen.font_size_24);
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        spanrange.addStringRes(activity, R.string.reforma_medium);
        spanrange.addColor(this.getResources().getColor(R.color.gto_yellow_line));
        return spannabletextbuilder;
    }

    /**
     * Rebuilds the detail rows from scratch in a fixed order: value before, deposited sum, action
     * date, a spacer, balance before, amount withdrawn before, and a closing spacer. The list then
     * goes to the bottom view. Each amount row is the raw value, a space and the shekel sign, so a
     * present value of "1500" shows as "1500 ₪"; the date is shown unchanged.
     */
    public final void populateDetails() {
        ArrayList<DetailView.DetailItem> mainData = new ArrayList<>();
        String title = this.getString(R.string.new_deposits_add_amount_value_before);
        StringBuilder builder = new StringBuilder();
        DepositResponse response = this.depositData;
        if (response == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newDepositsUpdateDepositData");
        }
        builder.append(response.getPresentValue2());
        builder.append(" ");
        // shekel sign
        builder.append((char) 8362);
        String subtitle = builder.toString();
        DetailView.RowType type = DetailView.RowType.HALF_BOLD;
        mainData.add(new DetailView.DetailItem(title, subtitle, type));
        title = this.getString(R.string.new_deposits_add_amount_details_title);
        builder = new StringBuilder();
        // response.message is cast to DepositResponse.DepositInfo without a check, so a response
        // carrying any other message type throws ClassCastException here.
        builder.append(((DepositResponse.DepositInfo) response.message).depositSum2);
        builder.append(" ");
        builder.append((char) 8362);
        subtitle = builder.toString();
        type = DetailView.RowType.HALF_BOLD;
        mainData.add(new DetailView.DetailItem(title, subtitle, type));
        title = getString(R.string.deposit_savings_details_date);
        subtitle = ((DepositResponse.DepositInfo) response.message).depositActionDate2;
        type = DetailView.RowType.HALF_BOLD;
        mainData.add(new DetailView.DetailItem(title, subtitle, type));
        // A row with empty title and subtitle in REGULAR style acts as a blank separator between
        // the two groups of figures.
        String str = "";
        type = DetailView.RowType.REGULAR;
        mainData.add(new DetailView.DetailItem(str, str, type));
        title = getString(R.string.new_deposits_add_amount_balance_before);
        builder = new StringBuilder();
        builder.append(((DepositResponse.DepositInfo) response.message).currentBalanceBeforeAction2);
        builder.append(" ");
        builder.append((char) 8362);
        subtitle = builder.toString();
        type = DetailView.RowType.HALF_BOLD;
        mainData.add(new DetailView.DetailItem(title, subtitle, type));
        title = getString(R.string.new_deposits_add_amount_withdrawal_balance_before);
        builder = new StringBuilder();
        builder.append(((DepositResponse.DepositInfo) response.message).withdrawnBeforeAction2);
        builder.append(" ");
        builder.append((char) 8362);
        subtitle = builder.toString();
        type = DetailView.RowType.HALF_BOLD;
        mainData.add(new DetailView.DetailItem(title, subtitle, type));
        type = DetailView.RowType.REGULAR;
        mainData.add(new DetailView.DetailItem(str, str, type));
        Intrinsics.areEqual(((DepositResponse.DepositInfo) response.message).customerType, "7");
        FormStepBinding binding = this.mainBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
        }
        binding.bottom.setData(mainData);
        binding.withdrawalCommentsAndClarificationsView.setDirectionalText(getString(R.string.new_deposits_deposit_legal_note), 2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; attaching here as well would give the view two parents.
        ViewDataBinding viewbinding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_withdrawal_step_two_layout, container, false);
        Intrinsics.checkExpressionValueIsNotNull(viewbinding, "DataBindingUtil.inflate(…layout, container, false)");
        this.mainBinding = (FormStepBinding) viewbinding;
        FormStepBinding binding = this.mainBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
        }
        // Each new view gets a fresh listener bound to this fragment; it reads callback at click
        // time, so a callback set later still takes effect.
        binding.permissionButton.setOnClickListener(new StepTwoContinueClickListener(this));
        // With the view's lifecycle as owner, values are delivered once the view is started, and
        // again to every newly created view. savedInstanceState is null on first creation.
        this.addAmountViewModel.restoreStep2Result(savedInstanceState).observe(getViewLifecycleOwner(), new AddAmountStepTwoFragment.DepositDataObserver());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Creates the fragment with no arguments; deposit data arrives only through the view model,
     * not a Bundle.
     */
    public static final AddAmountStepTwoFragment newInstance() {
        return new AddAmountStepTwoFragment();
    }

    /**
     * Static accessor used by DepositDataObserver; it applies the same uninitialized check as the
     * instance code.
     */
    public static final FormStepBinding access$getBinding$p(AddAmountStepTwoFragment $this) {
        FormStepBinding binding = $this.mainBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
        }
        return binding;
    }

    public static final void setDepositData(AddAmountStepTwoFragment $this, DepositResponse depositResponse) {
        $this.depositData = depositResponse;
    }

    public static final SpannableTextBuilder access$buildTitle(AddAmountStepTwoFragment $this) {
        return $this.buildTitle();
    }

    public static final void access$populateDetails(AddAmountStepTwoFragment $this) {
        $this.populateDetails();
    }

    /**
     * addAmountViewModel must be set here because onCreateView dereferences it without a null
     * check. getActivity() is non-null while the fragment is attached, which holds during
     * onCreate; otherwise NullPointerException is thrown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        this.addAmountViewModel = (AddAmountViewModel) ViewUtils.getViewModelWithKey(activity, AddAmountViewModel.class, "ViewModelProviders.of(ac…untViewModel::class.java)");
        AddAmountViewModel viewModel = this.addAmountViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addAmountViewModel");
        }
    }

    /**
     * Declares no methods; the continue listener treats any set callback as an
     * AddAmountChildListener.
     */
    public interface Callback {
    }

    /**
     * Runs on each value the step-two LiveData delivers while the view is started. A null value
     * throws NullPointerException. Otherwise it stores the response, sets the rebuilt title text
     * on withdrawalTypeName and repopulates the rows. Because mainBinding is read here, delivery
     * must come after onCreateView, which the view lifecycle owner ensures.
     */
    public final class DepositDataObserver implements Observer {

        @Override
        public void onChanged(Object o) {
            DepositResponse depositResponse = (DepositResponse) o;
            if (depositResponse == null) {
                Intrinsics.throwNpe();
            }
            setDepositData(AddAmountStepTwoFragment.this, depositResponse);
            TextView typeName = AddAmountStepTwoFragment.access$getBinding$p(AddAmountStepTwoFragment.this).withdrawalTypeName;
            Intrinsics.checkExpressionValueIsNotNull(typeName, "mainBinding.withdrawalTypeName");
            SpannableTextBuilder withdrawTitle = AddAmountStepTwoFragment.access$buildTitle(AddAmountStepTwoFragment.this);
            typeName.setText(withdrawTitle.text);
            AddAmountStepTwoFragment.access$populateDetails(AddAmountStepTwoFragment.this);
        }
    }
}
