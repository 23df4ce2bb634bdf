/*
 * Holds a heat-map response parsed by Gson: Message wraps one HeatMap, which has an as-of date
 * string and a list of Security items. Each Security extends ZalreVikGtoPageData.Security and adds
 * a weight string. getSecurities walks from message to heatMap and returns the security list, or
 * null when either level is missing. Message, HeatMap and Security each read their fields from an
 * Android Parcel in the same order they write them.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZalreVikGtoHeatMapData extends BaseResponseData<ZalreVikGtoHeatMapData.Message> implements Parcelable {
    public static class Message extends BaseMessageEntity {
        @SerializedName("HeatMap")
        public HeatMap heatMap;

        public Message() {
        }

        public Message(Parcel in) {
            super(in);
            // writeToParcel puts the messages list before heatMap, so super(in) must consume
            // exactly that list. heatMap is then rebuilt by readParcelable, using HeatMap's class
            // loader to find the class by its stored name.
            heatMap = in.readParcelable(HeatMap.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(messages);
            dest.writeParcelable(heatMap, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public HeatMap getHeatMap() {
            return heatMap;
        }

        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel in) {
                return new Message(in);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };
    }

    public static class HeatMap implements Parcelable {
        @SerializedName("-AsOfDate")
        public String asOfDate;
        @SerializedName("Security")
        public List<Security> security;

        public HeatMap() {
        }

        public HeatMap(Parcel in) {
            asOfDate = in.readString();
            // Security here means this file's subclass, so its CREATOR reads weight as well as the
            // inherited fields.
            security = in.createTypedArrayList(Security.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(asOfDate);
            dest.writeTypedList(security);
        }

        public List<Security> getSecurity() {
            return security;
        }

        public static final Creator<HeatMap> CREATOR = new Creator<HeatMap>() {
            @Override
            public HeatMap createFromParcel(Parcel in) {
                return new HeatMap(in);
            }

            @Override
            public HeatMap[] newArray(int size) {
                return new HeatMap[size];
            }
        };
    }

    public static class Security extends ZalreVikGtoPageData.Security implements Parcelable {
        @SerializedName("Weight")
        public String weight;

        public Security() {
        }

        public Security(Parcel in) {
            super(in);
            // Read after the inherited fields; it pairs with the writeString in writeToParcel.
            weight = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Both sides hand the inherited fields to the parent, so those stay in step on their
            // own, and weight always comes after them.
            super.writeToParcel(dest, flags);
            dest.writeString(weight);
        }

        public String getWeight() {
            return weight;
        }

        /**
         * This CREATOR hides the parent's, so lists read with it come back as heat-map securities
         * that carry weight.
         */
        public static final Creator<Security> CREATOR = new Creator<Security>() {
            @Override
            public Security createFromParcel(Parcel in) {
                return new Security(in);
            }

            @Override
            public Security[] newArray(int size) {
                return new Security[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public ZalreVikGtoHeatMapData(Parcel in) {
    }

    public ZalreVikGtoHeatMapData() {
        super();
    }

    public static final Creator<ZalreVikGtoHeatMapData> CREATOR = new Creator<ZalreVikGtoHeatMapData>() {
        @Override
        public ZalreVikGtoHeatMapData createFromParcel(Parcel in) {
            return new ZalreVikGtoHeatMapData(in);
        }

        @Override
        public ZalreVikGtoHeatMapData[] newArray(int size) {
            return new ZalreVikGtoHeatMapData[size];
        }
    };

    public List<Security> getSecurities() {
        // Returns null when message or heatMap is null; otherwise the list itself, which is null
        // if the JSON had no Security entry.
        return message != null && (message.getHeatMap() != null) ? message.getHeatMap().getSecurity() : null;
    }
}
