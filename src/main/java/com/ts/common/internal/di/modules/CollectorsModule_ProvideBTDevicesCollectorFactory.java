/*
 * Supplies the Collector bound under bt_accessories by taking a BluetoothDevicesCollector from its
 * provider and routing it through CollectorsModule.provideBTDevicesCollector. Both the module and
 * the provider are fixed when the factory is constructed, and work happens only when get is
 * called.
 */
package com.ts.common.internal.di.modules;

import dagger.internal.Preconditions;

import com.ts.common.api.core.collection.Collector;
import com.ts.common.internal.core.collection.impl.BluetoothDevicesCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectorsModule_ProvideBTDevicesCollectorFactory implements Factory<Collector>
{
    public final CollectorsModule module;

    public final Provider<BluetoothDevicesCollector> _valueProvider;

    public CollectorsModule_ProvideBTDevicesCollectorFactory(
            CollectorsModule module, Provider<BluetoothDevicesCollector> _valueProvider)
    {
        this.module = module;
        this._valueProvider = _valueProvider;
    }

    @Override
    public Collector get()
    {
        // Fetches a fresh value from the provider on each call; scoping, if any, lives in the
        // provider.
        return proxyProvideBTDevicesCollector(module, _valueProvider.get());
    }

    public static CollectorsModule_ProvideBTDevicesCollectorFactory create(
            CollectorsModule module, Provider<BluetoothDevicesCollector> _valueProvider)
    {
        return new CollectorsModule_ProvideBTDevicesCollectorFactory(module, _valueProvider);
    }

    public static Collector proxyProvideBTDevicesCollector(
            CollectorsModule instance, BluetoothDevicesCollector collector)
    {
        // The module method decides what is returned; checkNotNull turns a null into a
        // NullPointerException instead of handing it to the consumer.
        Collector result = instance.provideBTDevicesCollector(collector);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
