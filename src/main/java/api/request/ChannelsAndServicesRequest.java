/*
 * Loads channels and services data for ChannelAndServicesActivity. The constructor seeds six
 * parameters with empty strings, and headers can be added through addHeader. Both outcomes go to
 * the activity's runOnUIThreadSafe: data wrapped in a ChannelsRefreshTask, a failure in a
 * ChannelsUpdateTask. The listener must be an ActivityCallback or the casts throw
 * ClassCastException.
 */
package api.request;

import app.network.result.NetworkResult;
import app.channels.tasks.ChannelsRefreshTask;
import app.channels.tasks.ChannelsUpdateTask;
import app.http.client.params.RequestParams;
import com.evnenix.data.channels_and_services.ChannelAndServicesData;
import com.evnenix.ui.channels_and_services.ChannelAndServicesActivity;

public class ChannelsAndServicesRequest extends BaseRequest<ChannelAndServicesData> {

    public interface Listener {}

    public Listener listener;

    public ChannelsAndServicesRequest(Listener listener) {
        super(ChannelAndServicesData.class, "getChannelsAndServices");
        this.listener = listener;
        // Each key starts as an empty string, so all six exist in the parameter values from
        // construction on; callers that need real values must put their own.
        RequestParams rp = getParams();
        rp.values.put("IN-SHLVIBUD", "");
        rp.values.put("IN-TIME-STAMP", "");
        rp.values.put("TOKEN-PUSH", "");
        rp.values.put("FCM-TOKEN", "");
        rp.values.put("OS", "");
        rp.values.put("UUID", "");

    }

    @Override
    public void addHeader(String headerName, String headerValue) {
        // Stores the header in the inherited headers collection, keyed by its name.
        headers.put(headerName, headerValue);
    }

    @Override
    public void deliverData() {
        // getData runs before the null-listener check, so the data is read even when no callback
        // will receive it.
        ChannelAndServicesData data = getData();

        if (listener != null) {
            ChannelAndServicesActivity.ActivityCallback callback = (ChannelAndServicesActivity.ActivityCallback)listener;
            callback.activity.runOnUIThreadSafe(new ChannelsRefreshTask(callback, data));
        }
    }

    @Override
    public void deliverResult(NetworkResult networkResult) {
        if (listener != null) {
            ChannelAndServicesActivity.ActivityCallback callback = (ChannelAndServicesActivity.ActivityCallback)listener;
            callback.activity.runOnUIThreadSafe(new ChannelsUpdateTask(callback, networkResult));
        }
    }


}
