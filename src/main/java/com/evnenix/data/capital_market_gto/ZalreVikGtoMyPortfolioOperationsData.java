/*
 * Holds one portfolio-operations response: a Message with header fields, orders, summary rows and
 * filter option lists, all as strings. postProcess reshapes the parsed orders in two passes. First
 * it copies five header values from the Message onto every order. Then, when there is more than
 * one order, it folds each run of follow-up orders (flag "1") under the main order before them and
 * keeps only the main orders. Every level (the response, Message, FilterItem, Summary and Order)
 * is Parcelable, and each constructor that takes a Parcel reads fields in the same order its
 * writeToParcel writes them.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.gto.portfolio.filter.FilterOption;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a single Message held in the inherited message field; the getters below read from it, and
 * postProcess rewrites its orders list in place.
 */
public class ZalreVikGtoMyPortfolioOperationsData extends BaseResponseData<ZalreVikGtoMyPortfolioOperationsData.Message> implements Parcelable {

    /**
     * Runs two passes in a fixed order: the header copy runs over the ungrouped list, so follow-up
     * orders get the header values before they move into a main order's partial list. After
     * grouping, those orders are reachable only through getPartialOrdersList.
     */
    @Override
    public void postProcess() {
        // With no message, getOrders would return a fresh empty list and the loop would do
        // nothing; the guard also keeps the header getters from being called for nothing.
        if (this.message != null) {
            // Each order gets the same five header values; any value the order already held in
            // these fields is overwritten, with null if the header lacks it.
            for (Message.Order order : this.getOrders()) {
                order.setMispDaf(getMispDaf());
                order.setBizua(getMBizua());
                order.setMischar(getDMischar());
                order.setMispasm(getMispasm());
                order.setSugResh(getSugResh());
            }
        }

        // Each main order (change/cancel flag "0" or empty) collects the following orders flagged "1" as its partial orders
        if (getOrders().size() > 1){
            // Collects only the main orders; this list replaces message.orders, so any order not
            // added here is gone from the top level.
            ArrayList<Message.Order> tempOrdersList = new ArrayList<>();
            // Index i walks every position, including ones already taken as partials, but a "1"
            // order never passes the main-order test, so it is not added twice.
            for (int i = 0; i < getOrders().size(); i++) {
                // A new list for each i, so no two main orders share a partial list.
                ArrayList<Message.Order> partialOrdersList = new ArrayList<>();
                // An order counts as main when its flag is "0", empty or null, since
                // TextUtils.isEmpty treats null as empty. Trace with flags
                // ["0","1","1","","1","0"]: index 0 takes partials 1 and 2, index 3 takes partial
                // 4, index 5 takes none, and the result is [0,3,5].
                if ("0".equals(getOrders().get(i).getChangeCancelSw()) || TextUtils.isEmpty(getOrders().get(i).getChangeCancelSw())) {
                    tempOrdersList.add(getOrders().get(i));
                    // Scans only the orders right after the main one and stops at the first order
                    // whose flag is not "1". A "1" order with no main order before it, or any
                    // order with another flag such as "2", ends up in neither list.
                    for (int j = i + 1; j < getOrders().size(); j++) {
                        if ("1".equals(getOrders().get(j).getChangeCancelSw())) {
                            partialOrdersList.add(getOrders().get(j));
                        } else {
                            break;
                        }
                    }
                    // With no partials, the order keeps its default empty partial list and is
                    // never given null.
                    if (partialOrdersList.size() > 0) {
                        getOrders().get(i).setPartialOrdersList(partialOrdersList);
                    }
                }
            }
            // Swaps the grouped list into the message; message is non-null here because a missing
            // message makes getOrders empty and the size check fails. A list of exactly one order
            // skips grouping, so that order stays whatever its flag.
            Message.setOrders(message, tempOrdersList);
        }
    }

    /**
     * Like the other header getters, returns null when there is no message instead of throwing.
     */
    public String getMBizua() {
        return (this.message != null ? Message.getMBizua(this.message) : null);
    }

    public String getMispDaf() {
        return (this.message != null ? Message.getMispDaf(this.message) : null);
    }

