/*
 * Builds the confirm step of a deposit withdrawal or renewal from an account status response
 * passed in as fragment arguments. newInstance packs the response and a renew flag into a bundle,
 * and onCreate reads both back. onCreateView inflates the form and wires the confirm button, then
 * onViewCreated fills the title, current value, detail rows and legal note. Almost every shown
 * value comes from the 1_1 message fields when renewing and from the 1_9 fields when withdrawing.
 * showInfoDialog stacks a close-only dialog whose primary button triggers back.
 */
package app.deposit.withdrawal;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.intent.ViewUtils;
import app.account.AccountStatusResponse;
import app.databinding2.FormStepBinding;
import app.navigation.SpannableTextBuilder;
import app.ui.base.PermissionFragment;
import app.dialog.TwoButtonDialog;

import com.evnenix.R;
import com.evnenix.data.BaseResponseData;
import com.evnenix.ui.views.DetailView;

import java.util.ArrayList;
import java.util.HashMap;

public final class WithdrawalOrRenewDepositFragment extends PermissionFragment {
    /**
     * Assigned in onCreateView. onViewCreated dereferences it on every access, so it relies on
     * onCreateView having run first.
     */
    public FormStepBinding mainBinding;
    /**
     * Its message is cast to AccountStatusInfo each time a field is read, so a response carrying
     * another message type throws on first use.
     */
    public AccountStatusResponse depositData;
    /**
     * True selects the renewal strings and the 1_1 fields; false selects the withdrawal strings
     * and the 1_9 fields.
     */
    public boolean isRenewDeposit;

    /**
     * WithdrawalConfirmClickListener only tests this for null. When it is null, the confirm button
     * does nothing.
     */
    public WithdrawalActionListener listener;

    /**
     * Declares no methods, so an instance is only ever used as a presence check.
     */
    public interface WithdrawalActionListener {

    }

    /**
     * Emptied in onDestroyView when it has been set.
     */
    public HashMap viewCache;

    /**
     * The dialog is added as a fragment inside the main activity layout container instead of as a
     * separate window. The transaction goes on the back stack so that popping the stack removes
     * it. A missing fragment manager throws before anything is added.
     */
    public final void showInfoDialog() {
        TwoButtonDialog infoDialog = TwoButtonDialog.newInstance(false);
        infoDialog.setContent(getString(R.string.new_deposits_info_text));
        infoDialog.primaryClickListener = new BackClickListener(this);
        infoDialog.setCloseOnly(true);
        FragmentManager fragmentManager = this.getParentFragmentManager();
        if (fragmentManager == null) {
            throw new NullPointerException();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.activityMainLayout, infoDialog);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.requireArguments();
        if (arguments == null) {
            throw new NullPointerException();
        }
        Parcelable parcelable = arguments.getParcelable("DepositData_Arg");
        if (parcelable == null) {
            throw new NullPointerException();
        }
        depositData = (AccountStatusResponse) parcelable;
        arguments = this.requireArguments();
        if (arguments == null) {
            throw new NullPointerException();
        }
        isRenewDeposit = arguments.getBoolean("IsRenewDeposit_Arg");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        // The cast requires the layout to generate FormStepBinding.
        ViewDataBinding dataBinding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.new_deposits_withdrawal_step_two_layout, container, false);
        mainBinding = (FormStepBinding) dataBinding;
        FormStepBinding object = mainBinding;
        // Confirm taps go through WithdrawalConfirmClickListener, which starts the step 2 request.
        object.permissionButton.setOnClickListener(new WithdrawalConfirmClickListener(this));
        object = mainBinding;
        return object.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String currentValueType;
        FormStepBinding dataBinding = mainBinding;
        TextView textView = dataBinding.withdrawalTypeName;
        String titleType;
        // A missing nickname throws, since it is both formatted into the title and searched for
        // inside it.
        if (isRenewDeposit) {
            String temp = ((AccountStatusResponse.AccountStatusInfo) ((BaseResponseData) depositData).message).depositNickName1_1;
            if (temp != null) {
                titleType = temp;
            } else {
                throw new NullPointerException();
            }
        } else {
            String temp = ((AccountStatusResponse.AccountStatusInfo) ((BaseResponseData) depositData).message).depositNickName1_9;
            if (temp != null) {
                titleType = temp;
            } else {
                throw new NullPointerException();
            }
        }

