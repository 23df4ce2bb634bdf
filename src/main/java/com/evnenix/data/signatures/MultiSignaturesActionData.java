/*
 * Holds one action of a multi-signature approval: transfer details, commission figures, a
 * signatory list and flags, with getters over the raw public fields. The Parcel constructor and
 * writeToParcel mirror each other field by field, so the object can be rebuilt from a Parcel; a
 * new field has to be written and read at the same position in both. Booleans travel as single
 * bytes, nested signatories as SignatoryData parcelables and messages as GeneralItemEntity items.
 * SignaturesApproveMultiDraftsResponseData filters a list of these on isSupported.
 */
package com.evnenix.data.signatures;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.AmountFormatter;

import com.evnenix.data.GeneralItemEntity;

import java.util.ArrayList;
import java.util.List;

public class MultiSignaturesActionData implements Parcelable {
    public ArrayList<String> hribank;
    public String statusChotem;
    public SignatoryData firstSignatory;
    public boolean isRTGS;
    public String showRemarkLink;

    public boolean isStopSnif() {
        return isStopSnif;
    }

    /**
     * SignaturesApproveMultiDraftsResponseData.getSupportedActions keeps only actions for which
     * this returns true.
     */
    public boolean isSupported() {
        return isSupported;
    }

    public boolean isStopSnif;

    public String peulaDes;
    public String shTyota;
    public List<GeneralItemEntity> messages;
    public String numberOfApprovals;
    public ArrayList<SignatoryData> signatories;

    public boolean isSupported;
    public boolean isLastSignatory;
    public String currency;
    public String transferDate;
    public String status;
    public String sugbaka;
    public String trTokef;
    public String trTyota;
    public String timestamp;
    public String amount;
    public String shlvibud;
    public boolean isFuturedDeal;
    public String mutavName;

    public String mutavMch;
    public String needAuth;

    public String authTimestamp;
    public String estimatedCommision;
    public String estimatedCommisionCurrency;
    public String commision;
    public String commisionCurrency;
    public String clientNameForCommisionMessage;
    public String taxRate;
    public List<String> specialCompanyTaxMessageGoref;

    public MultiSignaturesActionData() {
    }

    /**
     * Reads trTokef; the paired getTransferType reads trTyota, so the two values come from
     * separate parcelled strings.
     */
    public String getTransferScope() {
        return trTokef;
    }

    public String getTransferType() {
        return trTyota;
    }