    public String getDMischar() {
        return (this.message != null ? Message.getDMischar(this.message) : null);
    }
    /**
     * Never returns null. When message or its orders list is missing, it returns a new empty list
     * that is not stored, so adding to it changes nothing.
     */
    public List<Message.Order> getOrders() {
        return (this.message != null && Message.getOrders(this.message) != null ? Message.getOrders(this.message) : new ArrayList<>());
    }
    public String getMispasm() {
        return (this.message != null ? Message.getMispasm(this.message) : null);
    }
    public String getSugResh() {
        return (this.message != null ? Message.getSugResh(this.message) : null);
    }
    public String getSkHoraotPtuhot() {
        return (this.message != null ? Message.getSkHoraotPtuhot(this.message) : null);
    }
    /**
     * Unlike getOrders, this can return null when there is no message or no summary array.
     */
    public List<Message.Summary> getSummary() {
        return (this.message != null ? Message.getSummary(this.message) : null);
    }
    /**
     * The filter getters pass message straight to the static accessor with no null check, so they
     * need a message to be present.
     */
    public List<FilterItem> getFilterPaper() {
        return Message.getFilterPaper(message);
    }
    public List<FilterItem> getFilterPaperType() {
        return Message.getFilterPaperType(message);
    }
    public List<FilterItem> getFilterStatus() {
        return Message.getFilterStatus(message);
    }
    public List<FilterItem> getFilterOrderType() {
        return Message.getFilterOrderType(message);
    }
    public List<FilterItem> getFilterActionType() {
        return Message.getFilterActionType(message);
    }

    public String getSkHoraotBuzu() {
        return (this.message != null ? Message.getSkHoraotBuzu(this.message) : null);
    }

    public String getSkHoraotButlu() {
        return (this.message != null ? Message.getSkHoraotButlu(this.message) : null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the message, as a Parcelable with its class name, so the Parcel constructor
     * below reads exactly one Parcelable back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.message, flags);
    }

    public ZalreVikGtoMyPortfolioOperationsData() {
    }

    /**
     * Uses Message's class loader so readParcelable can find Message.CREATOR; the result is null
     * if a null message was written.
     */
    public ZalreVikGtoMyPortfolioOperationsData(Parcel in) {
        this.message = in.readParcelable(Message.class.getClassLoader());
    }

    /**
     * The platform calls this creator to rebuild the response when it is passed between
     * components.
     */
    public static final Creator<ZalreVikGtoMyPortfolioOperationsData> CREATOR = new Creator<ZalreVikGtoMyPortfolioOperationsData>() {
        @Override
        public ZalreVikGtoMyPortfolioOperationsData createFromParcel(Parcel source) {
            return new ZalreVikGtoMyPortfolioOperationsData(source);
        }

        @Override
        public ZalreVikGtoMyPortfolioOperationsData[] newArray(int size) {
            return new ZalreVikGtoMyPortfolioOperationsData[size];
        }
    };

    /**
     * One option in a filter list; value is the text shown as the label and id is the key used for
     * equality.
     */
    public static class FilterItem implements Parcelable, FilterOption {

        /**
         * The value that marks the catch-all option; isDefault compares an item's value against
         * it.
         */
        public static final String DEFAULT_ALL_ITEM_VALUE = "הכל";

        public String value;
        public String id;

        @Override
        public String getLabel() {
            return value;
        }

        public String getId() {
            return id;
        }

        /**
         * Checks value, not id, so an item with this text counts as the default whatever its id.
         */
        public boolean isDefault() {
            return DEFAULT_ALL_ITEM_VALUE.equals(value);
        }

        /**
         * Compares ids only and ignores value. A null id on this side becomes an empty string, but
         * a null id on the other item never matches, so two items with null ids are not equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof FilterItem) {
                FilterItem item = (FilterItem) obj;
                return (id == null ? "" : id).equals(item.id);
            }

            return false;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The Parcel constructor reads value and then id, so these two writes must stay in this
         * order.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(value);
            parcel.writeString(id);
        }

        public FilterItem() {
        }

        public FilterItem(Parcel in) {
            this.value = in.readString();
            this.id = in.readString();
        }

        public static final Parcelable.Creator<FilterItem> CREATOR = new Parcelable.Creator<FilterItem>() {
            public FilterItem createFromParcel(Parcel source) {
                return new FilterItem(source);
            }

            public FilterItem[] newArray(int size) {
                return new FilterItem[size];
            }
        };
    }

    /**
     * Holds the header strings, the order and summary lists, and the five filter lists; each JSON
     * key is bound to its field through its SerializedName.
     */
    public static class Message extends BaseMessageEntity {

