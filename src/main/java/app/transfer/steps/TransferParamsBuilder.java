/*
 * Turns the beneficiary form, the selected list index and the wire-transfer account lists into a
 * TransferParams request. buildParams picks where the beneficiary fields come from by transfer
 * type: ordinal 1 reads name and account from the form, ordinals 2 and 3 read them by
 * selectedIndex from the specific or user account lists. The static applyDateExtras is a separate
 * step that fills the date fields from an extras Bundle and returns the same object it was given.
 */
package app.transfer.steps;

import android.os.Bundle;

import app.navigation.DatePattern;
import app.transfer.beneficiary.BeneficiaryDetailsFragment;
import app.transfer.period.TransferPeriodData;

import app.intent.ViewUtils;

import com.evnenix.data.transfer_money.TransferDateType;
import com.evnenix.data.transfer_money.TransferParams;
import com.evnenix.data.transfer_money.TransferToType;
import com.evnenix.data.transfer_money.WireTransferData;

import java.text.DecimalFormat;
import java.util.Date;

public class TransferParamsBuilder {

    public final TransferToType transferTo;
    public final BeneficiaryDetailsFragment form;
    public final WireTransferData wireData;
    public final int selectedIndex;
    public final String reference;
    public final String description;

    /**
     * Fields a case does not set stay null, while inMahut starts empty so it is never null. The
     * free essence text, branch number, description and reference are copied for every type.
     */
    public TransferParams buildParams() {
        String accMtv = null;
        String bankMtv = null;
        String shemMtv = null;
        String timeStamp = null;
        String sugMahut = null;
        String inMahut = "";
        String strMtv = null;

        // branches are keyed by the TransferToType ordinal
        switch (this.transferTo.ordinal()) {
            // Ordinal 1 takes name and account number from the form, and the timestamp and bank
            // from the random-accounts data at the form's selected bank position.
            case 1:
                shemMtv = this.form.beneficiaryNameEditText.getText().toString();
                timeStamp = this.wireData.getRandomAccounts().getTimeStamp();
                accMtv = this.form.accountNumberEditText.getText().toString();
                bankMtv = this.wireData.getRandomBankNumber(this.form.getBankSelectedPosition());
                String mahut = this.form.getEssenceText();

                // A non-empty essence text selects a listed reason: inMahut gets the reason text
                // at the form's essence position and sugMahut becomes "1"; a null or empty text
                // gives "0" and inMahut stays empty.
                if (mahut != null && mahut.length() > 0) {
                    inMahut = this.wireData.getRandomAccounts().getReasonText(this.form.getEssenceSelectedPosition());
                    sugMahut = "1";
                    break;
                } else {
                    sugMahut = "0";
                    break;
                }
            // Ordinal 2 reads strMtv, name, timestamp and bank from the specific-accounts data at
            // selectedIndex, but the account number still from the form.
            case 2:
                strMtv = this.wireData.getSpecificSbMutav(this.selectedIndex);
                shemMtv = this.wireData.getSpecificAccountName(this.selectedIndex);
                timeStamp = this.wireData.getSpecificAccounts().getTimeStamp();
                accMtv = this.form.accountNumberEditText.getText().toString();
                bankMtv = this.wireData.getSpecificBankNumber(this.selectedIndex);
                String mahut2 = this.form.getEssenceText();

                // Same essence rule as ordinal 1, with the test inverted: null or empty gives "0".
                if (mahut2 == null || mahut2.length() <= 0) {
                    sugMahut = "0";
                    break;
                } else {
                    inMahut = this.wireData.getSpecificAccounts().getReasonText(this.form.getEssenceSelectedPosition());
                    sugMahut = "1";
                    break;
                }
            // Ordinal 3 takes every account field, the account number included, from the
            // user-accounts data at selectedIndex; bankMtv is filled from getUserBankName.
            case 3:
                strMtv = this.wireData.getUserSbMutav(this.selectedIndex);
                shemMtv = this.wireData.getUserAccountNameAt(this.selectedIndex);
                timeStamp = this.wireData.getUserAccounts().getTimeStamp();
                accMtv = this.wireData.getUserAccountNumber(this.selectedIndex);
                bankMtv = this.wireData.getUserBankName(this.selectedIndex);

                String mahut3 = this.form.getEssenceText();

                if (mahut3 == null || mahut3.length() <= 0) {
                    sugMahut = "0";
                    break;
                } else {
                    inMahut = this.wireData.getUserAccounts().getReasonText(this.form.getEssenceSelectedPosition());
                    sugMahut = "1";
                    break;
                }
        }

        // Any other ordinal, such as 0, matches no case, so account, bank, name, timestamp and
        // sugMahut go in as null.
        TransferParams transferParams = new TransferParams(this.transferTo);

        // The free essence text is copied whether or not a listed reason was chosen.
        transferParams.setMahutChofshi(this.form.essenceEditText.getText().toString());
        transferParams.setMchMtv(accMtv);
        transferParams.setBankMtv(bankMtv);
        // The description argument is what fills setSchumMtv, and reference fills setShlvIbud.
        transferParams.setSchumMtv(this.description);
        transferParams.setShemMtv(shemMtv);
        transferParams.setShlvIbud(this.reference);
        transferParams.setSnifMtv(form.branchNumberEditText.getText().toString());
        transferParams.setTimeStamp(timeStamp);
        transferParams.setSugMahut(sugMahut);
        transferParams.setInMahut(inMahut);

        // Only ordinals 2 and 3 produce strMtv; otherwise the params keep whatever value they were
        // constructed with.
        if (strMtv != null)
            transferParams.setStrMtv(strMtv);

        return transferParams;
    }