    public String getTransferDate() {
        return transferDate;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every later
     * read onto the wrong data.
     */
    public MultiSignaturesActionData(Parcel in) {
        hribank = in.createStringArrayList();
        statusChotem = in.readString();
        status = in.readString();
        // readParcelable needs SignatoryData's class loader to instantiate the nested object; a
        // null written by writeParcelable reads back as null.
        firstSignatory = in.readParcelable(SignatoryData.class.getClassLoader());
        // Each boolean is one byte: any non-zero byte reads as true, and writeToParcel emits only
        // 1 or 0.
        isRTGS = in.readByte() != 0;
        isStopSnif = in.readByte() != 0;
        peulaDes = in.readString();
        shTyota = in.readString();
        // A list written as null by writeTypedList comes back null here, not as an empty list.
        messages = in.createTypedArrayList(GeneralItemEntity.CREATOR);
        numberOfApprovals = in.readString();
        currency = in.readString();
        trTyota = in.readString();
        amount = in.readString();
        this.timestamp = in.readString();
        shlvibud = in.readString();
        transferDate = in.readString();
        isFuturedDeal = in.readByte() != 0;
        signatories = in.createTypedArrayList(SignatoryData.CREATOR);
        isLastSignatory = in.readByte() != 0;
        sugbaka = in.readString();
        trTokef = in.readString();
        mutavName = in.readString();
        mutavMch = in.readString();
        needAuth = in.readString();
        authTimestamp = in.readString();
        estimatedCommision = in.readString();
        estimatedCommisionCurrency = in.readString();
        commision = in.readString();
        commisionCurrency = in.readString();
        clientNameForCommisionMessage = in.readString();
        isSupported = in.readByte() != 0;
        taxRate = in.readString();
        specialCompanyTaxMessageGoref = in.createStringArrayList();
        showRemarkLink = in.readString();
    }

    public static final Creator<MultiSignaturesActionData> CREATOR = new Creator<MultiSignaturesActionData>() {
        @Override
        public MultiSignaturesActionData createFromParcel(Parcel in) {
            return new MultiSignaturesActionData(in);
        }

        @Override
        public MultiSignaturesActionData[] newArray(int size) {
            return new MultiSignaturesActionData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAmount() {
        return amount;
    }

    public String getAuthTimestamp() {
        return authTimestamp;
    }

    public String getClientNameForCommisionMessage() {
        return clientNameForCommisionMessage;
    }

    public String getCommision() {
        return commision;
    }

    public String getCommisionCurrency() {
        return commisionCurrency;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEstimatedCommision() {
        return estimatedCommision;
    }

    public String getEstimatedCommisionCurrency() {
        return estimatedCommisionCurrency;
    }

    public SignatoryData getFirstSignatory() {
        return firstSignatory;
    }

    public List<GeneralItemEntity> getMessages() {
        return messages;
    }

    /**
     * The beneficiary number is read from mutavMch.
     */
    public String getBeneficiaryNumber() {
        return mutavMch;
    }

    public String getMutavName() {
        // Null becomes an empty string, so callers can show or compare the name without a null
        // check.
        return mutavName == null ? "" : mutavName;
    }

    public boolean isNeedAuth() {
        // Only the exact, case-sensitive text "true" yields true; null, "TRUE", "1" or any other
        // value yields false.
        return needAuth == null ? false : needAuth.contentEquals("true");
    }

    public String getActionDescription(){
        return peulaDes;
    }

    public String getShowRemarkLink() {
        return showRemarkLink;
    }

    public ArrayList<SignatoryData> getSignatories() {
        return signatories;
    }

    /**
     * Delegates to AmountFormatter.join with the flag true; the list is null until it is set or if
     * it was parcelled as null.
     */
    public String getSpecialCompanyTaxMessageText() {
        return AmountFormatter.join(specialCompanyTaxMessageGoref,true);
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns statusChotem unchanged; it is a separate field from status.
     */
    public String getStatusSignatureCode() {
        return statusChotem;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor line for line; a field added at the end of both keeps
        // them aligned.
        dest.writeStringList(hribank);
        dest.writeString(statusChotem);
        dest.writeString(status);
        // writeParcelable records the class name before the contents, which is why the reader
        // passes a class loader.
        dest.writeParcelable(firstSignatory, flags);
        dest.writeByte((byte) (isRTGS ? 1 : 0));
        dest.writeByte((byte) (isStopSnif ? 1 : 0));
        dest.writeString(peulaDes);
        dest.writeString(shTyota);
        dest.writeTypedList(messages);
        dest.writeString(numberOfApprovals);
        dest.writeString(currency);
        dest.writeString(trTyota);
        dest.writeString(amount);
        dest.writeString(this.timestamp);
        dest.writeString(shlvibud);
        dest.writeString(transferDate);
        dest.writeByte((byte) (isFuturedDeal ? 1 : 0));
        dest.writeTypedList(signatories);
        dest.writeByte((byte) (isLastSignatory ? 1 : 0));
        dest.writeString(sugbaka);
        dest.writeString(trTokef);
        dest.writeString(mutavName);
        dest.writeString(mutavMch);
        dest.writeString(needAuth);
        dest.writeString(authTimestamp);
        dest.writeString(estimatedCommision);
        dest.writeString(estimatedCommisionCurrency);
        dest.writeString(commision);
        dest.writeString(commisionCurrency);
        dest.writeString(clientNameForCommisionMessage);
        dest.writeByte((byte) (isSupported ? 1 : 0));
        dest.writeString(taxRate);
        dest.writeStringList(specialCompanyTaxMessageGoref);
        dest.writeString(showRemarkLink);
    }


    /**
     * The request kind is sugbaka, the string parcelled right after isLastSignatory.
     */
    public String getRequestKind() {
        return sugbaka;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
