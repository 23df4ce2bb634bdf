/*
 * Holds a foreign-security search response: a list of exchanges, a list of matching securities,
 * several hidden paging values and a next-page flag. Getters on the outer class pass message to
 * static helpers on MessageEntity, which read its public fields, so message must be non-null when
 * they are called. Neither class implements Parcelable, so this code gives no way to carry them in
 * a Parcel.
 */
package com.evnenix.data;

import java.util.List;

public class ZalreVikForeignSearchData extends BaseResponseData<ZalreVikForeignSearchData.MessageEntity> {



    @Override
    public void postProcess() {

    }

    public List<MessageEntity.BursaEntity> getBursaList() {
        // The helper returns a raw List; the element type rests on bursa being declared
        // List<BursaEntity>.
        return MessageEntity.getBursaList(message);
    }

    /**
     * shemniar rows reuse the result type of ZalreVikSearchData.
     */
    public List<ZalreVikSearchData.MessageEntity.ResultsEntity> getShemniarList() {
        return MessageEntity.getShemniarList(message);
    }

    public String getHidSearch() {
        return MessageEntity.getHidSearch(message);
    }

    public String getHidShemnia2() {
        return MessageEntity.getHidShemnia2(message);
    }

    public String getHidSymbnia2() {
        return MessageEntity.getHidSymbnia2(message);
    }

    public String getHidMispnia2() {
        return MessageEntity.getHidMispnia2(message);
    }

    public boolean isNextPage() {
        // A boolean field defaults to false, so this reads false whenever nextpage was never
        // assigned.
        return MessageEntity.isNextPage(message);
    }


    public static class MessageEntity extends BaseMessageEntity {

        public List<BursaEntity> bursa;
        public List<ZalreVikSearchData.MessageEntity.ResultsEntity> shemniar;
        public String hid_search;
        public String hid_shemnia2;
        public String hid_symbnia2;
        public String hid_mispnia2;
        public boolean nextpage;

        public static String getHidShemnia2(MessageEntity messageEntity) {
            return messageEntity.hid_shemnia2;
        }

        public static boolean isNextPage(MessageEntity messageEntity) {
            return messageEntity.nextpage;
        }

        public static List getBursaList(MessageEntity messageEntity) {
            return messageEntity.bursa;
        }

        public static List getShemniarList(MessageEntity messageEntity) {
            return messageEntity.shemniar;
        }

        public static String getHidMispnia2(MessageEntity messageEntity) {
            return messageEntity.hid_mispnia2;
        }

        public static String getHidSymbnia2(MessageEntity messageEntity) {
            return messageEntity.hid_symbnia2;
        }

        public static String getHidSearch(MessageEntity messageEntity) {
            return messageEntity.hid_search;
        }

        public String toString() {
            return super.toString();
        }

        public static class BursaEntity {
            public String id;
            public String value;

            public String getId() {
                return id;
            }

            public String getValue() {
                return value;
            }

            @Override
            public String toString() {
                // Appends value to a StringBuilder, so a null value prints as the text null, and a
                // value X prints as X; the appended empty string adds nothing.
                StringBuilder sb = new StringBuilder();
                sb.append(value).append("");
                return sb.toString();
            }
        }
    }
}
