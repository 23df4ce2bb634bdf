package app.core.data.request;

import api.request.PushRegistersRequest;

/**
 * The push-token registration (PushRegistersRequest) under the name the pension-advice screen
 * uses.
 */
public class InMomentRegistersUpdateRequest extends PushRegistersRequest {

    public InMomentRegistersUpdateRequest(String registerType, String pushToken, Listener listener) {
        super(registerType, pushToken, listener);
    }
}
