/*
 * Builds ExtendedJcbApplication entries and hands list building to the EntryLoader superclass,
 * advancing the static counters flowState and flowCounter on each call. Both counters are public
 * and static, so all instances, and any other class that writes them, share one state.
 */
package app.loader2;

import app.emv2.ExtendedJcbApplication;
import app.emv2.JcbApplication;
import app.json.SafeJson;

import java.util.List;

public final class ListingRequestFactory extends EntryLoader {
    // Counters that drive the branch checks below.
    public static int flowState = 1;
    public static int flowCounter;

    @Override
    public final JcbApplication createEntry(String scaKid, String clientId, int applicável, String itemTipo) {
        ExtendedJcbApplication entry = new ExtendedJcbApplication(scaKid, clientId, applicável, itemTipo);
        int i = flowCounter + 12 - 1;
        flowState = i % 128;
        return entry;
    }

    @Override
    public final List createItems(String content, String requestPayload, int compra, String pagamentos, SafeJson parameters) {
        int i = flowCounter + 126 - 1;
        flowState = i % 128;
        List list = super.createItems(content, requestPayload, compra, pagamentos, parameters);
        int j = flowState;
        // (j & 67) + (j | 67) equals j + 67, so with flowState at 1, k is 68 and flowCounter
        // becomes 68.
        int k = (j & 67) + (j | 67);
        flowCounter = k % 128;
        if (k % 2 == 0) {
            return list;
        }
        throw null;
    }
}
