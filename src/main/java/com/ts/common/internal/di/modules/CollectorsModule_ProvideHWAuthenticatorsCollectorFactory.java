/*
 * Supplies the Collector bound under hw_authenticators by getting a HWAuthenticatorsCollector from
 * its provider and passing it through CollectorsModule.provideHWAuthenticatorsCollector. The
 * module and provider are captured at construction, and create just calls the constructor; each
 * get repeats the lookup.
 */
package com.ts.common.internal.di.modules;

import dagger.internal.Preconditions;

import com.ts.common.api.core.collection.Collector;
import com.ts.common.internal.core.collection.impl.HWAuthenticatorsCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectorsModule_ProvideHWAuthenticatorsCollectorFactory implements Factory<Collector>
{
    public final CollectorsModule module;

    public final Provider<HWAuthenticatorsCollector> _valueProvider;

    public CollectorsModule_ProvideHWAuthenticatorsCollectorFactory(
            CollectorsModule module, Provider<HWAuthenticatorsCollector> _valueProvider)
    {
        this.module = module;
        this._valueProvider = _valueProvider;
    }

    @Override
    public Collector get()
    {
        // Keeps no state between calls; a new lookup through the provider happens on every
        // invocation.
        return proxyProvideHWAuthenticatorsCollector(module, _valueProvider.get());
    }

    public static CollectorsModule_ProvideHWAuthenticatorsCollectorFactory create(
            CollectorsModule module, Provider<HWAuthenticatorsCollector> _valueProvider)
    {
        return new CollectorsModule_ProvideHWAuthenticatorsCollectorFactory(module, _valueProvider);
    }

    public static Collector proxyProvideHWAuthenticatorsCollector(
            CollectorsModule instance, HWAuthenticatorsCollector collector)
    {
        // A direct path to the module method for callers that already have a collector; a null
        // result throws NullPointerException instead of being returned.
        Collector result = instance.provideHWAuthenticatorsCollector(collector);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