    /**
     * With null extras the params come back unchanged. Otherwise EXTRA_TRANSFER_DATE_TYPE must be
     * present, since its ordinal is switched on; ordinals outside 1 to 3 only set the date type.
     */
    public static TransferParams applyDateExtras(TransferParams transferParams, Bundle extras) {
        if (extras != null) {
            TransferDateType transferDateType = (TransferDateType) extras.get("EXTRA_TRANSFER_DATE_TYPE");
            transferParams.setTransferDateType(transferDateType);
            // branches are keyed by the TransferDateType ordinal
            switch (transferDateType.ordinal()) {
                // Ordinal 1 sets atidiInd "0", an empty trHaavara, and clears all period fields.
                case 1: {
                    transferParams.setAtidiInd("0");
                    transferParams.setTrHaavara("");

                    transferParams.setPeriodTransferDay(null);
                    transferParams.setPeriodTransferMonthAndYear(null);
                    transferParams.setPeriodTransferCounter(null);

                    break;
                }
                // Ordinal 2 sets atidiInd "1" and trHaavara to the EXTRA_SELECTED_FUTURE_DATE date
                // in the DDMMYYYY pattern; period fields are cleared.
                case 2: {
                    transferParams.setAtidiInd("1");


                    transferParams.setTrHaavara(ViewUtils.formatDate((Date) extras.get("EXTRA_SELECTED_FUTURE_DATE"), DatePattern.DDMMYYYY));

                    transferParams.setPeriodTransferDay(null);
                    transferParams.setPeriodTransferMonthAndYear(null);
                    transferParams.setPeriodTransferCounter(null);

                    break;
                }
                // Ordinal 3 sets atidiInd "2" and fills the period fields from
                // EXTRA_SELECTED_PERIOD_DATA: the day and the month-year of its date, and
                // periodCode padded to two digits, e.g. 6 becomes "06" and 12 stays "12".
                case 3: {
                    transferParams.setAtidiInd("2");

                    TransferPeriodData transferPeriodData = (TransferPeriodData) extras.get("EXTRA_SELECTED_PERIOD_DATA");

                    Date selectedDate = transferPeriodData.date;
                    transferParams.setPeriodTransferDay(ViewUtils.formatDate(selectedDate, DatePattern.DD));
                    transferParams.setPeriodTransferMonthAndYear(ViewUtils.formatDate(selectedDate, DatePattern.MMYYYY));
                    transferParams.setPeriodTransferCounter(new DecimalFormat("00").format(transferPeriodData.periodCode));
                    String selectedDateDay = ViewUtils.formatDate(selectedDate, DatePattern.DD);
                    String selectedDateMonthYear = ViewUtils.formatDate(selectedDate, DatePattern.MMYYYY);
                    String selectedPaymentsCounter = new DecimalFormat("00").format(transferPeriodData.periodCode);

                    transferParams.setPeriodTransferDay(selectedDateDay);
                    transferParams.setPeriodTransferMonthAndYear(selectedDateMonthYear);
                    transferParams.setPeriodTransferCounter(selectedPaymentsCounter);

                    break;
                }
            }

        }
        return transferParams;
    }

    /**
     * Only stores its arguments; the form is read in buildParams, so the form's views must exist
     * when that is called.
     */
    public TransferParamsBuilder(TransferToType transferTo, BeneficiaryDetailsFragment form, WireTransferData wireData, int selectedIndex, String reference, String description) {
        this.transferTo = transferTo;
        this.form = form;
        this.wireData = wireData;
        this.selectedIndex = selectedIndex;
        this.reference = reference;
        this.description = description;
    }
}
