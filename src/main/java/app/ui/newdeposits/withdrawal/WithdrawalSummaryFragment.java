/*
 * Shows the final summary of a deposit withdrawal update, filled from the activity-scoped
 * DepositUpdateViewModel. onCreate subscribes DepositObserver to restoreStep3 with this fragment
 * as lifecycle owner. onCreateView inflates the summary layout, sets its texts, hooks up the
 * summary action and the screenshot button, and hides the title view. Since LiveData delivers only
 * after the fragment starts, mainBinding is already set when each emission stores the
 * DepositResponse and rebuilds the detail rows. The summary action calls the host activity's
 * openOverview when callback is set, and the screenshot overrides name the views to capture and a
 * prefix resource.
 */
package app.ui.newdeposits.withdrawal;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.account.DepositResponse;
import app.databinding2.DepositSummaryBinding;
import app.dialog.base.FibiBaseFragment;
import app.intent.ViewUtils;
import app.navigation.ScreenshotHelper;

import com.evnenix.R;
import com.evnenix.data.BaseResponseData;
import com.evnenix.ui.new_deposits.update_renew_deposit.FibiNewDepositsUpdateDepositActivity;
import com.evnenix.ui.shared.FinalSummaryView;
import com.evnenix.ui.views.DetailView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class WithdrawalSummaryFragment extends FibiBaseFragment {
    /**
     * Takes no arguments, unlike step two; all shown data comes from the view model's step-three
     * result.
     */
    public static final WithdrawalSummaryFragment newInstance() {
        return new WithdrawalSummaryFragment();
    }

    public HashMap viewCache;
    public DepositSummaryBinding mainBinding;
    public DepositUpdateViewModel updateDepositViewModel;
    /**
     * SummaryActionListener opens the overview only when this is non-null; no code in this class
     * assigns it.
     */
    public Callback callback;
    /**
     * Set only by DepositObserver; fillDetails throws UninitializedPropertyAccessException if it
     * runs before the first emission.
     */
    public DepositResponse newDepositsUpdateDepositData;

    @Override
    public int getFilePrefixRes() {
        return R.string.deposit_file_prefix;
    }

    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets() {
        ArrayList<ScreenshotHelper.ScreenshotTarget> arrayList = new ArrayList<>();
        Activity activity = getActivity();
        if (activity != null) {
            View findViewById = activity.findViewById(R.id.fibiHeader);
            arrayList.add(new ScreenshotHelper.ScreenshotTarget(findViewById));
            View view = getView();
            if (view != null) {
                View summaryLayout = view.findViewById(R.id.finalSummaryMainLayout);
                arrayList.add(new ScreenshotHelper.ScreenshotTarget(summaryLayout));
                return arrayList;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Builds ten rows in list order: name, an expiration note, current balance, new monthly
     * deposit, new deposit day, a date note, new next deposit date, new action date, balance
     * before and withdrawal balance before. Where step two reads monthlyDepositAmount, depositDay,
     * nextDepositDate and actionDate, this reads their new-prefixed counterparts.
     */
    public final void fillDetails() {
        ArrayList<DetailView.DetailItem> arrayList = new ArrayList<>();
        String nameTitle = getString(R.string.new_deposits_withdraw_name_title);
        DepositResponse depositResponse = this.newDepositsUpdateDepositData;
        if (depositResponse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newDepositsUpdateDepositData");
            throw null;
        }
        arrayList.add(new DetailView.DetailItem(nameTitle, depositResponse.getDepositName(), DetailView.RowType.HALF_BOLD));
        // Note rows carry an empty value and REGULAR style; data rows use HALF_BOLD.
        arrayList.add(new DetailView.DetailItem(getString(R.string.new_deposits_freeze_deposit_success_expiration), "", DetailView.RowType.REGULAR));
        String valueTitle = getString(R.string.new_deposits_withdraw_current_value_title);
        StringBuilder stringBuilder = new StringBuilder();
        DepositResponse depositResponse2 = this.newDepositsUpdateDepositData;
        if (depositResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newDepositsUpdateDepositData");
            throw null;
        }
        // getCurrentBalance is appended with a space and the shekel sign, so a balance of 2000
        // shows as 2000 ₪.
        arrayList.add(new DetailView.DetailItem(valueTitle, stringBuilder.append(depositResponse2.getCurrentBalance()).append(" ").append("\u20aa").toString(), DetailView.RowType.HALF_BOLD));
        String monthlyTitle = getString(R.string.new_deposits_freeze_deposit_monthly_deposit);
        BaseResponseData baseResponseData = this.newDepositsUpdateDepositData;
        if (baseResponseData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newDepositsUpdateDepositData");
            throw null;
        }
        // newMonthlyDeposit goes in as the response holds it; no suffix is appended here.
        arrayList.add(new DetailView.DetailItem(monthlyTitle, ((DepositResponse.DepositInfo) baseResponseData.message).newMonthlyDeposit, DetailView.RowType.HALF_BOLD));
        String dayTitle = getString(R.string.new_deposits_freeze_deposit_day_of_deposit);
        Object[] os = new Object[1];
        BaseResponseData baseResponseData2 = this.newDepositsUpdateDepositData;
        if (baseResponseData2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newDepositsUpdateDepositData");
            throw null;
        }
        os[0] = ((DepositResponse.DepositInfo) baseResponseData2.message).newDepositDay;
        // The day is passed as the single argument of the day_of_deposit_text format string.
        arrayList.add(new DetailView.DetailItem(dayTitle, getString(R.string.new_deposits_freeze_deposit_day_of_deposit_text, os), DetailView.RowType.HALF_BOLD));
        arrayList.add(new DetailView.DetailItem(getString(R.string.new_deposits_update_deposit_date_note), "", DetailView.RowType.REGULAR));
        String nextDateTitle = getString(R.string.new_deposits_update_nest_deposit_date);
        BaseResponseData baseResponseData3 = this.newDepositsUpdateDepositData;
        if (baseResponseData3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newDepositsUpdateDepositData");
            throw null;
        }
        arrayList.add(new DetailView.DetailItem(nextDateTitle, ((DepositResponse.DepositInfo) baseResponseData3.message).newNextDepositDate, DetailView.RowType.HALF_BOLD));
        String actionDateTitle = getString(R.string.new_deposits_withdraw_action_date);
        BaseResponseData baseResponseData4 = this.newDepositsUpdateDepositData;
        if (baseResponseData4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newDepositsUpdateDepositData");
            throw null;
        }
        arrayList.add(new DetailView.DetailItem(actionDateTitle, ((DepositResponse.DepositInfo) baseResponseData4.message).newActionDate, DetailView.RowType.HALF_BOLD));
        String balanceTitle = getString(R.string.new_deposits_add_amount_balance_before);
        BaseResponseData baseResponseData5 = this.newDepositsUpdateDepositData;
        if (baseResponseData5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newDepositsUpdateDepositData");
            throw null;
        }
        // balanceBefore and withdrawalBalanceBefore are shown as the strings the response holds,
        // with no formatting applied here.
        arrayList.add(new DetailView.DetailItem(balanceTitle, ((DepositResponse.DepositInfo) baseResponseData5.message).balanceBefore, DetailView.RowType.HALF_BOLD));
        String withdrawalBalanceTitle = getString(R.string.new_deposits_add_amount_withdrawal_balance_before);
        BaseResponseData baseResponseData6 = this.newDepositsUpdateDepositData;
        if (baseResponseData6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newDepositsUpdateDepositData");
            throw null;
        }
        arrayList.add(new DetailView.DetailItem(withdrawalBalanceTitle, ((DepositResponse.DepositInfo) baseResponseData6.message).withdrawalBalanceBefore, DetailView.RowType.HALF_BOLD));
        DepositSummaryBinding depositSummaryBinding = this.mainBinding;
        if (depositSummaryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        // Details and the legal note both go to summaryView; the note text is the same resource
        // that step two shows.
        depositSummaryBinding.summaryView.setDetailsData(arrayList);
        DepositSummaryBinding depositSummaryBinding2 = this.mainBinding;
        if (depositSummaryBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        depositSummaryBinding2.summaryView.setCommentsAndClarifictions(getString(R.string.new_deposits_suspension_renew_deposit_legal_note));
    }

    /**
     * Inflates the summary layout without attaching it, then configures summaryView before
     * returning the root. Each step re-reads mainBinding, and a null inflater throws
     * NullPointerException through checkNotNullParameter.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            ViewDataBinding inflate = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.new_deposits_summary_layout, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(\u2026layout, container, false)");
            this.mainBinding = (DepositSummaryBinding) inflate;
            DepositSummaryBinding depositSummaryBinding = this.mainBinding;
            if (depositSummaryBinding != null) {
                // The main title and the OK/back button text come from string resources; the
                // button's action reaches SummaryActionListener.
                depositSummaryBinding.summaryView.setMainTitle(getString(R.string.new_deposits_update_deposit_success_title));
                depositSummaryBinding = this.mainBinding;
                if (depositSummaryBinding != null) {
                    depositSummaryBinding.summaryView.setOkBackButtonText(getString(R.string.new_deposits_withdraw_leave_title));
                    depositSummaryBinding = this.mainBinding;
                    if (depositSummaryBinding != null) {
                        depositSummaryBinding.summaryView.setFinalSummaryListener(new SummaryActionListener());
                        depositSummaryBinding = this.mainBinding;
                        if (depositSummaryBinding != null) {
                            FinalSummaryView summaryView = depositSummaryBinding.summaryView;
                            Intrinsics.checkExpressionValueIsNotNull(summaryView, "mainBinding.depositSummaryView");
                            // Passes this fragment as a View.OnClickListener; the class declares
                            // no such interface itself, so the click handling comes from the
                            // FibiBaseFragment hierarchy.
                            summaryView.getScreenshotButton().setOnClickListener(this);
                            depositSummaryBinding = this.mainBinding;
                            if (depositSummaryBinding != null) {
                                TextView titleView = depositSummaryBinding.titleView;
                                Intrinsics.checkExpressionValueIsNotNull(titleView, "mainBinding.editCancel");
                                // GONE, so the title view takes no space in the layout.
                                titleView.setVisibility(View.GONE);
                                ViewDataBinding viewDataBinding = this.mainBinding;
                                if (viewDataBinding != null) {
                                    return viewDataBinding.getRoot();
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    /**
     * Clears only the view cache; mainBinding is kept until onCreateView replaces it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // Accessors used by the inner observer.
    public static final void accessFillDetails(WithdrawalSummaryFragment withdrawalSummaryFragment) {
        withdrawalSummaryFragment.fillDetails();
    }

    public static final void accessSetDepositData(WithdrawalSummaryFragment withdrawalSummaryFragment, DepositResponse depositResponse) {
        // Assigns without a null check; DepositObserver rejects null first.
        withdrawalSummaryFragment.newDepositsUpdateDepositData = depositResponse;
    }

    /**
     * No arguments are read here. The host activity is passed as the owner for the view model, and
     * a detached fragment throws NullPointerException.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            this.updateDepositViewModel = (DepositUpdateViewModel) ViewUtils.getViewModelWithKey(activity, DepositUpdateViewModel.class, "ViewModelProviders.of(ac\u2026sitViewModel::class.java)");
            DepositUpdateViewModel depositUpdateViewModel2 = this.updateDepositViewModel;
            if (depositUpdateViewModel2 != null) {
                // restoreStep3 receives the saved state, which is null on first creation; the
                // observer is removed when this fragment is destroyed.
                depositUpdateViewModel2.restoreStep3(bundle).observe(this, new DepositObserver());
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("updateDepositViewModel");
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Has no methods; only whether a Callback reference is set matters to SummaryActionListener.
     */
    public interface Callback {}

    /**
     * Runs when the summary view reports its action. If callback is set, it calls the static
     * openOverview on the host activity, and the cast throws ClassCastException if the host is any
     * other activity type.
     */
    public final class SummaryActionListener implements FinalSummaryView.SummaryListener {
        @Override
        public void onSummaryAction() {
            Callback callback2 = WithdrawalSummaryFragment.this.callback;
            if (callback2 != null) {
                FibiNewDepositsUpdateDepositActivity.openOverview((FibiNewDepositsUpdateDepositActivity) requireActivity());
            }
        }
    }

    /**
     * Casts each emission to DepositResponse, throws NullPointerException on null, stores it, then
     * rebuilds the detail rows; unlike step two, no title is set here.
     */
    public final class DepositObserver implements Observer {
        @Override
        public void onChanged(Object o) {
            DepositResponse depositResponse = (DepositResponse) o;
            WithdrawalSummaryFragment fragment = WithdrawalSummaryFragment.this;
            if (depositResponse == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            WithdrawalSummaryFragment.accessSetDepositData(fragment, depositResponse);
            WithdrawalSummaryFragment.accessFillDetails(WithdrawalSummaryFragment.this);
        }
    }
}
