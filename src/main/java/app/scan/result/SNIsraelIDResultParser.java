/*
 * Copies fields from a JSON array of scan entries into an SNIsraelIDScanResult. parseFields walks
 * the array in order. Each entry that has a name is stored through setField, with a field built
 * from its value and any of four authentication strings, or with null when the entry has no value.
 */
package app.scan.result;

import com.ralvilix.ui.main.scan.utils_temp_scan.resultparse.SNIsraelIDScanResult;
import com.ralvilix.ui.main.scan.utils_temp_scan.resultparse.SNIsraelIDScanResultField;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SNIsraelIDResultParser {
    static {
        SNIsraelIDResultParser.class.getName();
    }

    public final void parseFields(JSONArray jSONArray, SNIsraelIDScanResult sNIsraelIDScanResult) throws JSONException {
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject jSONObject = jSONArray.getJSONObject(i);
            SNIsraelIDScanResultField sNIsraelIDScanResultField = null;
            // Authentication keys are read only together with a value. Example:
            // {"name":"a","value":"1","font_authentication":"x"} stores field a with value 1 and
            // font authentication x.
            if (jSONObject.has("value")) {
                SNIsraelIDScanResultField sNIsraelIDScanResultField2 = new SNIsraelIDScanResultField(jSONObject.getString("value"));
                if (jSONObject.has("font_authentication")) {
                    sNIsraelIDScanResultField2.setFontAuthentication(jSONObject.getString("font_authentication"));
                }
                if (jSONObject.has("alignment_X_authentication")) {
                    sNIsraelIDScanResultField2.setAlignmentAuthenticationX(jSONObject.getString("alignment_X_authentication"));
                }
                if (jSONObject.has("alignment_Y_authentication")) {
                    sNIsraelIDScanResultField2.setAlignmentAuthenticationY(jSONObject.getString("alignment_Y_authentication"));
                }
                if (jSONObject.has("character_size_authentication")) {
                    sNIsraelIDScanResultField2.setCharacterSizeAuthentication(jSONObject.getString("character_size_authentication"));
                }
                sNIsraelIDScanResultField = sNIsraelIDScanResultField2;
            }
            // An entry without a name is dropped even if it has a value. An element that is not an
            // object throws JSONException, which stops the loop after the earlier entries have
            // been stored.
            if (jSONObject.has("name")) {
                sNIsraelIDScanResult.setField(jSONObject.getString("name"), sNIsraelIDScanResultField);
            }
        }
    }
}
