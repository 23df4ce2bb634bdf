package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Details of a deposit withdrawal, before and after it is ordered: the amounts, balances, dates and disclosures.
 */
public class DepositWithdrawalData extends BaseResponseData<DepositWithdrawalData.Message> implements Parcelable {

    public DepositWithdrawalData() {
    }

    public DepositWithdrawalData(Parcel in) {
        message = in.readParcelable(Message.class.getClassLoader());
    }

    public static final Creator<DepositWithdrawalData> CREATOR = new Creator<DepositWithdrawalData>() {
        @Override
        public DepositWithdrawalData createFromParcel(Parcel in) {
            return new DepositWithdrawalData(in);
        }

        @Override
        public DepositWithdrawalData[] newArray(int size) {
            return new DepositWithdrawalData[size];
        }
    };

    public String getAmount() {
        return message.amount;
    }

    public String getActionDate() {
        return message.actionDate;
    }

    public String getBalanceBefore() {
        return message.balanceBefore;
    }

    public String getBalance2Before() {
        return message.balance2Before;
    }

    public String getTotalPHK() {
        return message.totalPHK;
    }

    public String getHdschtext() {
        return message.hdschtext;
    }

    public String getHrDanach() {
        return message.hrDanach;
    }

    public String getIndYomiMith() {
        return message.indYomiMith;
    }

    public String getMhiraPhk() {
        return message.mhiraPhk;
    }

    public String getLogp() {
        return message.logp;
    }

    public String getShlvIbud() {
        return message.shlvIbud;
    }

    public List<String> getDisclosures() {
        return message.disclosures;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(message, flags);
    }

    public static class Message extends BaseMessageEntity implements Parcelable {
        public String amount;
        public String actionDate;
        public String balanceBefore;
        public String balance2Before;
        public String totalPHK;
        public String hdschtext;
        public String hrDanach;
        public String indYomiMith;
        public String mhiraPhk;
        public String logp;
        public String shlvIbud;
        public List<String> disclosures;

        public Message() {
        }

        public Message(Parcel in) {
            super(in);
            amount = in.readString();
            actionDate = in.readString();
            balanceBefore = in.readString();
            balance2Before = in.readString();
            totalPHK = in.readString();
            hdschtext = in.readString();
            hrDanach = in.readString();
            indYomiMith = in.readString();
            mhiraPhk = in.readString();
            logp = in.readString();
            shlvIbud = in.readString();
            disclosures = in.createStringArrayList();
        }

        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel in) {
                return new Message(in);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(amount);
            dest.writeString(actionDate);
            dest.writeString(balanceBefore);
            dest.writeString(balance2Before);
            dest.writeString(totalPHK);
            dest.writeString(hdschtext);
            dest.writeString(hrDanach);
            dest.writeString(indYomiMith);
            dest.writeString(mhiraPhk);
            dest.writeString(logp);
            dest.writeString(shlvIbud);
            dest.writeStringList(disclosures);
        }
    }
}
