/*
 * Factoring response carrying a token and a numeric code, read through the message's static
 * accessors; SUCCESS_CODE holds 0 for comparison with getCode.
 */
package com.evnenix.data;

public class FactoringResponseData extends BaseResponseData<FactoringResponseData.Message> {

	public static final int SUCCESS_CODE = 0;

	public String getToken() {
		return Message.getToken(message);
	}

	/**
	 * Both getters dereference message, so they need a parsed message.
	 */
	public int getCode() {
		return Message.getCode(message);
	}

	public static class Message extends BaseMessageEntity {
		public String token;
		public int code;

		public static String getToken(Message message) {
			return message.token;
		}

		public static int getCode(Message message) {
			return message.code;
		}
	}
}