        @SerializedName("SK-SACH-HORAOT")
        public String skSachHoraot;
        @SerializedName("SACH-ITRAT-MISCHAR")
        public String sachItratMischar;
        /**
         * The as-of date and time come as separate day, month, year, hour and minute strings; this
         * class never joins them.
         */
        @SerializedName("T05CHEAD-TR-TADP-DD")
        public String asOfDateDay;
        @SerializedName("T05CHEAD-TR-TADP-MM")
        public String asOfDateMonth;
        @SerializedName("T05CHEAD-TR-TADP-YYYY")
        public String asOfDateYear;
        @SerializedName("SK-HORAOT-BUZU")
        public String skHoraotBuzu;
        @SerializedName("SK-HORAOT-BUTLU")
        public String skHoraotButlu;
        @SerializedName("MISPDAF")
        public String mispDaf;
        @SerializedName("SACH-SHINUY-MITZ")
        public String sachShinuyMitz;
        @SerializedName("SK-HORAOT-PTUHOT")
        public String skHoraotPtuhot;
        @SerializedName("T05CHEAD-SH-TADP-HH")
        public String asOfDateHour;
        @SerializedName("T05CHEAD-SH-TADP-MM")
        public String asOfDateMinute;
        @SerializedName("MISPASM")
        public String mispasm;
        @SerializedName("MSBIZUA")
        public String mBizua;
        @SerializedName("DMISCHAR")
        public String dMischar;
        @SerializedName("SUGRESH")
        public String sugResh;
        /**
         * Before postProcess this holds every order as received; after it runs on more than one
         * order, it holds only the main orders.
         */
        @SerializedName("ORDERS")
        public List<Order> orders;
        @SerializedName("SUMMARY")
        public List<Summary> summary;
        /**
         * Five option lists, one for each filter dimension; each arrives as a separate JSON array
         * of FilterItem objects.
         */
        @SerializedName("filterniar")
        public List<FilterItem> filterPaper;
        @SerializedName("filtersugniar")
        public List<FilterItem> filterPaperType;
        @SerializedName("filterstatushoraa")
        public List<FilterItem> filterStatus;
        @SerializedName("filtersughoraa")
        public List<FilterItem> filterOrderType;
        @SerializedName("filterpeula")
        public List<FilterItem> filterActionType;

        /**
         * The static accessors return a raw List, which the outer class's typed getters take as
         * their element type without a check.
         */
        public static List getOrders(Message message) {
            return message.orders;
        }

        /**
         * Returns the value it was given, so the call can be chained or used as an expression.
         */
        public static List setOrders(Message message, List value) {
            message.orders = value;
            return value;
        }

        public static String getMispasm(Message message) {
            return message.mispasm;
        }

        public static String getSugResh(Message message) {
            return message.sugResh;
        }

        public static String getDMischar(Message message) {
            return message.dMischar;
        }

        public static String getSkHoraotPtuhot(Message message) {
            return message.skHoraotPtuhot;
        }

        public static List getSummary(Message message) {
            return message.summary;
        }

        public static List getFilterPaper(Message message) {
            return message.filterPaper;
        }

        public static List getFilterPaperType(Message message) {
            return message.filterPaperType;
        }

        public static List getFilterStatus(Message message) {
            return message.filterStatus;
        }

        public static List getFilterOrderType(Message message) {
            return message.filterOrderType;
        }

        public static List getFilterActionType(Message message) {
            return message.filterActionType;
        }

        public static String getSkHoraotBuzu(Message message) {
            return message.skHoraotBuzu;
        }

        public static String getSkHoraotButlu(Message message) {
            return message.skHoraotButlu;
        }

        public static String getMispDaf(Message message) {
            return message.mispDaf;
        }

