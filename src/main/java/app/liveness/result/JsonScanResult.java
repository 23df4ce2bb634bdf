/*
 * Wraps a JSONObject as a scan result whose toString gives the JSON text, or an empty string when
 * the wrapped object is null.
 */
package app.liveness.result;

import org.json.JSONObject;

import sydedor.core.common.SNAbstractScanResult;

public class JsonScanResult implements SNAbstractScanResult {


    public JSONObject json;

    public JsonScanResult(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        if (json != null) {
            return json.toString();
        } else {
            return "";
        }
    }
}
