/*
 * Builds DeviceDetailsCollector instances for dependency injection. The static create wraps eight
 * Providers, and each get call pulls one value from every provider and passes them to the
 * collector constructor in its parameter order. Nothing is cached here, so whether repeated get
 * calls share dependencies depends only on what the providers return.
 */
package com.ts.common.internal.core.collection.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.internal.core.external_authenticators.device.camera.CameraCharacteristicsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per constructor argument, in the same order as the DeviceDetailsCollector
 * constructor parameters.
 */
public final class DeviceDetailsCollector_Factory implements Factory<DeviceDetailsCollector> {
    public final Provider<Context> _contextProvider;
    public final Provider<TelephonyManager> _tmProvider;
    public final Provider<WifiManager> _wmProvider;
    public final Provider<ContentResolver> _crProvider;
    public final Provider<ConnectivityManager> _cmProvider;
    public final Provider<PackageManager> _pmProvider;
    public final Provider<Encryptor> _encProvider;
    public final Provider<CameraCharacteristicsProvider> _cameraCharacteristicsProvider;

    public DeviceDetailsCollector_Factory(Provider<Context> _contextProvider1, Provider<TelephonyManager> _tmProvider2, Provider<WifiManager> _wmProvider3, Provider<ContentResolver> _crProvider4, Provider<ConnectivityManager> _cmProvider5, Provider<PackageManager> _pmProvider6, Provider<Encryptor> _encProvider7, Provider<CameraCharacteristicsProvider> _cameraCharacteristicsProvider1) {

        this._contextProvider = _contextProvider1;
        this._tmProvider = _tmProvider2;
        this._wmProvider = _wmProvider3;
        this._crProvider = _crProvider4;
        this._cmProvider = _cmProvider5;
        this._pmProvider = _pmProvider6;
        this._encProvider = _encProvider7;
        this._cameraCharacteristicsProvider = _cameraCharacteristicsProvider1;
    }

    /**
     * Static entry point that does the same as calling the constructor with these eight providers
     * in this order.
     */
    public static DeviceDetailsCollector_Factory create(Provider<Context> _contextProvider1, Provider<TelephonyManager> _tmProvider2, Provider<WifiManager> _wmProvider3, Provider<ContentResolver> _crProvider4, Provider<ConnectivityManager> _cmProvider5, Provider<PackageManager> _pmProvider6, Provider<Encryptor> _encProvider7, Provider<CameraCharacteristicsProvider> _cameraCharacteristicsProvider1) {

        return new DeviceDetailsCollector_Factory(_contextProvider1, _tmProvider2, _wmProvider3, _crProvider4, _cmProvider5, _pmProvider6, _encProvider7, _cameraCharacteristicsProvider1);
    }

    @Override
    public DeviceDetailsCollector get() {

        // Every provider is queried on each call, so each call returns a new collector.
        return new DeviceDetailsCollector(_contextProvider.get(), _tmProvider.get(), _wmProvider.get(), _crProvider.get(), _cmProvider.get(), _pmProvider.get(), _encProvider.get(), _cameraCharacteristicsProvider.get());
    }


}
