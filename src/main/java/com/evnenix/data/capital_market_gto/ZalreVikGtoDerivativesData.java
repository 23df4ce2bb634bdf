/*
 * Holds a derivatives response parsed by Gson. Its Message carries an online-account flag, two
 * percentage strings and a map from string keys to Derivatives objects. Each Derivatives has an
 * int inMoney and two lists of rows, DerivativeRow and DerivativePositionRow, whose fields are
 * strings apart from an int id. The outer class only forwards its getters to message, so message
 * must be set before they are called. Every type here is Parcelable. The outer object writes
 * message as a nested Parcelable, Message writes the map with writeMap, and each type reads its
 * fields back in the exact order it writes them, so a field added on one side must go in at the
 * same position on the other.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class ZalreVikGtoDerivativesData extends BaseResponseData<ZalreVikGtoDerivativesData.Message>
        implements Parcelable {
    public static final String CALL = "CALL";
    public static final String PUT = "PUT";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@SuppressWarnings ("NullableProblems") Parcel parcel, int flags) {
        if (parcel != null) {
            // writeParcelable stores the message's class name ahead of its fields, so the Parcel
            // constructor can rebuild it with readParcelable. A null message is written as a null
            // marker and reads back as null.
            parcel.writeParcelable(message, flags);
        } else {
            // A null parcel always ends in a NullPointerException from throw null, after the
            // checkNotNullParameter call. The same pattern guards every parcel method in this file.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
    }

    public final boolean isOnlineAccount() {
        // Throws NullPointerException when message is null; the same holds for the other
        // forwarding getters below.
        return message.isOnlineAccount();
    }

    public final String getChangePercentage() {
        return message.getChangePercentage();
    }

    public final String getGalumRateChangePercent() {
        return message.getGalumRateChangePercent();
    }

    public final HashMap<String, Derivatives> getDerivatives() {
        return message.getDerivatives();
    }

    public ZalreVikGtoDerivativesData(@SuppressWarnings ("NullableProblems") Parcel parcel) {
        super();
        if (parcel == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
        // The class loader lets the nested Message class be found by the name stored in the
        // parcel; this read pairs with writeParcelable in writeToParcel.
        message = parcel.readParcelable(Message.class.getClassLoader());
    }

    public static final class Message extends BaseMessageEntity implements Parcelable {
        @Override
        public void writeToParcel(@SuppressWarnings ("NullableProblems") Parcel parcel, int flags) {
            if (parcel == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            } else {
                // The messages list goes first, so Message(Parcel) relies on super(parcel) reading
                // exactly that list before it reads the map.
                parcel.writeTypedList(messages);
                // writeMap stores each key and its Derivatives value with writeValue, tagging the
                // Parcelable values with their class name; readHashMap in Message(Parcel) undoes
                // this.
                parcel.writeMap(derivatives);
                // The boolean travels as one byte, 1 for true and 0 for false, because Parcel has
                // no plain boolean write here and the reader compares the byte with zero.
                parcel.writeByte((byte) (isOnlineAccount ? 1 : 0));
                // The two percentage strings are written galum first, then change, in the same
                // order Message(Parcel) reads them.
                parcel.writeString(galumRateChangePercent);
                parcel.writeString(changePercentage);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public final boolean isOnlineAccount() {
            return isOnlineAccount;
        }

        public final String getChangePercentage() {
            return changePercentage;
        }

        public final String getGalumRateChangePercent() {
            return galumRateChangePercent;
        }

        public final HashMap<String, Derivatives> getDerivatives() {
            return derivatives;
        }

        /**
         * Gson leaves this false when the JSON omits it, since the no-argument constructor keeps
         * the primitive default.
         */
        @SerializedName ("isOnlineAccount")
        public boolean isOnlineAccount;

        @SerializedName ("ChangePercentage")
        public String changePercentage;

        @SerializedName ("GalumRateChangePercent")
        public String galumRateChangePercent;

        /**
         * getDerivatives returns this same map object, so changes made by callers show up here.
         */
        @SerializedName ("derivatives")
        public HashMap<String, Derivatives> derivatives;

        public Message() {
        }

        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(@SuppressWarnings ("NullableProblems") Parcel parcel) {
                if (parcel == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                    throw null;
                }

                return new Message(parcel);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };

        @SuppressWarnings ("unchecked")
        public Message(Parcel parcel) {
            super(parcel);
            if (parcel == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            }

            // The cast is unchecked because readHashMap returns a raw HashMap; the Derivatives
            // class loader lets the values be rebuilt from their stored class names.
            derivatives = (HashMap<String, Derivatives>) parcel.readHashMap(Derivatives.class.getClassLoader());
            // Any non-zero byte reads as true.
            isOnlineAccount = parcel.readByte() != 0;
            galumRateChangePercent = parcel.readString();
            changePercentage = parcel.readString();
        }
    }

    public static final class Derivatives implements Parcelable {
        public final List<DerivativeRow> getDerivativeRowList() {
            return derivativeRowList;
        }

        public final List<DerivativePositionRow> getDerivativePositionRow() {
            return derivativePositionRow;
        }

        public final int getInMoney() {
            return inMoney;
        }

        /**
         * Stays 0 when the JSON has no inMoney value.
         */
        @SerializedName ("inMoney")
        public int inMoney;

        @SerializedName ("derivativeRow")
        public List<DerivativeRow> derivativeRowList;

        @SerializedName ("derivativePositionRow")
        public List<DerivativePositionRow> derivativePositionRow;

        public Derivatives() {
        }

        public static final Creator<Derivatives> CREATOR = new Creator<Derivatives>() {
            @Override
            public Derivatives createFromParcel(@SuppressWarnings ("NullableProblems") Parcel parcel) {
                if (parcel == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                    throw null;
                }

                return new Derivatives(parcel);
            }

            @Override
            public Derivatives[] newArray(int size) {
                return new Derivatives[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@SuppressWarnings ("NullableProblems") Parcel parcel, int flags) {
            if (parcel == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            } else {
                parcel.writeInt(inMoney);
                // Both lists are written as typed lists and read back with createTypedArrayList
                // and the row CREATORs, which turns a null list back into null.
                parcel.writeTypedList(derivativeRowList);
                parcel.writeTypedList(derivativePositionRow);
            }
        }

        public static final class DerivativeRow implements Parcelable {
            public final int getId() {
                return id;
            }

            public final String getItemType() {
                return itemType;
            }

            public final String getBuyLimit1() {
                return buyLimit1;
            }

            public final String getBuyVolume1() {
                return buyVolume1;
            }

            public final String getLastDealRate() {
                return lastDealRate;
            }

            public final String getSellLimit1() {
                return sellLimit1;
            }

            public final String getSellVolume1() {
                return sellVolume1;
            }

            public final String getBaseRateChangePercentage() {
                return baseRateChangePercentage;
            }

            public int id;

            public String itemType;

            /**
             * Written to the parcel and compared in equals, but it has no getter.
             */
            public String tradingStage;

            public String buyLimit1;

            public String buyVolume1;

            public String lastDealRate;

            public String sellLimit1;

            public String sellVolume1;

            public String baseRateChangePercentage;

            public DerivativeRow() {
            }

            public static final Creator<DerivativeRow> CREATOR = new Creator<DerivativeRow>() {
                @Override
                public DerivativeRow createFromParcel(@SuppressWarnings ("NullableProblems") Parcel parcel) {
                    if (parcel == null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                        throw null;
                    }

                    return new DerivativeRow(parcel);
                }

                @Override
                public DerivativeRow[] newArray(int size) {
                    return new DerivativeRow[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(@SuppressWarnings ("NullableProblems") Parcel parcel, int flags) {
                if (parcel == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                    throw null;
                } else {
                    // Same order as DerivativeRow(Parcel): id, then the eight strings from
                    // itemType to baseRateChangePercentage.
                    parcel.writeInt(id);
                    parcel.writeString(itemType);
                    parcel.writeString(tradingStage);
                    parcel.writeString(buyLimit1);
                    parcel.writeString(buyVolume1);
                    parcel.writeString(lastDealRate);
                    parcel.writeString(sellLimit1);
                    parcel.writeString(sellVolume1);
                    parcel.writeString(baseRateChangePercentage);
                }
            }

            @Override
            public boolean equals(Object obj) {
                // A null or non-DerivativeRow argument fails instanceof, so other becomes null and
                // equals returns false.
                Object other = !(obj instanceof DerivativeRow) ? null : obj;
                // Equal only when the other object is a DerivativeRow with the same id and each of the eight
                // string fields is equal.
                return other != null && id == ((DerivativeRow) other).id && Intrinsics
                        .areEqual(itemType, ((DerivativeRow) other).itemType) && Intrinsics
                        .areEqual(tradingStage, ((DerivativeRow) other).tradingStage) && Intrinsics
                        .areEqual(buyLimit1, ((DerivativeRow) other).buyLimit1) && Intrinsics
                        .areEqual(buyVolume1, ((DerivativeRow) other).buyVolume1) && Intrinsics
                        .areEqual(lastDealRate, ((DerivativeRow) other).lastDealRate) && Intrinsics
                        .areEqual(sellLimit1, ((DerivativeRow) other).sellLimit1) && Intrinsics
                        .areEqual(sellVolume1, ((DerivativeRow) other).sellVolume1) && Intrinsics
                        .areEqual(baseRateChangePercentage, ((DerivativeRow) other).baseRateChangePercentage);
            }

            public DerivativeRow(Parcel parcel) {
                if (parcel == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                    throw null;
                }
                // Reads in the order writeToParcel writes, so the two must change together.
                id = parcel.readInt();
                itemType = parcel.readString();
                tradingStage = parcel.readString();
                buyLimit1 = parcel.readString();
                buyVolume1 = parcel.readString();
                lastDealRate = parcel.readString();
                sellLimit1 = parcel.readString();
                sellVolume1 = parcel.readString();
                baseRateChangePercentage = parcel.readString();
            }
        }

        public static final class DerivativePositionRow implements Parcelable {
            public final int getId() {
                return id;
            }

            public final String getItemType() {
                return itemType;
            }

            public final String getOpenBuy() {
                return openBuy;
            }

            public final String getOpenSell() {
                return openSell;
            }

            public final String getLastDealRate() {
                return lastDealRate;
            }

            public final String getBalanceMorning() {
                return balanceMorning;
            }

            public final String getBalanceUpdated() {
                return balanceUpdated;
            }

            public int id;

            public String itemType;

            public String tradingStage;

            public String openBuy;

            public String openSell;

            public String lastDealRate;

            public String balanceMorning;

            public String balanceUpdated;

            public DerivativePositionRow() {
            }

            /**
             * Creator is reached through the class name because DerivativePositionRow inherits the
             * nested Parcelable.Creator type, so this is the same kind of CREATOR as the others.
             */
            public static final DerivativePositionRow.Creator<DerivativePositionRow> CREATOR = new Creator<DerivativePositionRow>() {
                @Override
                public DerivativePositionRow createFromParcel(@SuppressWarnings ("NullableProblems") Parcel parcel) {
                    if (parcel == null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                        throw null;
                    }

                    return new DerivativePositionRow(parcel);
                }

                @Override
                public DerivativePositionRow[] newArray(int size) {
                    return new DerivativePositionRow[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(@SuppressWarnings ("NullableProblems") Parcel parcel, int flags) {
                if (parcel == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                    throw null;
                } else {
                    parcel.writeInt(id);
                    parcel.writeString(itemType);
                    parcel.writeString(tradingStage);
                    parcel.writeString(openBuy);
                    parcel.writeString(openSell);
                    // balanceMorning and balanceUpdated are written ahead of lastDealRate, unlike
                    // the field declaration order; DerivativePositionRow(Parcel) reads in this
                    // same order, so the two must change together.
                    parcel.writeString(balanceMorning);
                    parcel.writeString(balanceUpdated);
                    parcel.writeString(lastDealRate);
                }
            }

            @Override
            public boolean equals(Object obj) {
                Object other = !(obj instanceof DerivativePositionRow) ? null : obj;
                // True only for another DerivativePositionRow with the same id and equal itemType,
                // tradingStage, openBuy, openSell, lastDealRate, balanceMorning and
                // balanceUpdated. Intrinsics.areEqual treats two nulls as equal, and a null or
                // foreign argument gives false.
                return other != null && id == ((DerivativePositionRow) other).id && Intrinsics
                        .areEqual(itemType, ((DerivativePositionRow) other).itemType) && Intrinsics
                        .areEqual(tradingStage, ((DerivativePositionRow) other).tradingStage) && Intrinsics
                        .areEqual(openBuy, ((DerivativePositionRow) other).openBuy) && Intrinsics
                        .areEqual(openSell, ((DerivativePositionRow) other).openSell) && Intrinsics
                        .areEqual(lastDealRate, ((DerivativePositionRow) other).lastDealRate) && Intrinsics
                        .areEqual(balanceMorning, ((DerivativePositionRow) other).balanceMorning) && Intrinsics
                        .areEqual(balanceUpdated, ((DerivativePositionRow) other).balanceUpdated) && Intrinsics
                        .areEqual(lastDealRate, ((DerivativePositionRow) other).lastDealRate);
            }

            public DerivativePositionRow(Parcel parcel) {
                if (parcel == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                    throw null;
                }
                id = parcel.readInt();
                itemType = parcel.readString();
                tradingStage = parcel.readString();
                openBuy = parcel.readString();
                openSell = parcel.readString();
                // The balances come before lastDealRate here, matching writeToParcel.
                balanceMorning = parcel.readString();
                balanceUpdated = parcel.readString();
                lastDealRate = parcel.readString();
            }
        }

        public Derivatives(Parcel parcel) {
            if (parcel == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            }
            // inMoney is read before the two lists, mirroring writeToParcel.
            inMoney = parcel.readInt();
            derivativeRowList = parcel.createTypedArrayList(DerivativeRow.CREATOR);
            derivativePositionRow = parcel.createTypedArrayList(DerivativePositionRow.CREATOR);
        }
    }

    public ZalreVikGtoDerivativesData() {
    }

    public static final Creator<ZalreVikGtoDerivativesData> CREATOR = new Creator<ZalreVikGtoDerivativesData>() {

        public ZalreVikGtoDerivativesData createFromParcel(@SuppressWarnings ("NullableProblems") Parcel parcel) {
            if (parcel == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            }

            // The rebuilt response restores only message; the constants are static and take no
            // part in the parcel.
            return new ZalreVikGtoDerivativesData(parcel);
        }

        public ZalreVikGtoDerivativesData[] newArray(int size) {
            return new ZalreVikGtoDerivativesData[size];
        }
    };
}
