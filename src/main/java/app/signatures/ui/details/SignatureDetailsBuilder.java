/*
 * Turns one SignaturesTransferData into labelled row models (SignaturesDetailsRowData wrapping
 * lists of GeneralDetailData) for a signature-approval details screen, and builds the info and
 * warning views shown with them. Each create...Row method starts from a fresh list, appends rows
 * in a fixed display order and wraps the list with a title string taken from the shared Context.
 * Most rows go through addDetail, which drops null or empty values, so the number of rows varies
 * with the data. Flags on the transfer data choose which fields each section shows. The two public
 * fields are the only state, and every method reads them at call time.
 */
package app.signatures.ui.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import app.intent.ViewUtils;
import app.navigation.DatePattern;
import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.GeneralDetailData;
import com.evnenix.data.signatures.SignatoryStatuses;
import com.evnenix.data.signatures.SignaturesDetailsRowData;
import com.evnenix.data.signatures.SignaturesTransferData;
import com.evnenix.ui.signatures.views.SignaturesInfoRowLayoutView;

import java.util.ArrayList;

public class SignatureDetailsBuilder {

    /**
     * Public and mutable; every builder method reads this Context when it runs, so replacing it
     * after construction changes the strings and views made by later calls.
     */
    public Context context;
    /**
     * The single data source for every row; like the Context, it is read on each call, not copied
     * at construction.
     */
    public SignaturesTransferData transferData;

    public SignatureDetailsBuilder(SignaturesTransferData transferData, Context context) {
        this.transferData = transferData;
        this.context = context;
    }

