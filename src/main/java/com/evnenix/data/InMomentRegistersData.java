/*
 * Response whose message carries tokens, legal notices and a list of service items read from the
 * SocratesMessages key. postProcess sets each item's isEnabled flag from its value string, so
 * isEnabled stays false until postProcess runs.
 */
package com.evnenix.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InMomentRegistersData extends BaseResponseData<InMomentRegistersData.Message> {

    public class Message extends  BaseMessageEntity {
        public String   bankToken;
        public String   fcmToken;

        @SerializedName("SocratesMessages")
        public  ArrayList<ServiceItem>    serviceItems;
        public  String  legalNotices;
    }


    public class ServiceItem {
        public String  id;
        public String  value;
        public  String  desc;
        public String  explanation;

        public boolean isEnabled;
		/**
		 * Value of {@link #value} that marks the item as enabled.
		 */
        public static final String TRUE_VALUE = "1";
		/**
		 * isEnabled becomes true only when value is exactly "1". For example, "0", "true" or null
		 * all give false.
		 */
		public static void updateEnabledState(ServiceItem serviceItem) {
			serviceItem.isEnabled = TRUE_VALUE.equals(serviceItem.value);
        }


		public String getId() {
			return id;
		}

		public String getDesc() {
			return desc;
		}

		public String getExplanation() {
			return explanation;
		}

		public boolean isEnabled() {
			return isEnabled;
		}

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
        }
    }


    /**
     * Skips the loop when serviceItems is null, but a null message throws NullPointerException.
     */
    @Override
    public void postProcess() {

        Message message = this.message;
        if (message.serviceItems != null) {
            for (ServiceItem serviceItem : message.serviceItems) {
				ServiceItem.updateEnabledState(serviceItem);
			}
        }
    }

    public String getBankToken() {
        return message.bankToken;
    }


    public String getLegalNotices() {
        return message.legalNotices;
    }

	public ArrayList<ServiceItem> getServiceItems() {
		return message.serviceItems;
	}
}
