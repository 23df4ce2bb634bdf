package app.core.network.request;

import api.request.SyreRioRegistrationRequest;

/**
 * The online-mail registration request (SyreRioRegistrationRequest) under the name the
 * registration screen uses.
 */
public class OnlineMailRegistrationRequest extends SyreRioRegistrationRequest {

    public OnlineMailRegistrationRequest(SyreRioRegistrationListener listener) {
        super(listener);
    }
}
