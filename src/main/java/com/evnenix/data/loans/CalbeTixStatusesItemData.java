/*
 * One loan request's status record, parceled field by field. Helpers turn its status code into a
 * color resource, join its text lines into one string and check whether the request is cancelled.
 * The Parcel constructor and writeToParcel use the same field order, so the two must change
 * together. The status constants are the codes that getStatusColor and isCancelled compare against
 * statusCode.
 */
package com.evnenix.data.loans;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.AmountFormatter;

import com.evnenix.R;

public class CalbeTixStatusesItemData implements Parcelable {
    //======================================================================================================Statuses
    public static final String
            STATUS_UNDER_BRANCH_TREATMENT = "72801",
            STATUS_APPROVED_TO_COMPLETE_IN_SITE = "72802",
            STATUS_APPROVED_TO_COMPLETE_IN_SITE_WITH_CONDITIONS = "72803",
            STATUS_APPROVED_TO_COMPLETE_BRANCH = "72804",
            STATUS_APPROVED_TO_COMPLETE_WITH_CONDITIONS = "72805",
            STATUS_REJECTED = "72806",
            STATUS_CANCELLED = "72807",
            STATUS_APPROVEMENT_EXPIRED = "72808",
            STATUS_DONE = "72809",
            STATUS_REQUEST_EXPIRED = "72810";
    public static final Parcelable.Creator<CalbeTixStatusesItemData> CREATOR = new Parcelable.Creator<CalbeTixStatusesItemData>() {
        @Override
        public CalbeTixStatusesItemData createFromParcel(Parcel source) {
            return new CalbeTixStatusesItemData(source);
        }

        @Override
        public CalbeTixStatusesItemData[] newArray(int size) {
            return new CalbeTixStatusesItemData[size];
        }
    };
    /**
     * canCancel and canProceed come straight from the data, and this class does not derive them
     * from statusCode.
     */
    public boolean canCancel;
    public String status;
    public String requestedPeriodLength;
    public String clientCode;
    public String requestedAmount;
    public String approvedPeriodLength;
    public boolean canProceed;
    public String rejectDate;
    public String decription;
    public String statusCode;
    public String requestNo;
    public String cancelDate;
    public String approveDate;
    public String cancelSource;
    public String interestInPercent;
    public String requestDate;
    public String approvedAmount;
    public String loanGoal;
    public String[] textArea;

    public CalbeTixStatusesItemData() {
    }

    public CalbeTixStatusesItemData(Parcel in) {
        // Reads in writeToParcel's order. Booleans come back as true for any non-zero byte, and
        // textArea comes back as null when a null array was written.
        this.canCancel = in.readByte() != 0;
        this.status = in.readString();
        this.requestedPeriodLength = in.readString();
        this.clientCode = in.readString();
        this.requestedAmount = in.readString();
        this.approvedPeriodLength = in.readString();
        this.canProceed = in.readByte() != 0;
        this.rejectDate = in.readString();
        this.decription = in.readString();
        this.statusCode = in.readString();
        this.requestNo = in.readString();
        this.cancelDate = in.readString();
        this.approveDate = in.readString();
        this.cancelSource = in.readString();
        this.interestInPercent = in.readString();
        this.requestDate = in.readString();
        this.approvedAmount = in.readString();
        this.loanGoal = in.readString();
        this.textArea = in.createStringArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getApproveDate() {
        return approveDate;
    }

    public String getApprovedAmount() {
        return approvedAmount;
    }

    public String getApprovedPeriodLength() {
        return approvedPeriodLength;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public String getCancelSource() {
        return cancelSource;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getInterestInPercent() {
        return interestInPercent;
    }

    public String getLoanGoal() {
        return loanGoal;
    }

    public String getRejectDate() {
        return rejectDate;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public String getRequestedAmount() {
        return requestedAmount;
    }

    public String getRequestedPeriodLength() {
        return requestedPeriodLength;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public int getStatusColor() {
        // A switch on a String throws NullPointerException when statusCode is null. For example,
        // "72801" gives R.color.t13, "72803" gives R.color.t10, and "72806" falls through to the
        // default R.color.t4.
        switch (statusCode) {
            case STATUS_UNDER_BRANCH_TREATMENT:
                return R.color.t13;

            case STATUS_APPROVED_TO_COMPLETE_IN_SITE:
            case STATUS_APPROVED_TO_COMPLETE_IN_SITE_WITH_CONDITIONS:
                return R.color.t10;

            default:
                return R.color.t4;
        }
    }

    public String getTextAreaText() {
        // Returns null when textArea is null. Otherwise the lines are passed, in array order, to
        // AmountFormatter.join with a newline separator.
        return textArea == null ? null : AmountFormatter.join(java.util.Arrays.asList(textArea), "\n");
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public boolean isCanProceed() {
        return canProceed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format read by the Parcel constructor. canCancel and
        // canProceed each go as one byte, 1 or 0.
        dest.writeByte(this.canCancel ? (byte) 1 : (byte) 0);
        dest.writeString(this.status);
        dest.writeString(this.requestedPeriodLength);
        dest.writeString(this.clientCode);
        dest.writeString(this.requestedAmount);
        dest.writeString(this.approvedPeriodLength);
        dest.writeByte(this.canProceed ? (byte) 1 : (byte) 0);
        dest.writeString(this.rejectDate);
        dest.writeString(this.decription);
        dest.writeString(this.statusCode);
        dest.writeString(this.requestNo);
        dest.writeString(this.cancelDate);
        dest.writeString(this.approveDate);
        dest.writeString(this.cancelSource);
        dest.writeString(this.interestInPercent);
        dest.writeString(this.requestDate);
        dest.writeString(this.approvedAmount);
        dest.writeString(this.loanGoal);
        // writeStringArray keeps null distinct from an empty array, so createStringArray restores
        // either one.
        dest.writeStringArray(this.textArea);
    }

    public boolean isCancelled() {
        // contentEquals compares characters exactly, so "72807" counts as cancelled and " 72807"
        // does not. A null statusCode throws NullPointerException.
        return statusCode.contentEquals(STATUS_CANCELLED);
    }
}
