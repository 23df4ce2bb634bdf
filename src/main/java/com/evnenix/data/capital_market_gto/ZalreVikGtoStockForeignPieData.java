/*
 * Generic response holding buy, sell, hold and total counts in a Message. Its type parameter lets
 * subclasses supply an extended Message while reusing these getters. The outer getters read
 * through message and return 0 when it is null.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

public class ZalreVikGtoStockForeignPieData<BaseData extends ZalreVikGtoStockForeignPieData.Message> extends BaseResponseData<BaseData> {
    public static class Message extends BaseMessageEntity {
        public int buy, sell, hold, total;

        public Message() {
        }

        /**
         * Reads the base fields through super(source), then the four counts in the same order
         * writeToParcel writes them after the messages list.
         */
        public Message(Parcel source) {
            super(source);
            buy = source.readInt();
            sell = source.readInt();
            hold = source.readInt();
            total = source.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The messages list is written first, followed by buy, sell, hold and total.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(messages);
            dest.writeInt(buy);
            dest.writeInt(sell);
            dest.writeInt(hold);
            dest.writeInt(total);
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

        public int getBuy() {
            return buy;
        }

        public int getSell() {
            return sell;
        }

        public int getHold() {
            return hold;
        }
    }

    /**
     * Returns the message's buy count, or 0 when message is null; a zero count also gives 0, so
     * both cases look the same to callers.
     */
    public int getBuy() {
        return message != null && message.getBuy() != 0
                ? message.getBuy()
                : 0;
    }

    public int getHold() {
        return message != null && message.getHold() != 0
                ? message.getHold()
                : 0;
    }

    public int getSell() {
        return message != null && message.getSell() != 0
                ? message.getSell()
                : 0;
    }
}