        public static String getMBizua(Message message) {
            return message.mBizua;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Starts with the inherited messages list and then writes every field; the Parcel
         * constructor must read in the same order or each later field gets the wrong value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.messages);
            dest.writeString(this.skSachHoraot);
            dest.writeString(this.sachItratMischar);
            dest.writeString(this.asOfDateDay);
            dest.writeString(this.asOfDateMonth);
            dest.writeString(this.asOfDateYear);
            dest.writeString(this.skHoraotBuzu);
            dest.writeString(this.skHoraotButlu);
            dest.writeString(this.mispDaf);
            dest.writeString(this.sachShinuyMitz);
            dest.writeString(this.skHoraotPtuhot);
            dest.writeString(this.asOfDateHour);
            dest.writeString(this.asOfDateMinute);
            dest.writeString(this.mispasm);
            dest.writeString(this.mBizua);
            dest.writeString(this.dMischar);
            dest.writeString(this.sugResh);
            dest.writeTypedList(this.orders);
            dest.writeTypedList(this.summary);
            dest.writeTypedList(this.filterPaper);
            dest.writeTypedList(this.filterPaperType);
            dest.writeTypedList(this.filterStatus);
            dest.writeTypedList(this.filterOrderType);
            dest.writeTypedList(this.filterActionType);
        }

        public Message() {
        }

