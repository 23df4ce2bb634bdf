/*
 * Shows the withdrawal details and asks the user to confirm them. The creating fragment sets
 * depositData, withdrawalData, balance and fullWithdrawal before the commit, and they are saved
 * and restored across recreation. The amount in the description is a link that opens
 * DepositWithdrawalAmountActivity; its result triggers a refresh whose response replaces
 * withdrawalData and redraws the screen. OK sends the final request, and when getShlvIbud in its
 * response is null, a WithdrawalResultFragment is added on top. busy is set while a refresh or
 * submit is pending and makes the amount link and OK ignore taps.
 */
package app.deposits.withdrawal2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import app.intent.ViewUtils;
import api.request.DepositWithdrawalRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.ui.font.CustomFontSpan;
import app.navigation.AmountFormatter;
import app.navigation.SpanUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.DepositWithdrawalData;
import com.evnenix.data.DepositsData;
import com.evnenix.ui.deposits.deposits_withdraw.DepositWithdrawalAmountActivity;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.FibiButtonTwoLines;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 *           Deposit Withdrawal
 */


public class WithdrawalDetailsFragment extends PermissionFragment {

    //views:
    public FibiHeader header;
    public FibiFontTextView clickableText;
    public MessagesLinearLayout messagesLayout;
    public DetailView detailView;
    public FibiButtonTwoLines okButton;
    public View errorCover;

    //other:
    public boolean busy;
    /**
     * Set by the creating fragment before commit; fillDetails and updateDescription dereference
     * depositData and withdrawalData, so both must be non-null before the view is created.
     */
    public DepositsData.MessageEntity.DepositItemEntity depositData;
    public DepositWithdrawalData withdrawalData;
    /**
     * The total from the main screen's initial response, forwarded to the amount screen.
     */
    public String balance;
    /**
     * True when the current details describe a full withdrawal; it chooses the description text
     * and decides whether a returned amount causes a refresh.
     */
    public boolean fullWithdrawal;

    // Disables the OK button, shows the message as an error and shows the error cover.
    public static void showError(WithdrawalDetailsFragment fragment, String message) {
        fragment.okButton.setEnabled(false);
        fragment.messagesLayout.showLtrMessage(message, MessagesLinearLayout.MessageType.ERROR);
        fragment.errorCover.setVisibility(View.VISIBLE);
    }

