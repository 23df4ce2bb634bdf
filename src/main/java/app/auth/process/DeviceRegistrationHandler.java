/*
 * Passes the whole payload, serialized with toString, to CheckoutManager, which starts a checkout
 * and sends it; a null payload gives an unsuccessful result instead.
 */
package app.auth.process;

import android.content.Context;

import app.checkout.CheckoutManager;

import org.json.JSONObject;

public final class DeviceRegistrationHandler extends PushHandler {

    public static int mutationIndex;
    public static int mutationCounter = 1;

    @Override
    public final PushResult handle(Context context, JSONObject data, Long issuedAt) {
        int counter = mutationCounter;
        int index = (counter & 0x79) + (counter | 0x79);
        mutationIndex = index % 128;
        if (index % 2 != 0) {
            throw null;
        }

        if (data == null) {
            PushResult result = new PushResult(false);
            int current = mutationIndex;
            int next = (current ^ 0x61) + ((current & 0x61) << 1);
            mutationCounter = next % 128;
            return result;
        }

        // The full JSON text is forwarded, so this handler itself reads no field of the payload.
        CheckoutManager.getInstance().beginCheckout(context, data.toString()).send(context);
        PushResult result = new PushResult(true);
        counter = mutationCounter;
        index = ((counter | 0x1b) << 1) - (counter ^ 0x1b);
        mutationIndex = index % 128;
        return result;
    }
}
