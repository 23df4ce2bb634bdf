/*
 * Sends "reportLoginFailure" with the two user names set once in the constructor, under the keys
 * transmitUser and logonUser. Both delivery hooks do nothing, so neither the reply nor an error
 * reaches any caller.
 */
package api.request;

import app.network.result.NetworkResult;
import app.http.client.params.RequestParams;

import com.evnenix.data.ReportLoginFailureData;

public class ReportLoginFailureRequest extends BaseRequest<ReportLoginFailureData> {

    public ReportLoginFailureRequest(String transmitUser, String logonUser) {
        super(ReportLoginFailureData.class, "reportLoginFailure");

        RequestParams params = getParams();

        params.values.put("transmitUser", transmitUser);
        params.values.put("logonUser", logonUser);

    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        // no-op
    }

    @Override
    public void deliverData() {
        // no-op
    }

}
