/*
 * Shows the final success screen of the deposit flow by filling a FinalSummaryView from the
 * DepositParams passed in the fragment arguments. newInstance parcels the params under
 * "EXTRA_STEP3_DATA", onCreate reads them back into step3Data, and onCreateView reads that field
 * to set the titles, the disclosure, the details list and two links. The nested listener classes
 * read the same step3Data when clicked, to open the terms page, an interest page chosen by the
 * linked flag, the cancel-orders action or the deposits overview. getScreenshotTargets gives the
 * activity header and the summary layout to the screenshot support.
 */
package app.deposits.depositing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.account.DepositParams;
import app.databinding2.DepositSummaryBinding;
import app.dialog.base.FibiBaseFragment;
import app.navigation.NativeAction;
import app.navigation.SpannableTextBuilder;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.BaseResponseData;
import com.evnenix.ui.loans.LegalNotesActivity;
import com.evnenix.ui.new_deposits.depositing.FibiNewDepositsDepositingActivity;
import com.evnenix.ui.shared.FinalSummaryView;
import com.evnenix.ui.views.DetailView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import app.navigation.ScreenshotHelper;

/**
 * Everything shown on screen comes from step3Data, so onCreate must fill it before onCreateView
 * runs; the click listeners read it again later rather than keeping their own copies.
 */
public final class DepositSummaryFragment extends FibiBaseFragment {
    public DepositSummaryBinding binding;
    public DepositSummaryListener listener;
    /**
     * Assigned only in onCreate from the fragment arguments; each read in this class goes through
     * a null check before touching the message or the step accessors.
     */
    public DepositParams step3Data;
    /**
     * Emptied in onDestroyView when it is not null, so it holds nothing past the view's lifetime.
     */
    public HashMap _$_findViewCache;

    /**
     * Declares no methods; the listener field is only tested against null, and that test decides
     * whether the summary button and the interest link do anything.
     */
    public interface DepositSummaryListener {
    }

    @Override
    public int getFilePrefixRes() {
        return R.string.deposit_file_prefix;
    }

    /**
     * Attached to the summary view's OK/back button in onCreateView.
     */
    public final class SummaryFinishListener implements FinalSummaryView.SummaryListener {
        @Override
        public void onSummaryAction() {
            // Does nothing without a listener; otherwise the host activity opens the deposits
            // overview.
            DepositSummaryListener listener = DepositSummaryFragment.this.listener;
            if (listener != null) {
                // The cast requires the host to be FibiNewDepositsDepositingActivity; any other
                // host makes it throw ClassCastException.
                FibiNewDepositsDepositingActivity activity =
                        (FibiNewDepositsDepositingActivity) getActivity();
                Intent intent = new Intent(NativeAction.ACTION_DEPOSIT_AND_SAVING.toString());
                // FLAG_ACTIVITY_CLEAR_TOP makes Android finish the activities above an existing
                // instance of the target in the task, so the deposit flow screens are removed
                // instead of staying behind the overview.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Handler for the second link; the product code and the amount are passed in both branches,
     * but the interest code and the extra index depend on the linked flag.
     */
    public final class InterestClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            DepositParams stepData = stepData(DepositSummaryFragment.this);
            Boolean linked = stepData != null ? stepData.linked : null;
            // Linked deposits take the indexed path, which sends indexedInterestCode plus the
            // index as text; all other deposits send the plain interestCode to showInterest.
            if (linked) {
                DepositSummaryFragment fragment = DepositSummaryFragment.this;
                DepositSummaryListener listener = fragment.listener;
                if (listener != null) {
                    BaseResponseData data = stepData(fragment);
                    String productCode = data != null ? ((DepositParams.DepositMessageData) data.message).productCode : null;
                    // Comes from getAmount, so the activity receives the normalised number, for
                    // example "12,000.00" becomes "12000.00".
                    String amount = amount(DepositSummaryFragment.this);
                    DepositParams params = stepData(DepositSummaryFragment.this);
                    // String.valueOf turns the Integer index into text, so an index of 4 is sent
                    // as "4".
                    String index = String.valueOf(params != null ? params.getIndex() : null);
                    BaseResponseData data1 = stepData(DepositSummaryFragment.this);
                    String interestCode = data1 != null ? ((DepositParams.DepositMessageData) data1.message).indexedInterestCode : null;
                    FibiNewDepositsDepositingActivity.showIndexedInterest((FibiNewDepositsDepositingActivity) getActivity(),
                            productCode, amount, index, interestCode);
                }
            } else {
                DepositSummaryFragment fragment = DepositSummaryFragment.this;
                DepositSummaryListener listener = fragment.listener;
                if (listener != null) {
                    BaseResponseData data = stepData(fragment);
                    String productCode = data != null ? ((DepositParams.DepositMessageData) data.message).productCode : null;
                    String amount = amount(DepositSummaryFragment.this);
                    BaseResponseData data1 = stepData(DepositSummaryFragment.this);
                    String interestCode = data1 != null ? ((DepositParams.DepositMessageData) data1.message).interestCode : null;
                    FibiNewDepositsDepositingActivity.showInterest((FibiNewDepositsDepositingActivity) getActivity(),
                            productCode, amount, interestCode);
                }
            }
        }
    }

