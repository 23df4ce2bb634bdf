package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.AmountFormatter;
import java.util.List;

/**
 * Reply to a deposit renewal order, or to cancelling a renewal: the deposits it covers and the disclosures to show.
 */
public class DepositRenewalData extends BaseResponseData<DepositRenewalData.Message> implements Parcelable {

    public DepositRenewalData() {
    }

    public DepositRenewalData(Parcel in) {
        message = in.readParcelable(Message.class.getClassLoader());
    }

    public static final Creator<DepositRenewalData> CREATOR = new Creator<DepositRenewalData>() {
        @Override
        public DepositRenewalData createFromParcel(Parcel in) {
            return new DepositRenewalData(in);
        }

        @Override
        public DepositRenewalData[] newArray(int size) {
            return new DepositRenewalData[size];
        }
    };

    public List<DepositItem> getDeposits() {
        return message.deposits;
    }

    /** The disclosures one under the other. */
    public String joinDisclosures() {
        return AmountFormatter.join(message.disclosures, true);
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
        public List<DepositItem> deposits;
        public List<String> disclosures;

        public Message() {
        }

        public Message(Parcel in) {
            super(in);
            deposits = in.createTypedArrayList(DepositItem.CREATOR);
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
            dest.writeTypedList(deposits);
            dest.writeStringList(disclosures);
        }
    }

    public static class DepositItem implements Parcelable {
        public String name;
        public String number;
        public String startDate;
        public String endDate;
        public String dueDateHeara;
        public String hrDanach;

        public DepositItem() {
        }

        public DepositItem(Parcel in) {
            name = in.readString();
            number = in.readString();
            startDate = in.readString();
            endDate = in.readString();
            dueDateHeara = in.readString();
            hrDanach = in.readString();
        }

        public static final Creator<DepositItem> CREATOR = new Creator<DepositItem>() {
            @Override
            public DepositItem createFromParcel(Parcel in) {
                return new DepositItem(in);
            }

            @Override
            public DepositItem[] newArray(int size) {
                return new DepositItem[size];
            }
        };

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getDueDateHeara() {
            return dueDateHeara;
        }

        public String getHrDanach() {
            return hrDanach;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(number);
            dest.writeString(startDate);
            dest.writeString(endDate);
            dest.writeString(dueDateHeara);
            dest.writeString(hrDanach);
        }
    }
}
