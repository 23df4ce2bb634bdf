/*
 * Shows the second step of a deposit update or renewal and fills it from DepositUpdateViewModel.
 * onCreate reads the ActionType flag into isUpdate and subscribes DepositObserver to restoreStep2
 * with the fragment as lifecycle owner; onCreateView inflates the binding and attaches
 * ProceedClickListener to the proceed button. LiveData delivers only once the fragment is started,
 * which comes after onCreateView, so mainBinding is set when DepositObserver runs. Each emission
 * stores the DepositResponse, sets the styled title from createTitle and rebuilds the detail rows
 * with fillDetails; both read the stored response and throw UninitializedPropertyAccessException
 * while it is unset.
 */
package app.ui.newdeposits.withdrawal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.account.DepositResponse;
import app.databinding2.FormStepBinding;
import app.intent.ViewUtils;
import app.navigation.SpannableTextBuilder;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.BaseResponseData;
import com.evnenix.ui.views.DetailView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class WithdrawalStepTwoFragment extends PermissionFragment {
    /**
     * Packs the flag as the ActionType argument; onCreate reads it back into isUpdate, where true
     * picks the update title and false the renew title.
     */
    public static final WithdrawalStepTwoFragment newInstance(boolean z) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ActionType", z);
        WithdrawalStepTwoFragment withdrawalStepTwoFragment = new WithdrawalStepTwoFragment();
        withdrawalStepTwoFragment.setArguments(bundle);
        return withdrawalStepTwoFragment;
    }

    public HashMap viewCache;
    /**
     * Set in onCreate from the ActionType argument; Bundle.getBoolean gives false when the key is
     * absent.
     */
    public boolean isUpdate;
    /**
     * Assigned in onCreateView and kept after onDestroyView; every read goes through a null check
     * that throws UninitializedPropertyAccessException.
     */
    public FormStepBinding mainBinding;
    public DepositUpdateViewModel updateDepositViewModel;
    /**
     * Latest response from the view model, set only by DepositObserver through
     * accessSetDepositData; null until the first emission.
     */
    public DepositResponse newDepositsUpdateDepositData;
    /**
     * ProceedClickListener continues to step three only when this is non-null; no code in this
     * class assigns it.
     */
    public Callback callback;

    /**
     * Formats the deposit name with new_deposits_to_deposit_format, then embeds it in the update
     * title; for a renewal, the renew title string is prepended to that same update title. The
     * first occurrence of the formatted name then gets the reforma_medium font, the font_size_24
     * dimension and the gto_yellow_line color, and the builder is returned so the caller can take
     * its text.
     */
    public final SpannableTextBuilder createTitle() {
        Object[] os = new Object[1];
        DepositResponse depositResponse = this.newDepositsUpdateDepositData;
        if (depositResponse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newDepositsUpdateDepositData");
            throw null;
        }
        os[0] = depositResponse.getDepositName2();
        String depositName = getString(R.string.new_deposits_to_deposit_format, os);
        Intrinsics.checkExpressionValueIsNotNull(depositName, "getString(R.string.new_d\u2026DepositData.depositName2)");
        String title;
        if (isUpdate) {
            title = getString(R.string.new_deposits_update_deposit_title, depositName);
            Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.new_d\u2026posit_title, depositName)");
        } else {
            title = getString(R.string.new_deposits_renew_deposit_title)
                    + getString(R.string.new_deposits_update_deposit_title, depositName);
        }
        SpannableTextBuilder spannableTextBuilder = new SpannableTextBuilder(title);
        // Searches from index 0, so only the first match is styled; with the renew prefix in
        // front, the match falls after the prefix unless the prefix itself contains the same text.
        SpannableTextBuilder.SpanRange findRange = spannableTextBuilder.findRange(depositName, 0);
        // The activity returned here provides the context for loading the font below; a null
        // result throws NullPointerException.
        FragmentActivity resourceForElements = ViewUtils.bindResourceToActivity(this, findRange, R.dimen.font_size_24);
        if (resourceForElements == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        findRange.addStringRes(resourceForElements, R.string.reforma_medium);
        findRange.addColor(getResources().getColor(R.color.gto_yellow_line));
        return spannableTextBuilder;
    }

    /**
     * Builds six rows in list order: current value, monthly deposit, deposit day, a note row, next
     * deposit date and action date. The current value and monthly deposit each get a space and the
     * shekel sign appended, and the deposit day goes through a format string. The list goes to the
     * bottom detail view and the legal note to the clarifications view.
     */
    public final void fillDetails() {
        ArrayList<DetailView.DetailItem> arrayList = new ArrayList<>();
        String string2 = getString(R.string.new_deposits_withdraw_current_value_title);
        StringBuilder stringBuilder = new StringBuilder();
        DepositResponse depositResponse = this.newDepositsUpdateDepositData;
        if (depositResponse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newDepositsUpdateDepositData");
            throw null;
        }
        // For example, a present value of 1500 becomes the text 1500 ₪.
        arrayList.add(new DetailView.DetailItem(string2, stringBuilder.append(depositResponse.getPresentValue()).append(" ").append("\u20aa").toString(), DetailView.RowType.HALF_BOLD));
        string2 = getString(R.string.new_deposits_freeze_deposit_monthly_deposit);
        stringBuilder = new StringBuilder();
        BaseResponseData baseResponseData = this.newDepositsUpdateDepositData;
        if (baseResponseData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newDepositsUpdateDepositData");
            throw null;
        }
        // message is cast to DepositResponse.DepositInfo; a response holding any other message
        // type throws ClassCastException here.
        arrayList.add(new DetailView.DetailItem(string2, stringBuilder.append(((DepositResponse.DepositInfo) baseResponseData.message).monthlyDepositAmount).append(" ").append("\u20aa").toString(), DetailView.RowType.HALF_BOLD));
        string2 = getString(R.string.new_deposits_freeze_deposit_day_of_deposit);
        Object[] os = new Object[1];
        BaseResponseData baseResponseData2 = this.newDepositsUpdateDepositData;
        if (baseResponseData2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newDepositsUpdateDepositData");
            throw null;
        }
        os[0] = ((DepositResponse.DepositInfo) baseResponseData2.message).depositDay;
        String string = getString(R.string.new_deposits_freeze_deposit_day_of_deposit_text, os);
        arrayList.add(new DetailView.DetailItem(string2, string, DetailView.RowType.HALF_BOLD));
        // A note row with an empty value and REGULAR style, unlike the HALF_BOLD data rows.
        arrayList.add(new DetailView.DetailItem(getString(R.string.new_deposits_update_deposit_date_note), "", DetailView.RowType.REGULAR));
        string2 = getString(R.string.new_deposits_update_nest_deposit_date);
        BaseResponseData baseResponseData3 = this.newDepositsUpdateDepositData;
        if (baseResponseData3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newDepositsUpdateDepositData");
            throw null;
        }
        arrayList.add(new DetailView.DetailItem(string2, ((DepositResponse.DepositInfo) baseResponseData3.message).nextDepositDate, DetailView.RowType.HALF_BOLD));
        string2 = getString(R.string.new_deposits_withdraw_action_date);
        BaseResponseData baseResponseData4 = this.newDepositsUpdateDepositData;
        if (baseResponseData4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newDepositsUpdateDepositData");
            throw null;
        }
        arrayList.add(new DetailView.DetailItem(string2, ((DepositResponse.DepositInfo) baseResponseData4.message).actionDate, DetailView.RowType.HALF_BOLD));
        FormStepBinding formStepBinding = this.mainBinding;
        if (formStepBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        formStepBinding.bottom.setData(arrayList);
        FormStepBinding formStepBinding2 = this.mainBinding;
        if (formStepBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        formStepBinding2.withdrawalCommentsAndClarificationsView.setDirectionalText(getString(R.string.new_deposits_suspension_renew_deposit_legal_note), 2);
    }

    /**
     * Inflates the step-two layout without attaching it, since the fragment manager adds the
     * returned root to the container; a null inflater throws NullPointerException through
     * checkNotNullParameter.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            ViewDataBinding inflate = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.new_deposits_withdrawal_step_two_layout, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(\u2026layout, container, false)");
            this.mainBinding = (FormStepBinding) inflate;
            FormStepBinding formStepBinding = this.mainBinding;
            if (formStepBinding != null) {
                // The listener keeps a reference to this fragment so it can reach the callback and
                // host activity on click.
                formStepBinding.permissionButton.setOnClickListener(new ProceedClickListener(this));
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = this.requireArguments();
        if (bundle2 != null) {
            this.isUpdate = bundle2.getBoolean("ActionType");
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Passes the host activity, not this fragment, as the owner argument; a null
                // activity throws NullPointerException below.
                this.updateDepositViewModel = (DepositUpdateViewModel) ViewUtils.getViewModelWithKey(activity, DepositUpdateViewModel.class, "ViewModelProviders.of(ac\u2026sitViewModel::class.java)");
                DepositUpdateViewModel depositUpdateViewModel2 = this.updateDepositViewModel;
                if (depositUpdateViewModel2 != null) {
                    // restoreStep2 receives the saved state, which is null on first creation.
                    // Tying the observer to this fragment removes it when the fragment is
                    // destroyed.
                    depositUpdateViewModel2.restoreStep2(bundle).observe(this, new DepositObserver());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("updateDepositViewModel");
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Clears only the view cache; mainBinding keeps pointing at the old binding until the next
     * onCreateView replaces it.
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
    public static final FormStepBinding accessMainBinding(WithdrawalStepTwoFragment withdrawalStepTwoFragment) {
        // Throws UninitializedPropertyAccessException when called before onCreateView has assigned
        // the binding.
        FormStepBinding formStepBinding = withdrawalStepTwoFragment.mainBinding;
        if (formStepBinding != null) {
            return formStepBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
        throw null;
    }

    public static final void accessSetDepositData(WithdrawalStepTwoFragment withdrawalStepTwoFragment, DepositResponse depositResponse) {
        // No null check here; DepositObserver rejects null before calling.
        withdrawalStepTwoFragment.newDepositsUpdateDepositData = depositResponse;
    }

    public static final SpannableTextBuilder accessCreateTitle(WithdrawalStepTwoFragment withdrawalStepTwoFragment) {
        return withdrawalStepTwoFragment.createTitle();
    }

    public static final void accessFillDetails(WithdrawalStepTwoFragment withdrawalStepTwoFragment) {
        withdrawalStepTwoFragment.fillDetails();
    }

    /**
     * Has no methods; the code shown only tests whether a Callback reference is set.
     */
    public interface Callback {}

    /**
     * On each emission, casts the value to DepositResponse and throws NullPointerException on
     * null. It stores the response before building the title and details, because both of them
     * read the stored field.
     */
    public final class DepositObserver implements Observer {
        @Override
        public void onChanged(Object o) {
            DepositResponse depositResponse = (DepositResponse) o;
            WithdrawalStepTwoFragment fragment = WithdrawalStepTwoFragment.this;
            if (depositResponse == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            WithdrawalStepTwoFragment.accessSetDepositData(fragment, depositResponse);
            TextView view = WithdrawalStepTwoFragment.accessMainBinding(WithdrawalStepTwoFragment.this).withdrawalTypeName;
            Intrinsics.checkExpressionValueIsNotNull(view, "mainBinding.withdrawalTypeName");
            // createTitle runs again on every emission, so the title follows the latest deposit
            // name.
            view.setText(WithdrawalStepTwoFragment.accessCreateTitle(WithdrawalStepTwoFragment.this).text);
            WithdrawalStepTwoFragment.accessFillDetails(WithdrawalStepTwoFragment.this);
        }
    }
}
