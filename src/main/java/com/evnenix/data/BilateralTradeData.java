/*
 * Response carrying a list of trade rows plus two top-level string values, all held in the nested
 * MessageEntity payload. The outer getters pass through to MessageEntity's static accessors.
 * Unlike AdData and BannersData, the outer class does not implement Parcelable.
 */
package com.evnenix.data;

import java.util.List;

public class BilateralTradeData extends BaseResponseData<BilateralTradeData.MessageEntity> {

    /**
     * The list comes back as a raw List through an unchecked conversion. These getters read
     * message directly, so they require it to be set.
     */
    public List<TradesEntity> getTradesList() {
        return MessageEntity.getTrades(message);
    }

    public String getShaatNechonutValue() {
        return MessageEntity.getShaatNechonut(message);
    }

    public String getTrNechonutValue() {
        return MessageEntity.getTrNechonut(message);
    }

    /**
     * One trade row made of public string fields with matching getters; the values are kept as
     * strings and never parsed here.
     */
    public static class TradesEntity {
        public String kodmtb;
        public String link;
        public String monthh;
        public String monthl;
        public String mtbshem;
        public String samedayh;
        public String samedayl;
        public String shmuldolr;
        public String spoth;
        public String spotl;
        public String weeksh;
        public String weeksl;
        public String yechida;

        public String getKodmtb() {
            return kodmtb;
        }

        public String getLink() {
            return link;
        }

        public String getMonthh() {
            return monthh;
        }

        public String getMonthl() {
            return monthl;
        }

        public String getMtbshem() {
            return mtbshem;
        }

        public String getSamedayh() {
            return samedayh;
        }

        public String getSamedayl() {
            return samedayl;
        }

        public String getShmuldolr() {
            return shmuldolr;
        }

        public String getSpoth() {
            return spoth;
        }

        public String getSpotl() {
            return spotl;
        }

        public String getWeeksh() {
            return weeksh;
        }

        public String getWeeksl() {
            return weeksl;
        }

        public String getYechida() {
            return yechida;
        }
    }

    /**
     * Inherits the message list and Parcelable support from BaseMessageEntity, but adds no CREATOR
     * and no parceling of its own fields.
     */
    public static class MessageEntity extends BaseMessageEntity {
        public String shaatnechonut;
        public String trnechonut;
        public List<TradesEntity> trades;

        public static String getShaatNechonut(MessageEntity obj) {
            return obj.shaatnechonut;
        }

        public static String getTrNechonut(MessageEntity obj) {
            return obj.trnechonut;
        }

        public static List getTrades(MessageEntity obj) {
            return obj.trades;
        }
    }
}
