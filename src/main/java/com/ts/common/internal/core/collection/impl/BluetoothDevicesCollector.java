package com.ts.common.internal.core.collection.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.ts.common.api.core.collection.Information;
import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.internal.core.logger.Log;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;

/**
 * The Bluetooth devices paired with this one, by the hash of their address and their name.
 */
public class BluetoothDevicesCollector extends CollectorBase {
    public static final String TAG = Log.getLogTag(BluetoothDevicesCollector.class);

    public final Encryptor mEncryptor;

    @Inject
    public BluetoothDevicesCollector(Encryptor encryptor) {
        mEncryptor = encryptor;
    }

    @Override
    public String getID() {
        return "bt_accessories";
    }

    @Override
    public boolean update(Information information, CollectorCallback callback, Map<String, Object> args) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return true;
        }
        try {
            JSONArray devices = new JSONArray();
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                devices.put(new Collectable().put("address", mEncryptor.nhash(device.getAddress())).put("name", device.getName()));
            }
            information.put(getID(), "devices", devices);
        } catch (SecurityException e) {
            Log.w(TAG, "no permission to read paired devices");
        }
        return true;
    }
}