    /**
     * Picks one of three layouts by checking isPaymentToGovernmentOffices first, then
     * isShekelOperation, and otherwise treats the data as a payee transfer. The first two branches
     * return early with their own constructor overloads (title plus subtitle, or title, subtitle
     * and info text); only the last reaches the title-only return at the end.
     */
    public SignaturesDetailsRowData createDetailsRow() {
        String title;
        // Starts as null because the payee branch never sets a subtitle.
        String subtitle = null;
        String infoText;
        ArrayList<GeneralDetailData> detailsRowData = new ArrayList<>();
        if (transferData.isPaymentToGovernmentOffices()) {
            title = context.getString(R.string.payment_details);
            subtitle = transferData.getShuratAmlaFormatted();

            // The amount goes through formatIntegerPart and then into the nis_amount format
            // string, and the result is the row value.
            addDetail(detailsRowData, context.getString(R.string.nis_amount, AmountFormatter.formatIntegerPart(transferData.getAmount())),
                    context.getString(R.string.transfer_amount_of));
            addDetail(detailsRowData, transferData.getTransferDate(), context.getString(R.string.signatures_transfer_execution_date));
            addDetail(detailsRowData, transferData.getMutavName(), context.getString(R.string.signatures_transfer_for));
            addDetail(detailsRowData, transferData.getPaymentNumber(), context.getString(R.string.signatures_draft_payment_number));
            addDetail(detailsRowData, transferData.getClientRemark(), context.getString(R.string.signatures_draft_action_details));
            addDetail(detailsRowData, AmountFormatter.formatIntegerPart(transferData.getNumberOfTransfers()), context.getString(R.string.signatures_draft_payments_number));
            // Adds three English-name and IBAN rows only when the transfer is RTGS; otherwise
            // nothing is added.
            addEnglishIbanDetails(detailsRowData);
            return new SignaturesDetailsRowData(title, subtitle, detailsRowData);
        } else if (transferData.isShekelOperation()) {
            title = context.getString(R.string.active_details);
            subtitle = transferData.getAmountTransferDateText();
            infoText = transferData.getShuratAmlaFormatted();
            // Sum and execution date are shown only for a futured deal; for other shekel
            // operations these two rows are left out.
            if (transferData.isFuturedDeal()) {
                addDetail(detailsRowData, AmountFormatter.formatAmount(transferData.getAmount()), context.getString(R.string.signatures_transfer_sum));
                // For RTGS the extra string is appended straight onto the date with no separator;
                // otherwise an empty string leaves the date unchanged.
                String senfirAdd = transferData.isRTGS() ? context.getString(R.string.signatures_transfer_iban_addition) : "";
                addDetail(detailsRowData, transferData.getTransferDate() + senfirAdd,
                        context.getString(R.string.signatures_transfer_execution_date));
            }
            // For a defined payee in shekel the name is wrapped by a format string; otherwise the
            // raw name is used, and a null or empty name drops the row.
            addDetail(detailsRowData,
                    transferData.isDefinedPayeeInShekel() ?
                            context.getString(R.string.signatures_transfer_for_appended_to_value_msg, transferData.getMutavName()) :
                            transferData.getMutavName(),
                    context.getString(R.string.signatures_transfer_for));
            // Bank code and bank name are passed to AmountFormatter.join with a single space as
            // the separator.
            addDetail(detailsRowData, AmountFormatter.join(new String[]{transferData.getMutavBank(),
                    transferData.getMutavBankName()}, " "), context.getString(R.string.signatures_transfer_to_bank));
            // Added directly rather than through addDetail, so this two-pair row (branch and
            // account) appears even when either value is null or empty.
            detailsRowData.add(new GeneralDetailData(
                    context.getString(R.string.signatures_transfer_to_branch), transferData.getMutavBranch(),
                    context.getString(R.string.signatures_transfer_to_account), transferData.getMutavMch()));

            addEnglishIbanDetails(detailsRowData);

            // Chooses the remark when it is non-empty, or when both remark and reason are empty.
            // Traced: remark "x" gives the remark under the comment label; remark empty with
            // reason "y" gives the reason under the reason label; both empty picks the empty
            // remark, which addDetail then drops, so no row is added.
            boolean hasComment = !TextUtils.isEmpty(transferData.getClientRemark()) || TextUtils.isEmpty(transferData.getTransferReason());
            addDetail(detailsRowData, hasComment ? transferData.getClientRemark() : transferData.getTransferReason(),
                    context.getString(hasComment ? R.string.signatures_transfer_comment : R.string.reason));

            return new SignaturesDetailsRowData(title, subtitle, infoText, detailsRowData);
        } else {
            title = context.getString(R.string.payee_details);
            // Domestic-style payees get name, account, bank and, when outside the bank, country;
            // the foreign-to-random-beneficiary branch below lists address, SWIFT, clearing and
            // branch data instead.
            if (!transferData.isTransferForeignToRandomBeneficiary()) {
                addDetail(detailsRowData, transferData.getMutavName(), context.getString(R.string.signatures_transfer_beneficiary_name));
                // Plain concatenation with a trailing dash, ready for the account number. Example:
                // bank "12", branch "345", currency "1", sch "20" gives "12-345-1-20-", and
                // appending mch "6789" gives "12-345-1-20-6789".
                String accountFormat = transferData.getMutavBank() + "-" + transferData.getMutavBranch()
                        + "-" + transferData.getMutavCurrency() + "-" + transferData.getMutavSch() + "-";
                // Only a defined payee inside the bank shows the full dashed account; all other
                // payees show the mch value alone.
                addDetail(detailsRowData, transferData.isDefinedPayeeInQuatevikInsideBank() ? new StringBuilder(accountFormat)
                                .append(transferData.getMutavMch()).toString() : transferData.getMutavMch(),
                        context.getString(R.string.signatures_transfer_beneficiary_account));
                addDetail(detailsRowData, AmountFormatter.join(new String[]{transferData.getMutavBank(),
                                transferData.getMutavBankName()}, " "), context.getString(R.string.signatures_transfer_to_bank));

                // Country is shown only for a random payee outside the bank, even though it is
                // fetched for all payees in this branch.
                if (transferData.isRandomPayeeInQuatevikOutsideBank()) {
                    addDetail(detailsRowData, transferData.getMutavState(),
                            context.getString(R.string.signatures_transfer_beneficiary_country));
                }
            } else {
                addDetail(detailsRowData, transferData.getMutavName(), context.getString(R.string.signatures_transfer_beneficiary_name));
                // The address value is passed to AmountFormatter.join with a space separator.
                addDetail(detailsRowData, AmountFormatter.join(transferData.getMutavAddress(), " "),
                        context.getString(R.string.signatures_transfer_beneficiary_address));
                addDetail(detailsRowData, transferData.getMutavState(),
                        context.getString(R.string.signatures_transfer_beneficiary_transfer_country));
                addDetail(detailsRowData, transferData.getMutavMch(),
                        context.getString(R.string.signatures_transfer_beneficiary_account_number));

                addDetail(detailsRowData, transferData.getSwift(), context.getString(R.string.signatures_transfer_beneficiary_swift));
                addDetail(detailsRowData, transferData.getMislaka(), context.getString(R.string.signatures_transfer_mislaka));
                addDetail(detailsRowData, transferData.getMislakaMemberKod(), context.getString(R.string.signatures_transfer_mislaka_kod));
                addDetail(detailsRowData, transferData.getMutavBankName(), context.getString(R.string.signatures_transfer_to_bank));
                addDetail(detailsRowData, transferData.getMutavBranch(), context.getString(R.string.signatures_transfer_to_branch));
                addDetail(detailsRowData, transferData.getMutavBranchAddress()
                        , context.getString(R.string.signatures_transfer_branch_address));
                addDetail(detailsRowData, transferData.getMutavClass(), context.getString(R.string.signatures_transfer_beneficiary_class));
            }
        }

        return new SignaturesDetailsRowData(title, detailsRowData);
    }