        /**
         * super(in) runs first to consume the base entity's data, and the reads that follow match
         * the writes after the messages list in writeToParcel, one for one and in order.
         */
        public Message(Parcel in) {
            super(in);
            this.skSachHoraot = in.readString();
            this.sachItratMischar = in.readString();
            this.asOfDateDay = in.readString();
            this.asOfDateMonth = in.readString();
            this.asOfDateYear = in.readString();
            this.skHoraotBuzu = in.readString();
            this.skHoraotButlu = in.readString();
            this.mispDaf = in.readString();
            this.sachShinuyMitz = in.readString();
            this.skHoraotPtuhot = in.readString();
            this.asOfDateHour = in.readString();
            this.asOfDateMinute = in.readString();
            this.mispasm = in.readString();
            this.mBizua = in.readString();
            this.dMischar = in.readString();
            this.sugResh = in.readString();
            // A list written as null comes back as null rather than as an empty list, so a missing
            // orders or summary array stays missing.
            this.orders = in.createTypedArrayList(Order.CREATOR);
            this.summary = in.createTypedArrayList(Summary.CREATOR);
            this.filterPaper = in.createTypedArrayList(FilterItem.CREATOR);
            this.filterPaperType = in.createTypedArrayList(FilterItem.CREATOR);
            this.filterStatus = in.createTypedArrayList(FilterItem.CREATOR);
            this.filterOrderType = in.createTypedArrayList(FilterItem.CREATOR);
            this.filterActionType = in.createTypedArrayList(FilterItem.CREATOR);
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

        /**
         * Totals for one asset, with amounts and quantities kept as the server's strings and never
         * parsed into numbers here.
         */
        public static class Summary implements Parcelable {
            @SerializedName("flowfromexecution")
            public String flowFromExecution;
            @SerializedName("remainingquantity")
            public String remainingQuantity;
            @SerializedName("openbuyorders")
            public String openBuyOrders;
            @SerializedName("excecutionssum")
            public String excecutionsSum;
            @SerializedName("excecutionsquantity")
            public String excecutionsQuantity;
            @SerializedName("remainingsum")
            public String remainingSum;
            @SerializedName("allsum")
            public String allSum;
            @SerializedName("opensellorders")
            public String openSellOrders;
            /**
             * Has no SerializedName, so Gson matches it by its own field name.
             */
            public String quantity;
            @SerializedName("sumbuy")
            public String sumBuy;
            @SerializedName("assetname")
            public String assetName;
            @SerializedName("sumsell")
            public String sumSell;
            @SerializedName("codecurr")
            public String codeCurr;

            public String getFlowFromExecution() {
                return flowFromExecution;
            }

            public String getOpenBuyOrders() {
                return openBuyOrders;
            }

            public String getExcecutionsSum() {
                return excecutionsSum;
            }

            public String getExcecutionsQuantity() {
                return excecutionsQuantity;
            }

            public String getAllSum() {
                return allSum;
            }

            public String getOpenSellOrders() {
                return openSellOrders;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getSumBuy() {
                return sumBuy;
            }

            public String getAssetName() {
                return assetName;
            }

            public String getSumSell() {
                return sumSell;
            }

            public String getCodeCurr() {
                return codeCurr;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes all thirteen fields in a fixed order that the Parcel constructor repeats.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.flowFromExecution);
                dest.writeString(this.remainingQuantity);
                dest.writeString(this.openBuyOrders);
                dest.writeString(this.excecutionsSum);
                dest.writeString(this.excecutionsQuantity);
                dest.writeString(this.remainingSum);
                dest.writeString(this.allSum);
                dest.writeString(this.openSellOrders);
                dest.writeString(this.quantity);
                dest.writeString(this.sumBuy);
                dest.writeString(this.assetName);
                dest.writeString(this.sumSell);
                dest.writeString(this.codeCurr);
            }

            public Summary() {
            }

            /**
             * Reads in the same order as writeToParcel; adding a field means adding it at the same
             * spot in both.
             */
            public Summary(Parcel in) {
                this.flowFromExecution = in.readString();
                this.remainingQuantity = in.readString();
                this.openBuyOrders = in.readString();
                this.excecutionsSum = in.readString();
                this.excecutionsQuantity = in.readString();
                this.remainingSum = in.readString();
                this.allSum = in.readString();
                this.openSellOrders = in.readString();
                this.quantity = in.readString();
                this.sumBuy = in.readString();
                this.assetName = in.readString();
                this.sumSell = in.readString();
                this.codeCurr = in.readString();
            }

            public static final Creator<Summary> CREATOR = new Creator<Summary>() {
                @Override
                public Summary createFromParcel(Parcel source) {
                    return new Summary(source);
                }

                @Override
                public Summary[] newArray(int size) {
                    return new Summary[size];
                }
            };
        }

        /**
         * One order row. Most fields map to JSON keys; the five header fields are filled by
         * postProcess, and partialOrdersList holds the follow-up orders grouped under this one.
         */
        public static class Order implements Parcelable {

            /**
             * Also used inside this class to rebuild the nested partial-order list, since partial
             * orders are Orders too.
             */
            public static final Creator<Order> CREATOR = new Creator<Order>() {

                @Override
                public Order createFromParcel(Parcel in) {
                    return new Order(in);
                }

                @Override
                public Order[] newArray(int size) {
                    return new Order[size];
                }
            };

            @SerializedName("nename")
            public String name;
            @SerializedName("neachuzshinuyyomi")
            public String neAchuzShinuyYomi;
            @SerializedName("changebaka")
            public String changeBaka;
            @SerializedName("kamutlebitzua")
            public String kamutLeBitzua;
            @SerializedName("necurrency")
            public String neCurrency;
            @SerializedName("sugpeula")
            public String sugPeula;
            public String tokef;
            @SerializedName("nelasttrtran")
            public String neLastTrTran;
            @SerializedName("bitulsugbaka")
            public String bitulSugBaka;
            public String kamut;
            @SerializedName("neno")
            public String neNo;
            @SerializedName("sugshaar")
            public String sugShaar;
            public String makor;
            @SerializedName("statusorder")
            public String statusOrder;
            @SerializedName("schumorder")
            public String schumOrder;
            @SerializedName("shaarho")
            public String shaarHo;
            @SerializedName("shortstatus")
            public String shortStatus;
            /**
             * Decides grouping in postProcess: "0", empty or null marks a main order, and "1"
             * marks a follow-up that belongs to the main order before it.
             */
            @SerializedName("ChangeCancelSw")
            public String changeCancelSw;
            @SerializedName("ChangeSw")
            public String changeSw;
            @SerializedName("CancelSw")
            public String cancelSw;
            @SerializedName("DSUBMIT")
            public String dSubmit;
            @SerializedName("HDSUGSHAAR")
            public String hdSugShaar;
            @SerializedName("SIDURI")
            public String suduri;
            @SerializedName("BAKAR")
            public String bakar;
            @SerializedName("MISPNIAR")
            public String mispNiar;
            @SerializedName("TACHANA")
            public String tachana;
            @SerializedName("SUGP")
            public String sugP;
            @SerializedName("SUGNIAR")
            public String sugNiar;
            @SerializedName("SUGN")
            public String sugN;
            @SerializedName("DISKET")
            public String disket;
            /**
             * These five have no SerializedName. postProcess overwrites them from the Message
             * header, so they carry the same value on every order of one response.
             */
            public String mispDaf;
            public String mischar;
            public String bizua;
            public String sugResh;
            public String mispasm;
            @SerializedName("Shaar-AH")
            public String shaarAH;
            @SerializedName("ShaarBz")
            public String shaarBz;
            @SerializedName("SchumBz")
            public String shcumBz;
            @SerializedName("ShinuyBz")
            public String shinuyBz;
            @SerializedName("KamutNotar")
            public String kamutNotar;
            public String shaarStop;
            @SerializedName("Ice1")
            public String ice1;
            @SerializedName("Ice2")
            public String ice2;
            @SerializedName("SYMBOL")
            public String symbol;
            @SerializedName("StlShaarStop")
            public String stlShaarStop;
            @SerializedName("StlYachas")
            public String stlYachas;
            @SerializedName("TOEMET")
            public String toemet;


            /**
             * Starts as an empty list, so an order with no follow-ups returns an empty list here
             * rather than null.
             */
            public ArrayList<Order> partialOrdersList = new ArrayList<>();

            public String getDSubmit() {
                return dSubmit;
            }

            /**
             * The header setters return this, so calls can be chained.
             */
            public Order setMischar(String mischar) {
                this.mischar = mischar;
                return this;
            }

            public String getMispNiar() {
                return mispNiar;
            }

            public String getTachana() {
                return tachana;
            }

            public String getSugP() {
                return sugP;
            }

            public String getSugN() {
                return sugN;
            }

            public String getDisket() {
                return disket;
            }

            public String getShaarBz() {
                return shaarBz;
            }

            public String getShcumBz() {
                return shcumBz;
            }

            public String getName() {
                return name;
            }

            public String getShaarStop() {
                return shaarStop;
            }

            public String getIce1() {
                return ice1;
            }

            public String getIce2() {
                return ice2;
            }

            public String getSymbol() {
                return symbol;
            }

            public String getStlShaarStop() {
                return stlShaarStop;
            }

            public String getStlYachas() {
                return stlYachas;
            }

            public String getToemet() {
                return toemet;
            }

            public String getChangeSw() {
                return changeSw;
            }

            public String getChangeCancelSw() {
                return changeCancelSw;
            }

            public String getSuduri() {
                return suduri;
            }

            public String getSugShaar() {
                return sugShaar;
            }

            public String getSugResh() {
                return sugResh;
            }

            public String getShortStatus() {
                return shortStatus;
            }

            public String getStatusOrder() {
                return statusOrder;
            }

            public String getTokef() {
                return tokef;
            }

            public String getKamut() {
                return kamut;
            }

            public String getBakar() {
                return bakar;
            }

            public String getSugPeula() {
                return sugPeula;
            }

            public String getCancelSw() {
                return cancelSw;
            }

            public String getShaarHo() {
                return shaarHo;
            }

            public String getNeCurrency() {
                return neCurrency;
            }

            public String getKamutLeBitzua() {
                return kamutLeBitzua;
            }

            public String getShinuyBz() {
                return shinuyBz;
            }

            public String getKamutNotar() {
                return kamutNotar;
            }

            public String getSchumOrder() {
                return schumOrder;
            }

            public Order setBizua(String bizua) {
                this.bizua = bizua;
                return this;
            }

            public String getShaarAH() {
                return shaarAH;
            }

            public String getBizua() {
                return bizua;
            }

            public String getMispasm() {
                return mispasm;
            }

            public String getMispDaf() {
                return mispDaf;
            }

            public String getMischar() {
                return mischar;
            }

            public Order setMispDaf(String mispDaf) {
                this.mispDaf = mispDaf;
                return this;
            }

            public ArrayList<Order> getPartialOrdersList() {
                return partialOrdersList;
            }

            /**
             * postProcess calls this only with a non-empty list; otherwise the default empty list
             * stays in place.
             */
            public void setPartialOrdersList(ArrayList<Order> partialOrdersList) {
                this.partialOrdersList = partialOrdersList;
            }

            public Order() {
            }

            public Order setMispasm(String mispasm) {
                this.mispasm = mispasm;
                return this;
            }

            public Order setSugResh(String sugResh) {
                this.sugResh = sugResh;
                return this;
            }

            /**
             * Reads the strings in exactly the order writeToParcel writes them, then reads the
             * partial list last.
             */
            public Order(Parcel parcel) {
                name = parcel.readString();
                neAchuzShinuyYomi = parcel.readString();
                changeBaka = parcel.readString();
                kamutLeBitzua = parcel.readString();
                neCurrency = parcel.readString();
                sugPeula = parcel.readString();
                tokef = parcel.readString();
                neLastTrTran = parcel.readString();
                bitulSugBaka = parcel.readString();
                kamut = parcel.readString();
                neNo = parcel.readString();
                sugShaar = parcel.readString();
                makor = parcel.readString();
                statusOrder = parcel.readString();
                schumOrder = parcel.readString();
                shaarHo = parcel.readString();
                shortStatus = parcel.readString();
                changeCancelSw = parcel.readString();
                changeSw = parcel.readString();
                cancelSw = parcel.readString();
                dSubmit = parcel.readString();
                hdSugShaar = parcel.readString();
                suduri = parcel.readString();
                bakar = parcel.readString();
                mispNiar = parcel.readString();
                tachana = parcel.readString();
                sugP = parcel.readString();
                sugNiar = parcel.readString();
                sugN = parcel.readString();
                disket = parcel.readString();
                mispDaf = parcel.readString();
                mischar = parcel.readString();
                bizua = parcel.readString();
                sugResh = parcel.readString();
                mispasm = parcel.readString();
                shaarAH = parcel.readString();
                shaarBz = parcel.readString();
                shcumBz = parcel.readString();
                shinuyBz = parcel.readString();
                kamutNotar = parcel.readString();
                shaarStop = parcel.readString();
                ice1 = parcel.readString();
                ice2 = parcel.readString();
                symbol = parcel.readString();
                stlShaarStop = parcel.readString();
                stlYachas = parcel.readString();
                toemet = parcel.readString();
                // Reads a nested list of Orders, each of which reads its own partial list in turn,
                // so grouped orders survive the Parcel along with their follow-ups.
                partialOrdersList = parcel.createTypedArrayList(CREATOR);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The order of these writes is a contract with the Parcel constructor; reordering or
             * skipping a field here shifts every later field on reading.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {

                parcel.writeString(name);
                parcel.writeString(neAchuzShinuyYomi);
                parcel.writeString(changeBaka);
                parcel.writeString(kamutLeBitzua);
                parcel.writeString(neCurrency);
                parcel.writeString(sugPeula);
                parcel.writeString(tokef);
                parcel.writeString(neLastTrTran);
                parcel.writeString(bitulSugBaka);
                parcel.writeString(kamut);
                parcel.writeString(neNo);
                parcel.writeString(sugShaar);
                parcel.writeString(makor);
                parcel.writeString(statusOrder);
                parcel.writeString(schumOrder);
                parcel.writeString(shaarHo);
                parcel.writeString(shortStatus);
                parcel.writeString(changeCancelSw);
                parcel.writeString(changeSw);
                parcel.writeString(cancelSw);
                parcel.writeString(dSubmit);
                parcel.writeString(hdSugShaar);
                parcel.writeString(suduri);
                parcel.writeString(bakar);
                parcel.writeString(mispNiar);
                parcel.writeString(tachana);
                parcel.writeString(sugP);
                parcel.writeString(sugNiar);
                parcel.writeString(sugN);
                parcel.writeString(disket);
                parcel.writeString(mispDaf);
                parcel.writeString(mischar);
                parcel.writeString(bizua);
                parcel.writeString(sugResh);
                parcel.writeString(mispasm);
                parcel.writeString(shaarAH);
                parcel.writeString(shaarBz);
                parcel.writeString(shcumBz);
                parcel.writeString(shinuyBz);
                parcel.writeString(kamutNotar);
                parcel.writeString(shaarStop);
                parcel.writeString(ice1);
                parcel.writeString(ice2);
                parcel.writeString(symbol);
                parcel.writeString(stlShaarStop);
                parcel.writeString(stlYachas);
                parcel.writeString(toemet);
                // Written last and read last. Each partial order writes its own partial list too,
                // which is empty for orders grouped by postProcess.
                parcel.writeTypedList(partialOrdersList);
            }
        }
    }
}