        SpannableTextBuilder textBuilder;
        if (isRenewDeposit) {
            String description = getString(R.string.new_deposits_deposit_renew_deposit_title, titleType);
            textBuilder = new SpannableTextBuilder(description);
        } else {
            String title = getString(R.string.new_deposits_withdraw_from_deposit_title, titleType);
            textBuilder = new SpannableTextBuilder(title);
        }

        // The nickname is found again in the already formatted title, so the spans cover exactly
        // that substring. With the nickname Savings, only the characters of Savings get the font
        // and color, and the surrounding template text keeps the TextView's style.
        SpannableTextBuilder.SpanRange range = textBuilder.findRange(titleType);
        // The returned activity is the context the font span below needs. A null result throws
        // before any span is added.
        androidx.fragment.app.FragmentActivity hostActivity = ViewUtils.bindResourceToActivity(this, range, R.dimen.font_size_24);
        if (hostActivity == null) {
            throw new NullPointerException();
        }
        range.addStringRes(hostActivity, R.string.reforma_medium);
        range.addColor(getResources().getColor(R.color.gto_yellow_line));
        textView.setText(textBuilder.text);
        dataBinding = mainBinding;
        LinearLayout footer = dataBinding.footerLayout;
        // The footer is always shown on this step, in both modes.
        footer.setVisibility(View.VISIBLE);
        String deposit;
        if (isRenewDeposit) {
            // The current value follows the same mode choice as the nickname and also throws when
            // missing, because it is both formatted into the sentence and searched for in it.
            deposit = ((AccountStatusResponse.AccountStatusInfo) ((BaseResponseData) depositData).message).stationValue1_1;
            if (deposit == null) {
                throw new NullPointerException();
            }
        } else {
            deposit = ((AccountStatusResponse.AccountStatusInfo) ((BaseResponseData) depositData).message).stationValue1_9;
            if (deposit == null) {
                throw new NullPointerException();
            }
        }

        currentValueType = deposit;
        String currentValue = getString(R.string.new_deposits_withdraw_current_value, currentValueType);
        textBuilder = new SpannableTextBuilder(currentValue);
        // Only the value substring gets the font_size_4 size and the roboto_regular font. The rest
        // of the sentence keeps the TextView's own style.
        SpannableTextBuilder.SpanRange currentValueRange = textBuilder.findRange(currentValueType);
        currentValueRange.addAbsoluteSize(getResources(), R.dimen.font_size_4);
        currentValueRange.addStringRes(getContext(), R.string.roboto_regular);
        dataBinding = mainBinding;
        TextView currentValueTextView = dataBinding.withdrawalValue;
        currentValueTextView.setText(textBuilder.text);
        dataBinding = mainBinding;

