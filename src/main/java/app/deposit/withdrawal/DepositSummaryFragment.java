/*
 * Shows the final summary screen of a deposit withdrawal or renewal. In onCreate it gets
 * DepositViewModel through the host activity and observes the step-two LiveData. Each value the
 * observer receives is stored in depositData, and populateDetails turns it into rows and a comment
 * text on the summary view that onCreateView inflated. The rows and the comment depend on the view
 * model's deposit type. Taps on the summary button, the inline cancel-orders link and the
 * screenshot button go to the inner listeners and the lambda set up in onCreateView.
 */
package app.deposit.withdrawal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.account.AccountStatusResponse;
import app.account.AccountStatusResponse.AccountStatusInfo;
import app.databinding2.DepositSummaryBinding;
import app.dialog.base.FibiBaseFragment;
import app.intent.ViewUtils;
import app.navigation.NativeAction;
import app.navigation.SpannableTextBuilder;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.withdrawal_or_renew_deposit.FibiNewDepositsWithdrawalOrRenewDepositActivity;
import com.evnenix.ui.shared.FinalSummaryView;
import com.evnenix.ui.views.DetailView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import app.navigation.ScreenshotHelper;

public final class DepositSummaryFragment extends FibiBaseFragment {

    /**
     * Step-two response, set only through setDepositData by the observer; populateDetails reads
     * its message as AccountStatusInfo and throws if it is still unset.
     */
    public AccountStatusResponse depositData;
    /**
     * Assigned in onCreate; its deposit type decides which rows and which comment text
     * populateDetails shows.
     */
    public DepositViewModel viewModel;
    /**
     * Binding for the inflated summary layout, assigned in onCreateView; every later access throws
     * if it is still unset.
     */
    public DepositSummaryBinding mainBinding;
    /**
     * Only tested for null by FinalSummaryListener; while it is null the summary button does
     * nothing.
     */
    public DepositSummaryFragment.ActivityCallback activityCallback;
    /**
     * Cleared in onDestroyView when it has been created.
     */
    public HashMap viewCache;

    /**
     * Returns two targets in this order: the activity's header view, then the summary layout
     * inside this fragment's view. Throws if the fragment is not attached or its view does not
     * exist yet, so it only works between onCreateView and onDestroyView.
     */
    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets() {
        ArrayList<ScreenshotHelper.ScreenshotTarget> sharedElements = new ArrayList<>();
        Activity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        View depositHeader = activity.findViewById(R.id.fibiHeader);
        sharedElements.add(new ScreenshotHelper.ScreenshotTarget(depositHeader));
        View rootView = getView();
        if (rootView == null) {
            Intrinsics.throwNpe();
        }
        View summaryLayout = rootView.findViewById(R.id.finalSummaryMainLayout);
        sharedElements.add(new ScreenshotHelper.ScreenshotTarget(summaryLayout));
        return sharedElements;
    }

    @Override
    public int getTitleRes() {
        return R.string.deposit_file_prefix;
    }

