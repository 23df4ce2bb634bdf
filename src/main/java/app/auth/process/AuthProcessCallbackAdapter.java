/*
 * Forwards internal authentication-process events to the SDK's
 * CustomCustomerAuthenticatedProcessCallback. Each forwarded call also carries the
 * CustomerAuthenticatedProcess captured at construction, and the methods guard against a null
 * callback before calling it. The static createHandler looks an AuthType up in
 * HandlerTypeSwitchMap and returns a PushHandler for it. The static sequence and counter fields
 * are shared by every instance and are rewritten on each call, always modulo 128, so they stay
 * within 0..127.
 */
package app.auth.process;

import app.auth.AbstractAuthenticationMethod;
import app.auth2.AuthenticationProcessListener;
import app.callback3.AuthType;
import app.json.AppHelper;
import app.payment.mapping.WelvivikResult;
import protocol.state.CallbackStatus;

import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.authentication.CustomCustomerAuthenticatedProcessCallback;
import fr.welvivik.sdk.authentication.CustomerAuthenticatedProcess;

import java.util.List;

/**
 * Internal adapter bridging the authentication process callback to the external SDK callback.
 */
public final class AuthProcessCallbackAdapter implements AuthenticationProcessListener {

    /**
     * The SDK callback that receives forwarded events; it may be null, so methods test it before
     * calling it.
     */
    public final CustomCustomerAuthenticatedProcessCallback callback;
    /**
     * The process handle passed along with every forwarded SDK call.
     */
    public final CustomerAuthenticatedProcess process;
    /**
     * Static and shared by all adapters and by createHandler; unsynchronized calls from several
     * threads interleave their writes.
     */
    public static int sequence = 0;
    public static int counter = 1;

    public AuthProcessCallbackAdapter(final CustomCustomerAuthenticatedProcessCallback validationCallback, final CustomerAuthenticatedProcess process) {
        this.callback = validationCallback;
        this.process = process;
    }

    // Picks the handler for the given authentication type; a null type gets the default handler.
    public static PushHandler createHandler(final AuthType type) {
        sequence = (counter + 96 - 1) % 128;
        if (type == null) {
            return new DeviceRegistrationHandler();
        }
        // The type's ordinal indexes HandlerTypeSwitchMap.AUTH_TYPE. BASIC gives 1 (ActionHandler)
        // and STRONG gives 2 (PushAuthHandler), while CUSTOM and EXTERNAL give 3 and 4, which both
        // return ServerMessageHandler. A type with no table entry reads 0 and falls to default,
        // which throws IllegalArgumentException.
        switch (HandlerTypeSwitchMap.AUTH_TYPE[type.ordinal()]) {
            case 1: {
                ActionHandler handler = new ActionHandler();
                // The expression equals counter + 0x47, because xor adds without carries and (and
                // << 1) adds the carries back; counter 1 gives (0x46 + 2) % 128 = 72.
                sequence = ((counter ^ 0x47) + ((counter & 0x47) << 1)) % 128;
                return handler;
            }
            case 2: {
                PushAuthHandler handler = new PushAuthHandler();
                sequence = (counter + 20 - 1) % 128;
                return handler;
            }
            case 3:
            case 4: {
                ServerMessageHandler handler = new ServerMessageHandler();
                // ((a | b) << 1) - (a ^ b) also equals a + b, so counter 1 gives (182 - 90) % 128
                // = 92.
                sequence = (((counter | 0x5b) << 1) - (counter ^ 0x5b)) % 128;
                return handler;
            }
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void onProcessStart() {
        sequence = ((counter ^ 55) + ((counter & 55) << 1)) % 128;
        // The ternary yields 70 only when callback is null, so the body runs exactly when a
        // callback is set.
        if (
                ((((callback == null))
                )
                        ?
                        70
                        :
                        182
                ) != 70) {
            sequence = (counter + 27) % 128;
            callback.onProcessStart(process);
            // (a | b) + (a & b) equals a + b as well, so this is (counter + 37) % 128.
            sequence = ((counter | 0x25) + (counter & 0x25)) % 128;
        }
        sequence = ((counter | 0x25) + (counter & 0x25)) % 128;
    }

    @Override
    public void onProcessError(final WelvivikResult result) {
        sequence = (counter + 108 - 1) % 128;
        if (sequence % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        // The ternary reduces to callback != null.
        if (
                (( (callback != null)))
                        ?
                        true
                        :
                        false
        ) {
            // The internal result is wrapped in an WelvivikError before it crosses to the SDK
            // callback.
            callback.onError(new WelvivikError(result), process);
            sequence = (counter + 17) % 128;
        }

        // counter is rewritten from the sequence value computed above, so the next call on any
        // adapter starts from a value derived from this one.
        counter = (sequence + 55) % 128;
        if (counter % 2 == 0) {
            try {
                int zero = 98 / 0;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
    }

    @Override
    public void onInternalError(final CallbackStatus message) {
        sequence = ((counter ^ 51) + ((counter & 51) << 1)) % 128;
        // The body runs only when a callback is set; both inner branches pass the status's reason
        // and the process to onCustomerCredentialsInvalid.
        if ((callback == null) ?
                false
                : true
                ) {
            counter = ((sequence ^ 69) + ((sequence & 69) << 1)) % 128;
             if ((counter % 2 == 0) ? true : false) {
                 callback.onCustomerCredentialsInvalid(message.getReason(),
                         process);

                 int zero = 23 / 0;
             } else{
                 callback.onCustomerCredentialsInvalid(message.getReason(),
                         process);
             }

        }
        sequence = ((counter ^ 51) + ((counter & 51) << 1)) % 128;
    }

    @Override
    public void startAuthentication(final List<AbstractAuthenticationMethod> methods) {
        sequence = (counter + 3) % 128;
        if (sequence % 2 != 0)
        {
            try {
             int zero = 57 / 0;
           } catch (Throwable thrown) {
             throw thrown;
           }
        } else if (callback == null) {
            return;
        }
        // The list of methods goes through AppHelper.collectValues before it reaches the SDK, and
        // the process travels with it.
        callback.onCustomerCredentialsRequired(AppHelper.collectValues(methods),
                process);
        sequence = (counter + 8 - 1) % 128;
    }

    @Override
    public void onProcessSuccess() {
        sequence = ((counter | 0x63) + (counter & 0x63)) % 128;
        if (sequence % 2 != 0)
        {
            try {
              int zero = 57 / 0;
           } catch (Throwable thrown) {
             throw thrown;
           }
        } else if (callback != null) {
            counter = (sequence + 5) % 128;
            if (counter % 2 == 0) {
                try {
                    callback.onProcessSuccess(process);
                    int length = ((Object[]) null).length;
                }catch (Throwable th){
                    throw th;
                }
            }else {
                callback.onProcessSuccess(process);
            }
        }
        // Equivalent to (sequence + 63) % 128.
        counter = ((sequence | 0x3f) + (sequence & 0x3f)) % 128;
    }

    @Override
    public void onAuthenticationDeclined() {
        // counter becomes (sequence + 53) % 128, and its parity picks the branch below.
        counter = ((sequence | 0x35) + (sequence & 0x35)) % 128;
        if (counter % 2 != 0) {
            if (callback == null) {
                return;
            }
        }
        else {
            try {
             int zero = 6 / 0;
           } catch (Throwable thrown) {
             throw thrown;
           }
        }
        counter = ((sequence | 0x4f) + (sequence & 0x4f)) % 128;
        callback.onAuthenticationDeclined(process);

        counter = ((sequence ^ 45) + ((sequence & 45) << 1)) % 128;
    }
}
