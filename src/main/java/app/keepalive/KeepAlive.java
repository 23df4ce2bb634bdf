/*
 * Issues the "mobileKeepALive" call with no parameters and ignores both the response and any
 * error, so only sending it matters to the caller.
 */
package app.keepalive;

import api.request.BaseRequest;
import app.network.result.NetworkResult;

import com.evnenix.data.keep_alive.KeepAliveResponseData;

public class KeepAlive extends BaseRequest<KeepAliveResponseData> {

    @Override
    public void deliverResult(NetworkResult error) {
        // do nothing
    }

    @Override
    public void deliverData() {
        // do nothing
    }

    public KeepAlive() {
        super(KeepAliveResponseData.class, "mobileKeepALive");
    }
}
