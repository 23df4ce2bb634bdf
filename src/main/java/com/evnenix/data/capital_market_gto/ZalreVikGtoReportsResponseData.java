/*
 * Models the reports response, in which a message holds one ReportEventItem with an as-of date and
 * a list of report entries, and makes the nested levels Parcelable. getReportEvents reaches the
 * item through the static Message.extractReportEvents. Each EntryItem also serves as a
 * GtoNewsItemData, giving its link as the URL, a parsed Date and the fixed Report news type. The
 * date string is parsed only when first asked for, and the result is cached on the entry.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import app.intent.ViewUtils;

import app.navigation.DatePattern;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ZalreVikGtoReportsResponseData extends BaseResponseData< ZalreVikGtoReportsResponseData.Message >
{
    /**
     * Dereferences message without a null check, so a response parsed without a message throws
     * NullPointerException here instead of returning null.
     */
    public ReportEventItem getReportEvents()
    {
        return Message.extractReportEvents( message );
    }

    public static class Message extends BaseMessageEntity
    {
        public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>()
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
            // Messages go first and reportEvents second, matching the constructor, which reads the
            // base part through super(in) before reportEvents.
            dest.writeTypedList( messages );
            dest.writeParcelable( reportEvents, flags );
        }

        public Message() {}
        public Message( Parcel in )
        {
            super( in );
            reportEvents = in.readParcelable( ReportEventItem.class.getClassLoader() );
        }

        @SerializedName( value = "ReportEvents" )
        public ReportEventItem reportEvents;

        public static ReportEventItem extractReportEvents( Message message )
        {
            return message.reportEvents;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }
    }

    /**
     * Container for the report list; the as-of date stays a raw string.
     */
    public static class ReportEventItem implements Parcelable
    {
        public static final Parcelable.Creator<ReportEventItem> CREATOR = new Parcelable.Creator<ReportEventItem>()
        {
            @Override
            public ReportEventItem createFromParcel( Parcel in )
            {
                return new ReportEventItem( in );
            }

            @Override
            public ReportEventItem[] newArray( int size )
            {
                return new ReportEventItem[ size ];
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
            dest.writeString( asOfDate );
            // writeList stores each entry together with its class name, unlike writeTypedList,
            // which is why the constructor must pass EntryItem's class loader to readList.
            dest.writeList( entries );
        }

        @SerializedName( value = "-AsOfDate" )
        public String asOfDate;
        @SerializedName( value = "Entry" )
        public List< EntryItem > entries;

        public ReportEventItem(){}
        public ReportEventItem( Parcel in )
        {
            asOfDate = in.readString();
            // A fresh list is always created before reading, so after unparceling, entries is
            // non-null even if the written list was null.
            entries = new ArrayList<>();
            in.readList( entries, EntryItem.class.getClassLoader());
        }

        public List< EntryItem > getEntries()
        {
            return entries;
        }
    }

    public static class EntryItem implements Parcelable, GtoNewsItemData
    {
        public static final Parcelable.Creator<EntryItem> CREATOR = new Parcelable.Creator<EntryItem>()
        {
            @Override
            public EntryItem createFromParcel( Parcel in )
            {
                return new EntryItem( in );
            }

            @Override
            public EntryItem[] newArray( int size )
            {
                return new EntryItem[ size ];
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
            // Seven strings, written in the order the constructor reads them. convertedDate is not
            // written, so an unparceled entry starts with it null and parses again on its first
            // getDate call.
            dest.writeString( details );
            dest.writeString( equityName );
            dest.writeString( contributor );
            dest.writeString( title );
            dest.writeString( date );
            dest.writeString( equityNumber );
            dest.writeString( link );
        }

        @SerializedName( value = "Details" )
        public String details;
        @SerializedName( value = "EquityName" )
        public String equityName;
        @SerializedName( value = "Contributor" )
        public String contributor;
        @SerializedName( value = "Title" )
        public String title;
        @SerializedName( value = "Date" )
        public String date;
        @SerializedName( value = "EquityNumber" )
        public String equityNumber;
        @SerializedName( value = "Link" )
        public String link;
        /**
         * Cache filled lazily by getDate and left out of the parcel.
         */
        public Date convertedDate;

        public EntryItem(){}
        public EntryItem( Parcel in )
        {
            details = in.readString();
            equityName = in.readString();
            contributor = in.readString();
            title = in.readString();
            date = in.readString();
            equityNumber = in.readString();
            link = in.readString();
        }

        @Override
        public String getUrl()
        {
            return link;
        }

        public String getEquityName()
        {
            return equityName;
        }

        public String getEquityNumber()
        {
            return equityNumber;
        }

        @Override
        public Date getDate()
        {
            // A null cache triggers parsing, so if parseDate yields null the entry parses again on
            // every call instead of caching the miss.
            if( convertedDate == null )
            {
                convertedDate = ViewUtils.parseDate( date, DatePattern.GTO_ISO_TIME );
            }

            return convertedDate;
        }

        @Override
        public NewsType getType()
        {
            // Every entry reports itself as NewsType.Report, whatever its contents.
            return NewsType.Report;
        }
    }
}
