/*
 * Shows the final summary once an amount has been added to a deposit, and lets the user take a
 * screenshot, leave the flow or jump to cancelling orders. onCreate obtains AddAmountViewModel
 * through the host activity and observes its step-three result with the fragment itself as
 * lifecycle owner. onCreateView inflates the layout into mainBinding and configures the
 * FinalSummaryView and the cancel link. Each delivered DepositResponse is stored in depositData
 * and turned into detail rows by populateDetails. For screenshots, the overrides supply a file
 * prefix resource and the two views to capture, and the fragment itself is the screenshot button's
 * click listener.
 */
package app.deposits.addamount;

import android.app.Activity;
import android.content.Intent;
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
import app.databinding2.DepositSummaryBinding;
import app.dialog.base.BaseScreenshotFragment;
import app.intent.ViewUtils;
import app.navigation.NativeAction;
import app.navigation.ScreenshotHelper;
import app.navigation.SpannableTextBuilder;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.add_amount.FibiNewDepositsAddAmountActivity;
import com.evnenix.ui.shared.FinalSummaryView;
import com.evnenix.ui.views.DetailView;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class DepositSummaryFragment extends BaseScreenshotFragment {
    /**
     * Set in onCreateView; populateDetails and onCreateView throw if it is still null.
     */
    public DepositSummaryBinding mainBinding;
    /**
     * Written only by setDepositData from DepositDataObserver; populateDetails throws if no value
     * has arrived.
     */
    public DepositResponse depositData;
    public AddAmountViewModel addAmountViewModel;
    public HashMap viewCache;
    /**
     * Checked by SummaryListener; when null, the summary action does nothing.
     */
    public DepositSummaryFragment.SummaryCallback callback;

    @Override
    public int getFilePrefixRes() {
        return R.string.deposit_file_prefix;
    }

    /**
     * Returns two targets in order: the header found in the activity, then the summary layout
     * inside this fragment's view. It needs both an attached activity and a created view,
     * otherwise Intrinsics.throwNpe throws. An id that is not found gives a null view, which is
     * passed into its target as is.
     */
    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets() {
        ArrayList<ScreenshotHelper.ScreenshotTarget> targets = new ArrayList<>();
        Activity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        View header = activity.findViewById(R.id.fibiHeader);
        targets.add(new ScreenshotHelper.ScreenshotTarget(header));
        View root = this.getView();
        if (root == null) {
            Intrinsics.throwNpe();
        }
        View summaryLayout = root.findViewById(R.id.finalSummaryMainLayout);
        targets.add(new ScreenshotHelper.ScreenshotTarget(summaryLayout));
        return targets;
    }

    /**
     * Rebuilds the rows in a fixed order: deposit name, an expiration heading with an empty value,
     * value before, deposited sum, action date, spacer, balance before, amount withdrawn before
     * and a closing spacer. Only the value-before and sum rows get a space and the shekel sign, so
     * a sum of "250" reads "250 ₪"; the balance and withdrawn values are shown exactly as
     * received.
     */
    public final void populateDetails() {
        ArrayList<DetailView.DetailItem> mainData = new ArrayList<>();
        String title = this.getString(R.string.new_deposits_withdraw_name_title);
        DepositResponse response = this.depositData;
        if (response == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newDepositsUpdateDepositData");
        }
        String subtitle = response.getDepositName3();
        DetailView.RowType type = DetailView.RowType.HALF_BOLD;
        mainData.add(new DetailView.DetailItem(title, subtitle, type));
        title = this.getString(R.string.new_deposits_freeze_deposit_success_expiration);
        type = DetailView.RowType.REGULAR;
        // A REGULAR row with an empty subtitle shows only the heading text.
        mainData.add(new DetailView.DetailItem(title, "", type));
        title = this.getString(R.string.new_deposits_add_amount_value_before);
        StringBuilder builder = new StringBuilder();
        builder.append(response.getPresentValue3());
        builder.append(" ");
        // shekel sign
        builder.append((char) 8362);
        subtitle = builder.toString();
        type = DetailView.RowType.HALF_BOLD;
        mainData.add(new DetailView.DetailItem(title, subtitle, type));
        title = this.getString(R.string.new_deposits_add_amount_details_title);
        StringBuilder sumBuilder = new StringBuilder();
        // response.message is cast to DepositResponse.DepositInfo without a check, so a different
        // message type throws ClassCastException.
        sumBuilder.append(((DepositResponse.DepositInfo) response.message).depositSum3);
        sumBuilder.append(" ");
        sumBuilder.append((char) 8362);
        subtitle = sumBuilder.toString();
        type = DetailView.RowType.HALF_BOLD;
        mainData.add(new DetailView.DetailItem(title, subtitle, type));
        title = this.getString(R.string.deposit_savings_details_date);
        subtitle = ((DepositResponse.DepositInfo) response.message).depositActionDate3;
        type = DetailView.RowType.HALF_BOLD;
        mainData.add(new DetailView.DetailItem(title, subtitle, type));
        String str = "";
        type = DetailView.RowType.REGULAR;
        mainData.add(new DetailView.DetailItem(str, str, type));
        title = this.getString(R.string.new_deposits_add_amount_balance_before);
        subtitle = ((DepositResponse.DepositInfo) response.message).currentBalanceBeforeAction3;
        type = DetailView.RowType.HALF_BOLD;
        mainData.add(new DetailView.DetailItem(title, subtitle, type));
        title = this.getString(R.string.new_deposits_add_amount_withdrawal_balance_before);
        subtitle = ((DepositResponse.DepositInfo) response.message).withdrawnBeforeAction3;
        type = DetailView.RowType.HALF_BOLD;
        mainData.add(new DetailView.DetailItem(title, subtitle, type));
        type = DetailView.RowType.REGULAR;
        mainData.add(new DetailView.DetailItem(str, str, type));
        Intrinsics.areEqual(((DepositResponse.DepositInfo) response.message).customerType2, "7");
        DepositSummaryBinding binding = this.mainBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
        }
        // The rows and the localized legal note are handed to the FinalSummaryView.
        binding.summaryView.setDetailsData(mainData);
        binding.summaryView.setCommentsAndClarifictions(this.getString(R.string.new_deposits_deposit_legal_note));
    }

    /**
     * Inflates with attachToRoot false so the fragment manager attaches the root itself, then sets
     * the summary title, the leave-button text and the action listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_summary_layout, container, false);
        Intrinsics.checkExpressionValueIsNotNull(viewDataBinding, "DataBindingUtil.inflate(…layout, container, false)");
        this.mainBinding = (DepositSummaryBinding) viewDataBinding;
        DepositSummaryBinding binding = this.mainBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
        }
        binding.summaryView.setMainTitle(this.getString(R.string.new_deposits_depositing_success_title));
        binding.summaryView.setOkBackButtonText(this.getString(R.string.new_deposits_withdraw_leave_title));
        binding.summaryView.setFinalSummaryListener(new DepositSummaryFragment.SummaryListener());
        FinalSummaryView summaryView = binding.summaryView;
        Intrinsics.checkExpressionValueIsNotNull(summaryView, "mainBinding.depositSummaryView");
        // The fragment serves as a View.OnClickListener through its superclass, so taps on the
        // screenshot button reach its own onClick.
        summaryView.getScreenshotButton().setOnClickListener(this);
        // The whole localized text is paired with CancelOrdersClickListener as its span click
        // handler, and the resulting text is then shown in titleView.
        SpannableTextBuilder editCancelText = new SpannableTextBuilder(
            this.getString(R.string.new_deposits_withdraw_edit_cancel_to_go),
            new DepositSummaryFragment.CancelOrdersClickListener()
        );
        ViewUtils.resetAndSetOption(editCancelText, 0);
        TextView editCancel = binding.titleView;
        Intrinsics.checkExpressionValueIsNotNull(editCancel, "mainBinding.editCancel");
        editCancel.setText(editCancelText.text);
        ViewUtils.setLinkableText(binding.titleView, "mainBinding.editCancel");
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
     * Takes no arguments; the summary data comes only from the view model.
     */
    public static final DepositSummaryFragment newInstance() {
        return new DepositSummaryFragment();
    }

    public static final void access$populateDetails(DepositSummaryFragment $this) {
        $this.populateDetails();
    }

    public static final void setDepositData(DepositSummaryFragment $this, DepositResponse depositResponse) {
        $this.depositData = depositResponse;
    }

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
        // With the fragment as owner, values arrive only once the fragment is started, which comes
        // after onCreateView has set mainBinding, so populateDetails can read the binding.
        viewModel.restoreStep3Result(savedInstanceState).observe(this, new DepositSummaryFragment.DepositDataObserver());
    }

    public interface SummaryCallback {
    }

    public final class SummaryListener implements FinalSummaryView.SummaryListener {

        @Override
        public void onSummaryAction() {
            // With no callback set, the action button does nothing. Otherwise the host activity
            // returns to the overview.
            SummaryCallback summaryCallback = DepositSummaryFragment.this.callback;
            if (summaryCallback != null) {
                // The activity is cast to FibiNewDepositsAddAmountActivity, so hosting this
                // fragment elsewhere with a callback set throws ClassCastException.
                FibiNewDepositsAddAmountActivity.returnToOverview((FibiNewDepositsAddAmountActivity) getActivity());
            }
        }
    }

    /**
     * Starts whatever component handles the NativeAction.ACTION_CANCEL_ORDERS action string, with
     * no extras and no options bundle; the tapped view and position are ignored. If nothing
     * resolves the intent, startActivity throws ActivityNotFoundException.
     */
    public final class CancelOrdersClickListener implements SpannableTextBuilder.OnSpanClickListener {

        @Override
        public void onSpanClick(View v, int pos) {
            DepositSummaryFragment.this.startActivity(new Intent(NativeAction.ACTION_CANCEL_ORDERS.toString()), null);
        }
    }

    /**
     * For each delivered value, a null throws NullPointerException; otherwise the value is stored
     * and the rows are rebuilt. No title is rebuilt here, since the title text is fixed in
     * onCreateView.
     */
    public final class DepositDataObserver implements Observer {

        @Override
        public void onChanged(Object o) {
            DepositResponse depositResponse = (DepositResponse) o;
            if (depositResponse == null) {
                Intrinsics.throwNpe();
            }
            setDepositData(DepositSummaryFragment.this, depositResponse);
            DepositSummaryFragment.access$populateDetails(DepositSummaryFragment.this);
        }
    }

}
