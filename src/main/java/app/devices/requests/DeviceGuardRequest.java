/*
 * Sends "SolmeVan" with a DevicesList, or a subclass of it, as parameters and reports to a
 * DeviceGuardListener. Parsed SolmeVanData goes to onGuardData, and a result passed to
 * deliverResult goes to onError. Both are skipped when the listener is null.
 */
package app.devices.requests;

import api.request.BaseRequest;

import app.network.result.NetworkResult;

import app.http.client.params.ParamsHolder;

import com.evnenix.data.fibi_guard.SolmeVanData;

public class DeviceGuardRequest<ParamsType extends DevicesList>
extends BaseRequest<SolmeVanData> {
    public final DeviceGuardListener listener;

    public DeviceGuardRequest(DeviceGuardListener listener) {
        super(SolmeVanData.class, "SolmeVan");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (this.listener != null) {
            this.listener.onError(result);
        }
    }

    /**
     * Wraps the list in a new ParamsHolder, replacing any earlier one, so only the last list set
     * is kept.
     */
    public void setParams(ParamsType list) {
        this.paramsHolder = new ParamsHolder(list);
    }

    @Override
    public void deliverData() {
        if (this.listener != null) {
            this.listener.onGuardData((SolmeVanData)this.getData());
        }
    }

    public static interface DeviceGuardListener {
        public void onError(NetworkResult result);

        public void onGuardData(SolmeVanData data);
    }

}
