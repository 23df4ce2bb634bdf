package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The welcome page of a new client: the actions offered and an information text.
 */
public class WelcomeClientData extends BaseResponseData<WelcomeClientData.Message> implements Parcelable {

    public WelcomeClientData() {
    }

    public WelcomeClientData(Parcel in) {
        message = in.readParcelable(Message.class.getClassLoader());
    }

    public static final Creator<WelcomeClientData> CREATOR = new Creator<WelcomeClientData>() {
        @Override
        public WelcomeClientData createFromParcel(Parcel in) {
            return new WelcomeClientData(in);
        }

        @Override
        public WelcomeClientData[] newArray(int size) {
            return new WelcomeClientData[size];
        }
    };

    public ArrayList<Operation> getOperationsList() {
        return message.operationsList;
    }

    public String getInfoText() {
        return message.infoText;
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
        public ArrayList<Operation> operationsList;
        public String infoText;

        public Message() {
        }

        public Message(Parcel in) {
            super(in);
            operationsList = in.createTypedArrayList(Operation.CREATOR);
            infoText = in.readString();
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
            dest.writeTypedList(operationsList);
            dest.writeString(infoText);
        }
    }

    public static class Operation implements Parcelable {
        public String title;
        public String actionCode;

        public Operation() {
        }

        public Operation(Parcel in) {
            title = in.readString();
            actionCode = in.readString();
        }

        public static final Creator<Operation> CREATOR = new Creator<Operation>() {
            @Override
            public Operation createFromParcel(Parcel in) {
                return new Operation(in);
            }

            @Override
            public Operation[] newArray(int size) {
                return new Operation[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(actionCode);
        }
    }
}
