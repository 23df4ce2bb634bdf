/*
 * Exchange-rates response: the message carries a last-updated value and a list of per-currency
 * entries, and the outer class returns both straight from its message.
 */
package com.evnenix.data;

import java.util.List;

public class ExchangeRatesData extends BaseResponseData<ExchangeRatesData.MessageEntity> {

	public String getLastUpdated() {
		return message.lastUpdated;
	}

	public List<MessageEntity.ResponseEntity> getResponseList() {
		return message.response;
	}

	public static class MessageEntity extends BaseMessageEntity {

		public String lastUpdated;
		public List<ResponseEntity> response;

		public static class ResponseEntity {
			/**
			 * unit : 1
			 * code : AUD
			 * name : Australian Dollar
			 * rate : 2.841
			 * change : +0.31%
			 */

			public int unit;
			public String code;
			public String name;
			/**
			 * Rate and change are kept as text as received, so change keeps its sign and percent,
			 * as in +0.31%.
			 */
			public String rate;
			public String change;
		}
	}
}
