/*
 * Supplies the Collector bound under device_details by pulling a DeviceDetailsCollector from its
 * provider on each get and passing it through CollectorsModule.provideDeviceDetailsCollector. The
 * module and provider are stored at construction, and create is only a static shortcut to the
 * constructor.
 */
package com.ts.common.internal.di.modules;

import dagger.internal.Preconditions;

import com.ts.common.api.core.collection.Collector;
import com.ts.common.internal.core.collection.impl.DeviceDetailsCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectorsModule_ProvideDeviceDetailsCollectorFactory implements Factory<Collector>
{
    public final CollectorsModule module;

    public final Provider<DeviceDetailsCollector> _valueProvider;

    public CollectorsModule_ProvideDeviceDetailsCollectorFactory(
            CollectorsModule module, Provider<DeviceDetailsCollector> _valueProvider)
    {
        this.module = module;
        this._valueProvider = _valueProvider;
    }

    @Override
    public Collector get()
    {
        // Nothing is cached here; every call repeats the provider lookup and the module call.
        return proxyProvideDeviceDetailsCollector(module, _valueProvider.get());
    }

    public static CollectorsModule_ProvideDeviceDetailsCollectorFactory create(
            CollectorsModule module, Provider<DeviceDetailsCollector> _valueProvider)
    {
        return new CollectorsModule_ProvideDeviceDetailsCollectorFactory(module, _valueProvider);
    }

    public static Collector proxyProvideDeviceDetailsCollector(
            CollectorsModule instance, DeviceDetailsCollector collector)
    {
        // Exposes the module call with its null check so it can be used without a provider; a null
        // result throws NullPointerException.
        Collector result = instance.provideDeviceDetailsCollector(collector);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
