package com.ts.common.internal.di.modules;

import com.ts.common.api.core.collection.Collector;
import com.ts.common.internal.core.collection.impl.LocationCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollectorsModule_ProvideLocationCollectorFactory implements Factory<Collector> {
    public final CollectorsModule module;
    public final Provider<LocationCollector> _valueProvider;

    public CollectorsModule_ProvideLocationCollectorFactory(CollectorsModule module, Provider<LocationCollector> _valueProvider) {
        this.module = module;
        this._valueProvider = _valueProvider;
    }

    @Override
    public Collector get() {
        return proxyProvideLocationCollector(module, _valueProvider.get());
    }

    public static CollectorsModule_ProvideLocationCollectorFactory create(CollectorsModule module, Provider<LocationCollector> _valueProvider) {
        return new CollectorsModule_ProvideLocationCollectorFactory(module, _valueProvider);
    }

    public static Collector proxyProvideLocationCollector(CollectorsModule instance, LocationCollector collector) {
        Collector result = instance.provideLocationCollector(collector);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
