/*
 * Parcelable reply to a transmit-token validation, carrying one boolean in the nested Message. The
 * outer object parcels only the Message through writeParcelable. Message writes its inherited
 * messages list and then the flag as a single byte, mirroring its Parcel constructor.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ValidateTransmitTokenData extends BaseResponseData<ValidateTransmitTokenData.Message> implements Parcelable {
    public static class Message extends BaseMessageEntity implements Parcelable {
        public boolean IsTransmitTokenMobileValid;

        public Message() {
            super();
        }

        public Message(Parcel from) {
            super(from);

            // Any nonzero byte reads as true, which matches the 1 or 0 written by writeToParcel.
            IsTransmitTokenMobileValid = from.readByte() != 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeTypedList(messages);
            dest.writeByte((byte)(IsTransmitTokenMobileValid ? 1 : 0));
        }

        public static boolean isTransmitTokenMobileValid(Message message) { return message.IsTransmitTokenMobileValid; }

        public static final Creator<Message> CREATOR =
                new Creator<Message>() {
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
    }

    public static final Creator<ValidateTransmitTokenData> CREATOR =
            new Creator<ValidateTransmitTokenData>() {
                @Override
                public ValidateTransmitTokenData createFromParcel(Parcel in) {
                    return new ValidateTransmitTokenData(in);
                }

                @Override
                public ValidateTransmitTokenData[] newArray(int size) {
                    return new ValidateTransmitTokenData[size];
                }
            };

    /**
     * Delegates to the static accessor on the current message.
     */
    public boolean isTransmitTokenValid() { return Message.isTransmitTokenMobileValid(message); }

    public ValidateTransmitTokenData() { super(); }

    /**
     * Only the nested Message is restored, and readParcelable needs Message's class loader to
     * locate its CREATOR.
     */
    public ValidateTransmitTokenData(Parcel from) { this.message = from.readParcelable(Message.class.getClassLoader()); }

    @Override
    public void postProcess() { }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Writes flag 0 instead of the incoming flags, so the Message is always parcelled with no
        // flags set.
        dest.writeParcelable(message, 0);
    }
}
