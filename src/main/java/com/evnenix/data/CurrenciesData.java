/*
 * Holds a list of currency entries and a last-updated string from a response. Both come straight
 * from the message fields with no processing, since postProcess does nothing.
 */
package com.evnenix.data;

import java.util.ArrayList;

public class CurrenciesData extends BaseResponseData<CurrenciesData.Message> {

    /**
     * Returns the live list, or null when the response had none.
     */
    public ArrayList<CurrencyData> getCurrencies() {
        return message.response;
    }

    public String getLastUpdated() {
        return Message.getLastUpdated(message);
    }

    @Override
    public void postProcess() {

    }

    public class Message extends BaseMessageEntity {
        public ArrayList<CurrencyData> response;
        public String lastUpdated;

        public static String getLastUpdated(Message msg) {
            return msg.lastUpdated;
        }
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing CurrenciesData. Its
     * fields are plain strings with no parsing.
     */
    public class CurrencyData {
        public String name;
        public String code;
        public String rate;
        public String change;
        public String unit;

        public String getCode() {
            return code;
        }

        public String getChange() {
            return change;
        }

        public String getRate() {
            return rate;
        }
    }
}
