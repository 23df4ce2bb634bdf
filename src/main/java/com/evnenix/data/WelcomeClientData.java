package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The home screen of a new customer: an introduction text and the services offered, each with the
 * action code of the screen it opens.
 */
public class WelcomeClientData extends BaseResponseData<WelcomeClientData.Message> implements Parcelable {

    public WelcomeClientData() {
    }

    public WelcomeClientData(Parcel in) {
        message = in.readParcelable(Message.class.getClassLoader());
    }

    public String getInfoText() {
        return message == null ? null : message.infoText;
    }

    public ArrayList<Operation> getOperationsList() {
        if (message == null || message.operations == null) {
            return new ArrayList<>();
        }
        return message.operations;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(message, flags);
    }

    @Override
    public int describeContents() {
        return 0;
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

    public static class Message extends BaseMessageEntity {
        public String infoText;
        public ArrayList<Operation> operations;

        public Message() {
        }

        public Message(Parcel in) {
            super(in);
            infoText = in.readString();
            operations = in.createTypedArrayList(Operation.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(infoText);
            dest.writeTypedList(operations);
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
    }

    public static class Operation implements Parcelable {
        public String title;
        public String description;
        public String actionCode;

        public Operation() {
        }

        public Operation(Parcel in) {
            title = in.readString();
            description = in.readString();
            actionCode = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(description);
            dest.writeString(actionCode);
        }

        @Override
        public int describeContents() {
            return 0;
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
    }
}
