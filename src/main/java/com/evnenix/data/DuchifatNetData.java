/*
 * Response wrapper that exposes the single URL carried in its message, read through the message's
 * static accessor.
 */
package com.evnenix.data;

public class DuchifatNetData extends BaseResponseData<DuchifatNetData.Message> {

	public String getDuchifatUrl() {
		return Message.getDuchifatUrl(message);
	}

	public static class Message extends BaseMessageEntity {
		public String duchifatUrl;

		public static String getDuchifatUrl(Message message) {
			return message.duchifatUrl;
		}
	}
}