    /**
     * Rebuilds all rows from depositData and hands them to the summary view in one setDetailsData
     * call. The first four rows depend on the type: "9" reads the *2_9 fields (name, current
     * value, final date), and any other value, including the empty default, reads the *2_1 fields
     * (name, renewal date, repayment date). Each group ends with a REGULAR note row whose value is
     * a single space. Three shared rows follow: the action date, the balance before and the
     * withdrawn sum. It must run after onCreateView, because it writes through mainBinding.
     */
    public final void populateDetails() {
        ArrayList<DetailView.DetailItem> arrayList = new ArrayList<>();
        String depositColumn;
        String rowTitle;
        String rowFormat;
        String rowDate;
        AccountStatusInfo info;

        DepositViewModel depositViewModel = this.viewModel;
        if (depositViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("depositViewModel");
        }

        if (Intrinsics.areEqual(depositViewModel.getDepositType(), "9")) {

            rowTitle = getString(R.string.new_deposits_withdraw_name_title);
            if (depositData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("depositData");
            }
            rowDate = ((AccountStatusInfo) depositData.message).depositNickName2_9;

            arrayList.add(new DetailView.DetailItem(rowTitle, rowDate, DetailView.RowType.HALF_BOLD));

            rowTitle = getString(R.string.new_deposits_withdraw_current_value_title);
            if (depositData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("depositData");
            }
            // Amount row: the value, a space and the shekel sign are passed together to
            // ViewUtils.appendThreeStrings.
            rowDate = ViewUtils.appendThreeStrings(new StringBuilder(), ((AccountStatusInfo) depositData.message).stationValue2_9, " ", "₪");

            arrayList.add(new DetailView.DetailItem(rowTitle, rowDate, DetailView.RowType.HALF_BOLD));

            rowTitle = getString(R.string.new_deposits_withdraw_date_final);
            if (depositData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("depositData");
            }
            rowDate = ((AccountStatusInfo) depositData.message).stationDate2_9;

            arrayList.add(new DetailView.DetailItem(rowTitle, rowDate, DetailView.RowType.HALF_BOLD));

            rowTitle = getString(R.string.new_deposits_withdraw_step_two_date_comment);
            rowDate = " ";

            arrayList.add(new DetailView.DetailItem(rowTitle, rowDate, DetailView.RowType.REGULAR));

            if (depositData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("depositData");
            }
            info = (AccountStatusInfo) depositData.message;
            // Day, month and year must all be present; a null part throws here, so no partial date
            // is ever formatted.
            if (info.ddDate2_9 == null) {
                Intrinsics.throwNpe();
            }
            if (info.mmDate2_9 == null) {
                Intrinsics.throwNpe();
            }
            if (info.yyyyDate2_9 == null) {
                Intrinsics.throwNpe();
            }

            Object[] datas = new Object[]{info.ddDate2_9,
                    info.mmDate2_9,
                    info.yyyyDate2_9};

            // The three parts are positional arguments of the date-format string. The result feeds
            // the shared action-date row below, which is why rowFormat is assigned in both
            // branches.
            rowFormat = getString(R.string.new_deposits_withdraw_date_format, datas);

            Intrinsics.checkExpressionValueIsNotNull(rowFormat, "getString(R.string.new_d…depositData.yyyyDate29!!)");

        } else {
            rowTitle = getString(R.string.new_deposits_withdraw_name_title);
            if (depositData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("depositData");
            }
            rowDate = ((AccountStatusInfo) depositData.message).depositNickName2_1;

            arrayList.add(new DetailView.DetailItem(rowTitle, rowDate, DetailView.RowType.HALF_BOLD));

            rowTitle = getString(R.string.new_deposits_deposit_renew_deposit_date);
            if (depositData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("depositData");
            }
            rowDate = ((AccountStatusInfo) depositData.message).stationDate2_1;

            arrayList.add(new DetailView.DetailItem(rowTitle, rowDate, DetailView.RowType.HALF_BOLD));

            rowTitle = getString(R.string.deposit_depositing_details_repayment_date);
            if (depositData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("depositData");
            }
            rowDate = ((AccountStatusInfo) depositData.message).repaymentDate2_1;

            arrayList.add(new DetailView.DetailItem(rowTitle, rowDate, DetailView.RowType.HALF_BOLD));

            rowTitle = getString(R.string.new_deposits_deposit_renew_deposit_repayment_date_note);
            rowDate = " ";

            arrayList.add(new DetailView.DetailItem(rowTitle, rowDate, DetailView.RowType.REGULAR));

            if (depositData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("depositData");
            }
            info = (AccountStatusInfo) depositData.message;
            // Same date build as the withdrawal branch, but from the *2_1 fields.
            if (info.ddDate2_1 == null) {
                Intrinsics.throwNpe();
            }
            if (info.mmDate2_1 == null) {
                Intrinsics.throwNpe();
            }
            if (info.yyyyDate2_1 == null) {
                Intrinsics.throwNpe();
            }

            Object[] args = new Object[]{info.ddDate2_1,
                    info.mmDate2_1,
                    info.yyyyDate2_1};

            rowFormat = getString(R.string.new_deposits_withdraw_date_format, args);

            Intrinsics.checkExpressionValueIsNotNull(rowFormat, "getString(R.string.new_d…depositData.yyyyDate21!!)");

        }

        // Shared rows start here and come in the same order for every type.
        rowTitle = getString(R.string.new_deposits_withdraw_action_date);
        rowDate = rowFormat;
        arrayList.add(new DetailView.DetailItem(rowTitle, rowDate, DetailView.RowType.HALF_BOLD));

        rowTitle = getString(R.string.new_deposits_withdraw_before_balance);
        if (depositData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("depositData");
        }
        rowDate = ViewUtils.appendThreeStrings(new StringBuilder(), ((AccountStatusInfo) depositData.message).accountBalanceSum, " ", "₪");

        arrayList.add(new DetailView.DetailItem(rowTitle, rowDate, DetailView.RowType.HALF_BOLD));

        rowTitle = getString(R.string.white_credit_activation_detail_balance);
        if (depositData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("depositData");
        }
        rowDate = ViewUtils.appendThreeStrings(new StringBuilder(), ((AccountStatusInfo) depositData.message).withdrawnSum, " ", "₪");

        arrayList.add(new DetailView.DetailItem(rowTitle, rowDate, DetailView.RowType.HALF_BOLD));

        DepositSummaryBinding binding = this.mainBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
        }


