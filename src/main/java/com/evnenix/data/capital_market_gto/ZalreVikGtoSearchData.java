/*
 * Models a search response whose message carries a list of SearchResultsEntry records, parsed by
 * Gson and passed between components as Parcelables. getSearchResults walks from the message to
 * that list. Each entry holds both a camelCase and a PascalCase set of fields, so a key in either
 * casing lands in one of them. The getters read mostly from the camelCase set.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZalreVikGtoSearchData extends BaseResponseData< ZalreVikGtoSearchData.Message >
{
    /**
     * Returns the entries, or null when there is no message or the message's list is null; an
     * empty list is returned as it is.
     */
    public List< SearchResultsEntry > getSearchResults()
    {
        if( message == null ){ return null; }
        if( message.getSearchResultsEntry() == null ){ return null; }
        return message.getSearchResultsEntry();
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
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel( Parcel dest, int flags )
        {
            // Base messages go first and results second, the order in which the Parcel constructor
            // reads them after super(in).
            dest.writeTypedList( messages );
            dest.writeTypedList( searchResultsEntry );
        }

        /**
         * Lowercase key: the JSON must use exactly "searchresults" for the list to be bound.
         */
        @SerializedName( value = "searchresults" )
        public List< SearchResultsEntry > searchResultsEntry;

        public Message(){}
        public Message( Parcel in )
        {
            super( in );
            searchResultsEntry = in.createTypedArrayList( SearchResultsEntry.CREATOR );
        }

        public List< SearchResultsEntry > getSearchResultsEntry()
        {
            return searchResultsEntry;
        }
    }

    public static class SearchResultsEntry implements Parcelable
    {
        public static final Parcelable.Creator< SearchResultsEntry > CREATOR = new Parcelable.Creator< SearchResultsEntry >()
        {
            @Override
            public SearchResultsEntry createFromParcel( Parcel in )
            {
                return new SearchResultsEntry( in );
            }

            @Override
            public SearchResultsEntry[] newArray( int size )
            {
                return new SearchResultsEntry[ size ];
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
            // Fourteen strings, the camelCase block and then the PascalCase block, read back in
            // the same order by the Parcel constructor. Both blocks are written even when one of
            // them is entirely null.
            dest.writeString( engName );
            dest.writeString( fields );
            dest.writeString( isForeign );
            dest.writeString( itemType );
            dest.writeString( key );
            dest.writeString( symbol );
            dest.writeString( EngName );
            dest.writeString( HebName );
            dest.writeString( Meta );
            dest.writeString( Symbol );
            dest.writeString( IsForeign );
            dest.writeString( ItemType );
            dest.writeString( Key );
            dest.writeString( Fields );
        }

        public String engName;
        public String fields;
        public String isForeign;
        public String itemType;
        public String key;
        public String symbol;

        /**
         * PascalCase counterparts of the fields above; HebName has no lowercase twin.
         */
        public String EngName;
        public String HebName;
        public String Meta;
        public String Symbol;
        public String IsForeign;
        public String ItemType;
        public String Key;
        public String Fields;

        public SearchResultsEntry() {}
        public SearchResultsEntry( Parcel in )
        {
            engName = in.readString();
            fields = in.readString();
            isForeign = in.readString();
            itemType = in.readString();
            key = in.readString();
            symbol = in.readString();

            EngName = in.readString();
            HebName = in.readString();
            Meta = in.readString();
            Symbol = in.readString();
            IsForeign = in.readString();
            ItemType = in.readString();
            Key = in.readString();
            Fields = in.readString();
        }

        public String getEngName(){ return engName; }
        /**
         * getHebName is the only getter that reads the PascalCase set. Every other getter returns
         * the camelCase field, so for a result whose keys arrive in PascalCase they return null.
         */
        public String getHebName(){ return HebName; }
        public String getIsForeign(){ return isForeign; }
        public String getKey(){ return key; }
        public String getSymbol(){ return symbol; }
    }
}
