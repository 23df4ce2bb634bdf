/*
 * Request body type that reports "application/json" as its content type and otherwise behaves like
 * JsonRequestBody.
 */
package app.network2;

import app.network.JsonRequestBody;

public class JsonRequest extends JsonRequestBody {

	@Override
	public String getContentType() {
		return "application/json";
	}	

}
