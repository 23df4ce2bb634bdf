/*
 * Request body for the fixed operation "1". Gson serializes its fields under the keys UUID, TOKEN
 * and operation.
 */
package com.evnenix.data;

import com.google.gson.annotations.SerializedName;

public class BridaVanSocratesParameters {

	@SerializedName("UUID")
	public String uuid;
	@SerializedName("TOKEN")
	public String token;
	@SerializedName("operation")
	public String operation;


	public BridaVanSocratesParameters(String uuid, String token) {
		this.operation = "1";
		this.uuid = uuid;
		this.token = token;
	}


}
