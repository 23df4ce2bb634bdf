/*
 * Wraps the getClientProfileDetails call, whose response is UpdateContactDetailsData, and routes
 * the outcome to a ClientProfileListener. copyContactFields fills a RequestParams supplied by the
 * caller from a map of contact values, and the two overrides pass either the parsed response or
 * the NetworkResult to the listener when one is set.
 */
package contactdetails;

import app.http.client.params.RequestParams;
import api.request.BaseRequest;
import app.network.result.NetworkResult;

import com.evnenix.data.update_contact_details.UpdateContactDetailsData;

import java.util.HashMap;

public class ClientProfileRequest extends BaseRequest<UpdateContactDetailsData> {

    public interface ClientProfileListener {
        void onSuccess(UpdateContactDetailsData clientProfileData);
        void onError(NetworkResult networkResult);
    }

    public ClientProfileListener listener;

    public static final String[] CONTACT_KEYS =
            new String[] { "IN-NO-CELL-IND", "IN-CELL-PREF", "IN-CELL-NUM",
            "IN-TEL-CTRY-PREF", "IN-TEL-PREF-S", "IN-TEL-PREF-T", "IN-TEL-NUM",
                    "IN-TELW-CTRY-PREF", "IN-TELW-PREF-S", "IN-TELW-EXT", "IN-TELW-PREF-T",
                    "IN-TELW-NUM", "IN-EMAIL-ADDR", "IN-SMS-ISHI", "IN-MAIL-ISHI" };

    public ClientProfileRequest(ClientProfileListener listener) {
        super(UpdateContactDetailsData.class, "getClientProfileDetails");

        this.listener = listener;
    }

    /**
     * Writes all 15 CONTACT_KEYS into rp.values and ignores any other map keys. A key absent from
     * contactFields becomes an empty string, while a key present with a null value is copied as
     * null. For example, a map holding only IN-EMAIL-ADDR yields 15 entries, 14 of them empty.
     */
    public final void copyContactFields(HashMap<String, String> contactFields, RequestParams rp) {
        for (String key : CONTACT_KEYS) {
            String value = contactFields.containsKey(key) ?
                    contactFields.get(key) : "";

            rp.values.put(key, value);
        }
    }

    @Override
    public void deliverResult(NetworkResult resultCode) {
        if (listener != null) listener.onError(resultCode);
    }

    @Override
    public void deliverData() {
        if (listener != null) listener.onSuccess(getResponseData());
    }
}
