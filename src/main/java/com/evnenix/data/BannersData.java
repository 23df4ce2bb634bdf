/*
 * Carries a response that lists promotional banners. The MessageEntity payload holds the
 * BannerEntity list next to the shared message list, and the outer class exposes that list and
 * parcels the payload. Each BannerEntity is a flat set of string fields plus text lines, and
 * getType maps its type selection string to the TYPE enum. Every Parcelable here reads its fields
 * back in the exact order it writes them, so each class's constructor and writeToParcel must
 * change together.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BannersData extends BaseResponseData<BannersData.MessageEntity> implements Parcelable {


    /**
     * These values are compared against bannertypeselection in getType, and the comparison is
     * case-sensitive, so the spellings must match exactly.
     */
    public static final String BIG_BANNER_FULLSCREEN = "BIG_BANNER_FULLSCREEN";
    public static final String SMALL_BANNER_PLUS_CALLTOACTION = "SMALL_BANNER_PLUS_CALLTOACTION";
    /**
     * String flags meant for comparison with isActivateLogin, which is kept as text, not a
     * boolean.
     */
    public static final String IS_ACTIVATE_LOGIN_TRUE = "1";
    public static final String IS_ACTIVATE_LOGIN_FALSE = "0";


    public BannersData() {
    }

    /**
     * Reads only the MessageEntity parcelable that writeToParcel writes.
     */
    public BannersData(Parcel source) {
        this.message = source.readParcelable(MessageEntity.class.getClassLoader());
    }

    /**
     * Returns the payload's list itself, not a copy, so changes a caller makes show up in this
     * response.
     */
    public List<BannerEntity> getBannerList() {
        return MessageEntity.getBannersOf(message);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.message, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BannersData> CREATOR = new Creator<BannersData>() {
        @Override
        public BannersData createFromParcel(Parcel source) {
            return new BannersData(source);
        }

        @Override
        public BannersData[] newArray(int size) {
            return new BannersData[size];
        }
    };

    public static class BannerEntity implements Parcelable {
        public String bannercalltoactionllink;
        public String bannercalltoactionExternallink;
        public String bannerfirstpic;
        public String bannertypeselection;
        public String bannersecondpic;
        public String bannerbuttontext;
        public String defaultBanner;
        public String[] textLines;
        public String isBannerText;
        public String isActivateLogin;

        public BannerEntity() {
        }

        /**
         * Reads in the order writeToParcel writes: six strings, then the textLines array, then
         * three strings. Adding a field to one method without the other shifts every later value.
         */
        public BannerEntity(Parcel source) {
            this.bannercalltoactionllink = source.readString();
            this.bannercalltoactionExternallink = source.readString();
            this.bannerfirstpic = source.readString();
            this.bannertypeselection = source.readString();
            this.bannersecondpic = source.readString();
            this.bannerbuttontext = source.readString();
            this.textLines = source.createStringArray();
            this.defaultBanner = source.readString();
            this.isBannerText = source.readString();
            this.isActivateLogin = source.readString();
        }

        public String getCallToActionExternalLink() {
            return bannercalltoactionExternallink;
        }

        public String getButtonText() {
            return bannerbuttontext;
        }

        public String getCallToActionLink() {
            return bannercalltoactionllink;
        }

        public String getFirstPic() {
            return bannerfirstpic;
        }

        public String getSecondPic() {
            return bannersecondpic;
        }

        public String getTypeSelection() {
            return bannertypeselection;
        }

        public String getActivateLogin() {
            return isActivateLogin;
        }

        public String getBannerText() {
            return isBannerText;
        }

        public String[] getTextLines() {
            return textLines;
        }

        /**
         * Calling equals on the constant means a null type selection gives EMPTY instead of
         * throwing. Any unknown value, or a known one in a different case, also gives EMPTY.
         */
        public TYPE getType() {
            String typeSelection = getTypeSelection();

            if (BIG_BANNER_FULLSCREEN.equals(typeSelection)) {
                return TYPE.BIG_BANNER_FULLSCREEN;
            } else if (SMALL_BANNER_PLUS_CALLTOACTION.equals(typeSelection)) {
                return TYPE.SMALL_BANNER_PLUS_CALLTOACTION;
            } else {
                return TYPE.EMPTY;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.bannercalltoactionllink);
            dest.writeString(this.bannercalltoactionExternallink);
            dest.writeString(this.bannerfirstpic);
            dest.writeString(this.bannertypeselection);
            dest.writeString(this.bannersecondpic);
            dest.writeString(this.bannerbuttontext);
            // writeStringArray and createStringArray both handle a null array, so textLines may be
            // null and stays null after a round trip.
            dest.writeStringArray(this.textLines);
            dest.writeString(this.defaultBanner);
            dest.writeString(this.isBannerText);
            dest.writeString(this.isActivateLogin);
        }

        public static final Creator<BannerEntity> CREATOR = new Creator<BannerEntity>() {
            @Override
            public BannerEntity createFromParcel(Parcel source) {
                return new BannerEntity(source);
            }

            @Override
            public BannerEntity[] newArray(int size) {
                return new BannerEntity[size];
            }
        };
    }

    public static class MessageEntity extends BaseMessageEntity implements Parcelable {
        public List<BannerEntity> banners;

        public MessageEntity() {
        }

        /**
         * super(in) reads the messages list first, mirroring writeToParcel, which writes messages
         * before banners.
         */
        public MessageEntity(Parcel in) {
            super(in);
            this.banners = in.createTypedArrayList(BannerEntity.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.messages);
            dest.writeTypedList(this.banners);
        }

        public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
            public MessageEntity createFromParcel(Parcel source) {
                return new MessageEntity(source);
            }

            public MessageEntity[] newArray(int size) {
                return new MessageEntity[size];
            }
        };

        /**
         * Returns a raw List, which BannersData.getBannerList passes on as List<BannerEntity>
         * through an unchecked conversion.
         */
        public static List getBannersOf(MessageEntity obj) {
            return obj.banners;
        }
    }

    /**
     * Result of BannerEntity.getType; EMPTY stands for any type selection that is missing or is
     * not one of the two known strings.
     */
    public enum TYPE {
        EMPTY, SMALL_BANNER_PLUS_CALLTOACTION, BIG_BANNER_FULLSCREEN
    }

}