        dataBinding.footerLayout.setOnClickListener(new DelegatingClickListener(this));
        // Rows appear in the order added: the mode-specific date rows, a note row whose value is a
        // single space, the action date, the balance before, and the withdrawn sum.
        ArrayList<DetailView.DetailItem> items = new ArrayList<>();
        String dateText;
        if (isRenewDeposit) {
            String newDate = getString(R.string.new_deposits_deposit_renew_deposit_date);
            // These values go into the rows as they are, while the day, month and year parts below
            // each throw when null.
            String renewDate = ((AccountStatusResponse.AccountStatusInfo) ((BaseResponseData) depositData).message).stationDate1_1;
            items.add(new DetailView.DetailItem(newDate, renewDate, DetailView.RowType.HALF_BOLD));
            String repaymentLabel = getString(R.string.deposit_depositing_details_repayment_date);
            String repaymentDate = depositData.getRepaymentDate1_1();
            items.add(new DetailView.DetailItem(repaymentLabel, repaymentDate, DetailView.RowType.HALF_BOLD));
            String repaymentNote = getString(R.string.new_deposits_deposit_renew_deposit_repayment_date_note);
            items.add(new DetailView.DetailItem(repaymentNote, " ", DetailView.RowType.REGULAR));
            // The action date is built from separate day, month and year strings, passed in that
            // order as the three format arguments. Any missing part throws before formatting.
            Object[] objectArray = new Object[3];
            AccountStatusResponse.AccountStatusInfo message = (AccountStatusResponse.AccountStatusInfo) ((BaseResponseData) depositData).message;
            String ddDate = message.ddDate1_1;
            if (ddDate == null) {
                throw new NullPointerException();
            }
            objectArray[0] = ddDate;
            String mmDate = message.mmDate1_1;
            if (mmDate == null) {
                throw new NullPointerException();
            }
            objectArray[1] = mmDate;
            String yyyyDate = message.yyyyDate1_1;
            if (yyyyDate == null) {
                throw new NullPointerException();
            }
            objectArray[2] = yyyyDate;
            dateText = getString(R.string.new_deposits_withdraw_date_format, objectArray);
        } else {
            String date = getString(R.string.new_deposits_withdraw_date_final);
            String finalDate = ((AccountStatusResponse.AccountStatusInfo) ((BaseResponseData) depositData).message).repaymentDate;
            items.add(new DetailView.DetailItem(date, finalDate, DetailView.RowType.HALF_BOLD));
            date = getString(R.string.new_deposits_withdraw_step_two_date_comment);
            items.add(new DetailView.DetailItem(date, " ", DetailView.RowType.REGULAR));
            Object[] objectArray = new Object[3];
            AccountStatusResponse.AccountStatusInfo message = (AccountStatusResponse.AccountStatusInfo) ((BaseResponseData) depositData).message;
            String ddDate = message.ddDate1_9;
            if (ddDate == null) {
                throw new NullPointerException();
            }
            objectArray[0] = ddDate;
            String mmDate = message.mmDate1_9;
            if (mmDate == null) {
                throw new NullPointerException();
            }
            objectArray[1] = mmDate;
            String yyyyDate = message.yyyyDate1_9;
            if (yyyyDate == null) {
                throw new NullPointerException();
            }
            objectArray[2] = yyyyDate;
            dateText = getString(R.string.new_deposits_withdraw_date_format, objectArray);
        }

        String label = getString(R.string.new_deposits_withdraw_action_date);
        items.add(new DetailView.DetailItem(label, dateText, DetailView.RowType.HALF_BOLD));
        label = getString(R.string.new_deposits_withdraw_before_balance);
        // The amount is appended as returned and followed by a space and the shekel sign, so a
        // balance of 1,250.00 becomes "1,250.00 ₪".
        StringBuilder sumBuilder = new StringBuilder()
                .append(depositData.getAccountBalanceSum())
                .append(" ").append("₪");

        items.add(new DetailView.DetailItem(label, sumBuilder.toString(), DetailView.RowType.HALF_BOLD));
        label = getString(R.string.white_credit_activation_detail_balance);
        // The withdrawn sum uses the same amount, space and shekel sign format.
        sumBuilder = new StringBuilder().append(depositData.getWithdrawnSum()).append(" ").append("₪");
        items.add(new DetailView.DetailItem(label, sumBuilder.toString(), DetailView.RowType.HALF_BOLD));
        dataBinding = mainBinding;
        // The detail view receives the complete list once, after all rows have been added.
        dataBinding.bottom.setData(items);
        if (isRenewDeposit) {
            // Calling equals on the literal keeps a null customerType from throwing. "7" selects
            // the business renewal text; any other value, including null, selects the personal
            // one.
            int text = "7".equals(((AccountStatusResponse.AccountStatusInfo) ((BaseResponseData) depositData).message).customerType)
                    ? R.string.new_deposits_renew_business_step1 : R.string.new_deposits_renew_personal_step1;
            String _renewTypeText = getString(text);
            dataBinding = mainBinding;
            dataBinding.withdrawalCommentsAndClarificationsView.setDirectionalText(_renewTypeText, 2);
        } else {
            dataBinding = mainBinding;
            dataBinding.withdrawalCommentsAndClarificationsView.setDirectionalText(getString(R.string.new_deposits_suspension_renew_deposit_legal_note), 2);
        }
    }

    /**
     * The argument keys written here must match those read in onCreate, otherwise the fragment
     * throws there.
     */
    public static final WithdrawalOrRenewDepositFragment newInstance(AccountStatusResponse depositData, boolean isRenewDeposit) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("DepositData_Arg", depositData);
        bundle.putBoolean("IsRenewDeposit_Arg", isRenewDeposit);
        WithdrawalOrRenewDepositFragment fragment = new WithdrawalOrRenewDepositFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Static entry point that only forwards to the instance method.
     */
    public static final void showInfoDialog(WithdrawalOrRenewDepositFragment fragment) {
        fragment.showInfoDialog();
    }
}
