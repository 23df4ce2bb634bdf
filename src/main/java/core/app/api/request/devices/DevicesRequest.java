package core.app.api.request.devices;

import app.devices.requests.DeviceGuardRequest;
import app.devices.requests.DevicesList;

/**
 * The device-guard request (DeviceGuardRequest, method SolmeVan) under the name the device-guard
 * screen uses.
 */
public class DevicesRequest<ParamsType extends DevicesList> extends DeviceGuardRequest<ParamsType> {

    public DevicesRequest(SolmeVanListener listener) {
        super(listener);
    }

    public interface SolmeVanListener extends DeviceGuardListener {
    }
}