    /**
     * Builds the transfer section in this order: deal number, customer name, client address,
     * execution date, then either the summary line or amount and value date, then comment, reason,
     * reference and payment details.
     */
    public SignaturesDetailsRowData createTransferDetailsRow() {
        String title = context.getString(R.string.transfer_details);
        ArrayList<GeneralDetailData> detailsRowData = new ArrayList<>();

        addDetail(detailsRowData, transferData.getDealNumber(), context.getString(R.string.signatures_transfer_our_number));

        String custName = transferData.getClientName();
        // Added directly rather than through addDetail, so the customer-name row is always
        // present; a null name becomes "" and the label depends on whether the payee is defined
        // inside the bank.
        detailsRowData.add(new GeneralDetailData(transferData.isDefinedPayeeInQuatevikInsideBank() ?
                context.getString(R.string.signatures_transfer_account_name) :
                context.getString(R.string.signatures_transfer_customer_name_in_message),
                (custName == null) ? "" : custName));
        addDetail(detailsRowData, transferData.getClientAddress(), context.getString(R.string.signatures_transfer_client_address));
        addDetail(detailsRowData, transferData.getTransferDate(), context.getString(R.string.signatures_transfer_date_for_execution));
        String sugbaka = transferData.getSugbaka();
        // Only these transfer types may show the formatted summary line instead of amount and value date
        boolean isSugbakaToAllowToShowOnlyTorMessage;
        // getSugbaka must not return null here, because a switch on a null String throws
        // NullPointerException.
        switch (sugbaka) {
            case "270":
                isSugbakaToAllowToShowOnlyTorMessage = true;
                break;
            case "508":
                isSugbakaToAllowToShowOnlyTorMessage = true;
                break;
            case "260":
                isSugbakaToAllowToShowOnlyTorMessage = true;
                break;
            default:
                isSugbakaToAllowToShowOnlyTorMessage = false;
        }
        // The summary line replaces amount and value date only when it is non-empty and the type
        // is one of the three codes above; any other case falls through to the amount and
        // value-date rows.
        if ((transferData.getShuratAmlaFormatted() != null) && !transferData.getShuratAmlaFormatted().isEmpty() &&

                isSugbakaToAllowToShowOnlyTorMessage) {

            String infoText = transferData.getShuratAmlaFormatted();

            // An empty description makes this a value-only row holding the summary text.
            detailsRowData.add(new GeneralDetailData("", infoText));
        } else {
            String amount = transferData.getAmount();
            // The amount and currency row is skipped only when the amount is empty; an empty
            // currency alone does not drop it.
            if (!TextUtils.isEmpty(amount)) {
                detailsRowData.add(new GeneralDetailData(context.getString(R.string.signatures_transfer_amount), amount,
                        context.getString(R.string.signatures_transfer_currency), transferData.getCurrency()));
            }

            // The value date keeps the same value but changes its label for a defined payee inside
            // the bank.
            addDetail(detailsRowData, transferData.getTrErech(), transferData.isDefinedPayeeInQuatevikInsideBank() ?
                    context.getString(R.string.signatures_transfer_charge_value_date) :
                    context.getString(R.string.signatures_transfer_value_date));
        }

        addDetail(detailsRowData, transferData.getClientRemark(), context.getString(R.string.signatures_transfer_comment));
        addDetail(detailsRowData, transferData.getTransferReason(), context.getString(R.string.reason));
        addDetail(detailsRowData, transferData.getReference(), context.getString(R.string.reference));
        // When present, the payment details take two rows: a label row with an empty value,
        // followed by a value row with an empty label.
        String officialLetter = transferData.getPaymentDetails();
        if (!TextUtils.isEmpty(officialLetter)) {
            detailsRowData.add(new GeneralDetailData(context.getString(R.string.signatures_transfer_payment_details), ""));
            detailsRowData.add(new GeneralDetailData("", officialLetter));
        }

        return new SignaturesDetailsRowData(title, detailsRowData);
    }

