/*
 * Response listing indices, each with a code, value, name, change and a boolean flag, plus a
 * last-updated string. postProcess does nothing, and the getters read message directly.
 */
package com.evnenix.data;

import java.util.ArrayList;

public class IndicesData extends BaseResponseData<IndicesData.Message> {

	public class IndexData {

		public String getName() {
			return name;
		}

		public String getChange() {
			return change;
		}

		public boolean isAgah() {
			return agah;
		}

		public String getValue() {
			return value;
		}


		public String indexCode;
		public String  dataCode;
		public String  value;
		public String  name;
		public boolean agah;
		public String  change;

	}

	@Override
	public void postProcess() {
	}

	public ArrayList<IndexData> getIndices() {
		return Message.responseOf(message);
	}

	/**
	 * Returns lastUpdated only; lastUpdatedTime has no accessor here.
	 */
	public String getLastUpdated() {
		return Message.lastUpdatedOf(message);
	}


	public class Message extends BaseMessageEntity {
		public String lastUpdated;
		public String lastUpdatedTime;
		public ArrayList<IndexData> response;

		/**
		 * Returns a raw ArrayList, so its elements are not checked against IndexData.
		 */
		public static ArrayList responseOf(Message indicesData) {
			return indicesData.response;
		}

		public static String lastUpdatedOf(Message indicesData) {
			return indicesData.lastUpdated;
		}
	}
}
