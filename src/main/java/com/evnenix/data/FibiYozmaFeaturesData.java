/*
 * Carries a list of feature banners from a bank response and answers per-position questions about
 * them. The outer object holds a MessageBean whose yozmaFeatures list holds YozmaFeaturesBean
 * entries. Each position-based method indexes that list, so a position outside its size throws
 * IndexOutOfBoundsException. Parcelling nests three levels: the outer object writes MessageBean as
 * a Parcelable, MessageBean writes its list, and each bean writes eight strings in a fixed order
 * that its Parcel constructor reads back.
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

import java.util.ArrayList;
import java.util.List;

public class FibiYozmaFeaturesData extends BaseResponseData<FibiYozmaFeaturesData.MessageBean> implements Parcelable{


    public FibiYozmaFeaturesData(Parcel in) {
        super();
        // Uses MessageBean's class loader so the nested Parcelable can be resolved on read; this
        // call must match the writeParcelable call in writeToParcel.
        message = in.readParcelable(MessageBean.class.getClassLoader());
    }

    /**
     * True only when the entry exists and has neither an image nor a personal message; a null
     * entry gives false, unlike isBannerImageEmpty.
     */
    public boolean isBannerEmpty(int position) {
        MessageBean.YozmaFeaturesBean bean = message.getYozmaFeatures().get(position);
        return bean != null && TextUtils.isEmpty(bean.bannerImage) && TextUtils.isEmpty(bean.bannerPersonalMessage);
    }

    /**
     * A null entry is mapped to an empty string, so it counts as having no image.
     */
    public boolean isBannerImageEmpty(int position) {
        MessageBean.YozmaFeaturesBean bean = message.getYozmaFeatures().get(position);
        return TextUtils.isEmpty(bean != null ? bean.bannerImage : "");
    }

    public boolean hasValidActionUrl(int position){
       return URLUtil.isValidUrl(message.getYozmaFeatures().get(position).getActionExternalUrl());
    }

    public String getMessageCode(int position){return message.getYozmaFeatures().get(position).getMessageCode();}

    public String getTemplateCode(int position){return message.getYozmaFeatures().get(position).getTemplateCode();}

    // Interval is given in seconds; -1 when it cannot be parsed.
    public long getIntervalMillis(int position){
        long intervalMillis;
        try{
            // Long.parseLong rejects null, blank and decimal text such as "1.5" with
            // NumberFormatException, so those all yield -1; for example, "30" becomes 30000.
            long intervalTime = Long.parseLong(message.getYozmaFeatures().get(position).bannerIntervalTime);
            intervalMillis = intervalTime *1000L;
        }
        catch (NumberFormatException e){
            intervalMillis = -1;
        }
        return intervalMillis;
    }

    public String getActionExternalUrl(int position){return  message.getYozmaFeatures().get(position).getActionExternalUrl();}

    public String getActionName(int position){return  message.getYozmaFeatures().get(position).getActionName();}

    public MessageBean getMessageBean() { return message; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole MessageBean along with its class name, which lets the Parcel
        // constructor rebuild it with readParcelable.
        dest.writeParcelable(message, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class MessageBean extends BaseMessageEntity implements Parcelable{

        public List<YozmaFeaturesBean> getYozmaFeatures() {
            return yozmaFeatures;
        }

        /**
         * Initialized at its declaration, which runs before the constructor body, so readList has
         * a non-null list to append into.
         */
        public List<YozmaFeaturesBean> yozmaFeatures = new ArrayList<>();

        public MessageBean(Parcel parcel) {
          super();
            // readList adds the parcelled entries to the existing list rather than replacing it,
            // and it needs YozmaFeaturesBean's class loader to find that class's CREATOR.
            parcel.readList(yozmaFeatures,YozmaFeaturesBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeList(yozmaFeatures);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
            @Override
            public MessageBean createFromParcel(Parcel in) {
                return new MessageBean(in);
            }

            @Override
            public MessageBean[] newArray(int size) {
                return new MessageBean[size];
            }
        };

        public  static class YozmaFeaturesBean implements Parcelable{

            /**
             * Reads the eight strings in the order writeToParcel writes them; this is the class's
             * only constructor.
             */
            public YozmaFeaturesBean(Parcel in) {
                messageCode = in.readString();
                templateCode = in.readString();
                actionName = in.readString();
                bannerIntervalTime = in.readString();
                bannerImage = in.readString();
                locationCode = in.readString();
                bannerPersonalMessage = in.readString();
                actionExternalUrl = in.readString();
            }

            String messageCode;
            String templateCode;
            String actionName;
            String bannerIntervalTime;
            String bannerImage;
            String locationCode;
            String bannerPersonalMessage;
            String actionExternalUrl;
            
            public String getMessageCode() {
                return messageCode;
            }

            public String getTemplateCode() {
                return templateCode;
            }

            public String getActionName() {
                return actionName;
            }

            public String getLocationCode() {
                return locationCode;
            }

            public String getBannerPersonalMessage() {
                return bannerPersonalMessage;
            }

            public String getActionExternalUrl() {
                return actionExternalUrl;
            }

            // Decodes the Base64 banner image and hands the bitmap to ViewUtils.
            public String getBannerImagePath(){
                // Starts empty, so an entry without an image returns "" and never reaches
                // ViewUtils.
                String bi = "";
                if(!TextUtils.isEmpty(bannerImage)){
                    // Malformed Base64 makes Base64.decode throw IllegalArgumentException; bytes
                    // that are not a decodable image make decodeByteArray return null.
                    byte[] pictureEncoded = Base64.decode(bannerImage, Base64.DEFAULT);
                    Bitmap bm = BitmapFactory.decodeByteArray(pictureEncoded, 0, pictureEncoded.length);
                    // Uses the static application instance as the context. The decode and
                    // conversion run again on every call because nothing is cached.
                    bi = ViewUtils.bitmapToString(FibiApplication.instance, bm);
                }
                return bi;
            }

            /**
             * Same test as the outer isBannerImageEmpty, but applied to this entry directly.
             */
            public boolean hasNoBannerImage(){
                return TextUtils.isEmpty(bannerImage);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order is the contract with the Parcel constructor; a field added to one
                // must be added at the same place in the other.
                dest.writeString(messageCode);
                dest.writeString(templateCode);
                dest.writeString(actionName);
                dest.writeString(bannerIntervalTime);
                dest.writeString(bannerImage);
                dest.writeString(locationCode);
                dest.writeString(bannerPersonalMessage);
                dest.writeString(actionExternalUrl);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<YozmaFeaturesBean> CREATOR = new Creator<YozmaFeaturesBean>() {
                @Override
                public YozmaFeaturesBean createFromParcel(Parcel in) {
                    return new YozmaFeaturesBean(in);
                }

                @Override
                public YozmaFeaturesBean[] newArray(int size) {
                    return new YozmaFeaturesBean[size];
                }
            };

        }

    }


    /**
     * Android finds this static CREATOR by name; it rebuilds the object through the Parcel
     * constructor, which reads the MessageBean that writeToParcel wrote.
     */
    public static final Creator<FibiYozmaFeaturesData> CREATOR = new Creator<FibiYozmaFeaturesData>() {
        @Override
        public FibiYozmaFeaturesData createFromParcel(Parcel in) {
            return new FibiYozmaFeaturesData(in);
        }

        @Override
        public FibiYozmaFeaturesData[] newArray(int size) {
            return new FibiYozmaFeaturesData[size];
        }
    };
}
