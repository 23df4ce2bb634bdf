/*
 * Holds search results as rows of id, value and extValue, alongside a date string and a time
 * string. getResults hands message to a static helper that returns its results list, so message
 * must be non-null.
 */
package com.evnenix.data;

import java.util.List;

public class ZalreVikSearchData extends BaseResponseData<ZalreVikSearchData.MessageEntity> {




    public List<MessageEntity.ResultsEntity> getResults() {
        return MessageEntity.getResults(message);
    }


    public static class MessageEntity extends BaseMessageEntity {

        public String date;

        public List<ResultsEntity> results;

        public String time;

        public static List getResults(MessageEntity messageEntity) {
            // Raw List return; the element type in getResults rests on results being declared
            // List<ResultsEntity>.
            return messageEntity.results;
        }


        public static class ResultsEntity {
            public String extValue;
            public String id;
            public String value;

            public String getExtValue() {
                return extValue;
            }

            public String getId() {
                return id;
            }

            public String getValue() {
                return value;
            }

            @Override
            public String toString() {
                // Defers to Object's toString, so a row prints as its class name and hash rather
                // than its value.
                return super.toString();
            }
        }


        public String toString() {
            return super.toString();
        }
    }

    @Override
    public void postProcess() {

    }
}
