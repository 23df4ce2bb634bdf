/*
 * Shows a deposit's details from a DepositParams argument, asks the user to accept the terms
 * through a checkbox, and passes the confirmed deposit on. newInstance stores the params under
 * EXTRA_STEP2_DATA. onCreate reads them back and obtains the DepositToDepositViewModel.
 * onCreateView inflates FormStepBinding and fills the title, detail rows and terms text, and
 * onViewCreated then wires the confirm button and comments. Confirming goes through
 * CheckBoxClickListener, which reloads the deposit so DataObserver can replace this fragment with
 * DepositSummaryFragment, while a tap on linearLayout reports to StepTwoListener through
 * SubmitClickListener. The nested and external listeners share binding, stepData and viewModel,
 * which must already be set when they run.
 */
package app.deposits.depositing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.intent.ViewUtils;
import app.databinding.BaseFibiActivity;
import app.databinding2.FormStepBinding;
import app.account.DepositParams;
import app.ui.base.PermissionFragment;
import app.navigation.AmountFormatter;
import app.navigation.SpannableTextBuilder;

import com.evnenix.R;
import com.evnenix.ui.loans.LegalNotesActivity;
import com.evnenix.ui.new_deposits.depositing.FibiNewDepositsDepositingActivity;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.DetailView;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.HashMap;

public final class DepositStepTwoFragment extends PermissionFragment {
    public HashMap $_findViewCache;
    /**
     * Obtained in onCreate by passing the host activity to ViewUtils.getViewModelWithKey;
     * getViewModel throws if it is still null.
     */
    public DepositToDepositViewModel viewModel;
    /**
     * Read from the EXTRA_STEP2_DATA argument; the detail rows, the submit payload and the terms
     * URL all come from it, and several paths throw when it is null.
     */
    public DepositParams stepData;
    /**
     * Assigned in onCreateView; each access checks it and throws an uninitialized-property
     * exception when the view has not been created yet.
     */
    public FormStepBinding binding;