    /**
     * Builds the commission section: debit account, expected commission, client costs with their
     * message, then the two tax-related rows.
     */
    public SignaturesDetailsRowData createCommissionDetailsRow() {
        String title = context.getString(R.string.commission_details);
        ArrayList<GeneralDetailData> detailsRowData = new ArrayList<GeneralDetailData>();

        //Adding the account number for debiting the commission fees
        String taxAccount = transferData.isDefinedPayeeInQuatevikInsideBank() ?
                AmountFormatter.join(new String[]{transferData.getCommisionBank(), transferData.getCommisionBranch(), transferData.getCommisionSch(),
                        transferData.getCommisionMch()}, "-") : transferData.getCommisionMch();

        addDetail(detailsRowData, taxAccount, context.getString(R.string.signatures_transfer_commissions_expenses_tax_account));
        //Expected commission, shown unless the transfer type is 260
        if (!TextUtils.isEmpty(transferData.getEstimatedCommision()) && !transferData.getSugbaka().equals("260")) {
            // The label is the commission string alone, or that string, a space and the
            // getMeshoarCommision value when it is non-null; ": " and the mail/SWIFT string are
            // then appended.
            String commisionKind = transferData.getMeshoarCommision() == null ? context.getString(R.string.signatures_transfer_commission)
                    : (context.getString(R.string.signatures_transfer_commission) + " " + transferData.getMeshoarCommision());
            String commission = commisionKind + ": " + context.getString(R.string.signatures_transfer_mail_swift);

            // Amount and currency are joined with no separator, so "25.00" and "USD" give
            // "25.00USD".
            String value = new StringBuilder("").append(transferData.getEstimatedCommision()).append(transferData.getEstimatedCommisionCurrency()).toString();
            detailsRowData.add(new GeneralDetailData(commission, value));
        }

        //Annotation of client costs
        if (!TextUtils.isEmpty(transferData.getCommision())) {
            // A null message text becomes "", and the value-only row below is added even when it
            // is empty.
            String info = transferData.getCommisionMessageText() == null ? "" : transferData.getCommisionMessageText();
            String commision = context.getString(R.string.signatures_transfer_commissions);
            // Same concatenation as the expected commission: the amount followed directly by its
            // currency.
            String commisionValue = transferData.getCommision() + transferData.getCommisionCurrency();
            detailsRowData.add(new GeneralDetailData(commision, commisionValue));
            detailsRowData.add(new GeneralDetailData("", info));

        }
        if (!TextUtils.isEmpty(transferData.getCorrespondedMaam())) {
            // The shekel symbol string is prefixed directly to the value; the outer check keeps an
            // empty value from producing a symbol-only row.
            addDetail(detailsRowData, (context.getString(R.string.nis_symbol) + transferData.getCorrespondedMaam()),
                    context.getString(R.string.signatures_transfer_maam));
        }
        // Added with an empty description, so it shows as a value-only row, and only when the
        // value is non-empty.
        addDetail(detailsRowData, transferData.getCorrespondedTax(), "");

        return new SignaturesDetailsRowData(title, detailsRowData);
    }

    /**
     * Creates a new SignaturesInfoRowLayoutView holding one row each time, so each call yields a
     * separate child view for the caller to add.
     */
    public final View createInfoRowView(String text, SignaturesInfoRowLayoutView.InfoRowStyle style) {
        SignaturesInfoRowLayoutView infoRowLayoutView = new SignaturesInfoRowLayoutView(context);
        infoRowLayoutView.addInfoRow(text, style);
        return infoRowLayoutView;
    }

    /**
     * Fills a caller-owned view: a bold black title row, then the description text and its colour
     * resource.
     */
    public void setupInfoRowView(SignaturesInfoRowLayoutView infoRowLayoutView, String title, String infoDescription) {
        infoRowLayoutView.addInfoRow(title, SignaturesInfoRowLayoutView.InfoRowStyle.InfoBox_Black_Bold);
        infoRowLayoutView.setInfoDescription(infoDescription);
        infoRowLayoutView.setDescriptionTextColor(R.color.t3);
    }