        // Replaces the summary's rows with the complete list at once.
        binding.summaryView.setDetailsData(arrayList);
        depositViewModel = this.viewModel;
        if (depositViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("depositViewModel");
        }
        // The comment text uses a second, separate check: only type "1" gets the renew wording, so
        // "9" and the empty default both get the legal note.
        if (Intrinsics.areEqual(depositViewModel.getDepositType(), "1")) {

            if (depositData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("depositData");
            }
            // customer type "7" gets the business wording
            depositColumn = getString(Intrinsics.areEqual(((AccountStatusInfo) depositData.message).customerType, "7") ? R.string.new_deposits_renew_business_step2 : R.string.new_deposits_renew_personal_step2);

            Intrinsics.checkExpressionValueIsNotNull(depositColumn, "if (depositData.customer…its_renew_personal_step2)");

            binding = this.mainBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            }
            binding.summaryView.setCommentsAndClarifictions(depositColumn);

        } else {

            binding = this.mainBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            }
            binding.summaryView.setCommentsAndClarifictions(this.getString(R.string.new_deposits_suspension_renew_deposit_legal_note));

        }
    }


    /**
     * Inflates the layout without attaching it, because the returned root is attached by the
     * fragment manager. Sets the fixed title and button texts, wires the summary, screenshot and
     * cancel-link listeners, and returns the root. No rows are filled here; they arrive later
     * through the observer registered in onCreate.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkParameterIsNotNull(inflater, "inflater");

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_summary_layout, container, false);

        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(\u2026layout, container, false)");

        this.mainBinding = (DepositSummaryBinding) binding;

        DepositSummaryBinding binding2 = mainBinding;
        if (binding2 == null) {

            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");

        }

        binding2.summaryView.setMainTitle(getString(R.string.new_deposits_withdraw_success_title));

        binding2 = mainBinding;
        if (binding2 == null) {

            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");

        }

        binding2.summaryView.setOkBackButtonText(getString(R.string.new_deposits_withdraw_leave_title));

        binding2 = mainBinding;
        if (binding2 == null) {

            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");

        }

        // A new inner listener; its action goes back to the overview only when activityCallback is
        // set.
        binding2.summaryView.setFinalSummaryListener(new FinalSummaryListener());

        binding2 = mainBinding;
        if (binding2 == null) {

            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");

        }

        Intrinsics.checkExpressionValueIsNotNull(binding2.summaryView, "mainBinding.depositSummaryView");

        // A tap on the screenshot button takes the screenshot of the targets above.
        binding2.summaryView.getScreenshotButton().setOnClickListener(v -> onScreenshotClicked());


        // The cancel text is built as a span whose click runs CancelOrdersListener; the built text
        // is then put on titleView.
        CancelOrdersListener listener = new CancelOrdersListener();
        SpannableTextBuilder links = new SpannableTextBuilder(getString(R.string.new_deposits_withdraw_edit_cancel_to_go), listener);

        ViewUtils.resetAndSetOption(links, 0);
        binding2 = mainBinding;
        if (binding2 == null) {

            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");

        }

        Intrinsics.checkExpressionValueIsNotNull(binding2.titleView, "mainBinding.editCancel");

        binding2.titleView.setText(links.text);

        binding2 = mainBinding;
        if (binding2 == null) {

            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");

        }


        ViewUtils.setLinkableText(binding2.titleView, "mainBinding.editCancel");

        binding2 = mainBinding;
        if (binding2 == null) {

            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");

        }

        // The root of the same binding, created once per call.
        return binding2.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Runs before onCreateView. The view model is looked up against the host activity, which must
     * exist or this throws. restoreStep2 returns the step-two LiveData, first filling it from
     * saved state when there is any. It throws unless startStep2 has already created that
     * LiveData, so step two must be started before this fragment is created. Observing with this
     * fragment as owner delivers values only while it is at least started, which is after
     * onCreateView has set mainBinding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity == null) {

            Intrinsics.throwNpe();

        }

        viewModel = (DepositViewModel) ViewUtils.getViewModelWithKey(activity, DepositViewModel.class, "ViewModelProviders.of(ac…sitViewModel::class.java)");

        DepositViewModel depositViewModel = viewModel;
        if (depositViewModel == null) {

            Intrinsics.throwUninitializedPropertyAccessException("depositViewModel");

        }

        depositViewModel.restoreStep2(savedInstanceState).observe(this, new DepositSummaryFragment.DepositObserver());
    }


    /**
     * No arguments are set; all data comes from the shared view model.
     */
    public static final DepositSummaryFragment newInstance() {

        return new DepositSummaryFragment();
    }

    /**
     * Static entry that DepositObserver uses to rebuild the rows.
     */
    public static final void refreshSummary(DepositSummaryFragment fragment) {
        fragment.populateDetails();
    }

    /**
     * Static entry that DepositObserver uses to store each response.
     */
    public static final void setDepositData(DepositSummaryFragment fragment, AccountStatusResponse depositData) {
        fragment.depositData = depositData;
    }

    /**
     * Handles the summary's main button. The navigation casts requireActivity() to the
     * withdrawal-or-renew activity, so the fragment must be hosted there; requireActivity throws
     * if the fragment is detached.
     */
    public final class FinalSummaryListener implements FinalSummaryView.SummaryListener {

        @Override
        public void onSummaryAction() {
            DepositSummaryFragment.ActivityCallback callback = DepositSummaryFragment.this.activityCallback;
            if (callback != null) {
                FibiNewDepositsWithdrawalOrRenewDepositActivity.navigateBackToOverview((FibiNewDepositsWithdrawalOrRenewDepositActivity) requireActivity());
            }

        }
    }

    /**
     * Starts an activity by the action string of NativeAction.ACTION_CANCEL_ORDERS. The span index
     * is not used, so every span in the text does the same thing.
     */
    public final class CancelOrdersListener implements SpannableTextBuilder.OnSpanClickListener {

        @Override
        public void onSpanClick(View widget, int spanIndex) {

            Intent intent = new Intent(NativeAction.ACTION_CANCEL_ORDERS.toString());
            startActivity(intent, null);
        }
    }

    /**
     * Receives each step-two response: a null value throws; otherwise it is stored and the rows
     * are rebuilt, so every new value fully replaces the shown details.
     */
    public final class DepositObserver implements Observer {

        @Override
        public void onChanged(Object object) {

            AccountStatusResponse responseObj = (AccountStatusResponse) object;
            DepositSummaryFragment fragment = DepositSummaryFragment.this;
            if (responseObj == null) {
                Intrinsics.throwNpe();
            }

            DepositSummaryFragment.setDepositData(fragment, responseObj);

            DepositSummaryFragment.refreshSummary(DepositSummaryFragment.this);
        }
    }


    /**
     * Has no methods; FinalSummaryListener only tests whether an instance is set.
     */
    public interface ActivityCallback {
    }
}
