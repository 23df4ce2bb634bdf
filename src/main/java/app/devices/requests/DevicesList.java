/*
 * Holds a list of devices that Gson maps under the Devices key and that can also cross Android
 * component boundaries as a Parcel. The outer list writes its entries with writeTypedList and
 * reads them back through Device.CREATOR. That creator reads five strings in the order
 * Device.writeToParcel writes them.
 */
package app.devices.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DevicesList
implements Parcelable {
    @SerializedName(value="Devices")
    public ArrayList<Device> devices = new ArrayList();
    public static final Parcelable.Creator<DevicesList> CREATOR = new DevicesParcelCreator();

    public DevicesList(Parcel parcel) {
        // Leaves devices null if a null list was written.
        this.devices = parcel.createTypedArrayList(Device.CREATOR);
    }

    public DevicesList(Device list) {
        this.devices.add(list);
    }

    public DevicesList(ArrayList<Device> devices2) {
        this.devices = devices2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // Each device is written with Device.writeToParcel.
        parcel.writeTypedList(this.devices);
    }

    public static class Device
    implements Parcelable {
        public static final Parcelable.Creator<Device> CREATOR = new DevicesBatchCreator();
        @SerializedName(value="deviceId")
        public String deviceId;
        @SerializedName(value="deviceOsType")
        public String osType;
        @SerializedName(value="deviceOsVersion")
        public String osVersion;
        @SerializedName(value="deviceModel")
        public String deviceModel;
        @SerializedName(value="deviceAidGroup")
        public String aidGroup;

        public Device(String deviceId, String osType, String osVersion, String deviceModel, String aidGroup) {
            this.deviceId = deviceId;
            this.osType = osType;
            this.osVersion = osVersion;
            this.deviceModel = deviceModel;
            this.aidGroup = aidGroup;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the argument order DevicesBatchCreator reads with: deviceId,
         * osType, osVersion, deviceModel, aidGroup.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.deviceId);
            dest.writeString(this.osType);
            dest.writeString(this.osVersion);
            dest.writeString(this.deviceModel);
            dest.writeString(this.aidGroup);
        }
    }

}