    // Enables the OK button, clears the messages and hides the error cover.
    public static void hideError(WithdrawalDetailsFragment fragment) {
        fragment.okButton.setEnabled(true);
        fragment.messagesLayout.removeAllViews();
        fragment.errorCover.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fields set by the creating fragment are gone, so they are read back
        // under the keys onSaveInstanceState writes.
        if (savedInstanceState != null) {
            depositData = savedInstanceState.getParcelable("KEY_DEPOSIT_DATA");
            withdrawalData = savedInstanceState.getParcelable("KEY_WITHDRAW_DATA");
            balance = savedInstanceState.getString("KEY_BALANCE");
            fullWithdrawal = savedInstanceState.getBoolean("KEY_IS_FULL_WITHDRAWAL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.deposit_withdrawal_details_fragment, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read in onCreate.
        outState.putParcelable("KEY_DEPOSIT_DATA", depositData);
        outState.putParcelable("KEY_WITHDRAW_DATA", withdrawalData);
        outState.putBoolean("KEY_IS_FULL_WITHDRAWAL", fullWithdrawal);
        outState.putString("KEY_BALANCE", balance);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        header = view.findViewById(R.id.depositWithdrawDetailsFibiHeader);
        clickableText = view.findViewById(R.id.depositWithdrawDetailsClickableText);
        messagesLayout = view.findViewById(R.id.depositWithdrawDetailsMessagesLayout);
        detailView = view.findViewById(R.id.depositWithdrawDetailsDetailView);
        okButton = view.findViewById(R.id.depositWithdrawDetailsOkButton);
        errorCover = view.findViewById(R.id.depositWithdrawDetailsErrorCover);

        okButton.setOnClickListener(new SubmitClickListener());
        // A LinkMovementMethod is needed for the clickable amount span to receive taps.
        clickableText.setMovementMethod(LinkMovementMethod.getInstance());
        clickableText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Requires depositData and withdrawalData to be set already, from the creating fragment or
        // the saved state.
        fillDetails();
    }

    class SubmitCallback implements DepositWithdrawalRequest.DepositWithdrawalListener {
        final WithdrawalDetailsFragment fragment = WithdrawalDetailsFragment.this;

        @Override
        public void onError(NetworkResult error) {
            busy = false;
            if (isAdded()) {
                header.setErrorMessage(error);
            }
        }

        @Override
        public void onSuccess(final DepositWithdrawalData data) {
            Activity activity = getActivity();
            if (activity != null) {
                // A null getShlvIbud flags the app for refresh and adds the result screen over
                // this one in mainLayout, with busy left set so this screen ignores further taps;
                // any other value clears busy and stops progress, leaving the user here.
                if (data.getShlvIbud() == null) {
                    FibiApplication.instance.setNeedsRefresh(true);
                    FragmentTransaction trans = getParentFragmentManager().beginTransaction();
                    WithdrawalResultFragment fragment = new WithdrawalResultFragment();
                    fragment.depositData = depositData;
                    fragment.withdrawalData = data;

                    trans.add(R.id.mainLayout, fragment, null);
                    trans.commitAllowingStateLoss();
                } else {
                    busy = false;
                    activity.runOnUiThread(new HideDetailsProgressRunnable(this));
                }
            }
        }
    }

    /**
     * Handles the amount screen's result, which carries either a new partial amount or a
     * full-withdrawal flag; results other than RESULT_OK and null data are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String amount;
            if (data.hasExtra("KEY_RESULT_AMOUNT_WITHDRAW")) {
                int originalAmount = AmountFormatter.parseAmountInt(withdrawalData.getAmount());
                int newAmount = data.getIntExtra("KEY_RESULT_AMOUNT_WITHDRAW", 0);
                // A partial amount equal to the current one needs no refresh: a current amount
                // parsing to 500 and a returned 500 return early, but in full mode the same 500
                // still switches to partial and refreshes.
                if (!fullWithdrawal && originalAmount == newAmount) {
                    return;
                }
                fullWithdrawal = false;
                DepositWithdrawalRequest request = new DepositWithdrawalRequest(new RefreshCallback());
                request.fillWithdrawal(withdrawalData, "" + newAmount, depositData, false);
                FibiApplication.instance.getSession().enqueue(request);
                header.setProgressBarVisibility(true);
                busy = true;
                amount = "" + newAmount;
            } else {
                // Only a switch from partial to full with the flag set to true refreshes; staying
                // full, or a false or absent flag, returns early.
                if (fullWithdrawal || !data.getBooleanExtra("KEY_RESULT_FULL_WITHDRAW", false)) {
                    return;
                }
                fullWithdrawal = true;
                DepositWithdrawalRequest request = new DepositWithdrawalRequest(new RefreshCallback());
                // An empty amount requests a full withdrawal, and getShoviPkdnNis is shown
                // meanwhile as its amount.
                request.fillWithdrawal(withdrawalData, "", depositData, false);
                FibiApplication.instance.getSession().enqueue(request);
                header.setProgressBarVisibility(true);
                busy = true;
                amount = depositData.getShoviPkdnNis();
            }
            // The description shows the requested amount at once; RefreshDetailsRunnable later
            // redraws everything from the server's data.
            updateDescription(amount);
        }
    }

    /**
     * Builds the description from four parts (approve, deposit name, sum label and formatted
     * amount), styles the deposit name and makes the amount tappable.
     */
    public void updateDescription(String amount) {

        String approve = getString(fullWithdrawal ? R.string.deposit_withdraw_i_withdraw_full :
                R.string.deposit_withdraw_i_withdraw_partial) + " ";
        String depositName = getString(R.string.deposit_withdraw_from) + depositData.getKinuyPikNis();

        String sum = ViewUtils.newStringBuilder("").append(getString(R.string.deposit_slider_sum_of)).append(" ").toString();
        String withdrawalAmount = AmountFormatter.formatAmount(amount) + "";

        String text = ViewUtils.concatFourStrings(approve, depositName, sum, withdrawalAmount);

        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        CustomFontSpan fontSpan = new CustomFontSpan(getActivity(), R.string.reforma_regular);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_size_23));
        // Offsets assume concatFourStrings joins the parts in order with nothing between them:
        // with parts of 6, 10, 4 and 5 characters, the name is styled over 6..16 and the link
        // covers 20..25.
        int index = approve.length();
        int indexEnd = index + depositName.length();
        spannable.setSpan(fontSpan, index, indexEnd, 0);
        spannable.setSpan(sizeSpan, index, indexEnd, 0);

        SpanUtils.setClickableSpan(spannable, indexEnd + sum.length(), indexEnd + sum.length() + withdrawalAmount.length(),
                new AmountClickListener(), true);
        clickableText.setText(spannable);
    }

