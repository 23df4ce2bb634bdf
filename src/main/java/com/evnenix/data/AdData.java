/*
 * Holds an advertising banner response: the payload sits in the nested Message, and the outer
 * class reads its fields through Message's static accessors and parcels it between Android
 * components. After parsing, postProcess turns an inline Base64 banner image into a stored bitmap
 * reference in bannerImagePath and drops the raw string. Only the path is written to a Parcel, so
 * postProcess must run before parceling or the image is lost. The helper checks decide whether
 * there is anything to show and whether the action link is usable.
 */
package com.evnenix.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.URLUtil;

import app.intent.ViewUtils;

import com.evnenix.FibiApplication;

public class AdData extends BaseResponseData<AdData.Message> implements Parcelable {

    @Override
    public void postProcess() {
        // Decoding happens only when a Base64 string is present. Clearing bannerImage afterwards
        // stops the large encoded string from staying in memory, and it also makes a second call
        // do nothing.
        if (!TextUtils.isEmpty(Message.getBannerImage(message))) {// not empty
            byte[] decodedString = Base64.decode(Message.getBannerImage(message), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            Message.setBannerImagePath(message, ViewUtils.bitmapToString(FibiApplication.instance, decodedByte));
            Message.setBannerImage(message, null);
        }
    }

    public AdData() {
    }


    /**
     * Reads only the Message parcelable, matching writeToParcel, which writes nothing else.
     */
    public AdData(Parcel source) {
        this.message = source.readParcelable(Message.class.getClassLoader());
    }

    /**
     * True when no image path is stored, whether postProcess found no image or the path was never
     * set.
     */
    public boolean isBannerImageMissing() {
        return TextUtils.isEmpty(Message.getBannerImagePath(message));
    }




    @Override
    public int describeContents() {
        return 0;
    }

    public String getActionExternalUrl() {
        return Message.getActionExternalUrl(message);
    }

    public String getBannerImagePath() {
        return Message.getBannerImagePath(message);
    }

    public String getActionName() {
        return Message.getActionName(message);
    }

    public String getMessageCode() {
        return Message.getMessageCode(message);
    }

    /**
     * The interval is stored as a string of seconds. A null or non-numeric value makes parseLong
     * throw NumberFormatException, and the method returns -1; otherwise "30" becomes 30000 ms.
     */
    public long getBannerIntervalMillis() {
        long intervalSeconds = -1;
        try {
            intervalSeconds = Long.parseLong(Message.getBannerIntervalTime(message));
        } catch (NumberFormatException e) {
            return -1;
        }
        return intervalSeconds * 1000;
    }

    public String getTemplateCode() {
        return Message.getTemplateCode(message);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.message, flags);
    }

    public static class Message extends BaseMessageEntity {
        public String actionLog;
        public String messageCode;
        public String templateCode;
        public String actionName;
        public String bannerIntervalTime;
        public String bannerImage;
        public String bannerImagePath;
        public String bannerPersonalMessage;
        public String actionExternalUrl;

        public Message() {
            // empty
        }

        /**
         * The field order here must match writeToParcel exactly: super(in) reads the messages list
         * that is written first, then the eight strings follow in the same sequence. Neither
         * method writes or reads bannerImage, so it never crosses a Parcel.
         */
        public Message(Parcel in) {
            super(in);
            this.actionLog = in.readString();
            this.messageCode = in.readString();
            this.templateCode = in.readString();
            this.actionName = in.readString();
            this.bannerIntervalTime = in.readString();
            this.bannerImagePath = in.readString();
            this.bannerPersonalMessage = in.readString();
            this.actionExternalUrl = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes messages itself instead of calling super, which gives the same leading list
            // that BaseMessageEntity(Parcel) reads back.
            dest.writeTypedList(this.messages);
            dest.writeString(this.actionLog);
            dest.writeString(this.messageCode);
            dest.writeString(this.templateCode);
            dest.writeString(this.actionName);
            dest.writeString(this.bannerIntervalTime);
            dest.writeString(this.bannerImagePath);
            dest.writeString(this.bannerPersonalMessage);
            dest.writeString(this.actionExternalUrl);
        }

        public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
            public Message createFromParcel(Parcel source) {
                return new Message(source);
            }

            public Message[] newArray(int size) {
                return new Message[size];
            }
        };

        public static String getActionExternalUrl(Message obj) {
            return obj.actionExternalUrl;
        }

        public static String getActionName(Message obj) {
            return obj.actionName;
        }

        public static String getBannerImage(Message obj) {
            return obj.bannerImage;
        }

        public static String getBannerImagePath(Message obj) {
            return obj.bannerImagePath;
        }

        public static String getBannerIntervalTime(Message obj) {
            return obj.bannerIntervalTime;
        }

        public static String getBannerPersonalMessage(Message obj) {
            return obj.bannerPersonalMessage;
        }

        public static String getMessageCode(Message obj) {
            return obj.messageCode;
        }

        public static String getTemplateCode(Message obj) {
            return obj.templateCode;
        }


        /**
         * The setters return the value just stored, so a caller can assign it and use it in one
         * expression.
         */
        public static String setBannerImage(Message obj, String bannerImage) {
            obj.bannerImage = bannerImage;
            return obj.bannerImage;
        }

        public static String setBannerImagePath(Message obj, String bannerImagePath) {
            obj.bannerImagePath = bannerImagePath;
            return obj.bannerImagePath;
        }
    }

    public String getBannerPersonalMessage() {
        return Message.getBannerPersonalMessage(message);
    }

    /**
     * URLUtil.isValidUrl accepts only strings that begin with a recognised URL scheme, and it
     * returns false for null or empty text.
     */
    public boolean hasValidActionUrl() {
        return URLUtil.isValidUrl(Message.getActionExternalUrl(message));
    }


    /**
     * A banner counts as empty only when it has neither a stored image path nor a personal text
     * message; either one alone is enough to show.
     */
    public boolean hasNoBannerContent() {
        return TextUtils.isEmpty(Message.getBannerImagePath(message)) &&
                TextUtils.isEmpty(Message.getBannerPersonalMessage(message));
    }

    public static final Creator<AdData> CREATOR = new Creator<AdData>() {
        @Override
        public AdData createFromParcel(Parcel parcel) {
            return new AdData(parcel);
        }

        @Override
        public AdData[] newArray(int size) {
            return new AdData[size];
        }
    };
}
