/*
 * Models a registration answer parsed with Gson: a user string, a registration flag, a list of
 * devices, the current device and a current-device number. Each Device nests Wi-Fi, known-network,
 * custom and hardware detail objects. Every type here is Parcelable, so the whole tree can be
 * written to a Parcel and rebuilt through the CREATOR fields. Each type's Parcel constructor reads
 * its fields in exactly the order its writeToParcel writes them. Nested objects go through
 * writeParcelable or writeTypedList and are read back with the matching class loader or CREATOR.
 */
package com.evnenix.data.fibi_guard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SolmeVanRegDevicesData implements Parcelable {

    /**
     * Fallback aidGroup value that CustomData(Parcel) stores in place of a null string.
     */
    public static final String MOBILE_TYPE = "mobile";

    @Expose
    @SerializedName("user")
    public String user;

    @Expose
    @SerializedName("isfibiReg")
    public String isfibiReg;

    @Expose
    @SerializedName("devices")
    public List<Device> devices;

    @Expose
    @SerializedName("currentDevice")
    public Device currentDevice;

    /**
     * Boxed Integer rather than int, so a missing JSON value stays null. It is parcelled with
     * writeValue and readValue, which carry that null across.
     */
    @Expose
    @SerializedName("currentDeviceReg")
    public Integer currentDeviceReg;

    public SolmeVanRegDevicesData() {

    }

    /**
     * Mirrors writeToParcel: user, isfibiReg, devices, currentDevice, currentDeviceReg. The list
     * is created empty before readList fills it, and Device's class loader lets each element be
     * rebuilt as a Device.
     */
    public SolmeVanRegDevicesData(Parcel in) {
        this.user = in.readString();
        this.isfibiReg = in.readString();
        this.devices = new ArrayList<>();
        in.readList(this.devices, Device.class.getClassLoader());
        this.currentDevice = in.readParcelable(Device.class.getClassLoader());
        this.currentDeviceReg = (Integer) in.readValue(Integer.class.getClassLoader());
    }


    public Device getCurrentDevice() {
        return currentDevice;
    }

    public List<Device> getDevices() {
        return devices;
    }

    /**
     * Returns true only when isfibiReg is exactly the string "1"; "0", "true" or any other string
     * gives false.
     */
    public boolean isFibiReg() {
        if(this.isfibiReg.equals("1"))
            return true;
        return false;
    }

    /**
     * One device in the response. Boolean and Integer fields are boxed so absent JSON values stay
     * null, and writeValue and readValue keep that null through a Parcel.
     */
    public static class Device implements Parcelable {

        @Expose
        @SerializedName("isSecured")
        public Boolean isSecured;

        @Expose
        @SerializedName("isCurrentDevice")
        public Boolean isCurrentDevice;

        @Expose
        @SerializedName("screen_lock")
        public Boolean screenLock;

        @Expose
        @SerializedName("jailbroken")
        public Boolean jailbroken;

        @Expose
        @SerializedName("device_model")
        public String deviceModel;

        @Expose
        @SerializedName("hw_type")
        public String hwType;

        @Expose
        @SerializedName("has_hw_security")
        public Boolean hasHwSecurity;

        @Expose
        @SerializedName("roaming")
        public Boolean roaming;

        @Expose
        @SerializedName("sim_operator")
        public String simOperator;

        @Expose
        @SerializedName("os_type")
        public String osType;

        @Expose
        @SerializedName("logged_users")
        public Integer loggedUsers;

        @Expose
        @SerializedName("connection")
        public String connection;

        @Expose
        @SerializedName("tz")
        public String tz;

        @Expose
        @SerializedName("device_name")
        public String deviceName;

        @Expose
        @SerializedName("tampered")
        public Boolean tampered;

        @Expose
        @SerializedName("os_version")
        public String osVersion;

        @Expose
        @SerializedName("known_networks")
        public List<KnownNetwork> knownNetworks;

        @Expose
        @SerializedName("wifi_network")
        public WifiNetwork wifiNetwork;

        @Expose
        @SerializedName("device_id")
        public String deviceId;

        @Expose
        @SerializedName("custom_data")
        public CustomData customData;

        @Expose
        @SerializedName("hw_details")
        public HwDetails hwDetails;

        /**
         * Starts isSecured and isCurrentDevice as false rather than null; the other boxed fields
         * stay null until they are set.
         */
        public Device() {
            isSecured = false;
            isCurrentDevice = false;
        }

        /**
         * Reads 21 values in the same order writeToParcel writes them. Swapping two strings would
         * silently put data in the wrong field, and swapping values of different kinds would
         * misread the rest of the Parcel.
         */
        public Device(Parcel in) {
            this.isSecured = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.isCurrentDevice = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.screenLock = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.jailbroken = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.deviceModel = in.readString();
            this.hwType = in.readString();
            this.hasHwSecurity = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.roaming = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.simOperator = in.readString();
            this.osType = in.readString();
            this.loggedUsers = (Integer) in.readValue(Integer.class.getClassLoader());
            this.connection = in.readString();
            this.tz = in.readString();
            this.deviceName = in.readString();
            this.tampered = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.osVersion = in.readString();
            // knownNetworks is written with writeTypedList, so it must come back through
            // createTypedArrayList with KnownNetwork.CREATOR. A null list is written as a null
            // marker and read back as null, and an empty list comes back empty.
            this.knownNetworks = in.createTypedArrayList(KnownNetwork.CREATOR);
            // These nested objects were written with writeParcelable, which records their class
            // name, so readParcelable needs a class loader that can see the nested classes. A null
            // field is written as a null marker and read back as null.
            this.wifiNetwork = in.readParcelable(WifiNetwork.class.getClassLoader());
            this.deviceId = in.readString();
            this.customData = in.readParcelable(CustomData.class.getClassLoader());
            this.hwDetails = in.readParcelable(HwDetails.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.isSecured);
            dest.writeValue(this.isCurrentDevice);
            dest.writeValue(this.screenLock);
            dest.writeValue(this.jailbroken);
            dest.writeString(this.deviceModel);
            dest.writeString(this.hwType);
            dest.writeValue(this.hasHwSecurity);
            dest.writeValue(this.roaming);
            dest.writeString(this.simOperator);
            dest.writeString(this.osType);
            dest.writeValue(this.loggedUsers);
            dest.writeString(this.connection);
            dest.writeString(this.tz);
            dest.writeString(this.deviceName);
            dest.writeValue(this.tampered);
            dest.writeString(this.osVersion);
            dest.writeTypedList(this.knownNetworks);
            dest.writeParcelable(this.wifiNetwork, flags);
            dest.writeString(this.deviceId);
            dest.writeParcelable(this.customData, flags);
            dest.writeParcelable(this.hwDetails, flags);
        }



        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() {
            @Override
            public Device createFromParcel(Parcel source) {
                return new Device(source);
            }

            @Override
            public Device[] newArray(int size) {
                return new Device[size];
            }
        };

        /**
         * Takes the model from the nested hwDetails object, not from this device's own deviceModel
         * field; both fields map a JSON key named device_model, at different levels.
         */
        public String getHwDeviceModel() {
            return this.hwDetails.deviceModel;
        }
    }

    /**
     * Current Wi-Fi network of a device, parcelled as bssid and then ssid.
     */
    public static class WifiNetwork implements Parcelable {

        @Expose
        @SerializedName("bssid")
        public String bssid;

        @Expose
        @SerializedName("ssid")
        public String ssid;

        public WifiNetwork() {
            
        }

        public WifiNetwork(Parcel in) {
            this.bssid = in.readString();
            this.ssid = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.bssid);
            dest.writeString(this.ssid);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<WifiNetwork> CREATOR = new Parcelable.Creator<WifiNetwork>() {
            @Override
            public WifiNetwork createFromParcel(Parcel source) {
                return new WifiNetwork(source);
            }

            @Override
            public WifiNetwork[] newArray(int size) {
                return new WifiNetwork[size];
            }
        };
    }

    /**
     * Private, so only code in this file uses it; Device parcels its list of these through this
     * CREATOR.
     */
    private static class KnownNetwork implements Parcelable {

        @Expose
        @SerializedName("ssid")
        public String ssid;

        public KnownNetwork() {
            
        }

        public KnownNetwork(Parcel in) {
            this.ssid = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ssid);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<KnownNetwork> CREATOR = new Parcelable.Creator<KnownNetwork>() {
            @Override
            public KnownNetwork createFromParcel(Parcel source) {
                return new KnownNetwork(source);
            }

            @Override
            public KnownNetwork[] newArray(int size) {
                return new KnownNetwork[size];
            }
        };
    }

    /**
     * Hardware details of a device. The JSON key os_type maps to the field owType.
     */
    public static class HwDetails implements Parcelable {

        @Expose
        @SerializedName("device_model")
        public String deviceModel;

        @Expose
        @SerializedName("os_type")
        public String owType;

        public HwDetails() {

        }

        /**
         * Reads owType before deviceModel. This reverses the field declaration order but matches
         * writeToParcel, and the Parcel format depends only on that match.
         */
        public HwDetails(Parcel in) {
            this.owType = in.readString();
            this.deviceModel = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.owType);
            dest.writeString(this.deviceModel);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<HwDetails> CREATOR = new Parcelable.Creator<HwDetails>() {
            @Override
            public HwDetails createFromParcel(Parcel source) {
                return new HwDetails(source);
            }

            @Override
            public HwDetails[] newArray(int size) {
                return new HwDetails[size];
            }
        };
    }

    /**
     * Extra data of a device, holding one aidGroup string.
     */
    public static class CustomData implements Parcelable {

        @Expose
        @SerializedName("aidGroup")
        public String aidGroup;

        /**
         * The only constructor in this class builds from a Parcel. A null aidGroup read here is
         * replaced with MOBILE_TYPE, so an instance rebuilt this way never holds a null aidGroup.
         * Example: a CustomData written with aidGroup null comes back with "mobile".
         */
        public CustomData(Parcel in) {
            this.aidGroup = in.readString();
            if (this.aidGroup == null)
                this.aidGroup = MOBILE_TYPE;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.aidGroup);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CustomData> CREATOR = new Creator<CustomData>() {
            @Override
            public CustomData createFromParcel(Parcel source) {
                return new CustomData(source);
            }

            @Override
            public CustomData[] newArray(int size) {
                return new CustomData[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match SolmeVanRegDevicesData(Parcel). devices uses writeList, so each Device
     * is written as a tagged value and the reader needs Device's class loader. currentDevice uses
     * writeParcelable and currentDeviceReg uses writeValue, so nulls survive in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user);
        dest.writeString(this.isfibiReg);
        dest.writeList(this.devices);
        dest.writeParcelable(this.currentDevice, flags);
        dest.writeValue(this.currentDeviceReg);
    }
    
    public static final Creator<SolmeVanRegDevicesData> CREATOR = new Creator<SolmeVanRegDevicesData>() {
        @Override
        public SolmeVanRegDevicesData createFromParcel(Parcel in) {
            return new SolmeVanRegDevicesData(in);
        }

        @Override
        public SolmeVanRegDevicesData[] newArray(int size) {
            return new SolmeVanRegDevicesData[size];
        }
    };
}