    //Fill details:
    public void fillDetails() {
        // Rebuilds the description and the detail rows from withdrawalData; it runs when the view
        // is created and after each successful refresh.
        updateDescription(withdrawalData.getAmount());
        ArrayList<DetailView.DetailItem> items = new ArrayList<>();
        items.add(new DetailView.DetailItem(getString(R.string.deposit_withdraw_details_deposit_name),
                depositData.getKinuyPikNis(), DetailView.RowType.BOLD));
        // The amount row is left out when the amount is an empty string.
        if (!withdrawalData.getAmount().isEmpty())
            items.add(new DetailView.DetailItem(getString(R.string.deposit_withdraw_details_withdrawal_amount),
                    withdrawalData.getAmount() + "", DetailView.RowType.HALF_BOLD));
        items.add(new DetailView.DetailItem(getString(R.string.deposit_withdraw_details_action_date),
                withdrawalData.getActionDate(), DetailView.RowType.HALF_BOLD));

        //comments and clarifications:
        String commentsText = "";
        String danach = withdrawalData.getHrDanach();
        // A non-empty getHrDanach adds a blank row and then a row with its text.
        if (danach != null && danach.length() > 0) {
            items.add(new DetailView.DetailItem("", "", DetailView.RowType.REGULAR));
            items.add(new DetailView.DetailItem(danach, "", DetailView.RowType.REGULAR));
        }

        // Rows holding single spaces act as spacers around the two balance rows.
        items.add(new DetailView.DetailItem(" ", " ", DetailView.RowType.REGULAR));
        items.add(new DetailView.DetailItem(getString(R.string.deposit_slider_checking_balance),
                withdrawalData.getBalance2Before() + "", DetailView.RowType.REGULAR));
        items.add(new DetailView.DetailItem(getString(R.string.deposit_slider_withdrawal_balance),
                withdrawalData.getBalanceBefore() + "", DetailView.RowType.REGULAR));
        items.add(new DetailView.DetailItem(" ", " ", DetailView.RowType.REGULAR));

        // Disclosures are joined into one text with ViewUtils.concatStrings and shown in a single
        // row, only when the list is non-empty.
        if (!withdrawalData.getDisclosures().isEmpty()) {
            for (String s : withdrawalData.getDisclosures()) {
                if (!commentsText.isEmpty()) {
                    commentsText = ViewUtils.concatStrings(commentsText, "");
                }
                commentsText = ViewUtils.concatStrings(commentsText, s);
            }

            items.add(new DetailView.DetailItem(getString(R.string.fyi), commentsText,
                    DetailView.RowType.COMMENTS_AND_CLARIFICATIONS));
        }
        detailView.setData(items);
    }

    class AmountClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Taps are ignored while a request is pending; the result returns to onActivityResult
            // under request code 0.
            if (!busy)
                startActivityForResult(new Intent(getActivity(), DepositWithdrawalAmountActivity.class)
                            .putExtra("EXTRA_DATA", withdrawalData)
                            .putExtra("EXTRA_IS_PAHAK", depositData.isOldPikNisSug())
                                    .putExtra("EXTRA_BALANCE", balance)
                        .putExtra("EXTRA_AMOUNT", withdrawalData.getHdschtext()), 0);
        }
    }

    class SubmitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // busy is set before the request is queued, so repeated taps on OK send it only once
            // until a callback clears the flag.
            if (!busy) {

                DepositWithdrawalRequest request = new DepositWithdrawalRequest(new SubmitCallback());

                // Submits the current getHdschtext amount with true as the last argument, while
                // the refresh and main-screen requests pass false.
                request.fillWithdrawal(withdrawalData, withdrawalData.getHdschtext(), depositData, true);
                busy = true;
                FibiApplication.instance.getSession().enqueue(request);
            }
        }
    }

    class RefreshCallback implements DepositWithdrawalRequest.DepositWithdrawalListener {
        final WithdrawalDetailsFragment fragment = WithdrawalDetailsFragment.this;

        @Override
        public void onSuccess(final DepositWithdrawalData data) {
            // Stored before posting so that fillDetails in RefreshDetailsRunnable reads the new
            // data.
            withdrawalData = data;
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new RefreshDetailsRunnable(this));
            }
        }

        @Override
        public void onError(final NetworkResult error) {
            final Activity activity = getActivity();
            if (activity != null && isAdded()) {
                // A result marked successful is shown in place through DetailsErrorRunnable, which
                // also clears busy; other errors go to the header.
                if(error.isSuccess()) {
                    activity.runOnUiThread(new DetailsErrorRunnable(this, error));
                }
                else
                    header.setErrorMessage(error);
            }
        }
    }
}
