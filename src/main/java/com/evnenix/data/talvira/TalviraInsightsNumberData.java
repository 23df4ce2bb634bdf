/*
 * Wraps a response whose MainMessage carries an int count of insights, exposed through
 * getNumberOfInsights(). The outer writeToParcel writes nothing and the outer Parcel constructor
 * reads nothing, so the two stay in step. postProcess is overridden with an empty body.
 * MainMessage parcels its messages list and then the count with writeInt.
 */
package com.evnenix.data.talvira;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

public class TalviraInsightsNumberData extends BaseResponseData<TalviraInsightsNumberData.MainMessage> implements Parcelable {

    public TalviraInsightsNumberData()
    {

    }

    public TalviraInsightsNumberData(Parcel in) {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,int flags)
    {

    }

    public int getNumberOfInsights()
    {
        // Reads from message, which must be non-null. If Gson built MainMessage without a matching
        // key, the count keeps its default of 0.
        return message.numberOfInsights;
    }

    @Override
    public void postProcess()
    {

    }

    public static final Creator<TalviraInsightsNumberData> CREATOR = new Creator<TalviraInsightsNumberData>()
    {
        @Override
        public TalviraInsightsNumberData createFromParcel(Parcel in) {
            return new TalviraInsightsNumberData(in);
        }

        @Override
        public TalviraInsightsNumberData[] newArray(int size) {
            return new TalviraInsightsNumberData[size];
        }
    };

    public static class MainMessage extends BaseMessageEntity implements Parcelable {

        public int numberOfInsights;

        public MainMessage()
        {

        }

        public MainMessage(Parcel in) {
            super(in);
            // The int is read after super(in), mirroring writeToParcel, where messages is written
            // before numberOfInsights.
            numberOfInsights = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(messages);
            dest.writeInt(numberOfInsights);
        }

        public static final Creator<MainMessage> CREATOR = new Creator<MainMessage>() {
            @Override
            public MainMessage createFromParcel(Parcel in) {
                return new MainMessage(in);
            }

            @Override
            public MainMessage[] newArray(int size) {
                return new MainMessage[size];
            }
        };
    }
}
