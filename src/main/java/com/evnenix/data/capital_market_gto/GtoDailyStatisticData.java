/*
 * Models a daily market statistics response filled by Gson. The message holds a Statistics object
 * whose Entry list carries one record per statistics id, with counts and NIS worths kept as raw
 * strings. getEntries walks message, Statistics and Entry so callers get the list or null in one
 * call.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GtoDailyStatisticData extends BaseResponseData<GtoDailyStatisticData.Message> {

    public static final String STATISTIC_DATA_ALL = "ALL";

    /**
     * Returns null, not an empty list, when the message, its Statistics or the Entry list is
     * missing, so callers must check for null.
     */
    public List<Statistics.StatisticsEntry> getEntries() {

        if (message != null) {

            Message message = this.message;
            if (message.getStatistics() != null && message.getStatistics().getEntries() != null) {
                return Message.getStatisticsFrom(message)
                        .getEntries();
            }
        }

        return null;
    }


    /**
     * Inner (non-static) class, so each instance is tied to an enclosing GtoDailyStatisticData
     * object.
     */
    public class Message extends BaseMessageEntity {

        public Statistics Statistics;

        public Statistics getStatistics() {
            return Statistics;
        }

        public final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel parcel) {
                return new Message(parcel);
            }

            @Override
            public Message[] newArray(int i) {
                return new Message[i];
            }
        };

        public Message(Parcel parcel) {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {

        }

        /**
         * Reads the field directly, giving the same result as getStatistics on the given message.
         */
        public static com.evnenix.data.capital_market_gto.GtoDailyStatisticData.Statistics getStatisticsFrom(Message message) {
            return message.Statistics;
        }
    }

    /**
     * Gson fills Entry from the JSON key of the same name and AsOfDate from the key with a leading
     * dash.
     */
    public class Statistics {

        public List<StatisticsEntry> Entry;

        @SerializedName("-AsOfDate")
        public String AsOfDate;

        public List<StatisticsEntry> getEntries() {
            return Entry;
        }

        /**
         * Every value, including totals and turnover, stays the string as received, so callers
         * must parse numbers themselves; fields without a getter are read through the public
         * fields.
         */
        public class StatisticsEntry {
            @SerializedName("StatisticsId")
            public String statisticsId;

            @SerializedName("TotalUp")
            public String totalUp;

            @SerializedName("TotalDown")
            public String totalDown;

            @SerializedName("TotalChangeless")
            public String totalChangeless;

            @SerializedName("TotalTurnover")
            public String totalTurnover;

            @SerializedName("TotalDeals")
            public String totalDeals;

            @SerializedName("TotalNISWorth")
            public String totalNISWorth;

            @SerializedName("TotalUpNISWorth")
            public String totalUpNISWorth;

            @SerializedName("TotalDownNISWorth")
            public String totalDownNISWorth;

            @SerializedName("TotalChangelessNISWorth")
            public String totalChangelessNISWorth;

            @SerializedName("SystemTime")
            public String systemTime;

            @SerializedName("StatisticsType")
            public String statisticsType;

            public String getStatisticsId() {
                return statisticsId;
            }

            public String getTotalUp() {
                return totalUp;
            }

            public String getTotalDown() {
                return totalDown;
            }

            public String getTotalChangeless() {
                return totalChangeless;
            }

            public String getTotalNISWorth() {
                return totalNISWorth;
            }
        }
    }
}
