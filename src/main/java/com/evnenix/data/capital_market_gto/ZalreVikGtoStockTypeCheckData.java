/*
 * Classifies a security by turning the server's SECTYPE string and isIsrael flag into a StockType.
 * Gson fills Message, postProcess derives stockType from it, and the getters read through message
 * with null-safe defaults. The object is Parcelable: it writes the message and then the enum
 * ordinal, and reads them back in that order.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

public class ZalreVikGtoStockTypeCheckData extends BaseResponseData<ZalreVikGtoStockTypeCheckData.Message> implements Parcelable {
    /**
     * These strings are the exact, case-sensitive SECTYPE values that postProcess matches; any
     * other value leaves EQUITY_IL.
     */
    public static final String MAKAM = "MAKAM";
    public static final String ETF = "ETF";
    public static final String FUND = "FUND";
    public static final String CORPORATEBOND = "CORPORATEBOND";
    public static final String INDEX = "INDEX";
    public static final String OPTION = "OPTION";
    public static final String DERIVATIVE = "DERIVATIVE";
    public static final String GOVERNMENTBOND = "GOVERNMENTBOND";
    public static final String EQUITY = "EQUITY";

    public StockType stockType;

    /**
     * The ordinal is what gets parcelled, so reordering or inserting constants changes how parcels
     * written earlier are read.
     */
    public enum StockType {
        EQUITY_IL,
        EQUITY_FOREIGN,
        DERIVATIVE_IL,
        DERIVATIVE_FOREIGN,
        OPTION,
        ETF_IL_EQUITY,
        ETF_IL_FUND,
        ETF_FOREIGN,
        FUND,
        CORPORATE_BOND_IL,
        CORPORATE_BOND_FOREIGN,
        GOVERNMENT_BOND_IL,
        GOVERNMENT_BOND_FOREIGN,
        MAKAM,
        INDEX;

        /**
         * True for every _IL constant and for OPTION, FUND, MAKAM and INDEX, which have no foreign
         * counterpart; false only for the five _FOREIGN constants.
         */
        public boolean isIsrael() {
            switch (this) {
                case EQUITY_IL:
                case DERIVATIVE_IL:
                case CORPORATE_BOND_IL:
                case OPTION:
                case ETF_IL_EQUITY:
                case ETF_IL_FUND:
                case FUND:
                case GOVERNMENT_BOND_IL:
                case MAKAM:
                case INDEX:
                    return true;
                default:
                    return false;
            }
        }
    }

    public ZalreVikGtoStockTypeCheckData() {
    }

    public void setStockType(StockType stockType) {
        this.stockType = stockType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Resets stockType to EQUITY_IL before matching, so a null or unknown SECTYPE still yields a
     * non-null type. For example, SECTYPE "ETF" gives ETF_FOREIGN when isIsrael is false and
     * ETF_IL_EQUITY when it is true; ETF_IL_FUND is never produced here. OPTION, FUND, MAKAM and
     * INDEX ignore the isIsrael flag.
     */
    @Override
    public void postProcess() {
        // Unknown security types keep the EQUITY_IL default
        this.stockType = StockType.EQUITY_IL;
        // This local variable shadows the field; the field is assigned only after a known case
        // matches.
        StockType stockType;
        String securityType = getSecurityType();
        if (securityType == null) {
            return;
        }
        switch (securityType) {
            case EQUITY:
                stockType = isIsrael2() ? StockType.EQUITY_IL : StockType.EQUITY_FOREIGN;
                break;
            case DERIVATIVE:
                stockType = isIsrael2() ? StockType.DERIVATIVE_IL : StockType.DERIVATIVE_FOREIGN;
                break;
            case OPTION:
                stockType = StockType.OPTION;
                break;
            case ETF:
                stockType = isIsrael2() ? StockType.ETF_IL_EQUITY : StockType.ETF_FOREIGN;
                break;
            case FUND:
                stockType = StockType.FUND;
                break;
            case CORPORATEBOND:
                stockType = isIsrael2() ? StockType.CORPORATE_BOND_IL : StockType.CORPORATE_BOND_FOREIGN;
                break;
            case GOVERNMENTBOND:
                stockType = isIsrael2() ? StockType.GOVERNMENT_BOND_IL : StockType.GOVERNMENT_BOND_FOREIGN;
                break;
            case MAKAM:
                stockType = StockType.MAKAM;
                break;
            case INDEX:
                stockType = StockType.INDEX;
                break;
            default:
                return;
        }
        this.stockType = stockType;
    }

    public String getSecurityType() {
        return message != null ? message.getSecurityType() : null;
    }

    public StockType getStockType() {
        return stockType;
    }

    public String getSymbol() {
        return message != null ? message.getSymbol() : null;
    }

    public boolean isDuali() {
        return message != null && message.isDuali();
    }

    /**
     * False when message is null, which sends every flag-dependent case in postProcess to its
     * foreign type.
     */
    public boolean isIsrael2() {
        return message != null && message.isIsrael();
    }

    /**
     * False when there is no message or when the Smartrade string is not exactly True.
     */
    public boolean isSmartrade() {
        return message != null && message.isSmartrade();
    }

    /**
     * Writes message first and then the stockType ordinal; the Parcel constructor reads in this
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.message, flags);
        // -1 marks a missing stock type
        dest.writeInt(this.stockType == null ? -1 : this.stockType.ordinal());
    }

    public ZalreVikGtoStockTypeCheckData(Parcel in) {
        this.message = in.readParcelable(Message.class.getClassLoader());
        int tmpStockType = in.readInt();
        // Indexes values() by the stored ordinal, so the enum order must match the one used when
        // writing.
        this.stockType = tmpStockType == -1 ? null : StockType.values()[tmpStockType];
    }

    public static final Creator<ZalreVikGtoStockTypeCheckData> CREATOR = new Creator<ZalreVikGtoStockTypeCheckData>() {
        @Override
        public ZalreVikGtoStockTypeCheckData createFromParcel(Parcel source) {
            return new ZalreVikGtoStockTypeCheckData(source);
        }

        @Override
        public ZalreVikGtoStockTypeCheckData[] newArray(int size) {
            return new ZalreVikGtoStockTypeCheckData[size];
        }
    };

    /**
     * Gson model of the response body. Booleans are parcelled as single bytes, 1 for true and 0
     * for false.
     */
    public static class Message extends BaseMessageEntity {
        @SerializedName("isIsrael")
        public boolean isIsrael;

        @SerializedName("Smartrade")
        public String smartrade;

        @SerializedName("SECTYPE")
        public String securityType;

        @SerializedName("Symbol")
        public String symbol;

        @SerializedName("EngSymbol")
        public String engSymbol;

        @SerializedName("isDuali")
        public boolean isDuali;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The inherited messages list is written first because the Parcel constructor lets
            // super(in) read it before this class's own fields.
            dest.writeTypedList(this.messages);
            dest.writeByte(this.isIsrael ? (byte) 1 : (byte) 0);
            dest.writeString(this.smartrade);
            dest.writeString(this.securityType);
            dest.writeString(this.symbol);
            dest.writeString(this.engSymbol);
            dest.writeByte(this.isDuali ? (byte) 1 : (byte) 0);
        }

        public Message() {
        }

        public Message(Parcel in) {
            super(in);
            this.isIsrael = in.readByte() != 0;
            this.smartrade = in.readString();
            this.securityType = in.readString();
            this.symbol = in.readString();
            this.engSymbol = in.readString();
            this.isDuali = in.readByte() != 0;
        }

        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel source) {
                return new Message(source);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public String getSecurityType() {
            return securityType;
        }

        public String getSymbol() {
            return symbol;
        }

        public boolean isDuali() {
            return isDuali;
        }

        public boolean isIsrael() {
            return isIsrael;
        }

        /**
         * Matches only the exact string True; null, true or any other text gives false.
         */
        public boolean isSmartrade() {
            return "True".equals(smartrade);
        }
    }
}
