package app.core.network.request;

import api.request.BaseRequest;
import api.request.ResponseCallback;

import com.evnenix.data.NewForgotUserData;

/**
 * First step of recovering a forgotten user name: checks the customer's details (the
 * ForgotUserStep1Params body) and answers with the id of the message sent for the SMS code.
 * Failures go to the ResponseListener set on the request.
 */
public class ForgotUserStep1Request extends BaseRequest<NewForgotUserData> {

    public ResponseCallback callback;

    public ForgotUserStep1Request(ResponseCallback callback) {
        // The code names no method for this request: "forgotUserStep1" is a guess from its name.
        super(NewForgotUserData.class, "forgotUserStep1");
        this.callback = callback;
    }

    @Override
    public void deliverData() {
        if (callback != null)
            callback.onResponse(getData());
    }
}
