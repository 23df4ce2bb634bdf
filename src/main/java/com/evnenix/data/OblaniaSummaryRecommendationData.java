/*
 * Carries a summary of buy and sell security orders, with their commissions and totals, and moves
 * it through an Android Parcel. Parceling is nested four levels deep: outer object, MessageEntity,
 * OblaniaSummarySecurityItemData and OblaniaCommissionData, and each level reads back in the order
 * it writes. postProcess runs normalizeSecurityItems over each non-empty side. That pass trims
 * commission fields in place, replaces each item's commission list with only the typed
 * commissions, and stores the charge dates of the others as newline-joined text. The outer getters
 * forward the shared message field to static accessors, so message must be set first.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OblaniaSummaryRecommendationData extends BaseResponseData<OblaniaSummaryRecommendationData.MessageEntity>
        implements Parcelable
{
    public static final Creator<OblaniaSummaryRecommendationData> CREATOR = new Creator<OblaniaSummaryRecommendationData>()
    {
        @Override
        public OblaniaSummaryRecommendationData createFromParcel(Parcel source)
        {
            return new OblaniaSummaryRecommendationData(source);
        }

        @Override
        public OblaniaSummaryRecommendationData[] newArray(int size)
        {
            return new OblaniaSummaryRecommendationData[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Restores only the message, using the MessageEntity class loader so readParcelable can
     * resolve the class name stored by writeParcelable.
     */
    public OblaniaSummaryRecommendationData(Parcel source)
    {
        this.message = source.readParcelable(MessageEntity.class.getClassLoader());
    }

    // Trims the commission fields, keeps only commissions with a type and joins the
    // charge dates of the others into the item's commission list text.
    public final void normalizeSecurityItems(List<MessageEntity.OblaniaSummarySecurityItemData> list)
    {
        // The list and each item in it must be non-null; postProcess only calls this with a
        // non-empty list.
        for (MessageEntity.OblaniaSummarySecurityItemData item : list)
        {
            StringBuilder commissionListTextBuilder = new StringBuilder();
            List<MessageEntity.OblaniaSummarySecurityItemData.OblaniaCommissionData> commissionDatas = new ArrayList<>();
            // When an item has a null or empty commission list, this block is skipped and the item
            // still ends up with a new empty list and empty text, so a null list never survives
            // this pass.
            if (item.getCommissionList() != null && item.getCommissionList().size() > 0)
            {
                for (MessageEntity.OblaniaSummarySecurityItemData.OblaniaCommissionData commission : item.getCommissionList())
                {
                    // Trimming changes the commission objects themselves, including those that are
                    // later dropped, and it comes before the length checks so a type or date made
                    // only of spaces counts as empty.
                    if (MessageEntity.OblaniaSummarySecurityItemData.OblaniaCommissionData.getCommissionType(commission) != null)
                    {
                        MessageEntity.OblaniaSummarySecurityItemData.OblaniaCommissionData.setCommissionType(commission, MessageEntity.OblaniaSummarySecurityItemData.OblaniaCommissionData.getCommissionType(commission).trim());
                    }
                    if (MessageEntity.OblaniaSummarySecurityItemData.OblaniaCommissionData.getChargeDate(commission) != null)
                    {
                        MessageEntity.OblaniaSummarySecurityItemData.OblaniaCommissionData.setChargeDate(commission, MessageEntity.OblaniaSummarySecurityItemData.OblaniaCommissionData.getChargeDate(commission).trim());
                    }
                    // The type check comes first: a commission that has both a type is kept and
                    // its date is not added to the text; only untyped commissions with a date go
                    // into the text.
                    if (MessageEntity.OblaniaSummarySecurityItemData.OblaniaCommissionData.getCommissionType(commission) != null
                            && MessageEntity.OblaniaSummarySecurityItemData.OblaniaCommissionData.getCommissionType(commission).length() > 0)
                    {
                        commissionDatas.add(commission);
                    }
                    else if (MessageEntity.OblaniaSummarySecurityItemData.OblaniaCommissionData.getChargeDate(commission) != null
                            && MessageEntity.OblaniaSummarySecurityItemData.OblaniaCommissionData.getChargeDate(commission).length() > 0)
                    {
                        // The newline goes only between entries, so the text has no leading or
                        // trailing line break.
                        if (commissionListTextBuilder.length() > 0)
                        {
                            commissionListTextBuilder.append('\n');
                        }
                        commissionListTextBuilder.append(MessageEntity.OblaniaSummarySecurityItemData.OblaniaCommissionData.getChargeDate(commission));
                    }
                }
            }
            // Example: commissions (type " Fee ", date null), (type null, date " D1 ") and (type
            // "", date "D2") leave the list holding only the "Fee" commission and the text
            // "D1\nD2". A second pass over the same item would see only typed commissions and
            // reset the text to empty, so this should run once per item.
            MessageEntity.OblaniaSummarySecurityItemData.setCommissionList(item, commissionDatas);
            MessageEntity.OblaniaSummarySecurityItemData.setCommissionListText(item, commissionListTextBuilder.toString());
        }
    }

    public OblaniaSummaryRecommendationData()
    {
    }

    /**
     * Same list as getBuyingSecurities, returned as the live reference; getSellSecurities and
     * getSellingSecurities likewise return the same list.
     */
    public List<MessageEntity.OblaniaSummarySecurityItemData> getBuySecurities()
    {
        return MessageEntity.getBuyingSecurities(message);
    }

    public List<MessageEntity.OblaniaSummarySecurityItemData> getSellSecurities()
    {
        return MessageEntity.getSellingSecurities(message);
    }

    /**
     * Alias of getTotalBuyValue; getTotalSell matches getTotalSellValue.
     */
    public String getTotalBuy()
    {
        return MessageEntity.getTotalBuyValue(message);
    }

    public String getTotalSell()
    {
        return MessageEntity.getTotalSellValue(message);
    }

    /**
     * Returns totalCashValue, the same value as getTotalCashValue.
     */
    public String getTotalOsh()
    {
        return MessageEntity.getTotalCashValue(message);
    }

    /**
     * Returns the message name, the same value as getName.
     */
    public String getDescription()
    {
        return MessageEntity.getName(message);
    }

    /**
     * Holds the two security lists, the step and disclosure strings, and the three totals as
     * strings. Each static accessor dereferences the entity it is given, so a null argument
     * throws.
     */
    public static class MessageEntity extends BaseMessageEntity implements Parcelable
    {
        public String name;
        public List<OblaniaSummarySecurityItemData> buyingSecurities;
        public List<OblaniaSummarySecurityItemData> sellingSecurities;
        /**
         * recommendationId, disseminateDate, prBank, prSnif and prMch have no accessors here but
         * are all parcelled.
         */
        public String recommendationId;
        public String disseminateDate;
        public String prBank;
        public String prSnif;
        public String prMch;
        public String nextStep;
        public String nextStepToken;
        public String initParam;
        public String disclosureText;
        public String totalBuyValue;
        public String totalSellValue;
        public String totalCashValue;

        public static List<OblaniaSummarySecurityItemData> getBuyingSecurities(MessageEntity message)
        {
            return message.buyingSecurities;
        }

        public static List<OblaniaSummarySecurityItemData> getSellingSecurities(MessageEntity message)
        {
            return message.sellingSecurities;
        }

        public static String getInitParam(MessageEntity message)
        {
            return message.initParam;
        }

        public static String getNextStep(MessageEntity message)
        {
            return message.nextStep;
        }

        public static String getNextStepToken(MessageEntity message)
        {
            return message.nextStepToken;
        }

        public static String getDisclosureText(MessageEntity message)
        {
            return message.disclosureText;
        }

        public static String getTotalBuyValue(MessageEntity message)
        {
            return message.totalBuyValue;
        }

        public static String getTotalSellValue(MessageEntity message)
        {
            return message.totalSellValue;
        }

        public static String getTotalCashValue(MessageEntity message)
        {
            return message.totalCashValue;
        }

        public static String getName(MessageEntity message)
        {
            return message.name;
        }

        public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>()
        {
            @Override
            public MessageEntity createFromParcel(Parcel source)
            {
                return new MessageEntity(source);
            }

            @Override
            public MessageEntity[] newArray(int size)
            {
                return new MessageEntity[size];
            }
        };

        @Override
        public int describeContents()
        {
            return 0;
        }

        public MessageEntity()
        {
        }

        /**
         * After super(in), the fields are read in exactly the order writeToParcel writes them
         * after the inherited messages list: six strings, the buying list, the selling list, and
         * then seven strings.
         */
        public MessageEntity(Parcel in)
        {
            super(in);
            this.recommendationId = in.readString();
            this.name = in.readString();
            this.disseminateDate = in.readString();
            this.prBank = in.readString();
            this.prSnif = in.readString();
            this.prMch = in.readString();
            // Buying must be read before selling, as written; each element is rebuilt through
            // OblaniaSummarySecurityItemData.CREATOR, and a parcelled null list comes back as
            // null.
            this.buyingSecurities = in.createTypedArrayList(OblaniaSummarySecurityItemData.CREATOR);
            this.sellingSecurities = in.createTypedArrayList(OblaniaSummarySecurityItemData.CREATOR);
            this.nextStep = in.readString();
            this.nextStepToken = in.readString();
            this.initParam = in.readString();
            this.disclosureText = in.readString();
            this.totalBuyValue = in.readString();
            this.totalSellValue = in.readString();
            this.totalCashValue = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // The inherited list goes first, and the remaining writes mirror the constructor's
            // reads one for one.
            dest.writeTypedList(this.messages);
            dest.writeString(this.recommendationId);
            dest.writeString(this.name);
            dest.writeString(this.disseminateDate);
            dest.writeString(this.prBank);
            dest.writeString(this.prSnif);
            dest.writeString(this.prMch);
            dest.writeTypedList(this.buyingSecurities);
            dest.writeTypedList(this.sellingSecurities);
            dest.writeString(this.nextStep);
            dest.writeString(this.nextStepToken);
            dest.writeString(this.initParam);
            dest.writeString(this.disclosureText);
            dest.writeString(this.totalBuyValue);
            dest.writeString(this.totalSellValue);
            dest.writeString(this.totalCashValue);
        }

        /**
         * One buy or sell order. commissionListText is not received as such but is filled in by
         * normalizeSecurityItems; because it is parcelled, a rebuilt copy keeps the derived text.
         */
        public static class OblaniaSummarySecurityItemData implements Parcelable
        {
            public String securityName;
            public String securityNumber;
            public String orderSize;
            public String orderType;
            public String orderPrice;
            public String value;
            public String currencyCode;
            public List<OblaniaCommissionData> commissionList;
            public String baseRate;
            public String percentFromLastRate;
            public String securityBalance;
            public String validUntil;
            public String commissionListText;

            /**
             * Replaces the item's list reference and returns the same list, so the caller can
             * chain or ignore the result.
             */
            public static List<OblaniaCommissionData> setCommissionList(OblaniaSummarySecurityItemData data, List<OblaniaCommissionData> commissionList)
            {
                data.commissionList = commissionList;
                return commissionList;
            }

            public static String setCommissionListText(OblaniaSummarySecurityItemData data, String commissionListText)
            {
                data.commissionListText = commissionListText;
                return commissionListText;
            }

            public static final Creator<OblaniaSummarySecurityItemData> CREATOR = new Creator<OblaniaSummarySecurityItemData>()
            {
                @Override
                public OblaniaSummarySecurityItemData createFromParcel(Parcel source)
                {
                    return new OblaniaSummarySecurityItemData(source);
                }

                @Override
                public OblaniaSummarySecurityItemData[] newArray(int size)
                {
                    return new OblaniaSummarySecurityItemData[size];
                }
            };

            @Override
            public int describeContents()
            {
                return 0;
            }

            public OblaniaSummarySecurityItemData()
            {
            }

            /**
             * The read order is not the declaration order: baseRate through validUntil come before
             * value, and currencyCode comes last. Any change must keep this in step with
             * writeToParcel.
             */
            public OblaniaSummarySecurityItemData(Parcel in)
            {
                this.securityName = in.readString();
                this.securityNumber = in.readString();
                this.orderSize = in.readString();
                this.orderType = in.readString();
                this.orderPrice = in.readString();
                this.baseRate = in.readString();
                this.percentFromLastRate = in.readString();
                this.securityBalance = in.readString();
                this.validUntil = in.readString();
                this.value = in.readString();
                // The commission list sits between value and commissionListText in the parcel and
                // is rebuilt through OblaniaCommissionData.CREATOR.
                this.commissionList = in.createTypedArrayList(OblaniaCommissionData.CREATOR);
                this.commissionListText = in.readString();
                this.currencyCode = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags)
            {
                dest.writeString(this.securityName);
                dest.writeString(this.securityNumber);
                dest.writeString(this.orderSize);
                dest.writeString(this.orderType);
                dest.writeString(this.orderPrice);
                dest.writeString(this.baseRate);
                dest.writeString(this.percentFromLastRate);
                dest.writeString(this.securityBalance);
                dest.writeString(this.validUntil);
                dest.writeString(this.value);
                dest.writeTypedList(this.commissionList);
                dest.writeString(this.commissionListText);
                dest.writeString(this.currencyCode);
            }

            public String getSecurityName()
            {
                return securityName;
            }

            public String getSecurityNumber()
            {
                return securityNumber;
            }

            public String getOrderSize()
            {
                return orderSize;
            }

            public String getOrderType()
            {
                return orderType;
            }

            public String getOrderPrice()
            {
                return orderPrice;
            }

            public String getValue()
            {
                return value;
            }

            public String getCurrencyCode()
            {
                return currencyCode;
            }

            public String getBaseRate()
            {
                return baseRate;
            }

            public String getPercentFromLastRate()
            {
                return percentFromLastRate;
            }

            public String getSecurityBalance()
            {
                return securityBalance;
            }

            public String getValidUntil()
            {
                return validUntil;
            }


            public List<OblaniaCommissionData> getCommissionList()
            {
                return commissionList;
            }

            public String getCommissionListText()
            {
                return commissionListText;
            }

            /**
             * One commission entry. The static get and set pairs for commissionType and chargeDate
             * are what normalizeSecurityItems uses to trim them in place.
             */
            public static class OblaniaCommissionData implements Parcelable
            {
                public String commissionType;
                public String commissionAmount;
                public String currencyName;
                public String chargeDate;
                /**
                 * Parcelled as a plain string list with writeStringList and createStringArrayList.
                 */
                public List<String> calculationMethod;

                public static String getCommissionType(OblaniaCommissionData data)
                {
                    return data.commissionType;
                }

                /**
                 * Overwrites the type on the given commission and returns the new value.
                 */
                public static String setCommissionType(OblaniaCommissionData data, String commissionType)
                {
                    data.commissionType = commissionType;
                    return commissionType;
                }

                public static String getChargeDate(OblaniaCommissionData data)
                {
                    return data.chargeDate;
                }

                public static String setChargeDate(OblaniaCommissionData data, String chargeDate)
                {
                    data.chargeDate = chargeDate;
                    return chargeDate;
                }

                public static final Creator<OblaniaCommissionData> CREATOR = new Creator<OblaniaCommissionData>()
                {
                    @Override
                    public OblaniaCommissionData createFromParcel(Parcel source)
                    {
                        return new OblaniaCommissionData(source);
                    }

                    @Override
                    public OblaniaCommissionData[] newArray(int size)
                    {
                        return new OblaniaCommissionData[size];
                    }
                };

                @Override
                public int describeContents()
                {
                    return 0;
                }

                public OblaniaCommissionData()
                {
                }

                public OblaniaCommissionData(Parcel in)
                {
                    this.commissionType = in.readString();
                    this.commissionAmount = in.readString();
                    this.currencyName = in.readString();
                    this.chargeDate = in.readString();
                    // The string list is read last, matching its position in writeToParcel.
                    this.calculationMethod = in.createStringArrayList();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags)
                {
                    dest.writeString(this.commissionType);
                    dest.writeString(this.commissionAmount);
                    dest.writeString(this.currencyName);
                    dest.writeString(this.chargeDate);
                    dest.writeStringList(this.calculationMethod);
                }


                /**
                 * Instance getters that return the same fields as the static accessors above.
                 */
                public String getCommissionType()
                {
                    return commissionType;
                }

                public String getCommissionAmount()
                {
                    return commissionAmount;
                }

                public String getCurrencyName()
                {
                    return currencyName;
                }

                public String getChargeDate()
                {
                    return chargeDate;
                }

                public List<String> getCalculationMethod()
                {
                    return calculationMethod;
                }
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes only the message, with its class name, so the Parcel constructor can restore it
        // with readParcelable.
        dest.writeParcelable(this.message, 0);
    }


    /**
     * Normalizes buying and then selling securities, each only when its list is non-null and
     * non-empty; message itself must be non-null here or the first accessor throws.
     */
    @Override
    public void postProcess()
    {
        if (MessageEntity.getBuyingSecurities(this.message) != null && MessageEntity.getBuyingSecurities(this.message).size() > 0)
        {
            normalizeSecurityItems(MessageEntity.getBuyingSecurities(this.message));
        }
        if (MessageEntity.getSellingSecurities(this.message) != null && MessageEntity.getSellingSecurities(this.message).size() > 0)
        {
            normalizeSecurityItems(MessageEntity.getSellingSecurities(this.message));
        }
    }

    /**
     * Returns the live buying list; after postProcess its items hold the filtered commissions and
     * the derived text.
     */
    public List<MessageEntity.OblaniaSummarySecurityItemData> getBuyingSecurities()
    {
        return MessageEntity.getBuyingSecurities(this.message);
    }

    public String getName()
    {
        return MessageEntity.getName(this.message);
    }

    public String getDisclosureText()
    {
        return MessageEntity.getDisclosureText(this.message);
    }


    public String getInitParam()
    {
        return MessageEntity.getInitParam(this.message);
    }

    public String getNextStep()
    {
        return MessageEntity.getNextStep(this.message);
    }

    public String getNextStepToken()
    {
        return MessageEntity.getNextStepToken(this.message);
    }

    public String getTotalBuyValue()
    {
        return MessageEntity.getTotalBuyValue(this.message);
    }

    public String getTotalCashValue()
    {
        return MessageEntity.getTotalCashValue(this.message);
    }

    public String getTotalSellValue()
    {
        return MessageEntity.getTotalSellValue(this.message);
    }

    public List<MessageEntity.OblaniaSummarySecurityItemData> getSellingSecurities()
    {
        return MessageEntity.getSellingSecurities(this.message);
    }
}
