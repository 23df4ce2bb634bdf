package common.app.network.request;

import api.request.AccountCredentials;
import api.request.PushRegistersRequest;

/**
 * The push-token registration (PushRegistersRequest) under the name the alerts service's
 * registration screen uses; fillParams registers the given service field.
 */
public class PushRegistrationRequest extends PushRegistersRequest {

    public PushRegistrationRequest(String registerType, String pushToken, Listener listener) {
        super(registerType, pushToken, listener);
    }

    public void fillParams(AccountCredentials credentials, String fieldName) {
        updateData(credentials, fieldName);
    }
}
