package com.ts.common.internal.di.modules;

import com.ts.common.api.core.collection.Collector;
import com.ts.common.internal.core.collection.impl.PackagesCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollectorsModule_ProvidePackagesCollectorFactory implements Factory<Collector> {
    public final CollectorsModule module;
    public final Provider<PackagesCollector> _valueProvider;

    public CollectorsModule_ProvidePackagesCollectorFactory(CollectorsModule module, Provider<PackagesCollector> _valueProvider) {
        this.module = module;
        this._valueProvider = _valueProvider;
    }

    @Override
    public Collector get() {
        return proxyProvidePackagesCollector(module, _valueProvider.get());
    }

    public static CollectorsModule_ProvidePackagesCollectorFactory create(CollectorsModule module, Provider<PackagesCollector> _valueProvider) {
        return new CollectorsModule_ProvidePackagesCollectorFactory(module, _valueProvider);
    }

    public static Collector proxyProvidePackagesCollector(CollectorsModule instance, PackagesCollector collector) {
        Collector result = instance.providePackagesCollector(collector);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
