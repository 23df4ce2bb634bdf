/*
 * Response holding quotations, remarks and a block of specific flags. getQuotations exposes only
 * the quotations list, read straight from message with no post-processing.
 */
package com.evnenix.data;

import java.util.List;

public class IndexQuotationsData extends BaseResponseData<IndexQuotationsData.MessageEntity> {


    static class  MessageEntity extends BaseMessageEntity {

        public SpecificEntity specific;
        public List<String> remarks;
        public List<QuotationsEntity> quotations;

        public MessageEntity() {
        }

        /**
         * Returns a raw List, so the caller's generic element type is not checked.
         */
        public static List quotationsOf(MessageEntity messageEntity) {
            return messageEntity.quotations;
        }
    }

    public static class SpecificEntity {
        public boolean isTradable;
        public boolean isForeign;
    }

    public static class QuotationsEntity {
        public String shaar;
        public String rate;
        /**
         * worth is an int, while rate and shaar stay strings.
         */
        public int worth;
        public String name;
        public String paperNumber;
        public boolean isForeign;
        public boolean isTradable;

        public String getName() {
            return name;
        }

        public String getRate() {
            return rate;
        }

        public String getShaar() {
            return shaar;
        }
    }

    public List<QuotationsEntity> getQuotations() {
        return MessageEntity.quotationsOf(message);
    }

}
