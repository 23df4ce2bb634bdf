/*
 * Response wrapper around a Message that carries a from and to date pair, the list of OrderItem
 * rows and a kotHb string. The whole response is parcelled by delegating to Message, whose CREATOR
 * rebuilds it. After parsing, postProcess runs formatDates on every order so their formatted dates
 * are filled. The getters read straight through message, so it must be set before any of them is
 * called.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrdersData extends BaseResponseData<OrdersData.Message> implements Parcelable {
	public OrdersData() {
	}

	public OrdersData(Parcel in) {
		message = in.readParcelable(Message.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(message, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * An empty orders list leaves nothing to do.
	 */
	@Override
	public void postProcess() {
		for (OrderItem i : message.orders) {
			i.formatDates();
		}
	}

	public static final Creator<OrdersData> CREATOR = new Creator<OrdersData>() {
		@Override
		public OrdersData createFromParcel(Parcel in) {
			return new OrdersData(in);
		}

		@Override
		public OrdersData[] newArray(int size) {
			return new OrdersData[size];
		}
	};

	public String getFromDate() {
		return message.fromDate;
	}

	public ArrayList<OrderItem> getOrders() {
		return message.orders;
	}

	public String getToDate() {
		return message.toDate;
	}

	public static class Message extends BaseMessageEntity {

		public String kotHb;
		public String fromDate, toDate;
		public ArrayList<OrderItem> orders;

        /**
         * The inherited messages list is written first, then the fields in the same order the
         * Parcel constructor reads them after super(in).
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(messages);
            dest.writeString(kotHb);
            dest.writeString(fromDate);
            dest.writeString(toDate);
            dest.writeTypedList(orders);
        }

        @Override
		public int describeContents() {
			return 0;
		}

		public Message() {
		}

		public Message(Parcel in) {
			super(in);
			kotHb = in.readString();
			fromDate = in.readString();
			toDate = in.readString();
			// Rebuilds each order through OrderItem.CREATOR, so OrderItem's own read order applies
			// within the list.
			orders = in.createTypedArrayList(OrderItem.CREATOR);
		}

        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel in) {
                return new Message(in);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };
	}
}