    /**
     * Adds child views to the container in this order: warnings (only when showErrors is false),
     * then the validity-date row (when requested and present), then errors (only when showErrors
     * is true). Messages whose id is not WARNING, ERROR or FATAL_ERROR are ignored.
     */
    public void addWarningViews(LinearLayout infoContainerView, boolean showErrors, boolean showValidTokef) {
        ArrayList<String> errors = new ArrayList<>();

        boolean isFirstWarning = true;
        for (BaseMessageEntity.MessagesEntity message : transferData.getMessagesList()) {
            if ("WARNING".equals(message.getId())) {
                if (!showErrors) {
                    // Only the first displayed warning can be bold, and only when the status code
                    // maps to LAST_SIGNATORY; every later warning uses the plain black style.
                    boolean shouldBold = SignatoryStatuses.getSignatoryTypeByCode(
                            transferData.getStatusChotem()) == SignatoryStatuses.LAST_SIGNATORY &&
                            isFirstWarning;
                    infoContainerView.addView(createInfoRowView(message.getValue(),
                            shouldBold ? SignaturesInfoRowLayoutView.InfoRowStyle.InfoBox_Black_Bold
                                    : SignaturesInfoRowLayoutView.InfoRowStyle.InfoBox_Black));
                    // Cleared only after a warning is actually added, so the bold choice always
                    // applies to the first warning shown.
                    isFirstWarning = false;
                }

            } else if ("ERROR".contentEquals(message.getId())) {
                // ERROR and FATAL_ERROR are collected in message order and shown the same way, but
                // only after the validity row.
                errors.add(message.getValue());
            } else if ("FATAL_ERROR".contentEquals(message.getId())) {
                errors.add(message.getValue());
            }
        }
        // The validity row needs both a non-empty getTrTokef value and the showValidTokef flag.
        if (!TextUtils.isEmpty(transferData.getTrTokef()) && showValidTokef) {
            String validTokefText = context.getString(R.string.signatures_draft_valid_date, transferData.getTrTokef());
            infoContainerView.addView(createInfoRowView(validTokefText, SignaturesInfoRowLayoutView.InfoRowStyle.InfoBox_Black));
        }

        // The loop alone would add nothing for an empty list; showErrors keeps collected errors
        // hidden in warning mode.
        if (showErrors && !errors.isEmpty()) {
            for (String error : errors) {
                infoContainerView.addView(createInfoRowView(error, SignaturesInfoRowLayoutView.InfoRowStyle.InfoBoxBoldRedIcon));
            }
        }
    }


    /**
     * One value-only row per signatory, in list order, under the approval title; subtitle may be
     * null, as createOptionalSignatoriesRow passes when there is no future-deal message.
     */
    public final SignaturesDetailsRowData createSignatoriesRow(String subtitle) {
        ArrayList<GeneralDetailData> signatoriesRowData = new ArrayList<>();

        for (SignaturesTransferData.Signatory signatory : transferData.getSignatories()) {
            String date = ViewUtils.formatDate(signatory.getSignatureDate(), DatePattern.DDMMYYYY_WithDots);
            String time = signatory.getSignatureTime();
            // The formatted signer string is followed directly by the formatted date and then the
            // time, with no separator between date and time.
            String containedDate = context.getString(R.string.signatures_draft_signer_in_format, signatory.getName())
                    + date + "" + time;
            signatoriesRowData.add(new GeneralDetailData("", containedDate));
        }
        return new SignaturesDetailsRowData(
                context.getString(R.string.signatures_approval_by),
                subtitle, signatoriesRowData);
    }

