/*
 * Supplies CollectionAPI by taking a CollectionAPIImpl from resProvider and passing it through
 * CollectorsModule.provideCollectionApi. The constructor and create only store their arguments;
 * each get call repeats the lookup and the null check.
 */
package com.ts.common.internal.di.modules;

import dagger.internal.Preconditions;

import com.ts.common.api.core.collection.CollectionAPI;
import com.ts.common.internal.core.collection.CollectionAPIImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectorsModule_ProvideCollectionApiFactory implements Factory<CollectionAPI>
{
    public final CollectorsModule module;
    public final Provider<CollectionAPIImpl> resProvider;

    public CollectorsModule_ProvideCollectionApiFactory(
            final CollectorsModule module, 
            final Provider<CollectionAPIImpl> res)
    {
        this.module = module;
        this.resProvider = res;
    }

    @Override
    public CollectionAPI get()
    {
        // Calls resProvider on each invocation, so reuse of one CollectionAPIImpl depends on that
        // provider.
        return proxyProvideCollectionApi(module, resProvider.get());
    }

    public static CollectorsModule_ProvideCollectionApiFactory create(
            final CollectorsModule module, 
            final Provider<CollectionAPIImpl> res)
    {
        return new CollectorsModule_ProvideCollectionApiFactory(module, res);
    }

    public static CollectionAPI proxyProvideCollectionApi(
            final CollectorsModule instance, 
            final CollectionAPIImpl res)
    {
        // Can be called directly with a module and an implementation; a null from
        // provideCollectionApi throws NullPointerException with the message below.
        CollectionAPI api = instance.provideCollectionApi(res);
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
