/*
 * Supplies the Collector bound under contacts: get takes a ContactsCollector from its provider and
 * passes it through CollectorsModule.provideContactsCollector. The constructor and create only
 * store the module and the provider; nothing is built before get is called.
 */
package com.ts.common.internal.di.modules;

import dagger.internal.Preconditions;

import com.ts.common.api.core.collection.Collector;
import com.ts.common.internal.core.collection.impl.ContactsCollector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectorsModule_ProvideContactsCollectorFactory implements Factory<Collector>
{
    public final CollectorsModule module;

    public final Provider<ContactsCollector> _valueProvider;

    public CollectorsModule_ProvideContactsCollectorFactory(
            CollectorsModule module, Provider<ContactsCollector> _valueProvider)
    {
        this.module = module;
        this._valueProvider = _valueProvider;
    }

    @Override
    public Collector get()
    {
        // Each call goes back to the provider; this factory keeps no instance of its own.
        return proxyProvideContactsCollector(module, _valueProvider.get());
    }

    public static CollectorsModule_ProvideContactsCollectorFactory create(
            CollectorsModule module, Provider<ContactsCollector> _valueProvider)
    {
        return new CollectorsModule_ProvideContactsCollectorFactory(module, _valueProvider);
    }

    public static Collector proxyProvideContactsCollector(
            CollectorsModule instance, ContactsCollector collector)
    {
        // Static entry that needs no provider; a null returned by the module method throws
        // NullPointerException with the message below.
        Collector result = instance.provideContactsCollector(collector);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
