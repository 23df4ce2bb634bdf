/*
 * Shows the final summary screen of a deposit withdrawal cancellation, filled from the second-step
 * response held by the cancel-withdrawal view model. onCreate looks up the view model through the
 * host activity and observes the LiveData that restoreStep2 returns, which holds either a response
 * saved in the bundle or one requested anew. Each response that arrives is stored in step1Data and
 * turned into detail rows by populateDetails, which needs the binding made in onCreateView. The
 * view also sets the title, the leave button, a link that opens cancel orders, and the views
 * captured for a screenshot.
 */
package app.deposits.cancelwithdrawal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.intent.ViewUtils;
import app.account.DepositResponse;
import app.databinding2.DepositSummaryBinding;
import app.dialog.base.BaseScreenshotFragment;
import app.navigation.NativeAction;
import app.navigation.ScreenshotHelper;
import app.navigation.SpannableTextBuilder;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.cancel_withdrawal.FibiNewDepositsCancelWithdrawalActivity;
import com.evnenix.ui.shared.FinalSummaryView;
import com.evnenix.ui.views.DetailView;

import java.util.ArrayList;
import java.util.HashMap;

public final class CancelDepositSummaryFragment extends BaseScreenshotFragment {
    /**
     * Set in onCreateView. The observer from onCreate only fires once the fragment is started,
     * which is after onCreateView, so populateDetails finds the binding already in place.
     */
    public DepositSummaryBinding binding;
    public CancelDepositViewModel cancelWithdrawalViewModel;
    public Step2ActivityListener listener;
    /**
     * Despite its name, this holds the latest response from restoreStep2's LiveData, which is the
     * second-step result.
     */
    public DepositResponse step1Data;
    public HashMap viewCache;

    public interface Step2ActivityListener {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment returns the root view itself and the fragment
        // manager attaches it.
        this.binding = (DepositSummaryBinding) DataBindingUtil.inflate(layoutInflater, R.layout.new_deposits_summary_layout, viewGroup, false);
        this.binding.summaryView.setMainTitle(getString(R.string.new_deposits_cancel_deposit_success_title));
        this.binding.summaryView.setOkBackButtonText(getString(R.string.new_deposits_withdraw_leave_title));
        this.binding.summaryView.setFinalSummaryListener(new SummaryListener());
        // The fragment itself is registered as the click listener for the screenshot button.
        this.binding.summaryView.getScreenshotButton().setOnClickListener(this);
        // The whole edit-cancel string is wrapped in a span whose click goes to
        // CancelOrdersClickListener.
        SpannableTextBuilder spannableTextBuilder = new SpannableTextBuilder(getString(R.string.new_deposits_withdraw_edit_cancel_to_go), new CancelOrdersClickListener());
        ViewUtils.measureLengthPlus(spannableTextBuilder, 0);
        this.binding.titleView.setText(spannableTextBuilder.text);
        DepositSummaryBinding depositSummaryBinding6 = this.binding;
        ViewUtils.setLinkableText(depositSummaryBinding6.titleView, "mainBinding.editCancel");
        DepositSummaryBinding depositSummaryBinding7 = this.binding;
        return depositSummaryBinding7.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.deposit_file_prefix;
    }

    // Views captured for the screenshot: the activity header and the summary layout
    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getSummaryViews() {
        ArrayList<ScreenshotHelper.ScreenshotTarget> arrayList = new ArrayList<>();
        Activity activity = getActivity();
        View findViewById = activity.findViewById(R.id.fibiHeader);
        arrayList.add(new ScreenshotHelper.ScreenshotTarget(findViewById));
        View view = getView();
        arrayList.add(new ScreenshotHelper.ScreenshotTarget(view.findViewById(R.id.finalSummaryMainLayout)));
        return arrayList;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity activity = getActivity();
        // The view model is looked up with the host activity, and its step-2 LiveData drives every
        // detail row in this fragment.
        this.cancelWithdrawalViewModel = (CancelDepositViewModel) ViewUtils.getViewModelWithKey(activity, CancelDepositViewModel.class, "ViewModelProviders.of(ac…walViewModel::class.java)");
        CancelDepositViewModel cancelDepositViewModel = this.cancelWithdrawalViewModel;
        // On first creation the bundle is null, so restoreStep2 sends step 2 unless a result is
        // already cached. The LiveData it returns is never null, because requestStep2 creates it
        // when needed. The observer is tied to this fragment's lifecycle.
        cancelDepositViewModel.restoreStep2(bundle).observe(this, new Step1DataObserver());
    }

    public final class Step1DataObserver implements Observer<DepositResponse> {
        public Step1DataObserver() {
        }

        @Override
        public void onChanged(DepositResponse depositResponse) {
            CancelDepositSummaryFragment cancelDepositSummaryFragment = CancelDepositSummaryFragment.this;
            setStep1Data(cancelDepositSummaryFragment, depositResponse);
            refreshDetails(CancelDepositSummaryFragment.this);
        }
    }