    /**
     * Assigned from outside the fragment; when null, the submit tap does nothing and DataObserver
     * skips moving to the summary.
     */
    public StepTwoListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        // A fragment created without an attached activity has nothing to look the view model up
        // through, so a NullPointerException is thrown.
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        viewModel = (DepositToDepositViewModel) ViewUtils.getViewModelWithKey(activity, DepositToDepositViewModel.class,
                "ViewModelProviders.of(ac\u2026ionViewModel::class.java]");
        Bundle arguments = getArguments();
        // newInstance always supplies arguments; a fragment built with the bare constructor fails
        // here.
        if (arguments == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Stays null if the bundle lacks the key; onCreateView then throws when it reads the
        // clearance flag.
        stepData = arguments.getParcelable("EXTRA_STEP2_DATA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        ViewDataBinding inflatedBinding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_withdrawal_step_two_layout, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflatedBinding, "DataBindingUtil.inflate(\u2026layout, container, false)");
        binding = (FormStepBinding) inflatedBinding;
        FormStepBinding formStepBinding = binding;
        if (formStepBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        TextView textView = formStepBinding.withdrawalTypeName;
        Intrinsics.checkExpressionValueIsNotNull(textView, "mainBinding.withdrawalTypeName");
        DepositParams depositParams = stepData;
        String depositName = null;
        if (depositParams != null) {
            depositName = (((DepositParams.DepositMessageData) depositParams.message).depositName);
        }
        // The deposit name is formatted into the title string and then found again by findRange,
        // so only that substring is styled with the font_size_24 dimension, the font resource, the
        // yellow color and an underline.
        SpannableTextBuilder spannableTextBuilder = new SpannableTextBuilder(getString((R.string.new_deposits_depositing_deposit_name_title_step2), depositName));
        SpannableTextBuilder.SpanRange spanRange = spannableTextBuilder.findRange(depositName);
        FragmentActivity activity = ViewUtils.bindResourceToActivity(this, spanRange, (R.dimen.font_size_24));
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        spanRange.addStringRes(activity, (R.string.reforma_medium));
        FragmentActivity context = getActivity();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        spanRange.addColor(androidx.core.content.ContextCompat.getColor(context, (R.color.gto_yellow_line)));
        spanRange.addUnderline();
        textView.setText(spannableTextBuilder.text);
        DepositParams step2Data = stepData;
        Boolean clearance = null;
        if (step2Data != null) {
            // A missing stepData leaves clearance null, which throws just below, so the view
            // cannot be built without the params.
            clearance = step2Data.isClearance(2);
        }
        if (clearance == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        boolean clearDeposit = clearance;
        DepositParams step2Data1 = stepData;
        String amount = null;
        if (step2Data1 != null) {
            amount = (((DepositParams.DepositMessageData) step2Data1.message).withdrawalAmount);
        }
        boolean z = true;
        // The amount for the detail rows starts from the message's withdrawalAmount and falls back
        // to getWithdrawalAmount() when that is null or empty.
        if (amount == null || amount.length() == 0) {
            z = false;
        }
        if (!z) {
            DepositParams step2Data2 = stepData;
            amount = null;
            if (step2Data2 != null) {
                amount = (step2Data2.getWithdrawalAmount());
            }
        }
        // After this block z is true exactly when amount is null or empty, so the parse below runs
        // only on a non-empty string.
        if (amount != null) {
            if (amount.length() == 0) {
                amount = null;
                z = true;
            } else z = false;
        } else {
            amount = null;
            z = true;
        }
        // A positive amount is replaced by getWithdrawalAmount(): "500" parses to 500.0 and is
        // swapped, while "0" is kept. A non-numeric string throws NumberFormatException here.
        if (!z && Double.parseDouble(amount) > 0) {
            DepositParams step2Data3 = stepData;
            amount = null;
            if (step2Data3 != null) {
                amount = (step2Data3.getWithdrawalAmount());
            }
        }
        DepositDetailsBuilder depositDetailsBuilder = new DepositDetailsBuilder(getContext(), getActivity());
        FormStepBinding formStepBinding2 = binding;
        if (formStepBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        DetailView detailView = formStepBinding2.bottom;
        DepositParams step2Data4 = stepData;
        String accountNumAbbr = null;
        if (step2Data4 != null) {
            accountNumAbbr = (step2Data4.getAccountNumberAbbr());
        }
        DepositParams step2Data5 = stepData;
        String description = null;
        if (step2Data5 != null) {
            description = (((DepositParams.DepositMessageData) step2Data5.message).description);
        }
        DepositParams step2Data6 = stepData;
        String balance = null;
        if (step2Data6 != null) {
            balance = (((DepositParams.DepositMessageData) step2Data6.message).balance);
        }
        // formatAmount strips commas, so the details receive for example "1250.50" rather than
        // "1,250.50".
        String formattedAmount = formatAmount();
        DepositParams step2Data7 = stepData;
        CharSequence charSequence = null;
        if (step2Data7 != null) {
            charSequence = (((DepositParams.DepositMessageData) step2Data7.message).warningText);
        }
        // True when the message carries a non-empty warning text; only this flag, not the text
        // itself, reaches the builder.
        boolean z2 = !(charSequence == null || charSequence.length() == 0);
        DepositParams step2Data8 = stepData;
        String deductBalAmt = null;
        if (step2Data8 != null) {
            deductBalAmt = (step2Data8.getDeductBalanceAmount());
        }
        Integer depositPeriod;
        // Without clearance the period becomes 0; with clearance it is whatever getDepositPeriod
        // returns, which may be null.
        if (clearDeposit) {
            DepositParams periodData = stepData;
            depositPeriod = periodData != null ? periodData.getDepositPeriod() : null;
        } else {
            depositPeriod = 0;
        }
        DepositParams step2Data9 = stepData;
        String penaltyAmt = null;
        if (step2Data9 != null) {
            penaltyAmt = (step2Data9.getPenaltyAmount());
        }
        DepositParams withdrawalData = stepData;
        Boolean fullWithdrawal = null;
        if (withdrawalData != null) {
            fullWithdrawal = withdrawalData.fullWithdrawal;
        }
        // fullWithdrawal must be set on the params; a null value throws here, and also in
        // SubmitClickListener and DataObserver.
        if (fullWithdrawal == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String balanceToClear = null;
        // A full withdrawal uses the message's balanceToClearNow; a partial one uses
        // getBalanceToClear().
        if (fullWithdrawal) {
            DepositParams clearData = stepData;
            if (clearData != null) {
                balanceToClear = (((DepositParams.DepositMessageData) clearData.message).balanceToClearNow);
            }
        } else {
            DepositParams clearData = stepData;
            if (clearData != null) {
                balanceToClear = (clearData.getBalanceToClear());
            }
        }
        DepositParams depositParams1 = stepData;
        Boolean indexation = null;
        if (depositParams1 != null) {
            indexation = (depositParams1.hasIndexation(2));
        }
        if (indexation == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        boolean minimumbal = indexation;
        DepositParams depositParams2 = stepData;
        Boolean totalbal = null;
        if (depositParams2 != null) {
            totalbal = (depositParams2.hasTotalBalance(2));
        }
        if (totalbal == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        boolean availbal = totalbal;
        DepositParams step2Data10 = stepData;
        String blockedAmt = null;
        if (step2Data10 != null) {
            blockedAmt = (step2Data10.getBlockedAmount());
        }
        DepositParams step2Data11 = stepData;
        String commission = null;
        if (step2Data11 != null) {
            commission = (((DepositParams.DepositMessageData) step2Data11.message).commission);
        }
        DepositParams step2Data12 = stepData;
        String totalDeductions = null;
        if (step2Data12 != null) {
            totalDeductions = (((DepositParams.DepositMessageData) step2Data12.message).totalDeductions);
        }
        DepositParams step2Data13 = stepData;
        String loanAmt = null;
        if (step2Data13 != null) {
            loanAmt = (step2Data13.getLoanAmount());
        }

        String estimatedInterest = null;
        // Estimated interest is read only with clearance; otherwise an empty string is passed
        // instead of null.
        if (clearDeposit) {
            DepositParams step2Data14 = stepData;
            if (step2Data14 != null) {
                estimatedInterest = (step2Data14.getEstimatedInterest());
            }
        } else {
            estimatedInterest = "";
        }
        Double amountToDouble = null;

        // Parsed from the same amount string chosen above, so the numeric and text values agree; a
        // null or empty amount leaves it null.
        if (!(amount == null || amount.length() == 0)) {
            amountToDouble = Double.parseDouble(amount);
        }

        DepositParams step2Data15 = stepData;
        String minimumBalance = null;
        if (step2Data15 != null) {
            minimumBalance = (step2Data15.getMinimumBalance());
        }

        DepositParams step2Data16 = stepData;
        String totaldespos = null;
        if (step2Data16 != null) {
            totaldespos = (step2Data16.getTotalDeposits());
        }

        DepositParams step2Data17 = stepData;
        String amounttocover = null;
        if (step2Data17 != null) {
            amounttocover = (step2Data17.getAmountToCover());
        }

        DepositParams step2Data18 = stepData;
        String clearanceCommAmt = null;
        if (step2Data18 != null) {
            clearanceCommAmt = (step2Data18.getClearanceCommissionAmount());
        }

        DepositParams step2Data19 = stepData;
        String displayclearanceamt = null;
        if (step2Data19 != null) {
            displayclearanceamt = (step2Data19.getDisplayClearanceAmount());
        }

        DepositParams step2Data20 = stepData;
        String estimclearthebalanceamt = null;
        if (step2Data20 != null) {
            estimclearthebalanceamt = (step2Data20.getEstimatedClearBalanceAmount());
        }


        DepositParams step2Data21 = stepData;
        String res = null;
        if (step2Data21 != null) {
            res = (step2Data21.getResult());
        }
        // buildDetails takes its arguments by position, so this order must match its parameter
        // list; clearDeposit fills both the fourth and the eleventh slot.
        depositDetailsBuilder.buildDetails(detailView,
                accountNumAbbr,
                description,
                balance,
                clearDeposit,
                formattedAmount,
                z2,
                deductBalAmt,
                depositPeriod,
                penaltyAmt,
                clearDeposit,
                balanceToClear,
                minimumbal,
                availbal,
                blockedAmt,
                commission,
                totalDeductions,
                loanAmt,
                estimatedInterest,
                amountToDouble,minimumBalance,totaldespos,amounttocover, clearanceCommAmt, displayclearanceamt, estimclearthebalanceamt,res);

        FormStepBinding formStepBinding3 = binding;
        if (formStepBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        RelativeLayout relativeLayout = formStepBinding3.withdrawalCommentsAndClarificationsView;
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "mainBinding.withdrawalCo\u2026entsAndClarificationsView");
        // Comments are shown through commentsView instead, which onViewCreated
        // binds.
        relativeLayout.setVisibility(View.GONE);
        FormStepBinding formStepBinding4 = binding;
        if (formStepBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        LinearLayout linearLayout = formStepBinding4.linearLayout;
        LinearLayout it2 = linearLayout;
        Intrinsics.checkExpressionValueIsNotNull(it2, "it");
        // Tapping this layout submits through SubmitClickListener without the
        // checkbox test that submitButton applies.
        it2.setVisibility(View.VISIBLE);
        it2.setOnClickListener(new SubmitClickListener());

        FormStepBinding formStepBinding5 = binding;
        if (formStepBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        TextView it3 = formStepBinding5.content;
        Intrinsics.checkExpressionValueIsNotNull(it3, "mainBinding.linkTitle");
        it3.setText(AmountFormatter.toDisplayText(getString((R.string.new_deposits_depositing_deposit_interest_title))));

        FormStepBinding formStepBinding6 = binding;
        if (formStepBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        LinearLayout it4 = formStepBinding6.formLayout;
        Intrinsics.checkExpressionValueIsNotNull(it4, "mainBinding.checkBoxLayout");
        // The layout holding the checkbox is shown, and the checkbox's state then drives the error
        // view through CheckedChangeListener.
        it4.setVisibility(View.VISIBLE);
        FormStepBinding formStepBinding7 = binding;
        if (formStepBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        formStepBinding7.checkBox.setOnCheckedChangeListener(new CheckedChangeListener());
        FormStepBinding formStepBinding8 = binding;
        if (formStepBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
       TextView it5 = formStepBinding8.title;
    Intrinsics.checkExpressionValueIsNotNull(it5, "mainBinding.checkBoxText");
    // Only the terms title inside the checkbox sentence is colored, underlined, given the font
    // resource and made clickable; its click reaches TermsClickListener with index 0.
    SpannableTextBuilder spannableTextBuilder1 = new SpannableTextBuilder(getString((R.string.new_deposits_depositing_checkbox)), new TermsClickListener());
    SpannableTextBuilder.SpanRange terms = spannableTextBuilder1.findRange(getString((R.string.new_deposits_depositing_deposit_terms_title)));
    terms.addColorRes(getActivity(), (R.color.t1));
    terms.addUnderline();
    terms.addStringRes(getActivity(), (R.string.reforma_medium));
    terms.addClickSpan(0);
    it5.setText(spannableTextBuilder1.text);

        FormStepBinding formStepBinding9 = binding;
        if (formStepBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        ViewUtils.setLinkableText(formStepBinding9.title,  "mainBinding.checkBoxText");

        ViewDataBinding viewDataBinding = binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        // The binding root becomes the fragment's view, which onViewCreated receives next.
        return viewDataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = $_findViewCache;
        if (hashMap != null) {
            // Clears the view cache when the view is torn down, so no cached view outlives it.
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        FormStepBinding formStepBinding = binding;
        if (formStepBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        // The confirm button runs CheckBoxClickListener, which reloads the deposit only while the
        // checkbox is ticked.
        formStepBinding.permissionButton.setOnClickListener(new CheckBoxClickListener(this));
        Context context = getContext();

        DepositParams stepData = this.stepData;
        String comments = null;
        if (stepData != null) {
            comments = (stepData.getComments(2));
        }
        FormStepBinding formStepBinding2 = binding;
        if (formStepBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        CommentsAndClarificationsView commentsAndClarificationsView = formStepBinding2.clarificationsView;
        Intrinsics.checkExpressionValueIsNotNull(commentsAndClarificationsView, "mainBinding.disclosure");
        // Comments come from stepData; when stepData is null, bindComments receives null comments.
        DepositDetailsBuilder.bindComments(context, comments, commentsAndClarificationsView);
    }

    /**
     * Takes the message's amount, or its fallbackAmount when amount is null or empty, removes
     * commas and normalizes the result through BigDecimal. For example "1,250.50" becomes
     * "1250.50". A null or empty result is returned unchanged, and text that is still not numeric
     * after the commas are removed makes BigDecimal throw NumberFormatException.
     */
    public final String formatAmount() {
        String amount = null;
        DepositParams step2Data = null;
        boolean z;
        String formattedAmount;
        if (stepData != null) {
            amount = (((DepositParams.DepositMessageData) stepData.message).amount);
        }
        if (amount != null) {
            if (amount.length() == 0) {
                z = true;
            } else z = false;
        } else {
            z = true;
        }
        if (z) {
            if (stepData != null) {
                step2Data = stepData;
                formattedAmount = (((DepositParams.DepositMessageData) step2Data.message).fallbackAmount);
            } else formattedAmount = null;
        } else {
            formattedAmount = amount;
        }
        if (formattedAmount != null) {
            if (formattedAmount.length() == 0) {
                z = true;
            } else z = false;
        } else {
            z = true;
        }
        if (!z) {
            formattedAmount = formattedAmount.replace(",", "");
            // BigDecimal.toString keeps the written scale, so "100.00" stays "100.00", but a value
            // such as "0.0000001" comes back as "1E-7".
            formattedAmount = new BigDecimal(formattedAmount).toString();
        }
        return formattedAmount;
    }

    public final void showDepositTerms() {
        // The product code and type from the message select the help URL; both are null when
        // stepData is missing.
        String url = DepositDetailsBuilder.getDepositHelpUrl(getActivity(), (stepData != null ? ((DepositParams.DepositMessageData) stepData.message).termsProductCode : null),
                (stepData != null ? ((DepositParams.DepositMessageData) stepData.message).termsProductType : null));
        // LegalNotesActivity receives the URL and the terms title as the EXTRA_URL and EXTRA_TITLE
        // extras.
        Intent intent = new Intent(getActivity(), (LegalNotesActivity.class));
        intent.putExtra("EXTRA_URL", url);
        intent.putExtra("EXTRA_TITLE", getString((R.string.new_deposits_to_deposit_terms)));
        startActivity(intent, null);
    }

    /**
     * Static so that CheckBoxClickListener and the nested listeners can toggle the error view;
     * true shows the checkbox error string and false hides it. It needs the binding, so calling it
     * before onCreateView throws.
     */
    public static final void setCheckboxError(DepositStepTwoFragment depositStepTwoFragment, boolean hasError) {
        if (hasError) {
            FormStepBinding formStepBinding = depositStepTwoFragment.binding;
            if (formStepBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
            formStepBinding.validationErrorView.showError(depositStepTwoFragment.getString((R.string.new_deposits_depositing_checkbox_error)));
        } else {
            FormStepBinding formStepBinding = depositStepTwoFragment.binding;
            if (formStepBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
            formStepBinding.validationErrorView.hideError();
        }
    }

    /**
     * On an unticked box, a tap on the terms link only ticks it, and the resulting
     * CheckedChangeListener call opens the terms; on a ticked box, the tap opens the terms
     * directly, so each tap opens them once.
     */
    private final class TermsClickListener implements SpannableTextBuilder.OnSpanClickListener {
        @Override
        public void onSpanClick(View view, int index) {
            if (view == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "widget");
                throw null;
            }
            FormStepBinding formStepBinding = binding;
            if (formStepBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
            }
            CheckBox checkBox = formStepBinding.checkBox;
            Intrinsics.checkExpressionValueIsNotNull(checkBox, "mainBinding.checkBox");
            if (!checkBox.isChecked()) {
                FormStepBinding formStepBinding2 = binding;
                if (formStepBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
            CheckBox checkBox2= formStepBinding2.checkBox;
            Intrinsics.checkExpressionValueIsNotNull(checkBox2, "mainBinding.checkBox");
                checkBox2.setChecked(true);
            } else {
                showDepositTerms();
            }
        }
    }

    /**
     * The request depends on fullWithdrawal. A full withdrawal also sends the deposit period and
     * the clearance remark, otherwise the withdrawal remark is sent to the listener.
     */
    public final class SubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            DepositParams stepData = DepositStepTwoFragment.this.stepData;

            boolean z;

            Boolean bool = null;
            if (stepData != null) {
                bool = stepData.fullWithdrawal;
            }
            // A null fullWithdrawal, including one caused by a null stepData, throws before the
            // listener is called.
            if (bool == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            z = bool;
            if (z) {
                StepTwoListener listener = DepositStepTwoFragment.this.listener;
                if (listener != null) {
                    DepositParams depositParams = stepData;
                    String str = null;
                    if (depositParams != null) {
                        str = (depositParams.getDepositId());
                    }
                    String str1 = DepositStepTwoFragment.this.formatAmount();
                    DepositParams periodData = DepositStepTwoFragment.this.stepData;
                    // String.valueOf on the boxed period gives "12" for a period of 12, and the
                    // text "null" when the period or stepData is missing.
                    String str2 = String.valueOf(periodData != null ? periodData.getDepositPeriod() : null);
                    DepositParams data = DepositStepTwoFragment.this.stepData;
                    String str3 = null;
                    if (data != null) {
                        str3 = (((DepositParams.DepositMessageData) data.message).clearanceRemark);
                    }

                    // Sends the deposit id, the formatted amount, the period text and the
                    // clearance remark, in that order.
                    listener.observeDepositWithAmount(str, str1, str2, str3);
                }
            } else {
                StepTwoListener listener = DepositStepTwoFragment.this.listener;
                if (listener != null) {
                    DepositParams depositParams = stepData;
                    String str = null;
                    if (depositParams != null) {
                        str = (depositParams.getDepositId());
                    }

                    String amount = DepositStepTwoFragment.this.formatAmount();
                    DepositParams depositParams1 = DepositStepTwoFragment.this.stepData;
                    String str1 = null;
                    if (depositParams1 != null) {
                        str1 = (((DepositParams.DepositMessageData) depositParams1.message).withdrawalRemark);
                    }
                    // A partial withdrawal sends the deposit id, the formatted amount and the
                    // withdrawal remark, with no period.
                    listener.observeDeposit(str, amount, str1);

                }
            }
        }
    }

    /**
     * Ticking the box opens the terms and hides the error; unticking shows the error and opens
     * nothing.
     */
    public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                showDepositTerms();
            }
            setCheckboxError(DepositStepTwoFragment.this, !isChecked);
        }
    }

    /**
     * Receives the reloaded DepositParams, copies this fragment's fullWithdrawal flag onto them
     * and swaps in DepositSummaryFragment.
     */
    public final class DataObserver implements Observer {
        @Override
        public void onChanged(Object value) {
            DepositParams depositParams = (DepositParams) value;
            if (depositParams != null) {
                DepositParams stepData = getStepData(DepositStepTwoFragment.this);
                Boolean bool = null;
                if (stepData != null) {
                    bool = stepData.fullWithdrawal;
                }
                if (bool == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The flag is copied because DepositSummaryFragment.newInstance is given the
                // reloaded object, not stepData.
                depositParams.fullWithdrawal = bool;
            }
            LiveData verifyDepositResult = getViewModel(DepositStepTwoFragment.this).getRefreshResult();
            if (verifyDepositResult != null) {
                // Detaches every observer this fragment owns on the view model's refresh result.
                verifyDepositResult.removeObservers(DepositStepTwoFragment.this);
            }
            StepTwoListener listener = DepositStepTwoFragment.this.listener;
            if (listener != null) {
                // The host must be a FibiNewDepositsDepositingActivity or this cast throws
                // ClassCastException; the header's progress bar is shown and the back button
                // turned off around the fragment swap.
                FibiNewDepositsDepositingActivity activity = (FibiNewDepositsDepositingActivity) getActivity();
                ((BaseFibiActivity) activity).fibiHeader.setProgressBarVisibility(true);
                ((BaseFibiActivity) activity).fibiHeader.setIsBackButton(false);
                DepositSummaryFragment fragment = DepositSummaryFragment.newInstance(depositParams);
                // The step-two listener must also implement
                // DepositSummaryFragment.DepositSummaryListener, or this cast throws
                // ClassCastException.
                fragment.listener = (DepositSummaryFragment.DepositSummaryListener) listener;
                activity.showFragment(
                        DepositSummaryFragment.class.getName(), fragment);
                ((BaseFibiActivity) activity).fibiHeader.setProgressBarVisibility(false);
            }
        }
    }

    /**
     * Stores the params under EXTRA_STEP2_DATA, the key onCreate reads; null input throws
     * immediately.
     */
    public static final DepositStepTwoFragment newInstance(DepositParams stepOneData) {
        if (stepOneData == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "data");
            throw null;
        }

        Bundle arguments = ViewUtils.bundleParcelable("EXTRA_STEP2_DATA", stepOneData);
        DepositStepTwoFragment fragment = new DepositStepTwoFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * These static accessors let code outside the fragment, such as CheckBoxClickListener, reach
     * its state; getBinding and getViewModel throw when their field is unset.
     */
    public static final DepositParams getStepData(DepositStepTwoFragment fragment) {
        return fragment.stepData;
    }

    public static final FormStepBinding getBinding(DepositStepTwoFragment fragment) {
        FormStepBinding formStepBinding = fragment.binding;
        if (formStepBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        return formStepBinding;
    }

    public static final String getFormattedAmount(DepositStepTwoFragment fragment) {
        return fragment.formatAmount();
    }

    public static final DepositToDepositViewModel getViewModel(DepositStepTwoFragment fragment) {
        DepositToDepositViewModel depositViewModel = fragment.viewModel;
        if (depositViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return depositViewModel;
    }

    public static final void openDepositTerms(DepositStepTwoFragment fragment) {
        fragment.showDepositTerms();
    }

    /**
     * Implemented outside this class; SubmitClickListener calls observeDeposit for a partial
     * withdrawal and observeDepositWithAmount for a full one, and any of the strings it passes may
     * be null.
     */
    public interface StepTwoListener {
        void observeDeposit(String mutzarType, String mutzarId, String accountTypeCod);

        void observeDepositWithAmount(String mutzarType, String mutzarId, String accountTypeCod, String depositAmount);
    }

}