    /**
     * Listens for the clickable span built in onCreateView; the span position argument is ignored
     * and the cancel-orders action is always started.
     */
    public final class CancelOrdersSpanListener implements SpannableTextBuilder.OnSpanClickListener {
        @Override
        public void onSpanClick(View view, int i) {
            startActivity(new Intent(NativeAction.ACTION_CANCEL_ORDERS.toString()), null);
        }
    }

    /**
     * Builds the terms address from termsUrl and termsCode through DepositDetailsBuilder and opens
     * it in LegalNotesActivity under the step-3 terms title.
     */
    public final class TermsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            FragmentActivity activity = getActivity();
            BaseResponseData data = stepData(DepositSummaryFragment.this);
            String termsUrl = data != null ? ((DepositParams.DepositMessageData) data.message).termsUrl : null;
            BaseResponseData data1 = stepData(DepositSummaryFragment.this);
            String url = DepositDetailsBuilder.getDepositHelpUrl(activity, termsUrl,
                    data1 != null ? ((DepositParams.DepositMessageData) data1.message).termsCode : null);
            Intent intent = new Intent(getActivity(), LegalNotesActivity.class);
            // The extra keys "EXTRA_URL" and "EXTRA_TITLE" are the names LegalNotesActivity is
            // expected to read, so they must match that activity.
            intent.putExtra("EXTRA_URL", url);
            intent.putExtra("EXTRA_TITLE", getString(R.string.new_deposits_to_deposit_terms));
            startActivity(intent, null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap findViewCache = this._$_findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets() {
        ArrayList<ScreenshotHelper.ScreenshotTarget> targets = new ArrayList<>();
        Activity activity = this.getActivity();
        View header = activity.findViewById(R.id.fibiHeader);
        targets.add(new ScreenshotHelper.ScreenshotTarget(header));
        View view = getView();
        View mainLayout = view.findViewById(R.id.finalSummaryMainLayout);
        targets.add(new ScreenshotHelper.ScreenshotTarget(mainLayout));
        return targets;
    }

    /**
     * Static accessor that the inner listener classes use to reach step3Data; it returns the field
     * as it is, null included.
     */
    public static final DepositParams stepData(DepositSummaryFragment fragment) {
        return fragment.step3Data;
    }

    /**
     * The "EXTRA_STEP3_DATA" key must match the one onCreate reads, or the fragment finds no
     * params.
     */
    public static final DepositSummaryFragment newInstance(DepositParams depositParams) {
        Bundle bundle = ViewUtils.bundleParcelable("EXTRA_STEP3_DATA", depositParams);
        DepositSummaryFragment depositSummaryFragment = new DepositSummaryFragment();
        depositSummaryFragment.setArguments(bundle);
        return depositSummaryFragment;
    }

    /**
     * Static wrapper over getAmount that the inner listener classes call.
     */
    public static final String amount(DepositSummaryFragment fragment) {
        return fragment.getAmount();
    }

    /**
     * Prefers depositAmount and falls back to totalDepositAmount when the first is null or empty.
     * A non-empty result has its commas removed and is re-parsed, so "25,000.50" gives "25000.50".
     * If both values are empty, the fallback value is returned unchanged, as null or "".
     */
    public final String getAmount() {
        BaseResponseData stepData = this.step3Data;
        String amount;
        if (stepData != null) {
            amount = ((DepositParams.DepositMessageData) stepData.message).depositAmount;
        } else {
            amount = null;
        }
        if (amount == null || amount.length() == 0) {
            BaseResponseData stepData1 = this.step3Data;
            amount = stepData1 != null ? ((DepositParams.DepositMessageData) stepData1.message).totalDepositAmount : null;
        }
        if (!(amount == null || amount.length() == 0)) {
            // drop thousands separators and normalize the number
            String plainAmount = amount.replace(",", "");
            // BigDecimal keeps the written scale, so "1,000.00" stays "1000.00". Text that is
            // still not numeric after the commas are removed makes the constructor throw
            // NumberFormatException.
            amount = new BigDecimal(plainAmount).toString();
        }
        return amount;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        ViewDataBinding dataBinding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.new_deposits_summary_layout,
                        container,
                        false
                );
        DepositSummaryBinding binding = (DepositSummaryBinding) dataBinding;
        this.binding = binding;

        binding.summaryView.setMainTitle(getString(R.string.new_deposits_depositing_success_title));
        binding.summaryView.setOkBackButtonText(getString(R.string.new_deposits_deposit_success_button));
        binding.summaryView.highlightOkBackButton();
        // A new SummaryFinishListener is created for each view, bound to this fragment instance.
        binding.summaryView.setFinalSummaryListener(this.new SummaryFinishListener());

        DepositParams stepData = this.step3Data;
        String subHeader = stepData == null ? null : ((DepositParams.DepositMessageData) stepData.message).subTitle;
        binding.summaryView.setSubTitle(subHeader);

        DepositParams p1 = this.step3Data;
        // Asks for the disclosure of step 3, the same step number used below for the indexed,
        // withdrawable and renewable checks.
        binding.summaryView.setDisclosure(p1 != null ? p1.getDisclosure(3) : null);

        FinalSummaryView finalSummaryView = binding.summaryView;

        // The screenshot button calls onScreenshotClicked, which works with the views returned by
        // getScreenshotTargets.
        finalSummaryView.getScreenshotButton().setOnClickListener(v -> onScreenshotClicked());

        SpannableTextBuilder spannableTextBuilder = new SpannableTextBuilder(
                getString(R.string.new_deposits_withdraw_edit_cancel_to_go),
                this.new CancelOrdersSpanListener());

        ViewUtils.resetAndSetOption(spannableTextBuilder, 0);
        binding.titleView.setText(spannableTextBuilder.text);
        ViewUtils.setLinkableText(binding.titleView, "mainBinding.editCancel");
        // byStep2 holds the step-3 indexed flag; it is passed twice to buildDetails and also
        // decides the index and the comment title below.
        Boolean indexed = this.step3Data != null ? this.step3Data.isIndexed(3) : null;
        boolean byStep2 = indexed;
        // The rate text starts from the message's rate and falls back to getRate() when that is
        // null or empty; for example "" leads to getRate(), while "2.75" is kept.
        String mul = this.step3Data == null ? null : ((DepositParams.DepositMessageData) this.step3Data.message).rate;
        if (mul == null || mul.length() == 0) {
            DepositParams depositParams3 = this.step3Data;
            if (depositParams3 != null) {
                mul = depositParams3.getRate();
            } else {
                mul = null;
            }
        }

        // a rate from the message that is not positive is replaced by the step's own rate
        if (!(mul == null || mul.length() == 0) && Double.parseDouble(mul) <= 0) {
            DepositParams depositParams4 = this.step3Data;
            if (depositParams4 != null) {
                mul = depositParams4.getRate();
            } else {
                mul = null;
            }
        }

        DepositDetailsBuilder depositDetailsBuilder = new DepositDetailsBuilder(getContext(), getActivity());
        DetailView detailsView = binding.summaryView.getDetailsView();
        String depositToDetailsTitle = this.step3Data == null ? null : ((DepositParams.DepositMessageData) this.step3Data.message).depositToDetailsTitle;
        String depositToDetailsAmount = this.step3Data == null ? null : ((DepositParams.DepositMessageData) this.step3Data.message).depositToDetailsAmount;
        String depositToDetailsAdditional = this.step3Data == null ? null : ((DepositParams.DepositMessageData) this.step3Data.message).depositToDetailsAdditional;
        String amount = getAmount();

        // True only when the message has a non-empty depositToMessage text.
        boolean isDepositToMessage = !TextUtils.isEmpty(this.step3Data == null ? null :
                ((DepositParams.DepositMessageData) this.step3Data.message).depositToMessage);

        String depositToDetailsQuestion = this.step3Data == null ? null : ((DepositParams.DepositMessageData) this.step3Data.message).depositToDetailsQuestion;

        // Indexed deposits pass the step's index; non-indexed ones always pass 0.
        Integer depositToIndex = byStep2 ? (this.step3Data == null ? null : this.step3Data.getIndex()) : (Integer) 0;
        String amountToDetailsTitle =
                this.step3Data == null ? null : this.step3Data.getAmountTitle();

        Boolean linked = this.step3Data != null ? this.step3Data.linked : null;
        String fromTitle;
        // The linked flag picks between indexedFromTitle and fromTitle, the same split the
        // interest link uses when clicked.
        if (linked) {
            fromTitle = this.step3Data != null ? ((DepositParams.DepositMessageData) this.step3Data.message).indexedFromTitle : null;
        } else {
            fromTitle = this.step3Data != null ? ((DepositParams.DepositMessageData) this.step3Data.message).fromTitle : null;
        }
        Boolean withdrawable = this.step3Data != null ? this.step3Data.isWithdrawable(3) : null;
        boolean isWithdrawable = withdrawable;
        Boolean renewable = this.step3Data != null ? this.step3Data.isRenewable(3) : null;
        boolean isRenewable = renewable;
        String fromDetailsFirstTitle = this.step3Data == null ? null : this.step3Data.getFromFirstTitle();
        String depositFromDetailsTitle = this.step3Data == null ? null : ((DepositParams.DepositMessageData) this.step3Data.message).depositFromDetailsTitle;
        String depostFromDetailsAmount =
                this.step3Data == null ? null : ((DepositParams.DepositMessageData) this.step3Data.message).depositFromDetailsAmount;
        String fromSummary = this.step3Data == null ? null : this.step3Data.getFromSummary();
        String addCommentTitle;
        // Only indexed deposits get the message's commentTitle; the others pass an empty string,
        // not null.
        if (byStep2) {
            addCommentTitle = this.step3Data == null ? null : ((DepositParams.DepositMessageData) this.step3Data.message).commentTitle;
        } else {
            addCommentTitle = "";
        }

        // Empty rate text gives null; otherwise it is parsed, so "3.10" becomes 3.1. After the
        // earlier replacement a non-positive value can still reach here if getRate() returned one.
        Double rateValue = (mul == null || mul.length() == 0) ? null : Double.valueOf(Double.parseDouble(mul));
        String periodText = this.step3Data == null ? null : this.step3Data.getPeriodText();
        String exitPointsTitle = this.step3Data == null ? null : this.step3Data.getExitPointsTitle();
        String exitPointsText = this.step3Data == null ? null : this.step3Data.getExitPointsText();
        String renewalTitle = this.step3Data == null ? null : this.step3Data.getRenewalTitle();
        String renewalText = this.step3Data == null ? null : this.step3Data.getRenewalText();
        String interestType = this.step3Data == null ? null : this.step3Data.getInterestType();
        // The arguments are positional and several are Strings or booleans in a row, so their
        // order must match buildDetails exactly; byStep2 fills two different positions.
        depositDetailsBuilder.buildDetails(detailsView, depositToDetailsTitle,
                depositToDetailsAmount, depositToDetailsAdditional, byStep2,
                amount, isDepositToMessage, depositToDetailsQuestion,
                depositToIndex, amountToDetailsTitle, byStep2,
                fromTitle, isWithdrawable, isRenewable, fromDetailsFirstTitle, depositFromDetailsTitle,
                depostFromDetailsAmount, fromSummary, addCommentTitle, rateValue,
                periodText, exitPointsTitle, exitPointsText, renewalTitle,
                renewalText, interestType,
                this.step3Data == null ? null : this.step3Data.getCurrency());

        // Passes null for the comments and clarifications section.
        binding.summaryView.setCommentsAndClarifictions(null);
        // The first link opens the terms page and the second opens the interest page, through the
        // handlers defined above.
        binding.summaryView.setFirstLink(getString(R.string.new_deposits_depositing_deposit_step3_terms_title),
                this.new TermsClickListener());
        binding.summaryView.setSecondLink(getString(R.string.new_deposits_depositing_deposit_interest_title),
                this.new InterestClickListener());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments come from newInstance. A fragment created any other way has no arguments
        // and fails here with a NullPointerException, because throw null throws one.
        Bundle args = this.getArguments();
        if (args != null) {
            this.step3Data = (DepositParams) args.getParcelable("EXTRA_STEP3_DATA");
        } else {
            throw null;
        }
    }
}
