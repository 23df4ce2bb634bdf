/*
 * Wraps a response whose message carries a single string, cmd64, on top of the base message part,
 * and moves it across Android Parcels by writing only that message.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

public class QuatevikSwiftData extends BaseResponseData<QuatevikSwiftData.SwiftMessage> implements Parcelable {

    /**
     * Reads cmd64 straight from message, so message must be set first or the call throws.
     */
    public String getCmd64() {
        return SwiftMessage.getCmd64(message);
    }

    @Override
    public void postProcess() {

    }


    public static class SwiftMessage extends BaseMessageEntity {
        public String cmd64;

        public static String getCmd64(SwiftMessage swiftMessage) {
            return swiftMessage.cmd64;
        }

        public static final Creator<SwiftMessage> CREATOR = new Creator<SwiftMessage>() {
            @Override
            public SwiftMessage createFromParcel(Parcel source) {
                return new SwiftMessage(source);
            }

            @Override
            public SwiftMessage[] newArray(int size) {
                return new SwiftMessage[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor calls super(in) first and then reads cmd64, the last value
            // written here.
            dest.writeTypedList(this.messages);
            dest.writeString(this.cmd64);
        }

        public SwiftMessage() {
        }

        public SwiftMessage(Parcel in) {
            super(in);
            this.cmd64 = in.readString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.message, 0);
    }

    public QuatevikSwiftData(Parcel in) {
        // readParcelable finds SwiftMessage.CREATOR through this class loader; a message written
        // as null comes back null.
        this.message = in.readParcelable(SwiftMessage.class.getClassLoader());
    }

    public static final Creator<QuatevikSwiftData> CREATOR = new Creator<QuatevikSwiftData>() {
        @Override
        public QuatevikSwiftData createFromParcel(Parcel source) {
            return new QuatevikSwiftData(source);
        }

        @Override
        public QuatevikSwiftData[] newArray(int size) {
            return new QuatevikSwiftData[size];
        }
    };
}
