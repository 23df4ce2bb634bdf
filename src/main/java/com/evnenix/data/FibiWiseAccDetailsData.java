/*
 * Holds account-detail fields from a bank response, which Gson maps by name onto the public fields
 * of Message. Each accessor on the outer class copies the inherited message into a local, returns
 * null when it is absent, and otherwise delegates to the matching Message getter. Message writes
 * all twelve fields to a Parcel in a fixed order, encoding booleans as ints, and its Parcel
 * constructor reads them back in that same order. The nested CREATOR classes let Android rebuild
 * instances and arrays from a Parcel.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class FibiWiseAccDetailsData extends BaseResponseData<FibiWiseAccDetailsData.Message> implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR();

    public FibiWiseAccDetailsData(Parcel parcel) {
    }

    public FibiWiseAccDetailsData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getAuthTimestamp() {
        // Copying the field into a local means the null check and the delegated call see the same
        // object; every accessor below repeats this pattern.
        Message message = this.message;
        return message != null ? message.getAuthTimestamp() : null;
    }

    public final String getPhoneForSms() {
        Message message = this.message;
        return message != null ? message.getPhoneForSms() : null;
    }

    public final String getScreenText() {
        Message message = this.message;
        return message != null ? message.getScreenText() : null;
    }

    public final String getServiceLevel() {
        Message message = this.message;
        return message != null ? message.getServiceLevel() : null;
    }

    public final String getSignedSettingSms() {
        Message message = this.message;
        return message != null ? message.getSignedSettingSms() : null;
    }

    /**
     * Returns a boxed Boolean so callers can tell a missing message (null) from a message whose
     * isPush is false; the primitive from Message is autoboxed.
     */
    public final Boolean isPush() {
        Message message = this.message;
        return message != null ? message.isPush() : null;
    }

    public final String getIsValid() {
        Message message = this.message;
        return message != null ? message.getIsValid() : null;
    }

    public final String getIsServiceSms() {
        Message message = this.message;
        return message != null ? message.getIsServiceSms() : null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    public static final class Message extends BaseMessageEntity implements Parcelable {

        public static final CREATOR CREATOR = new CREATOR();

        /**
         * Gson matches incoming JSON keys against these annotation values, so a Java field can be
         * renamed freely, but each annotation string must equal its key exactly.
         */
        @SerializedName("signed_setting_sms1270")
        public String signed_setting_sms1270;
        @SerializedName("isPush")
        public boolean isPush;
        @SerializedName("outshlavibud")
        public String outshlavibud;
        @SerializedName("authTimestamp")
        public String authTimestamp;
        @SerializedName("servicelevel")
        public String servicelevel;
        @SerializedName("out_ts")
        public String out_ts;
        @SerializedName("phone_for_sms")
        public String phone_for_sms;
        @SerializedName("isValid")
        public String isValid;
        @SerializedName("ribuyhatimot")
        public String ribuyhatimot;
        @SerializedName("screenText")
        public String screenText;
        @SerializedName("is_service_sms")
        public String is_service_sms;
        /**
         * outshlavibud, out_ts, ribuyhatimot and needAuth have no getter in this class, yet they
         * still travel through the Parcel with the rest.
         */
        @SerializedName("needAuth")
        public boolean needAuth;

        /**
         * Reads values in exactly the order writeToParcel writes them: a string, an int for
         * isPush, nine strings, then an int for needAuth. Any stored int other than 1 becomes
         * false.
         */
        public Message(Parcel parcel) {
            signed_setting_sms1270 = parcel.readString();
            isPush = parcel.readInt() == 1;
            outshlavibud = parcel.readString();
            authTimestamp = parcel.readString();
            servicelevel = parcel.readString();
            out_ts = parcel.readString();
            phone_for_sms = parcel.readString();
            isValid = parcel.readString();
            ribuyhatimot = parcel.readString();
            screenText = parcel.readString();
            is_service_sms = parcel.readString();
            needAuth = parcel.readInt() == 1;
        }

        public Message() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public final String getAuthTimestamp() {
            return authTimestamp;
        }

        public final String getPhoneForSms() {
            return phone_for_sms;
        }

        public final String getScreenText() {
            return screenText;
        }

        public final String getServiceLevel() {
            return servicelevel;
        }

        public final String getSignedSettingSms() {
            return signed_setting_sms1270;
        }

        public final boolean isPush() {
            return isPush;
        }

        public final String getIsValid() {
            return isValid;
        }

        public final String getIsServiceSms() {
            return is_service_sms;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(signed_setting_sms1270);
            // Booleans go out as 1 or 0 because the constructor decodes them with readInt() == 1.
            // Inserting or reordering a write without the matching read shifts every later field.
            parcel.writeInt(isPush ? 1 : 0);
            parcel.writeString(outshlavibud);
            parcel.writeString(authTimestamp);
            parcel.writeString(servicelevel);
            parcel.writeString(out_ts);
            parcel.writeString(phone_for_sms);
            parcel.writeString(isValid);
            parcel.writeString(ribuyhatimot);
            parcel.writeString(screenText);
            parcel.writeString(is_service_sms);
            parcel.writeInt(needAuth ? 1 : 0);

        }

        /**
         * Android finds this creator through the static CREATOR field of Message when it
         * unmarshals a Message.
         */
        public static final class CREATOR implements Parcelable.Creator<Message> {

            @Override
            public Message createFromParcel(Parcel parcel) {
                return new Message(parcel);
            }

            @Override
            public Message[] newArray(int i) {
                return new Message[i];
            }
        }
    }

    public static final class CREATOR implements Parcelable.Creator<FibiWiseAccDetailsData> {

        @Override
        public FibiWiseAccDetailsData createFromParcel(Parcel parcel) {
            return new FibiWiseAccDetailsData(parcel);
        }

        @Override
        public FibiWiseAccDetailsData[] newArray(int i) {
            return new FibiWiseAccDetailsData[i];
        }
    }
}
