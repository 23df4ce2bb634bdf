/*
 * Gathers a snapshot of device, SIM, network and integrity attributes and writes each one into an
 * Information record under the collector ID "device_details". update drives the run. It first
 * records the master key generation time, then calls the collect helpers in a fixed order, each
 * gated on the runtime permissions it needs, and then runs the root, tamper, JS engine and front
 * camera checks. MAC addresses, SSIDs and BSSIDs pass through the injected Encryptor's nhash
 * before they are stored, while IMEI or MEID, subscriber ID and SIM serial are stored as returned.
 * Most helpers catch and log their own failures, so one unavailable source usually leaves its keys
 * absent rather than ending the run.
 */
package com.ts.common.internal.core.collection.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.ts.common.api.core.collection.Collector;
import com.ts.common.api.core.collection.Information;
import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.internal.core.collection.utils.RootDetectionUtils;
import com.ts.common.internal.core.collection.utils.TamperDetectionUtils;
import com.ts.common.internal.core.external_authenticators.device.camera.CameraCharacteristicsProvider;
import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.core.utils.J2V8Utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Implements the collector contract from CollectorBase: getID names the section and update fills
 * it. All dependencies arrive through the injected constructor.
 */
public class DeviceDetailsCollector
        extends CollectorBase {

    public static final String TAG = Log.getLogTag(DeviceDetailsCollector.class);

    /**
     * Each KEY_ constant is the field name written under the "device_details" section, so renaming
     * one changes the name stored in Information.
     */
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_SUBSCRIBER_ID = "subscriber_id";
    public static final String KEY_SIM_SERIAL = "sim_serial";
    public static final String KEY_TIME_ZONE = "tz";
    public static final String KEY_OS_TYPE = "os_type";
    public static final String KEY_OS_VERSION = "os_version";
    public static final String KEY_WIFI_NETWORK = "wifi_network";
    public static final String KEY_KNOWN_NETWORKS = "known_networks";
    public static final String KEY_DEVICE_NAME = "device_name";
    public static final String KEY_DEVICE_MODEL = "device_model";
    public static final String KEY_HW_TYPE = "hw_type";
    public static final String KEY_HAS_DEVICE_LOCK = "screen_lock";
    public static final String KEY_SIM_OPERATOR = "sim_operator";
    public static final String KEY_SIM_OPERATOR_NAME = "sim_operator_name";
    public static final String KEY_IS_ROAMING = "roaming";
    public static final String KEY_IS_TAMPERED = "tampered";
    public static final String KEY_IS_JAILBROKEN = "jailbroken";
    public static final String KEY_WIFI_MAC = "wifi_mac";
    public static final String KEY_BT_MAC = "bt_mac";
    public static final String KEY_JS_ENGINE_ATTRIBUTES = "sflags";

    public static final String KEY_MASTER_KEY_GENERATION_TS = "master_key_generated";
    public static final String KEY_FRONTAL_CAMERA = "frontal_camera";
    public static final String KEY_HAS_HW_SECURITY = "has_hw_security";
    public static final String KEY_CONNECTION = "connection";
    public static final String VAL_OS_TYPE = "Android";

    /**
     * Platform services and helpers supplied by the constructor; mWifyManager is the only one that
     * update checks for null before use.
     */
    public TelephonyManager mTelephonyManager;
    public WifiManager mWifyManager;
    public ContentResolver mContentResolver;
    public ConnectivityManager mConnectivityManager;
    public Context mContext;
    public PackageManager mPackageManager;
    public Encryptor mEncryptor;
    public CameraCharacteristicsProvider mCameraCharacteristicsProvider;

    /**
     * Set to J2V8Utils.class inside collectJsEngineAttributes just before the engine query, and
     * stays null until that method has run at least once.
     */
    public static Class<?> j2v8UtilsClass = null;

    /**
     * One Wi-Fi entry stored as a small map. bssid and ssid are hashed through the given
     * Encryptor, and secure is stored as passed, which may be null when the SSID was absent from
     * the scan results.
     */
    private static class WifiKnownNetwork extends Collectable {
        public WifiKnownNetwork(String bssid, String ssid, Boolean isSecure, Encryptor encryptor) {
            this.put("bssid", encryptor.nhash(bssid));
            this.put("ssid", encryptor.nhash(ssid));
            this.put("secure", isSecure);
        }
    }

    @Override
    public String toString() {
        return DeviceDetailsCollector.class.getSimpleName();
    }

    /**
     * Section name under which every value from this collector is stored; each put in this class
     * passes it as the first argument.
     */
    @Override
    public String getID() {
        return "device_details";
    }

    @Inject
    public DeviceDetailsCollector(Context context,
                                  TelephonyManager telephonyManager,
                                  WifiManager wifiManager,
                                  ContentResolver contentResolver,
                                  ConnectivityManager connectivityManager,
                                  PackageManager packageManager,
                                  Encryptor encryptor,
                                  CameraCharacteristicsProvider cameraCharacteristicsProvider) {
        mTelephonyManager = telephonyManager;
        mWifyManager = wifiManager;
        mContentResolver = contentResolver;
        mConnectivityManager = connectivityManager;
        mContext = context;
        mPackageManager = packageManager;
        mEncryptor = encryptor;
        mCameraCharacteristicsProvider = cameraCharacteristicsProvider;
    }

    /**
     * Runs the whole collection. Steps inside the try run in order, so a Throwable from any of
     * them skips the rest of that block, but collectFrontalCamera still runs afterwards because it
     * sits outside. The method returns true in every case, and neither the callback nor the data
     * map is read here.
     */
    @Override
    public boolean update(Information information,
                          Collector.CollectorCallback collectorCallback,
                          Map<String, Object> data) {
        try {
            information.put(getID(), KEY_MASTER_KEY_GENERATION_TS, mEncryptor.getMasterKeyGenerationTime());
            collectDeviceDetails(information);

            // Needs ACCESS_WIFI_STATE and a WifiManager. This runs before collectMobileInfo, so
            // when both write KEY_CONNECTION the cellular value is written last.
            if (hasPermission(Manifest.permission.ACCESS_WIFI_STATE) && mWifyManager != null) {
                collectWifiMac(information);
                collectWifiNetworks(information);
            }

            // Either Bluetooth permission is enough to attempt reading the adapter address.
            if (hasPermission(Manifest.permission.BLUETOOTH) || hasPermission(Manifest.permission.BLUETOOTH_ADMIN)) {
                collectBtMac(information);
            }

            if (hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
                collectMobileInfo(information);
            }

            // Root and tamper results are put directly, so an exception from either skips the JS
            // engine attributes that follow.
            information.put(getID(), KEY_IS_JAILBROKEN, RootDetectionUtils.isRooted(true, mPackageManager));
            information.put(getID(), KEY_IS_TAMPERED, TamperDetectionUtils.isTampered(mContext));

            collectJsEngineAttributes(information);
        } catch (Throwable t) {
            Log.e(TAG, "Error occurred on device details collection", t);
        }

        // Sits outside the try so the camera flag is still attempted after an earlier failure; it
        // has its own catch.
        collectFrontalCamera(information);

        Log.d(TAG, "Collection sourceCollectionComplete");
        return true;
    }

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void collectFrontalCamera(Information information) {
        try {
            boolean isFrontalCameraExistent = mCameraCharacteristicsProvider.isFrontCameraSupported(mContext);
            information.put(getID(), KEY_FRONTAL_CAMERA, isFrontalCameraExistent);
        } catch (Exception e) {
            Log.e(TAG, "Could not collect frontal camera", e);
        }
    }

    /**
     * Stores the engine attribute word as a long. When J2V8Utils cannot be loaded or its call
     * throws, the fallback below is stored instead, because the Throwable catch also covers
     * linkage errors.
     */
    private void collectJsEngineAttributes(Information information) {
        // Reported when the JS engine attributes cannot be read
        long attrs = 0x7FFFFFFFL;
        try {
            j2v8UtilsClass = J2V8Utils.class;

            attrs = J2V8Utils.getJsEngineAttrs();
        } catch (Throwable t) {
            Log.w(TAG, "can't get JS engine attributes", t);
        }

        // Logged in hex, e.g. the fallback appears as 0x7fffffff.
        Log.d(TAG, String.format("JS attrs = 0x%x", attrs));
        information.put(getID(), KEY_JS_ENGINE_ATTRIBUTES, attrs);

    }

    /**
     * Hashes the default adapter's address with nhash. When the address is null or the masked
     * placeholder, null is passed to putIfNotNullOrEmpty instead of a hash.
     */
    private void collectBtMac(Information information) {
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                Log.w(TAG, "BT Adapter is not null, getting MAC");
                final String mac = bluetoothAdapter.getAddress();

                // 02:00:00:00:00:00 is the placeholder returned when the real address is hidden
                information.putIfNotNullOrEmpty(getID(),
                        KEY_BT_MAC,
                        mac == null || mac.equals("02:00:00:00:00:00") ? null : mEncryptor.nhash(mac));
            }
        } catch (Throwable t) {
            Log.e(TAG, "Could not collect bt mac", t);
        }
    }

    /**
     * Writes KEY_CONNECTION with a "cell" label only when a connected cellular NetworkInfo is
     * found; otherwise it only logs.
     */
    private void collectMobileInfo(Information information) {
        NetworkInfo info = null;
        try {

            // Before API 23 the legacy TYPE_MOBILE lookup is used. From 23 on, only the active
            // network is checked, and only if its capabilities include the cellular transport, so
            // a cellular link behind an active Wi-Fi network yields no info.
            if (Build.VERSION_CODES.M > Build.VERSION.SDK_INT) {
                info = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            } else {
                final Network current = mConnectivityManager.getActiveNetwork();
                NetworkCapabilities nc = mConnectivityManager.getNetworkCapabilities(current);
                boolean isCellular = nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);

                if (isCellular) {
                    info = mConnectivityManager.getNetworkInfo(current);
                }
            }

            if (info == null || !info.isConnected()) {
                Log.i(TAG, "Cell network info is not available");
            } else {
                // The IP comes from getLocalIpAddress, which takes the first non-loopback IPv4
                // address across all interfaces; the "cell" label comes from this branch, not from
                // the interface.
                String connection = getLocalIpAddress();

                if (connection != null) {
                    connection = getConnectionString(false, connection);

                    information.put(getID(), KEY_CONNECTION, connection);
                }

            }
        } catch (Throwable t) {
            Log.e(TAG, "Could not collect cell network info", t);
        }
    }

    /**
     * Returns the first NetworkInfo of type Wi-Fi, or null if there is none. Before API 21 it asks
     * by type; from 21 on it walks getAllNetworks in the order the platform returns them.
     */
    private NetworkInfo getWifiNetworkInfo() {

        if (Build.VERSION_CODES.LOLLIPOP > Build.VERSION.SDK_INT) {
            return mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        } else {
            for (Network net : mConnectivityManager.getAllNetworks()) {
                NetworkInfo info = mConnectivityManager.getNetworkInfo(net);

                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    return info;
                }
            }
        }

        return null;
    }

    /**
     * Reads the MAC of the current Wi-Fi connection and hashes it, passing null instead when the
     * address is null or the same placeholder checked for Bluetooth.
     */
    private void collectWifiMac(Information information) {
        try {
            final String mac = mWifyManager.getConnectionInfo().getMacAddress();
            information.putIfNotNullOrEmpty(getID(),
                    KEY_WIFI_MAC,
                    mac == null || mac.equals("02:00:00:00:00:00") ? null : mEncryptor.nhash(mac));
        } catch (Throwable t) {
            Log.e(TAG, "Could not collect wifi mac", t);
        }
    }

    /**
     * Two parts share one try: first the saved-network list under KEY_KNOWN_NETWORKS, then the
     * current connection under KEY_WIFI_NETWORK and KEY_CONNECTION. A throw in the first part
     * skips the second.
     */
    private void collectWifiNetworks(Information information) {
        // Built before the try. secureNetworkInfo catches its own exceptions and returns an empty
        // map without location permission, in which case every secure flag below is null.
        Map<String, Boolean> secureNetworks = secureNetworkInfo();
        try {
            List<WifiConfiguration> knownNetworks = mWifyManager.getConfiguredNetworks();
            if (knownNetworks != null) {
                List<WifiKnownNetwork> knownNetworksData = new LinkedList<>();

                for (WifiConfiguration network : knownNetworks) {
                    // Entries without an SSID are skipped, and the BSSID stays null when the
                    // configuration has none.
                    if (network.SSID != null) {
                        String networkSSID = removeQuotes(network.SSID);
                        String networkBSSID = null;

                        if (network.BSSID != null) {
                            networkBSSID = removeQuotes(network.BSSID);
                        }

                        Boolean isSecure = secureNetworks.get(networkSSID);
                        knownNetworksData.add(new WifiKnownNetwork(networkBSSID, networkSSID, isSecure, mEncryptor));
                    }
                }

                // Written only when at least one configured network had an SSID, so an empty list
                // leaves the key unset.
                if (knownNetworksData.size() > 0) {
                    information.put(getID(), KEY_KNOWN_NETWORKS, knownNetworksData);
                }
            }

            NetworkInfo wifiConnection = getWifiNetworkInfo();
            if (wifiConnection != null && wifiConnection.isConnected()) {
                WifiInfo connectionInfo = mWifyManager.getConnectionInfo();
                // Quotes are stripped so the SSID matches the unquoted keys in secureNetworks,
                // e.g. a quoted Home becomes Home.
                String networkSSID = removeQuotes(connectionInfo.getSSID());
                String networkBSSID = removeQuotes(connectionInfo.getBSSID());
                Boolean isSecure = secureNetworks.get(networkSSID);

                information.put(getID(), KEY_WIFI_NETWORK, new WifiKnownNetwork(networkBSSID, networkSSID, isSecure, mEncryptor));

                String connection = getLocalIpAddress();

                if (connection != null) {
                    connection = getConnectionString(true, connection);
                    information.put(getID(), KEY_CONNECTION, connection);
                }

            }
        } catch (Throwable t) {
            Log.e(TAG, "Could not collect wifi networks", t);
        }
    }

    /**
     * Fills identifiers and general device facts. SIM and device IDs are read only with
     * READ_PHONE_STATE and only on API 28 or lower, while the remaining fields are read regardless
     * of that permission. A throw from any call skips every field after it.
     */
    @SuppressLint("HardwareIds")
    private void collectDeviceDetails(Information information) {
        try {
            if (hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                String deviceId = null;

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    information.putIfNotNullOrEmpty(getID(),
                            KEY_SUBSCRIBER_ID,
                            mTelephonyManager.getSubscriberId());

                    information.putIfNotNullOrEmpty(getID(),
                            KEY_SIM_SERIAL,
                            mTelephonyManager.getSimSerialNumber());

                    // On API 26 to 28 the ID is chosen by phone type, and any type other than GSM
                    // or CDMA leaves it null; below 26 the older getDeviceId call is used.
                    if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
                        if (mTelephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                            deviceId = mTelephonyManager.getImei(); // IMEI is for GSM-capable devices.
                        } else if (mTelephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                            deviceId = mTelephonyManager.getMeid(); // MEID is for CDMA-capable devices.
                        }
                    } else {
                        deviceId = mTelephonyManager.getDeviceId();
                    }
                }

                // On API 29 and above deviceId is never assigned, so there this branch always logs
                // the failure.
                if (deviceId != null) {
                    information.putIfNotNullOrEmpty(getID(), KEY_DEVICE_ID, deviceId);
                } else {
                    Log.e(TAG, String.format("Failed to set '%s'", KEY_DEVICE_ID));
                }

            }

            information.put(getID(), KEY_TIME_ZONE, TimeZone.getDefault().getID());
            information.putIfNotNullOrEmpty(getID(), KEY_OS_TYPE, VAL_OS_TYPE);
            information.putIfNotNullOrEmpty(getID(), KEY_OS_VERSION, Build.VERSION.RELEASE);
            // Manufacturer and model are joined with a slash, e.g. maker ABC with model X1 gives
            // ABC/X1.
            information.putIfNotNullOrEmpty(getID(),
                    KEY_DEVICE_MODEL,
                    Build.MANUFACTURER + "/" + Build.MODEL);

            information.putIfNotNullOrEmpty(getID(), KEY_HW_TYPE, isTablet(mContext) ? "Tablet" : "Phone");
            // KEY_DEVICE_NAME holds the Settings.Secure ANDROID_ID value, not a user-visible
            // device name.
            information.putIfNotNullOrEmpty(getID(),
                    KEY_DEVICE_NAME,
                    Settings.Secure.getString(mContentResolver, Settings.Secure.ANDROID_ID));

            information.putIfNotNullOrEmpty(getID(),
                    KEY_SIM_OPERATOR,
                    mTelephonyManager.getSimOperator());

            information.putIfNotNullOrEmpty(getID(),
                    KEY_SIM_OPERATOR_NAME,
                    mTelephonyManager.getSimOperatorName());

            information.putIfNotNullOrEmpty(getID(),
                    KEY_IS_ROAMING,
                    mTelephonyManager.isNetworkRoaming());

            // True when either the legacy pattern setting or the keyguard reports a secure lock,
            // and false if both checks fail.
            information.putIfNotNullOrEmpty(getID(),
                    KEY_HAS_DEVICE_LOCK,
                    doesDeviceHaveSecuritySetup());

            information.putIfNotNullOrEmpty(getID(),
                    KEY_HAS_HW_SECURITY,
                    mEncryptor.hasHWSecurityForKeys());

        } catch (Throwable t) {
            Log.e(TAG, "Could not collect general device identifiers", t);
        }
    }

    /**
     * Treats large and xlarge screen layouts as tablets. The size bits are masked out of
     * screenLayout and compared with SCREENLAYOUT_SIZE_LARGE, so small and normal layouts count as
     * phones.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Maps each scanned SSID, unquoted, to whether its capabilities mention WEP or WPA. Without a
     * location permission the map stays empty. When the same SSID appears in several scan results,
     * the last one wins, and an Exception leaves whatever entries were added so far.
     */
    private Map<String, Boolean> secureNetworkInfo() {

        final Map<String, Boolean> map = new HashMap<>();

        try {
            if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                    hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {

                List<ScanResult> networks = mWifyManager.getScanResults();

                if (networks != null) {
                    for (ScanResult network : networks) {
                        String capabilities = network.capabilities;
                        // Hidden networks, whose SSID is empty, are not added.
                        if (!TextUtils.isEmpty(network.SSID)) {
                            Boolean isSecure;

                            // The match is case-insensitive on the capability string, e.g.
                            // [WPA2-PSK-CCMP][ESS] counts as secure and [ESS] alone as open.
                            if (capabilities.toUpperCase().contains("WEP")) {
                                isSecure = true;
                            } else if (capabilities.toUpperCase().contains("WPA") || capabilities.toUpperCase().contains("WPA2")) {
                                isSecure = true;
                            } else {
                                isSecure = false;
                            }

                            map.put(removeQuotes(network.SSID), isSecure);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Caught exception evaluating wifi security", e);
        }

        return map;
    }

    /**
     * Returns the first non-loopback IPv4 address found while walking all interfaces in
     * enumeration order. Returns null if there is none or if enumeration throws.
     */
    private String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface intf = interfaces.nextElement();
                Enumeration<InetAddress> addressesEnumeration = intf.getInetAddresses();
                while (addressesEnumeration.hasMoreElements()) {
                    InetAddress inetAddress = addressesEnumeration.nextElement();
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "failed to get LOCAL ip address: " + e.getMessage());
        }
        return null;
    }

    /**
     * Reads the pattern-lock setting only on API 22 and lower. On newer versions, or when the
     * setting is missing or unreadable, it returns false and the keyguard check alone decides.
     */
    private boolean isPatternSet() {

        if (Build.VERSION_CODES.LOLLIPOP_MR1 >= Build.VERSION.SDK_INT) {
            try {
                return Settings.Secure.getInt(mContentResolver, Settings.Secure.LOCK_PATTERN_ENABLED) == 1;
            } catch (Settings.SettingNotFoundException | SecurityException e) {
                Log.e(TAG, "failed to sense pattern lock: " + e.getMessage());
            }
        }

        return false;
    }

    /**
     * Asks KeyguardManager whether a secure lock is set. An exception here propagates to
     * doesDeviceHaveSecuritySetup, which catches it.
     */
    private boolean isPassOrPinSet() {
        KeyguardManager keyguardManager =
                (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);

        return keyguardManager.isKeyguardSecure();
    }

    /**
     * Short-circuits, so the keyguard is queried only when no pattern was found; any Throwable
     * yields false.
     */
    private boolean doesDeviceHaveSecuritySetup() {
        boolean hasSetup = false;

        try {
            hasSetup = isPatternSet() || isPassOrPinSet();
        } catch (Throwable t) {
            Log.e(TAG, "Failed to get security state", t);
        }

        return hasSetup;
    }

    private String getConnectionString(boolean isWifi, String localIP) {
        StringBuilder connection = new StringBuilder();

        connection.append(isWifi ? "wifi" : "cell").append(": ").append(localIP);

        return connection.toString();
    }

    /**
     * Strips one pair of surrounding double quotes, e.g. a quoted Cafe becomes Cafe, and returns
     * unquoted input unchanged. The input must be non-null and non-empty because charAt is called
     * without a length check; every caller runs inside a try that logs such exceptions.
     */
    private String removeQuotes(String str) {
        String res = str;

        if (str.charAt(0) == '"' && str.charAt(str.length() - 1) == '"') {
            res = str.substring(1, str.length() - 1);
        }

        return res;
    }
}
