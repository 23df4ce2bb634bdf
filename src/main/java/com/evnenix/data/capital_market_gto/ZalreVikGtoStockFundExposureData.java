/*
 * Models a fund-composition response whose Message holds a CompositionChart table of AssetWorth
 * rows, parsed by Gson through the @SerializedName keys. postProcess walks those rows in list
 * order and folds them into the single assetWorth object created in the constructor. A non-null
 * field from a later row overwrites the same field from an earlier row, and a null field never
 * erases a value already set. getAssetWorthList exposes the raw rows, and getAssetWorth exposes
 * the merged result. AssetWorth is Parcelable, and its Parcel constructor reads its strings in the
 * same fixed order that writeToParcel writes them.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The response type is parameterised with the nested Message, so the inherited message field holds
 * the CompositionChart payload used by getAssetWorthList.
 */
public class ZalreVikGtoStockFundExposureData
        extends BaseResponseData<ZalreVikGtoStockFundExposureData.Message> {
    /**
     * The merged object is built once and filled in place by postProcess, so a reference handed
     * out earlier sees later merges.
     */
    public AssetWorth assetWorth; // values merged from all AssetWorth entries

    public ZalreVikGtoStockFundExposureData() {
        // It is allocated up front so getAssetWorth never returns null, even when postProcess
        // returns early or has no rows to read.
        this.assetWorth = new AssetWorth();
    }

    /**
     * Example: rows {Stocks "40", Bonds null} then {Stocks "35", Bonds "20"} leave the merged
     * Stocks at "35" and Bonds at "20", because the second row's non-null values win and the first
     * row's null Bonds was skipped.
     */
    @Override
    public void postProcess() {
        List<AssetWorth> assetWorthList = getAssetWorthList();
        // A missing message, table or list means there is nothing to merge, and assetWorth keeps
        // the values it already held, which right after construction are all null.
        if (assetWorthList == null) {
            return;
        }
        // Iteration follows list order, and that order decides which row wins for each field.
        for (AssetWorth entry : assetWorthList) {

            // Each block below applies the same rule: it copies a field only when this row
            // supplies it.
            if (entry.getNetAssetsWorth() != null) {
                AssetWorth.setNetAssetsWorth(assetWorth, entry.getNetAssetsWorth());
            }
            if (entry.getCompositionSummaryDate() != null) {
                AssetWorth.setCompositionSummaryDate(assetWorth, entry.getCompositionSummaryDate());
            }
            if (entry.getBondsPortfolioGrossDuration() != null) {
                AssetWorth.setBondsPortfolioGrossDuration(assetWorth, entry.getBondsPortfolioGrossDuration());
            }

            if (entry.getStocks() != null) {
                AssetWorth.setStocks(assetWorth, entry.getStocks());
            }

            if (entry.getCommodities() != null) {
                AssetWorth.setCommodities(assetWorth, entry.getCommodities());
            }

            if (entry.getBonds() != null) {
                AssetWorth.setBonds(assetWorth, entry.getBonds());
            }
            if (entry.getCashAndDeposites() != null) {
                AssetWorth.setCashAndDeposites(assetWorth, entry.getCashAndDeposites());
            }
            if (entry.getForex() != null) {
                AssetWorth.setForex(assetWorth, entry.getForex());
            }

            // TAStocks, FNStocks and TABonds have no @SerializedName, so Gson binds them by a name
            // derived from the field itself rather than an explicit key.
            if (entry.getTAStocks() != null) {
                AssetWorth.setTAStocks(assetWorth, entry.getTAStocks());
            }
            if (entry.getFNStocks() != null) {
                AssetWorth.setFNStocks(assetWorth, entry.getFNStocks());
            }
            if (entry.getTABonds() != null) {
                AssetWorth.setTABonds(assetWorth, entry.getTABonds());
            }
            if (entry.getTotalTA() != null) {
                AssetWorth.setTotalTA(assetWorth, entry.getTotalTA());
            }
            if (entry.getTotalFN() != null) {
                AssetWorth.setTotalFN(assetWorth, entry.getTotalFN());
            }
        }
    }

    public AssetWorth getAssetWorth() {
        return assetWorth;
    }

    /**
     * This returns the unmerged rows straight from the parsed table. It returns null when the
     * table is absent, and it can also return null when the table exists but had no AssetWorth
     * key.
     */
    public List<AssetWorth> getAssetWorthList() {
        // Need to check this because sometimes message will be null
        if (this.message != null && this.message.getCompositionChartTable() != null) {
            return this.message.getCompositionChartTable().getAssetWorthList();
        } else {
            return null;
        }
    }

    /**
     * The Parcel constructor and writeToParcel both work only through the inherited messages list,
     * via super(in) and writeTypedList.
     */
    public static class Message extends BaseMessageEntity {
        @SerializedName("CompositionChart")
        public CompositionChartTable compositionChartTable;

        public Message() {
            super();
        }

        public Message(Parcel in) {
            super(in);
        }

        /**
         * Android's Parcelable contract needs this static CREATOR. It rebuilds a Message through
         * the Parcel constructor and allocates typed arrays for it.
         */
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

        public CompositionChartTable getCompositionChartTable() {
            return compositionChartTable;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.messages);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * This Gson-only holder is private and not Parcelable, so code outside this class reaches its
     * rows only through getAssetWorthList.
     */
    private static class CompositionChartTable {

        /**
         * The JSON key includes the leading hyphen, so it must be matched exactly as written.
         */
        @SerializedName("-AsOfDate")
        public String AsOfDate;
        @SerializedName("AssetWorth")
        public List<AssetWorth> assetWorthList;

        public CompositionChartTable() {
        }

        public List<AssetWorth> getAssetWorthList() {
            return this.assetWorthList;
        }
    }

    /**
     * Each composition row keeps every value as a string exactly as received, and nothing here
     * parses numbers or dates. Its Parcel constructor and writeToParcel handle all fourteen fields
     * in one order, so adding or reordering a field means editing both in step.
     */
    public static class AssetWorth implements Parcelable {
        @SerializedName("NetAssetsWorth")
        public String netAssetsWorth;
        @SerializedName("CompositionSummaryDate")
        public String compositionSummaryDate;
        @SerializedName("BondsPortfolioGrossDuration")
        public String bondsPortfolioGrossDuration;
        @SerializedName("Stocks")
        public String stocks;
        @SerializedName("Commodities")
        public String commodities;
        @SerializedName("Bonds")
        public String bonds;
        @SerializedName("CashAndDeposites")
        public String cashAndDeposites;
        @SerializedName("Forex")
        public String forex;
        /**
         * These explicit null initialisers run before Gson fills the object, and Gson still
         * replaces them when the JSON has a matching name.
         */
        public String TAStocks = null;
        public String FNStocks = null;
        public String TABonds = null;
        @SerializedName("TotalTA")
        public String totalTA;
        @SerializedName("TotalFN")
        public String totalFN;
        /**
         * FNBonds has a getter and is parceled, but it has no static setter.
         */
        public String FNBonds;


        public AssetWorth() {
        }

        /**
         * The reads must follow the exact order of writeToParcel, because Parcel strings carry no
         * names and any mismatch shifts every later field.
         */
        public AssetWorth(Parcel in) {
            netAssetsWorth = in.readString();
            compositionSummaryDate = in.readString();
            bondsPortfolioGrossDuration = in.readString();
            stocks = in.readString();
            commodities = in.readString();
            bonds = in.readString();
            cashAndDeposites = in.readString();
            forex = in.readString();
            TAStocks = in.readString();
            FNStocks = in.readString();
            TABonds = in.readString();
            totalTA = in.readString();
            totalFN = in.readString();
            FNBonds = in.readString();
        }

        public static final Creator<AssetWorth> CREATOR = new Creator<AssetWorth>() {
            @Override
            public AssetWorth createFromParcel(Parcel in) {
                return new AssetWorth(in);
            }

            @Override
            public AssetWorth[] newArray(int size) {
                return new AssetWorth[size];
            }
        };

        public String getBonds() {
            return bonds;
        }

        public String getBondsPortfolioGrossDuration() {
            return bondsPortfolioGrossDuration;
        }

        public String getCashAndDeposites() {
            return cashAndDeposites;
        }

        public String getCommodities() {
            return commodities;
        }

        public String getCompositionSummaryDate() {
            return compositionSummaryDate;
        }

        public String getFNBonds() {
            return FNBonds;
        }

        public String getFNStocks() {
            return FNStocks;
        }

        public String getForex() {
            return forex;
        }

        public String getNetAssetsWorth() {
            return netAssetsWorth;
        }

        public String getStocks() {
            return stocks;
        }

        public String getTABonds() {
            return TABonds;
        }

        public String getTAStocks() {
            return TAStocks;
        }

        public String getTotalFN() {
            return totalFN;
        }

        public String getTotalTA() {
            return totalTA;
        }

        /**
         * The static setters take their target explicitly and return the value they stored, which
         * lets a call serve as an expression. postProcess ignores that return value.
         */
        public static String setBonds(AssetWorth assetWorth, String bonds) {
            assetWorth.bonds = bonds;
            return bonds;
        }

        public static String setBondsPortfolioGrossDuration(AssetWorth assetWorth, String bondsPortfolioGrossDuration) {
            assetWorth.bondsPortfolioGrossDuration = bondsPortfolioGrossDuration;
            return bondsPortfolioGrossDuration;
        }

        public static String setCashAndDeposites(AssetWorth assetWorth, String cashAndDeposites) {
            assetWorth.cashAndDeposites = cashAndDeposites;
            return cashAndDeposites;
        }

        public static String setCommodities(AssetWorth assetWorth, String commodities) {
            assetWorth.commodities = commodities;
            return commodities;
        }

        public static String setCompositionSummaryDate(AssetWorth assetWorth, String compositionSummaryDate) {
            assetWorth.compositionSummaryDate = compositionSummaryDate;
            return compositionSummaryDate;
        }

        public static String setFNStocks(AssetWorth assetWorth, String FNStocks) {
            assetWorth.FNStocks = FNStocks;
            return FNStocks;
        }

        public static String setForex(AssetWorth assetWorth, String forex) {
            assetWorth.forex = forex;
            return forex;
        }

        public static String setNetAssetsWorth(AssetWorth assetWorth, String netAssetsWorth) {
            assetWorth.netAssetsWorth = netAssetsWorth;
            return netAssetsWorth;
        }

        public static String setStocks(AssetWorth assetWorth, String stocks) {
            assetWorth.stocks = stocks;
            return stocks;
        }

        public static String setTABonds(AssetWorth assetWorth, String TABonds) {
            assetWorth.TABonds = TABonds;
            return TABonds;
        }

        public static String setTAStocks(AssetWorth assetWorth, String TAStocks) {
            assetWorth.TAStocks = TAStocks;
            return TAStocks;
        }

        public static String setTotalFN(AssetWorth assetWorth, String totalFN) {
            assetWorth.totalFN = totalFN;
            return totalFN;
        }

        public static String setTotalTA(AssetWorth assetWorth, String totalTA) {
            assetWorth.totalTA = totalTA;
            return totalTA;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here defines the parcel layout that the Parcel constructor reads back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(netAssetsWorth);
            dest.writeString(compositionSummaryDate);
            dest.writeString(bondsPortfolioGrossDuration);
            dest.writeString(stocks);
            dest.writeString(commodities);
            dest.writeString(bonds);
            dest.writeString(cashAndDeposites);
            dest.writeString(forex);
            dest.writeString(TAStocks);
            dest.writeString(FNStocks);
            dest.writeString(TABonds);
            dest.writeString(totalTA);
            dest.writeString(totalFN);
            dest.writeString(FNBonds);
        }
    }
}