    /**
     * A static helper that the inner observer uses to redraw the details.
     */
    public static final void refreshDetails(CancelDepositSummaryFragment fragment) {
        fragment.populateDetails();
    }

    public static final void setStep1Data(CancelDepositSummaryFragment fragment, DepositResponse depositResponse) {
        fragment.step1Data = depositResponse;
    }

    /**
     * Builds six half-bold rows: current value, withdrawal amount, approval date, action date,
     * balance before, and withdrawn before. Amounts get a space and the shekel sign appended;
     * dates are shown as received. The code expects step1Data to be set and its message to be a
     * DepositInfo, otherwise the cast fails.
     */
    public final void populateDetails() {
        ArrayList<DetailView.DetailItem> arrayList = new ArrayList<>();
        String string = getString(R.string.new_deposits_withdraw_current_value_title);
        StringBuilder sb = new StringBuilder();
        DepositResponse depositResponse = this.step1Data;
        // The present value comes from a getter on the response itself, while the other rows read
        // fields of message. If getPresentValue2 returns 1500.00, the row reads "1500.00 ₪".
        arrayList.add(new DetailView.DetailItem(string, sb.append(depositResponse.getPresentValue2()).append(" ").append("\u20aa").toString(), DetailView.RowType.HALF_BOLD));
        String string2 = getString(R.string.deposit_withdraw_details_withdrawal_amount);
        StringBuilder sb2 = new StringBuilder();
        DepositResponse depositResponse2 = this.step1Data;
        // The remaining amounts go through ViewUtils.appendThreeStrings, with the same space and
        // sign as the pieces after the value.
        arrayList.add(new DetailView.DetailItem(string2, ViewUtils.appendThreeStrings(sb2, ((DepositResponse.DepositInfo) depositResponse2.message).amountWithdrawal2, " ", "\u20aa"), DetailView.RowType.HALF_BOLD));
        String string3 = getString(R.string.new_deposits_cancel_deposit_withdrawal_date);
        DepositResponse depositResponse3 = this.step1Data;
        arrayList.add(new DetailView.DetailItem(string3, ((DepositResponse.DepositInfo) depositResponse3.message).withdrawalDateApproval2, DetailView.RowType.HALF_BOLD));
        String string4 = getString(R.string.new_deposits_cancel_deposit_action_date);
        DepositResponse depositResponse4 = this.step1Data;
        arrayList.add(new DetailView.DetailItem(string4, ((DepositResponse.DepositInfo) depositResponse4.message).withdrawalDateAction2, DetailView.RowType.HALF_BOLD));
        String string5 = getString(R.string.new_deposits_withdraw_before_balance);
        StringBuilder sb3 = new StringBuilder();
        DepositResponse depositResponse5 = this.step1Data;
        arrayList.add(new DetailView.DetailItem(string5, ViewUtils.appendThreeStrings(sb3, ((DepositResponse.DepositInfo) depositResponse5.message).currentBalanceBeforeAction2, " ", "\u20aa"), DetailView.RowType.HALF_BOLD));
        String string6 = getString(R.string.white_credit_activation_detail_balance);
        StringBuilder sb4 = new StringBuilder();
        DepositResponse depositResponse6 = this.step1Data;
        arrayList.add(new DetailView.DetailItem(string6, ViewUtils.appendThreeStrings(sb4, ((DepositResponse.DepositInfo) depositResponse6.message).withdrawnBeforeAction2, " ", "\u20aa"), DetailView.RowType.HALF_BOLD));
        DepositSummaryBinding depositSummaryBinding = this.binding;
        depositSummaryBinding.summaryView.setDetailsData(arrayList);
        // The comments and clarifications section is reset to null each time the details are
        // rebuilt.
        this.binding.summaryView.setCommentsAndClarifictions(null);
    }

    public final class CancelOrdersClickListener implements SpannableTextBuilder.OnSpanClickListener {
        public CancelOrdersClickListener() {
        }

        @Override
        public void onSpanClick(View view, int i) {
            // An implicit intent with only the cancel-orders action string and no extras; the
            // clicked view and index are ignored.
            CancelDepositSummaryFragment.this.startActivity(new Intent(NativeAction.ACTION_CANCEL_ORDERS.toString()), null);
        }
    }

    public final class SummaryListener implements FinalSummaryView.SummaryListener {
        public SummaryListener() {
        }

        @Override
        public void onSummaryAction() {
            Step2ActivityListener step2ActivityListener = CancelDepositSummaryFragment.this.listener;
            // Nothing happens while listener is unset. When it is set, the host activity returns to
            // the overview.
            if (step2ActivityListener != null) {
                // The cast requires the host to be FibiNewDepositsCancelWithdrawalActivity; any
                // other host throws ClassCastException here.
                FibiNewDepositsCancelWithdrawalActivity.returnToOverview((FibiNewDepositsCancelWithdrawalActivity) getActivity());
            }
        }
    }

    /**
     * Takes no arguments because all data comes from the view model.
     */
    public static final CancelDepositSummaryFragment newInstance() {
        return new CancelDepositSummaryFragment();
    }
}
