/*
 * Holds registered-device data in an AndroidViewModel so it survives configuration changes. Every
 * getter reads the held data, so setData must run first or the calls throw NullPointerException.
 */
package solmevan.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.evnenix.data.fibi_guard.SolmeVanRegDevicesData;

import java.util.List;

public class RegisteredDevicesViewModel extends AndroidViewModel {
    public SolmeVanRegDevicesData data;
    public RegisteredDevicesViewModel(Application application) {
        super(application);
    }

    public void setData(SolmeVanRegDevicesData data) {
        this.data = data;
    }

    public SolmeVanRegDevicesData.Device getCurrentDevice() {
        return data.getCurrentDevice();
    }
    public SolmeVanRegDevicesData getData() {
        return data;
    }
    public List<SolmeVanRegDevicesData.Device> getDeviceList() {
        return data.getDevices();
    }


}
