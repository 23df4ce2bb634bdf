/*
 * Carries a response whose message holds a Pdf string and a ResponseCode string, and moves it
 * through an Android Parcel. The outer object parcels only the message, which writes its inherited
 * messages list and then the two strings in the order the Parcel constructor reads them. getPdf
 * forwards the message to a static accessor, so message must be set first.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

public class OblaniaTermsBridgePDFData extends BaseResponseData<OblaniaTermsBridgePDFData.MessageEntity>
        implements Parcelable
{
    public static final Creator<OblaniaTermsBridgePDFData> CREATOR = new Creator<OblaniaTermsBridgePDFData>()
    {
        @Override
        public OblaniaTermsBridgePDFData createFromParcel(Parcel source)
        {
            return new OblaniaTermsBridgePDFData(source);
        }

        @Override
        public OblaniaTermsBridgePDFData[] newArray(int size)
        {
            return new OblaniaTermsBridgePDFData[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    public OblaniaTermsBridgePDFData(Parcel source)
    {
        // The MessageEntity class loader lets readParcelable resolve the class name stored by
        // writeToParcel below.
        this.message = source.readParcelable(OblaniaTermsBridgePDFData.MessageEntity.class.getClassLoader());
    }

    public OblaniaTermsBridgePDFData()
    {
    }

    public static class MessageEntity extends BaseMessageEntity implements Parcelable
    {
        public String Pdf;
        /**
         * Has no accessor here but is parcelled right after Pdf.
         */
        public String ResponseCode;

        public static String getPdf(MessageEntity message)
        {
            return message.Pdf;
        }

        public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>()
        {
            @Override
            public MessageEntity createFromParcel(Parcel source)
            {
                return new MessageEntity(source);
            }

            @Override
            public MessageEntity[] newArray(int size)
            {
                return new MessageEntity[size];
            }
        };

        @Override
        public int describeContents()
        {
            return 0;
        }

        public MessageEntity()
        {
        }

        public MessageEntity(Parcel in)
        {
            // Pdf is read before ResponseCode, matching writeToParcel; swapping either side would
            // exchange the two values.
            super(in);
            this.Pdf = in.readString();
            this.ResponseCode = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // The inherited list is written ahead of the two strings, which are then written in
            // the order the constructor reads them.
            dest.writeTypedList(this.messages);
            dest.writeString(this.Pdf);
            dest.writeString(this.ResponseCode);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(this.message, 0);
    }


    /**
     * Throws a NullPointerException if message is null, because the static accessor dereferences
     * it.
     */
    public String getPdf()
    {
        return MessageEntity.getPdf(this.message);
    }
}
