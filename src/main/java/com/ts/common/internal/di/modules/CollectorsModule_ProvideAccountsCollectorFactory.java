/*
 * Supplies the Collector bound under accounts: on each get it asks its provider for an
 * AccountsCollector and passes it through CollectorsModule.provideAccountsCollector. The
 * constructor and create only store the module and the provider; nothing is built until get is
 * called.
 */
package com.ts.common.internal.di.modules;

import dagger.internal.Preconditions;

import com.ts.common.api.core.collection.Collector;
import com.ts.common.internal.core.collection.impl.AccountsCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectorsModule_ProvideAccountsCollectorFactory implements Factory<Collector>
{
    public final CollectorsModule module;

    public final Provider<AccountsCollector> _valueProvider;

    public CollectorsModule_ProvideAccountsCollectorFactory(
            CollectorsModule module, Provider<AccountsCollector> _valueProvider)
    {
        this.module = module;
        this._valueProvider = _valueProvider;
    }

    @Override
    public Collector get()
    {
        // Asks the provider again on every call; any reuse of instances comes from the provider,
        // not from this factory.
        return proxyProvideAccountsCollector(module, _valueProvider.get());
    }

    public static CollectorsModule_ProvideAccountsCollectorFactory create(
            CollectorsModule module, Provider<AccountsCollector> _valueProvider)
    {
        return new CollectorsModule_ProvideAccountsCollectorFactory(module, _valueProvider);
    }

    public static Collector proxyProvideAccountsCollector(
            CollectorsModule instance, AccountsCollector collector)
    {
        // Static, so code that already holds a module and a collector can skip the provider; a
        // null result throws NullPointerException with the message below.
        Collector result = instance.provideAccountsCollector(collector);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
