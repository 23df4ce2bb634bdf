/*
 * Shows the details of a deposit that is about to be made, as one clickable sentence plus a table
 * of detail rows, and lets the user change the amount, repayment period or renewal before
 * confirming. Each span in the sentence opens an editor activity or dialog, and onActivityResult
 * turns the returned value into an update DepositRequest whose UpdateCallback stores the new
 * depositData. The OK button sends a confirmation DepositRequest whose ConfirmCallback posts the
 * step that opens the next screen. depositData, entity and the repayment fields are shared by all
 * these paths, and requestPending makes every click handler ignore taps once an update has been
 * enqueued.
 */
package app.deposit.amount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import api.request.DepositRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.navigation.AmountFormatter;
import app.navigation.SpanUtils;
import app.intent.ViewUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.DepositTypesData;
import com.evnenix.data.InterestsInfoData;
import com.evnenix.data.MakeDepositData;
import com.evnenix.data.SellBuyForexData;
import com.evnenix.ui.deposits.deposit_depositing.DepositDepositingAmountAcitivity;
import com.evnenix.ui.deposits.deposit_depositing.DepositDepositingPeriodActivity;
import com.evnenix.ui.deposits.deposit_depositing.DepositDepositingRenewActivity;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.FibiButtonTwoLines;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DepositDetailsFragment extends PermissionFragment {

    /**
     * View references are bound in onViewCreated, so they are null before the view exists.
     */
    public FibiHeader header;
    public FibiFontTextView clickableText;
    public MessagesLinearLayout messagesLayout;
    public DetailView detailView;
    public FibiButtonTwoLines okButton;
    public View errorCover;

    /**
     * depositData feeds the sentence, the detail rows and every request; UpdateCallback.onSuccess
     * replaces it with the server's answer.
     */
    public MakeDepositData stepOneData;
    public MakeDepositData depositData;
    /**
     * Read from the hosting activity's intent in onCreate; isSugbaka540 and the DepositRules
     * groups decide which branch every method takes.
     */
    public DepositTypesData.MessageEntity.DepositsEntity.SugMutzarListEntity entity;
    public InterestsInfoData interestsInfo;

    public boolean showPersonalSentence;
    public boolean isRenewableType = false;

    /**
     * Set to true after each update request is enqueued; every span and the OK button check it
     * before doing anything.
     */
    public boolean requestPending;

    /**
     * Last values passed to showClickableText, kept so PeriodClickListener and RenewClickListener
     * can seed their editors with what the sentence currently shows.
     */
    public int repaymentDays;
    public String repaymentDate;
    public boolean autoRenewal;
    /**
     * Set by updateDetails only for group C entities, from the renewal flag, and exposed through
     * isWithRenewal.
     */
    public boolean withRenewal = false;

    /**
     * Handles the answer to an update sent from onActivityResult.
     */
    class UpdateCallback implements DepositRequest.DepositRequestCallback {
        public final DepositDetailsFragment fragment = DepositDetailsFragment.this;

        public UpdateCallback() {
        }

        @Override
        public void onError(NetworkResult result) {
            // With an activity the error is posted to the UI thread; without one the header is
            // updated directly from the callback thread.
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new ShowErrorRunnable(this, result));
            } else {
                getHeader(DepositDetailsFragment.this).setErrorMessage(result);
            }
        }

        @Override
        public void onSuccess(MakeDepositData depositData) {
            // The new data is stored before the UI work is posted, so the posted runnable sees it.
            DepositDetailsFragment.this.depositData = depositData;
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new ResetStateRunnable(this));
            }
        }
    }

    /**
     * Handles the answer to the confirmation sent by ConfirmClickListener.
     */
    class ConfirmCallback implements DepositRequest.DepositRequestCallback {
        public final DepositDetailsFragment fragment = DepositDetailsFragment.this;

        public ConfirmCallback() {
        }

        @Override
        public void onError(NetworkResult result) {
            // A detached fragment has no header to show the error in, so the error is dropped.
            if (isAdded()) {
                getHeader(DepositDetailsFragment.this).setErrorMessage(result);
            }
        }

        @Override
        public void onSuccess(MakeDepositData depositData) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Passes the confirmed data and the activity captured here, so the posted step
                // does not depend on getActivity later.
                activity.runOnUiThread(new OpenNextFragmentRunnable(this, depositData, activity));
            }
        }
    }

    /**
     * Every editor is started with request code 0, so the code is ignored and the extra key in the
     * result decides which field changed; only the first matching key is handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // Current values are read from depositData so each branch can skip the request when
            // the user picked what was already there; savings use hdSchtext, other deposits
            // schtext.
            final int originalAmount = AmountFormatter.parseAmountInt(entity.isSugbaka540() ?
                    depositData.getDetails().hdSchtext : depositData.getDetails().schtext);

            // Renewal counts as on only when hdChidush2 parses to exactly 1.
            final boolean originalRenew = 1 == AmountFormatter.parseAmountInt(depositData.getDetails().hdChidush2);

            // The server date uses slashes, while the date editor's result is formatted with dots,
            // so it is converted to dots for the comparison; a null trPrn gives an empty string.
            final String originalDate =
                    depositData.getDetails().trPrn == null ? "" : depositData.getDetails().trPrn.getValue().replace('/', '.');
            final int originalDays = AmountFormatter.parseAmountInt(depositData.getDetails().hfDays);
            if (intent.hasExtra("KEY_RESULT_WITHDRAW")) {
                final int withdrawAmount = intent.getIntExtra("KEY_RESULT_WITHDRAW", 0);
                // An unchanged amount sends no request and leaves the sentence as it is.
                if (originalAmount != withdrawAmount) {
                    header.setProgressBarVisibility(true);
                    final DepositRequest depositRequest =
                            new DepositRequest(new UpdateCallback());
                    // Savings go through updateSavings with entity.sch; group B also sends the day
                    // count, group C the renewal flag, and other deposits only the amount.
                    if (entity.isSugbaka540()) {
                        depositRequest.updateSavings(entity.sch + "", withdrawAmount + "", depositData.getDetails().hdTSLogp);
                    } else {
                        if (DepositRules.isCodeGroupB(entity)) {
                            // The original date is sent only when hfDays is empty, meaning the
                            // deposit is set by date rather than by a number of days.
                            depositRequest.updateDeposit(depositData.getDetails().sugpik + "", withdrawAmount + "", depositData.getDetails().hdTSLogp,
                                    "", depositData.getDetails().hfDays.isEmpty() ? originalDate : "", depositData.getDetails().hfDays);
                        } else if (DepositRules.isCodeGroupC(entity)) {
                            depositRequest.updateDeposit(depositData.getDetails().sugpik + "", withdrawAmount + "", depositData.getDetails().hdTSLogp, depositData.getDetails().hdChidush2, "", "");
                        } else {
                            depositRequest.updateDeposit(depositData.getDetails().sugpik + "", withdrawAmount + "", depositData.getDetails().hdTSLogp, "", "", "");
                        }
                    }
                    // After enqueuing, the sentence is redrawn at once with the new amount, before
                    // the server answers.
                    FibiApplication.instance.getSession().enqueue(depositRequest);
                    requestPending = true;
                    showClickableText(withdrawAmount + "", originalDate, originalDays, originalRenew);
                }
            } else if (intent.hasExtra("KEY_RESULT_AUTO_RENEWAL")) {
                final boolean renew = intent.getBooleanExtra("KEY_RESULT_AUTO_RENEWAL", false);
                if (renew != originalRenew) {
                    header.setProgressBarVisibility(true);
                    final DepositRequest depositRequest =
                            new DepositRequest(new UpdateCallback());
                    // The flag sent depends only on the original setting: "9" when renewal was on,
                    // "1" when it was off; the sentence then shows the flipped value.
                    depositRequest.updateDeposit(depositData.getDetails().sugpik + "",
                            originalAmount + "",
                            depositData.getDetails().hdTSLogp, originalRenew ? "9" : "1", "", "");
                    FibiApplication.instance.getSession().enqueue(depositRequest);
                    requestPending = true;
                    showClickableText(originalAmount + "", originalDate,
                            originalDays, !originalRenew);
                }
            } else if (intent.hasExtra("KEY_RESULT_DATE")) {
                // The result extra is a Date; formatting it with dots makes it comparable to
                // originalDate.
                final String newDate = new SimpleDateFormat("dd.MM.yyyy")
                        .format((Date) intent.getSerializableExtra("KEY_RESULT_DATE"));
                if (!newDate.equals(originalDate)) {
                    header.setProgressBarVisibility(true);
                    final DepositRequest depositRequest =
                            new DepositRequest(new UpdateCallback());
                    depositRequest.updateDeposit(depositData.getDetails().sugpik + "", originalAmount + "",
                            depositData.getDetails().hdTSLogp, "", newDate, "");
                    FibiApplication.instance.getSession().enqueue(depositRequest);
                    requestPending = true;
                    // The date goes back to slashes and the day count to 0, so showClickableText
                    // keeps the chosen date instead of computing one from days; renewal is shown
                    // as off.
                    showClickableText(originalAmount + "", newDate.replace('.', '/'), 0, false);
                }
            } else if (intent.hasExtra("KEY_RESULT_DAYS")) {
                // Parsed with parseAmountInt like the other numeric fields; an unchanged count
                // sends nothing.
                final int newDays = AmountFormatter.parseAmountInt(intent.getStringExtra("KEY_RESULT_DAYS"));
                if (newDays != originalDays) {
                    header.setProgressBarVisibility(true);
                    final DepositRequest depositRequest =
                            new DepositRequest(new UpdateCallback());
                    depositRequest.updateDeposit(depositData.getDetails().sugpik + "", originalAmount + "",
                            depositData.getDetails().hdTSLogp, "", "", newDays + "");
                    FibiApplication.instance.getSession().enqueue(depositRequest);
                    requestPending = true;
                    // An empty date with a positive day count makes showClickableText compute the
                    // displayed date from today.
                    showClickableText(originalAmount + "", "", newDays, false);
                }
            }
        }
    }

    /**
     * Opened from the deposit-type span: adds DepositChangeTypeDialog over R.id.mainLayout on the
     * back stack, passing a string that ViewUtils captures from the activity.
     */
    class OpenPageClickListener implements View.OnClickListener {

        public OpenPageClickListener() {
        }

        @Override
        public void onClick(View v) {
            if (!requestPending) {
                final String outerFlag = ViewUtils.captureToString(getActivity());
                final FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.add(R.id.mainLayout, DepositChangeTypeDialog.newInstance(outerFlag, getActivity()));
                transaction.commit();
            }
        }
    }

    class AmountClickListener implements View.OnClickListener {

        public AmountClickListener() {
        }

        @Override
        public void onClick(View v) {
            if (!requestPending) {
                // The amount handed to the editor is taken from the same field onActivityResult
                // compares against, hdSchtext for savings and schtext otherwise.
                final String amountText = entity.isSugbaka540() ?
                        depositData.getDetails().hdSchtext : depositData.getDetails().schtext;

                final Intent amountActivity = new Intent(getActivity(),
                        DepositDepositingAmountAcitivity.class)
                        .putExtra("EXTRA_DATA", stepOneData)
                        .putExtra("EXTRA_ENTITY_DATA", entity)
                        .putExtra("EXTRA_AMOUNT", amountText);

                startActivityForResult(amountActivity, 0, null);
            }
        }
    }

    class PeriodClickListener implements View.OnClickListener {

        public PeriodClickListener() {
        }

        @Override
        public void onClick(View v) {
            if (!requestPending) {
                final Intent amountActivity = new Intent(getActivity(),
                        DepositDepositingPeriodActivity.class);
                // A day count of 0 means the sentence shows a date, so the date is parsed with the
                // slash pattern; if parsing fails the editor opens with no date extra.
                if (repaymentDays == 0) {
                    try {
                        amountActivity.putExtra("EXTRA_DATE",
                                new SimpleDateFormat("dd/MM/yyyy").parse(repaymentDate));
                    } catch (Exception ignored) {
                        //ignore
                    }
                } else {
                    // The day count is sent as a string, matching the string result read back
                    // under KEY_RESULT_DAYS.
                    amountActivity.putExtra("EXTRA_DAYS", "" + repaymentDays);
                }

                startActivityForResult(amountActivity, 0);
            }
        }
    }

    class RenewClickListener implements View.OnClickListener {

        public RenewClickListener() {
        }

        @Override
        public void onClick(View v) {
            if (!requestPending) {
                final Intent renewActivity = new Intent(getActivity(),
                        DepositDepositingRenewActivity.class);
                // Seeds the editor with the renewal value the sentence currently shows.
                renewActivity.putExtra("EXTRA_RENEW", autoRenewal);
                startActivityForResult(renewActivity, 0);
            }
        }
    }

    public void showClickableText(String amount, String repaymentDate, int repaymentDays, boolean autoRenewal) {
        // The fields keep the caller's values; only the local repaymentDate below is replaced, so
        // PeriodClickListener still sees what was passed in.
        this.repaymentDate = repaymentDate;
        this.repaymentDays = repaymentDays;
        this.autoRenewal = autoRenewal;

        // A positive day count overrides the date: with 30 days the shown date is today plus 30
        // days in dd.MM.yyyy form.
        if (repaymentDays > 0) {
            final Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, repaymentDays);
            repaymentDate = new SimpleDateFormat("dd.MM.yyyy").format(calendar.getTime());
        }

        final String preText = getString(R.string.deposit_depositing_i_deposit) + " ";
        String typeOfDepositText = "";
        // The type name comes from shempik when it is non-empty, otherwise from the entity's
        // shemmutzarmale.
        if (depositData.getDetails().shempik != null && !depositData.getDetails().shempik.isEmpty()) {
            typeOfDepositText = depositData.getDetails().shempik;
        } else {
            typeOfDepositText = entity.shemmutzarmale;
        }

        final String txt2 = "" + getString(R.string.deposit_slider_sum_of) + " ";
        final String amountText = AmountFormatter.formatAmount(amount) + "";
        final SpannableStringBuilder text = new SpannableStringBuilder(preText
                + typeOfDepositText + txt2 + amountText);
        // Span offsets are string lengths of the concatenated pieces: the type name links to the
        // change-type dialog, and everything from the end of txt2 to the end links to the amount
        // editor.
        SpanUtils.setClickableSpan(
                text, preText.length(), (preText + typeOfDepositText).length(), new OpenPageClickListener(), false);
        SpanUtils.setClickableSpan(text, (preText + typeOfDepositText + txt2).length(),
                text.length(), new AmountClickListener(), true);

        // Group B appends a line with the repayment date and makes it open the period editor.
        if (DepositRules.isCodeGroupB(entity)) {
            final String txt3 = getString(R.string.deposit_depositing_details_clickable_repayment_time) + " ";
            text.append("\n" + txt3 + DepositRules.formatDisplayDate(repaymentDate));

            final String preText2 = preText + typeOfDepositText + txt2 + amountText + txt3 + "";
            // preText2 does not count the appended newline, so the span starts one character
            // early, at the trailing space of txt3, and runs through the date.
            SpanUtils.setClickableSpan(text, preText2.length(), text.length(), new PeriodClickListener(), false);
        }

        // Group C appends a renewal line; since preText2 is exactly the text before the append,
        // the span starts at the newline and covers the whole line, opening the renewal editor.
        if (DepositRules.isCodeGroupC(entity)) {
            text.append("\n" + (autoRenewal ? getString(R.string.deposit_depositing_details_clickable_with_renewal) : getString(R.string.deposit_depositing_no_automatic_renewal)));

            final String preText2 = preText + typeOfDepositText + txt2 + amountText + "";
            SpanUtils.setClickableSpan(text, preText2.length(), text.length(), new RenewClickListener(), false);
        }
        clickableText.setText(text);
    }

    /**
     * Shows the error message, disables OK and makes errorCover visible; hideError reverses all
     * three steps.
     */
    public static void showError(DepositDetailsFragment fragment, String errorMessage) {
        fragment.okButton.setEnabled(false);
        fragment.messagesLayout.showLtrMessage(errorMessage, MessagesLinearLayout.MessageType.ERROR);
        fragment.errorCover.setVisibility(View.VISIBLE);
    }

    public static void hideError(DepositDetailsFragment fragment) {
        fragment.okButton.setEnabled(true);
        fragment.messagesLayout.removeAllViews();
        fragment.errorCover.setVisibility(View.GONE);
    }

    /**
     * Static accessors let the callbacks and posted runnables reach fragment state.
     */
    public static FibiHeader getHeader(DepositDetailsFragment fragment) {
        return fragment.header;
    }

    public static boolean isWithRenewal(DepositDetailsFragment fragment) {
        return fragment.withRenewal;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the layout's root layout params are not
        // applied.
        return inflater.inflate(R.layout.deposit_depositing_details_fragment, null);
    }

    /**
     * Sends the final confirmation using the values currently in depositData; ignored while
     * requestPending is set.
     */
    class ConfirmClickListener implements View.OnClickListener {

        public ConfirmClickListener() {
        }

        @Override
        public void onClick(View v) {
            if (!requestPending) {
                getHeader(DepositDetailsFragment.this).setProgressBarVisibility(true);
                final ConfirmCallback callback = new ConfirmCallback();
                final DepositRequest request = new DepositRequest(callback);
                // Savings build the request by hand: setStep with entity.sch and STEP3, then body
                // values with the amount and a renewal value of "0".
                if (entity.isSugbaka540()) {
                    final String hdSchtext = depositData.getDetails().hdSchtext;
                    final String hdTSLogp = depositData.getDetails().hdTSLogp;
                    final String mhiraphk = depositData.getDetails().mhiraphk;
                    request.setStep(entity.sch + "", "540", DepositRequest.RequestStep.STEP3);
                    request.body.values.put("I-SCHTEXT", hdSchtext);
                    request.body.values.put("", hdTSLogp);
                    request.body.values.put("", mhiraphk);
                    request.body.values.put("I-CHIDUSH1", "0");
                } else {
                    if (DepositRules.isCodeGroupB(entity)) {
                        // Sends the date only when there is no day count: hfDays "30" gives an
                        // empty date and sends 30 days, while an empty or "0" hfDays sends the
                        // trPrn date with dots. A non-numeric hfDays makes Integer.parseInt throw
                        // NumberFormatException.
                        final String mahzorPeriod = (!depositData.getDetails().hfDays.isEmpty()
                                && Integer.parseInt(depositData.getDetails().hfDays) != 0) ?
                                "" : depositData.getDetails().trPrn.getValue().replace('/', '.');
                        request.confirmDeposit(depositData.getDetails().sugpik + "", depositData.getDetails().schtext, depositData.getDetails().hdTSLogp, "", mahzorPeriod, depositData.getDetails().hfDays);
                    } else if (DepositRules.isCodeGroupC(entity)) {
                        request.confirmDeposit(depositData.getDetails().sugpik + "", depositData.getDetails().schtext, depositData.getDetails().hdTSLogp, depositData.getDetails().hdChidush2, "", "");
                    } else {
                        request.confirmDeposit(depositData.getDetails().sugpik + "", depositData.getDetails().schtext, depositData.getDetails().hdTSLogp, "", "", "");
                    }
                }
                // The confirmation is enqueued without setting requestPending, unlike the updates
                // in onActivityResult.
                FibiApplication.instance.getSession().enqueue(request);
            }
        }
    }

    /**
     * entity is read from the activity intent on every creation; depositData, stepOneData and
     * interestsInfo are filled only from saved state here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent dataIntent = getActivity().getIntent();
        entity = dataIntent.getParcelableExtra("EXTRA_DATA");
        if (savedInstanceState != null) {
            depositData = savedInstanceState.getParcelable("KEY_DATA");
            stepOneData = savedInstanceState.getParcelable("KEY_DATA_STEP_ONE");
            interestsInfo = savedInstanceState.getParcelable("KEY_INTEREST_INFO");
        }
        // Deposit codes in the list below mark a renewable type; a null or unlisted sugpik leaves
        // it false.
        isRenewableType = false;
        if (depositData.getDetails().sugpik != null) {
            switch (depositData.getDetails().sugpik) {
                case "253":
                case "254":
                case "282":
                case "285":
                case "247":
                case "302":
                case "241":
                case "243":
                case "312":
                case "304":
                case "258":
                case "259":
                case "303":
                case "311":
                case "320":
                case "275":
                case "276":
                case "314":
                    isRenewableType = true;
                    break;
                default:
                    isRenewableType = false;
                    break;
            }
        }
    }

    /**
     * entity is not saved because onCreate reads it again from the activity intent.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("KEY_DATA", depositData);
        outState.putParcelable("KEY_DATA_STEP_ONE", stepOneData);
        outState.putParcelable("KEY_INTEREST_INFO", interestsInfo);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        header = view.findViewById(R.id.depositDepositingDetailsFibiHeader);
        clickableText = view.findViewById(R.id.depositDepositingDetailsClickableText);
        messagesLayout = view.findViewById(R.id.depositDepositingDetailsMessagesLayout);
        detailView = view.findViewById(R.id.depositDepositingDetailsDetailView);
        okButton = view.findViewById(R.id.depositDepositingDetailsOkButton);
        errorCover = view.findViewById(R.id.depositDepositingDetailsErrorCover);
        okButton.setOnClickListener(new ConfirmClickListener());
        // LinkMovementMethod is what lets the ClickableSpans in the sentence receive taps.
        clickableText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        clickableText.setMovementMethod(LinkMovementMethod.getInstance());
        // The personal sentence is shown only when txtPeraonMukdam is non-empty and onCreate
        // marked the type renewable.
        showPersonalSentence = !depositData.getDetails().txtPeraonMukdam.isEmpty() && isRenewableType;
        updateDetails();
    }

    /**
     * Fills the sentence and the detail rows from depositData, with one layout for savings and one
     * for other deposits.
     */
    public void updateDetails() {
        if (entity.isSugbaka540()) {
            // Savings have no repayment date, day count or renewal, so the sentence gets only the
            // amount.
            showClickableText(depositData.getDetails().hdSchtext, "", 0, false);
            final ArrayList<DetailView.DetailItem> details = new ArrayList<>();

            details.add(new DetailView.DetailItem(getString(R.string.deposit_depositing_details_amount),
                    depositData.getDetails().ppSchpeula + "", DetailView.RowType.HALF_BOLD));
            details.add(new DetailView.DetailItem(getString(R.string.deposit_depositing_details_deposit_date),
                    DepositRules.formatDisplayDate(depositData.getDetails().ppTrErch), DetailView.RowType.HALF_BOLD));
            // The estimated interest row appears only when ppRibit is non-empty.
            if (depositData.getDetails().ppRibit != null && !depositData.getDetails().ppRibit.isEmpty()) {
                String content = getString(R.string.deposits_savings_interest_rate_format_b, depositData.getDetails().ppRibit != null ? depositData.getDetails().ppRibit : "");
                details.add(new DetailView.DetailItem(getString(R.string.deposit_depositing_estimated_interest), content, DetailView.RowType.HALF_BOLD));
            }

            // Rows made of single spaces act as blank spacers in DetailView.
            details.add(new DetailView.DetailItem(" ", " ", DetailView.RowType.REGULAR));
            details.add(new DetailView.DetailItem(getString(R.string.deposit_slider_checking_balance),
                    depositData.getDetails().ylSchum3 + "", DetailView.RowType.REGULAR));
            details.add(new DetailView.DetailItem(getString(R.string.deposit_slider_withdrawal_balance),
                    depositData.getDetails().ylSchum + "", DetailView.RowType.REGULAR));

            details.add(new DetailView.DetailItem(" ", " ", DetailView.RowType.REGULAR));

            // hrDanach comes first and each disclosure is appended after it; the FYI row is added
            // only when the disclosure list is non-empty, so hrDanach alone adds nothing.
            String disclosureText = "";
            if (depositData.getDetails().hrDanach != null && !depositData.getDetails().hrDanach.isEmpty()) {
                disclosureText += depositData.getDetails().hrDanach;
            }

            if (!depositData.getDetails().disclosure.isEmpty()) {
                for (String disclosure : depositData.getDetails().disclosure) {
                    if (!disclosureText.isEmpty()) {
                        disclosureText = disclosureText + "";
                    }
                    disclosureText = disclosureText + disclosure;
                }
                details.add(new DetailView.DetailItem(getString(R.string.fyi), disclosureText, DetailView.RowType.COMMENTS_AND_CLARIFICATIONS));
            }

            detailView.setData(details);
        } else {
            // The sentence gets the amount, the raw trPrn date, the day count and renewal on only
            // when hdChidush2 is 1.
            showClickableText(depositData.getDetails().schtext, depositData.getDetails().trPrn.getValue(),
                    AmountFormatter.parseAmountInt(depositData.getDetails().hfDays), 1 == AmountFormatter.parseAmountInt(depositData.getDetails().hdChidush2));

            // Holds both detail items and interest table rows
            final ArrayList details = new ArrayList<>();

            details.add(new DetailView.DetailItem(getString(R.string.deposit_depositing_details_amount),
                    AmountFormatter.formatAmount(depositData.getDetails().schpeula) + "", DetailView.RowType.HALF_BOLD));
            details.add(new DetailView.DetailItem(getString(R.string.deposit_depositing_details_deposit_date),
                    DepositRules.formatDisplayDate(depositData.getDetails().trErch.getValue()), DetailView.RowType.HALF_BOLD));
            // This local shadows the field; for group C the renewal wording is appended and
            // withRenewal records which wording was used.
            String repaymentDate = DepositRules.formatDisplayDate(depositData.getDetails().getRepaymentDate());
            if (DepositRules.isCodeGroupC(entity)) {
                if (1 == AmountFormatter.parseAmountInt(depositData.getDetails().hdChidush2)) {
                    repaymentDate = repaymentDate + "" + getString(R.string.deposit_depositing_with_renewal);
                    withRenewal = true;
                } else {
                    repaymentDate = repaymentDate + "" + getString(R.string.deposit_depositing_without_renewal);
                    withRenewal = false;
                }
            }

            details.add(new DetailView.DetailItem(getString(R.string.deposit_depositing_details_repayment_date), repaymentDate, DetailView.RowType.HALF_BOLD));

            // Code "223" adds an exit row here and later suppresses the adjusted-rate row.
            if (depositData.getDetails().inSugpik.equalsIgnoreCase("223")) {
                details.add(new DetailView.DetailItem(getString(R.string.deposit_savings_exits), getString(R.string.deposit_savings_exits_223), DetailView.RowType.HALF_BOLD));
            }

            // Group G shows the prime id as a row title only when it is non-null and non-empty.
            if (DepositRules.isCodeGroupG(entity)) {
                if (depositData.getDetails().rbPrime != null && depositData.getDetails().rbPrime.getId() != null && depositData.getDetails().rbPrime.getId().length() > 0)
                    details.add(new DetailView.DetailItem(getString(R.string.deposits_savings_interest_rate_format_c, depositData.getDetails().rbPrime.getId()), "", DetailView.RowType.HALF_BOLD));
            }

            String rateText = "";
            String adjustedRateText = "";
            // Group F skips all rate rows and shows the interest table further down instead.
            if (!DepositRules.isCodeGroupF(entity)) {
                boolean prime = false;
                // Group E builds the rate text only when both rbPrime and ahmshoar exist, and the
                // adjusted text from rbMtmTrueFor's id.
                if (DepositRules.isCodeGroupE(entity)) {
                    if (depositData.getDetails().rbPrime != null)
                        prime = true;
                    if (prime) {
                        if (depositData.getDetails().ahmshoar != null) {
                            rateText = "" + getString(R.string.deposits_savings_interest_rate_format_a,
                                    "" + depositData.getDetails().ahmshoar.getValue() + "%" + "",
                                    "" + depositData.getDetails().rbPrime.getId() + "");
                        }
                    }
                    if (depositData.getDetails().rbMtmTrueFor != null) {
                        String id = depositData.getDetails().rbMtmTrueFor.getId();
                        adjustedRateText = getString(R.string.deposits_savings_interest_rate_format_e, id != null ? id : "");
                    }
                } else {

                    // Other deposits join the rate's id and value, treating null as empty: id null
                    // with value "2.1" gives "2.1".
                    final SellBuyForexData.IdValueEntity idValue = depositData.getDetails().getInterestRate();
                    if (idValue != null) {
                        rateText = (idValue.getId() != null ? idValue.getId() : "") + (idValue.getValue() != null ? idValue.getValue() : "");
                    }

                    // Fall back to the prime rate when no rate was returned
                    if (rateText.length() == 0) {
                        final SellBuyForexData.IdValueEntity rateValue = depositData.getDetails().rbPrime;
                        if (rateValue != null) {
                            rateText = (rateValue.getId() != null ? rateValue.getId() : "") + (rateValue.getValue() != null ? rateValue.getValue() : "");
                        }
                    }

                    // The adjusted rate uses rbMtm's id, then rbMtmTrueFor's id if that is empty,
                    // then wraps it in format_b; with no rbMtm it stays empty and no row is added.
                    if (depositData.getDetails().rbMtm != null) {
                        adjustedRateText = depositData.getDetails().rbMtm.getId();
                        if (adjustedRateText == null)
                            adjustedRateText = "";

                        if (adjustedRateText.length() == 0 && depositData.getDetails().rbMtmTrueFor != null) {
                            adjustedRateText = depositData.getDetails().rbMtmTrueFor.getId();
                            if (adjustedRateText == null)
                                adjustedRateText = "";
                        }
                        adjustedRateText = getString(R.string.deposits_savings_interest_rate_format_b, adjustedRateText);
                    }
                }

                // Each rate row is added only when its text is non-empty.
                if (!rateText.isEmpty()) {
                    details.add(new DetailView.DetailItem(getString(R.string.deposit_depositing_details_interest_rate), rateText, DetailView.RowType.HALF_BOLD));
                }

                if (!depositData.getDetails().inSugpik.equalsIgnoreCase("223")) {
                    if (!adjustedRateText.isEmpty()) {
                        details.add(new DetailView.DetailItem(getString(R.string.deposit_depositing_details_interest_adjusted), adjustedRateText, DetailView.RowType.HALF_BOLD));
                    }
                }
            }

            details.add(new DetailView.DetailItem(" ", " ", DetailView.RowType.REGULAR));
            details.add(new DetailView.DetailItem(getString(R.string.deposit_slider_checking_balance),
                    depositData.getDetails().itraMeshihaLifnaeEdkun.value + "", DetailView.RowType.REGULAR));
            details.add(new DetailView.DetailItem(getString(R.string.deposit_slider_withdrawal_balance),
                    depositData.getDetails().itraMeshihaLifnae.value + "", DetailView.RowType.REGULAR));
            details.add(new DetailView.DetailItem(" ", " ", DetailView.RowType.REGULAR));
            // The table title is taken from the first interest entry, so an empty interest list
            // throws here; interestsInfo must have been restored in onCreate.
            if (DepositRules.isCodeGroupF(entity)) {
                details.add(new DetailView.DetailItem(interestsInfo.getInterestInfo().get(0).tavlaTitle.tkfTeur, "", DetailView.RowType.BOLD));
                details.add(new DetailView.DetailItem(" ", " ", DetailView.RowType.REGULAR));
                details.add(new DetailView.DetailItem(getString(R.string.deposit_depositing_details_highest_interest), "", DetailView.RowType.BOLD));

                // One DepositsBreraRow per interest entry, added to the same list as the
                // DetailItems.
                for (final InterestsInfoData.MessageEntity.InterestInfoEntity interestInfoEntity : interestsInfo.getInterestInfo()) {
                    details.add(new DetailView.DepositsBreraRow(interestInfoEntity));
                }
            }

            // Added with a null value, so the row carries only its bold title.
            if (showPersonalSentence) {
                details.add(new DetailView.DetailItem("" + getString(R.string.deposit_depositing_peraon_sentence1), null, DetailView.RowType.BOLD));
            }

            // Disclosures are concatenated in list order into one FYI row, added only when the
            // list is non-empty.
            String disclosureText = "";
            if (!depositData.getDetails().disclosure.isEmpty()) {
                for (final String disclosure : depositData.getDetails().disclosure) {
                    if (!disclosureText.isEmpty()) {
                        disclosureText = disclosureText + "";
                    }
                    disclosureText = disclosureText + disclosure;
                }
                details.add(new DetailView.DetailItem(getString(R.string.fyi), disclosureText, DetailView.RowType.COMMENTS_AND_CLARIFICATIONS));
            }

            detailView.setData(details);
        }
    }
}
