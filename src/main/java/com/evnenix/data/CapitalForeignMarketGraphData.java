/*
 * Holds a chart image sent as a Base64 string and turns it into a Bitmap on request. The string is
 * kept as it is and decoded again on each getBitmap call; nothing is cached. In a Parcel the outer
 * object writes only its message, and MessageEntity writes the inherited messages list followed by
 * image.
 */
package com.evnenix.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

public class CapitalForeignMarketGraphData extends BaseResponseData<CapitalForeignMarketGraphData.MessageEntity> implements Parcelable {

    public CapitalForeignMarketGraphData() {
    }

    public CapitalForeignMarketGraphData(Parcel in) {
        message = in.readParcelable(MessageEntity.class.getClassLoader());
    }

    /**
     * Returns null when image is null. A string that is not valid Base64 makes Base64.decode throw
     * IllegalArgumentException, and bytes that BitmapFactory cannot read as an image give null.
     * message itself must be non-null.
     */
    public Bitmap getBitmap() {
        if (message.image == null)
            return null;
        byte[] decodedString = Base64.decode(message.image, Base64.DEFAULT);
        // Decodes the whole array from offset 0 to its length; for example, each 4-character
        // Base64 group yields 3 bytes here.
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CapitalForeignMarketGraphData> CREATOR = new Creator<CapitalForeignMarketGraphData>() {
        @Override
        public CapitalForeignMarketGraphData createFromParcel(Parcel in) {
            return new CapitalForeignMarketGraphData(in);
        }

        @Override
        public CapitalForeignMarketGraphData[] newArray(int size) {
            return new CapitalForeignMarketGraphData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(message, 0);
    }

    static class MessageEntity extends BaseMessageEntity {

        public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
            @Override
            public MessageEntity createFromParcel(Parcel in) {
                return new MessageEntity(in);
            }

            @Override
            public MessageEntity[] newArray(int size) {
                return new MessageEntity[size];
            }
        };

        public String image;

        public MessageEntity(Parcel in) {
            super(in);
            // image is read right after the base-class part, matching its place after messages in
            // writeToParcel.
            image = in.readString();
        }

        public MessageEntity() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeTypedList(messages);
            parcel.writeString(image);
        }
    }


}