    /**
     * Returns null when the data has no declaration or when every declaration field is empty, so
     * callers must handle a missing section.
     */
    public SignaturesDetailsRowData createIncomeTaxDeclarationRow(boolean isEnrolled) {

        if (!transferData.hasIncomeTaxDeclaration()) {
            return null;
        }
        ArrayList<GeneralDetailData> detailsRowData = createTaxDeclarationDetails();
        if (detailsRowData.size() == 0) {
            return null;
        }

        // Special companies get the extra declaration text and a true flag only when enrolled, and
        // no extra text otherwise; all other companies always get the extra text without the flag.
        if (transferData.isSpecialCompany()) {
            if (isEnrolled) {
                return new SignaturesDetailsRowData(context.getString(R.string.signatures_declaration_for_income_tax_purposes),
                        transferData.getDeclarationTaxMore(), true, detailsRowData);
            } else {
                return new SignaturesDetailsRowData(context.getString(R.string.signatures_declaration_for_income_tax_purposes), detailsRowData);
            }
        }

        return new SignaturesDetailsRowData(context.getString(R.string.signatures_declaration_for_income_tax_purposes),
                transferData.getDeclarationTaxMore(), detailsRowData);
    }

    public SignaturesDetailsRowData createApprovalRow() {
        // The approval subtitle is the must-approve-today message, passed through as is.
        return createSignatoriesRow(transferData.getMustApprovedTodayMessage());
    }

    /**
     * Shared by the government-payment and shekel layouts; RTGS transfers add sender English name,
     * payee English name and IBAN, each skipped when empty.
     */
    public final void addEnglishIbanDetails(ArrayList<GeneralDetailData> detailsRowData) {
        if (transferData.isRTGS()) {
            addDetail(detailsRowData, transferData.getRtgsMaavirEngName(), context.getString(R.string.signatures_transfer_iban_from_english_name));
            addDetail(detailsRowData, transferData.getRtgsMutavEngName(), context.getString(R.string.signatures_transfer_iban_to_english_name));
            addDetail(detailsRowData, transferData.getRtgsIban(), context.getString(R.string.signatures_transfer_iban_code));
        }
    }

    /**
     * Fixed display order; the declaration text and the tax message rows have empty descriptions
     * and so appear as value-only rows. Any field that is null or empty is skipped, so the list
     * can end up empty.
     */
    public final ArrayList<GeneralDetailData> createTaxDeclarationDetails() {
        ArrayList<GeneralDetailData> detailsRowData = new ArrayList<>();
        addDetail(detailsRowData, transferData.getDeclarationTax(), "");
        addDetail(detailsRowData, transferData.getTaxOffice(), context.getString(R.string.signatures_transfer_tax_office));
        addDetail(detailsRowData, transferData.getTaxId(), context.getString(R.string.signatures_transfer_tax_comapny_id));
        addDetail(detailsRowData, transferData.getTaxCaseNumber(), context.getString(R.string.signatures_transfer_tax_case_number));
        addDetail(detailsRowData, transferData.getSpecialCompanyName(), context.getString(R.string.signatures_transfer_tax_special_company_name));
        addDetail(detailsRowData, transferData.getSpecialCompanyId(), context.getString(R.string.signatures_transfer_tax_special_company_id));
        addDetail(detailsRowData, transferData.getSpecialCompanyBagNumber(), context.getString(R.string.signatures_transfer_tax_special_company_bag_number));
        addDetail(detailsRowData, transferData.getTaxDecMessage(), "");
        addDetail(detailsRowData, transferData.getSpecialCompanyReason(), context.getString(R.string.signatures_transfer_tax_special_company_reason));
        addDetail(detailsRowData, transferData.getTuvinMessage(), context.getString(R.string.signatures_declaration_for_income_tax_purposes_tuvin));

        return detailsRowData;
    }

    /**
     * The shared filter for optional rows: a null or empty value adds nothing, and a non-empty one
     * is stored with the description first and the value second, the order GeneralDetailData
     * takes.
     */
    public final void addDetail(ArrayList<GeneralDetailData> details, String value, String description) {
        if ((value != null) && !value.isEmpty()) {
            details.add(new GeneralDetailData(description, "" + value));
        }
    }

    public SignaturesDetailsRowData createTextRow(String textToShow) {
        // Uses the two-string overload with an empty title and the given text.
        return new SignaturesDetailsRowData("", textToShow);

    }

    /**
     * Passing false gives the signatories row a null subtitle; passing true uses the future-deal
     * message, which may itself be null.
     */
    public SignaturesDetailsRowData createOptionalSignatoriesRow(boolean signedToFutureDeal) {
        String futureDealMessage;
        if (signedToFutureDeal) {
            futureDealMessage = transferData.getFutureDealMessage();
        } else {
            futureDealMessage = null;
        }
        return createSignatoriesRow(futureDealMessage);

    }
}
