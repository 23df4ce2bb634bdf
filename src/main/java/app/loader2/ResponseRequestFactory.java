/*
 * Creates plain JcbApplication entries and passes item listing and entry lookup straight to
 * EntryLoader, typed here for JcbApplication. Each method also steps the static counters flowState
 * and flowCounter, which all instances share.
 */
package app.loader2;

import app.emv2.JcbApplication;
import app.json.SafeJson;

import java.util.List;

public final class ResponseRequestFactory extends EntryLoader<JcbApplication> {
    // Counters that drive the branch checks below.
    public static int flowState = 1;
    public static int flowCounter;

    @Override
    public final List createItems(String data, String errorMessage, int application, String callback, SafeJson callback2) {
        List<JcbApplication> list;
        int i = flowState;
        // ((i | 85) << 1) - (i ^ 85) is another form of i + 85: starting from flowState 1, j is 86
        // and flowCounter becomes 86.
        int j = ((i | 85) << 1) - (i ^ 85);
        flowCounter = j % 128;
        if (j % 2 != 0) {
            list = super.createItems(data, errorMessage, application, callback, callback2);
            int length = ((Object[]) null).length;
        } else {
            list = super.createItems(data, errorMessage, application, callback, callback2);
        }
        return list;
    }

    @Override
    public final JcbApplication findEntry(String id, String hasError, int isValidResponse, String error2) {
        int i = flowState;
        int j = ((i | 55) << 1) - (i ^ 55);
        flowCounter = j % 128;
        if (j % 2 == 0) {
            return super.findEntry(id, hasError, isValidResponse, error2);
        }
        super.findEntry(id, hasError, isValidResponse, error2);
        throw null;
    }

    @Override
    public final JcbApplication createEntry(String id, String hasError, int isValidResponse, String error2) {
        // Unlike ListingRequestFactory, this builds the base JcbApplication, passing the four
        // arguments in the same order.
        JcbApplication jcbApplication = new JcbApplication(id, hasError, isValidResponse, error2);
        int i = flowCounter + 102 - 1;
        flowState = i % 128;
        if (i % 2 != 0) {
            return jcbApplication;
        }
        throw null;
    }
}
