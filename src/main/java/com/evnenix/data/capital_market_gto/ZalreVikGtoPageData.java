/*
 * Models a paged securities listing that Gson parses from a response whose message holds a Table
 * of Security rows, and lets each level travel through an Android Parcel. Callers normally go
 * through getSecurities, which walks from the message to its table and then to the security list.
 * Each nested Parcelable reads its fields back in the same order its writeToParcel writes them, so
 * the two must always be changed together. All rates, amounts and dates stay as the strings sent
 * by the server, and nothing here parses them.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZalreVikGtoPageData extends BaseResponseData<ZalreVikGtoPageData.Message> implements Parcelable
{
    /**
     * Parcelable requires this static CREATOR, which is used to rebuild single instances and
     * arrays when reading from a Parcel.
     */
    public static final Parcelable.Creator<ZalreVikGtoPageData> CREATOR = new Parcelable.Creator<ZalreVikGtoPageData>()
    {
        @Override
        public ZalreVikGtoPageData createFromParcel( Parcel in )
        {
            return new ZalreVikGtoPageData( in );
        }

        @Override
        public ZalreVikGtoPageData[] newArray( int size )
        {
            return new ZalreVikGtoPageData[ size ];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {

    }

    public ZalreVikGtoPageData()
    {
    }

    public ZalreVikGtoPageData( Parcel in )
    {

    }

    /**
     * Returns the security rows, or null when the response had no message or the message had no
     * Table. An empty list from the server stays empty, so callers must handle both null and
     * empty.
     */
    public List< Security > getSecurities()
    {
        if( message == null ){ return null; }
        if( message.getTable() == null ){ return null; }
        return message.getTable().getSecurity();
    }

    /**
     * Response payload: it inherits the messages list from BaseMessageEntity and adds the Table
     * parsed from the "Table" key.
     */
    public static class Message extends BaseMessageEntity
    {
        public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator< Message >()
        {
            @Override
            public Message createFromParcel( Parcel in )
            {
                return new Message( in );
            }

            @Override
            public Message[] newArray( int size )
            {
                return new Message[ size ];
            }
        };

        @Override
        public void writeToParcel( Parcel dest, int flags )
        {
            // Messages go first and the table second, because the Parcel constructor reads the
            // base part through super(in) before it reads the table.
            dest.writeTypedList( messages );
            dest.writeParcelable( table, flags );
        }

        @SerializedName( value = "Table" )
        public Table table;

        public Message() {}
        public Message( Parcel in )
        {
            super( in );
            // Table's class loader lets readParcelable find Table.CREATOR, since writeParcelable
            // records the class by name.
            table = in.readParcelable( Table.class.getClassLoader() );
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        public Table getTable()
        {
            return table;
        }
    }

    /**
     * One snapshot of the listing: its as-of date and total as raw strings, plus the security
     * rows.
     */
    public static class Table implements Parcelable
    {
        public static final Parcelable.Creator<Table> CREATOR = new Parcelable.Creator< Table >()
        {
            @Override
            public Table createFromParcel( Parcel in )
            {
                return new Table( in );
            }

            @Override
            public Table[] newArray( int size )
            {
                return new Table[ size ];
            }
        };

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel( Parcel dest, int flags )
        {
            // The order asOfDate, total, security is the order the Parcel constructor reads back.
            // Adding a field in only one of the two places shifts every later read.
            dest.writeString( asOfDate );
            dest.writeString( total );
            dest.writeTypedList( security );
        }

        /**
         * The JSON key includes the leading hyphen, so Gson binds it only when the key matches
         * exactly as written.
         */
        @SerializedName( value = "-AsOfDate" )
        public String asOfDate;
        @SerializedName( value = "-Total" )
        public String total;
        @SerializedName( value = "Security" )
        public List< Security > security;

        public Table(){}
        public Table( Parcel in )
        {
            asOfDate = in.readString();
            total = in.readString();
            // createTypedArrayList pairs with writeTypedList above and rebuilds each row through
            // Security.CREATOR, with no class name stored per item.
            security = in.createTypedArrayList( Security.CREATOR );
        }

        public List< Security > getSecurity()
        {
            return security;
        }
    }

    /**
     * One security row. Every value is kept as the server's string, so rates and percentages must
     * be parsed by whoever displays them or computes with them.
     */
    public static class Security implements Parcelable
    {
        public static final Parcelable.Creator<Security> CREATOR = new Parcelable.Creator< Security >()
        {
            @Override
            public Security createFromParcel( Parcel in )
            {
                return new Security( in );
            }

            @Override
            public Security[] newArray( int size )
            {
                return new Security[ size ];
            }
        };

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel( Parcel dest, int flags )
        {
            // Twelve strings in a fixed order that the Parcel constructor mirrors one for one. For
            // example, swapping baseRate and dailyLowestRate here without swapping the reads would
            // silently put each value into the other field.
            dest.writeString( key );
            dest.writeString( hebName );
            dest.writeString( lastKnownRate );
            dest.writeString( baseRateChangePercentage );
            dest.writeString( dailyNISRevenue );
            dest.writeString( baseRate );
            dest.writeString( dailyLowestRate );
            dest.writeString( dailyHighestRate );
            dest.writeString( dailyTurnover );
            dest.writeString( marketWorth );
            dest.writeString( currencyDivider );
            dest.writeString( beginOfYearYield );
        }

        @SerializedName( value = "-Key" )
        public String key;
        @SerializedName( value = "HebName" )
        public String hebName;
        @SerializedName( value = "LastKnownRate" )
        public String lastKnownRate;
        @SerializedName( value = "BaseRateChangePercentage" )
        public String baseRateChangePercentage;
        @SerializedName( value = "DailyNISRevenue" )
        public String dailyNISRevenue;
        @SerializedName( value = "BaseRate" )
        public String baseRate;
        @SerializedName( value = "DailyLowestRate" )
        public String dailyLowestRate;
        @SerializedName( value = "DailyHighestRate" )
        public String dailyHighestRate;
        @SerializedName( value = "DailyTurnover" )
        public String dailyTurnover;
        @SerializedName( value = "MarketWorth" )
        public String marketWorth;
        @SerializedName( value = "CurrencyDivider" )
        public String currencyDivider;
        @SerializedName( value = "BeginOfYearYield" )
        public String beginOfYearYield;

        public Security(){}
        public Security( Parcel in )
        {
            key = in.readString();
            hebName = in.readString();
            lastKnownRate = in.readString();
            baseRateChangePercentage = in.readString();
            dailyNISRevenue = in.readString();
            baseRate = in.readString();
            dailyLowestRate = in.readString();
            dailyHighestRate = in.readString();
            dailyTurnover = in.readString();
            marketWorth = in.readString();
            currencyDivider = in.readString();
            beginOfYearYield = in.readString();
        }
        /**
         * Accessors return the stored strings unchanged, including null when Gson found no
         * matching key in the JSON.
         */
        public String getKey()
        {
            return key;
        }

        public String getHebName()
        {
            return hebName;
        }

        public String getLastKnownRate()
        {
            return lastKnownRate;
        }

        public String getBaseRateChangePercentage()
        {
            return baseRateChangePercentage;
        }

        public String getDailyNISRevenue()
        {
            return dailyNISRevenue;
        }

        public String getBaseRate()
        {
            return baseRate;
        }

        public String getDailyLowestRate()
        {
            return dailyLowestRate;
        }

        public String getDailyHighestRate()
        {
            return dailyHighestRate;
        }

        public String getDailyTurnover()
        {
            return dailyTurnover;
        }

    }
}
