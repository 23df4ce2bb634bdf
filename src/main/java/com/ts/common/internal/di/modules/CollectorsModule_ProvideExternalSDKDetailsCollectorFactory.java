/*
 * Supplies the Collector bound under external_sdk_details: each get takes an
 * ExternalSDKDetailsCollector from its provider and routes it through
 * CollectorsModule.provideExternalSDKDetailsCollector. The constructor and create only record the
 * module and the provider; all work happens in get and the static proxy method.
 */
package com.ts.common.internal.di.modules;

import dagger.internal.Preconditions;

import com.ts.common.api.core.collection.Collector;
import com.ts.common.internal.core.collection.impl.ExternalSDKDetailsCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectorsModule_ProvideExternalSDKDetailsCollectorFactory implements Factory<Collector>
{
    public final CollectorsModule module;

    public final Provider<ExternalSDKDetailsCollector> _valueProvider;

    public CollectorsModule_ProvideExternalSDKDetailsCollectorFactory(
            CollectorsModule module, Provider<ExternalSDKDetailsCollector> _valueProvider)
    {
        this.module = module;
        this._valueProvider = _valueProvider;
    }

    @Override
    public Collector get()
    {
        // Goes to the provider on each call, so whether instances are shared depends on that
        // provider's scoping.
        return proxyProvideExternalSDKDetailsCollector(module, _valueProvider.get());
    }

    public static CollectorsModule_ProvideExternalSDKDetailsCollectorFactory create(
            CollectorsModule module, Provider<ExternalSDKDetailsCollector> _valueProvider)
    {
        return new CollectorsModule_ProvideExternalSDKDetailsCollectorFactory(module, _valueProvider);
    }

    public static Collector proxyProvideExternalSDKDetailsCollector(
            CollectorsModule instance, ExternalSDKDetailsCollector collector)
    {
        // Works with an already built collector and skips the provider; a null returned by the
        // module method throws NullPointerException with the message below.
        Collector result = instance.provideExternalSDKDetailsCollector(collector);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
