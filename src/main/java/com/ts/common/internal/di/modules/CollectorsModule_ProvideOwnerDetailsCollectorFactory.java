package com.ts.common.internal.di.modules;

import com.ts.common.api.core.collection.Collector;
import com.ts.common.internal.core.collection.impl.OwnerDetailsCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollectorsModule_ProvideOwnerDetailsCollectorFactory implements Factory<Collector> {
    public final CollectorsModule module;
    public final Provider<OwnerDetailsCollector> _valueProvider;

    public CollectorsModule_ProvideOwnerDetailsCollectorFactory(CollectorsModule module, Provider<OwnerDetailsCollector> _valueProvider) {
        this.module = module;
        this._valueProvider = _valueProvider;
    }

    @Override
    public Collector get() {
        return proxyProvideOwnerDetailsCollector(module, _valueProvider.get());
    }

    public static CollectorsModule_ProvideOwnerDetailsCollectorFactory create(CollectorsModule module, Provider<OwnerDetailsCollector> _valueProvider) {
        return new CollectorsModule_ProvideOwnerDetailsCollectorFactory(module, _valueProvider);
    }

    public static Collector proxyProvideOwnerDetailsCollector(CollectorsModule instance, OwnerDetailsCollector collector) {
        Collector result = instance.provideOwnerDetailsCollector(collector);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
