/*
 * Provider methods for dependency injection: each binds one concrete collector to the shared
 * Collector interface under its own @Named qualifier, and the last binds CollectionAPIImpl to
 * CollectionAPI, all scoped @Singleton. Each method returns its injected argument unchanged. The
 * CollectorsModule_*Factory classes call these methods and reject a null result.
 */
package com.ts.common.internal.di.modules;

import com.ts.common.api.core.collection.CollectionAPI;
import com.ts.common.api.core.collection.Collector;
import com.ts.common.internal.core.collection.CollectionAPIImpl;
import com.ts.common.internal.core.collection.impl.AccountsCollector;
import com.ts.common.internal.core.collection.impl.BluetoothDevicesCollector;
import com.ts.common.internal.core.collection.impl.ContactsCollector;
import com.ts.common.internal.core.collection.impl.DeviceDetailsCollector;
import com.ts.common.internal.core.collection.impl.ExternalSDKDetailsCollector;
import com.ts.common.internal.core.collection.impl.HWAuthenticatorsCollector;
import com.ts.common.internal.core.collection.impl.LocationCollector;
import com.ts.common.internal.core.collection.impl.OwnerDetailsCollector;
import com.ts.common.internal.core.collection.impl.PackagesCollector;

import javax.inject.Named;
import javax.inject.Singleton;

public class CollectorsModule 
{  
    /**
     * Nine methods here return the same Collector type, so a consumer selects one only by an exact
     * match on the qualifier string, here bt_accessories.
     */
    @Named("bt_accessories")
    @Singleton
    public Collector provideBTDevicesCollector( 
            final BluetoothDevicesCollector collector)
    {
        // Returned as given; the injector builds the BluetoothDevicesCollector and this method
        // only exposes it as a Collector.
        return collector;
    }
    
    @Named("installed_packages")
    @Singleton
    public Collector providePackagesCollector(
            final PackagesCollector collector)
    {
        return collector;
    }

    @Named("accounts")
    @Singleton
    public Collector provideAccountsCollector(
            final AccountsCollector collector)
    {
        return collector;
    }

    @Named("device_details")
    @Singleton
    public Collector provideDeviceDetailsCollector(
            final DeviceDetailsCollector collector)
    {
        return collector;
    }
    
    @Named("owner_details")
    @Singleton
    public Collector provideOwnerDetailsCollector(
            final OwnerDetailsCollector collector)
    {
        return collector;
    }

    /**
     * Renaming any of these qualifier strings breaks every injection point that asks for the old
     * name.
     */
    @Named("location")
    @Singleton
    public Collector provideLocationCollector(
            final LocationCollector collector)
    {
        return collector;
    }
    @Named("contacts")
    @Singleton
    public Collector provideContactsCollector(
            final ContactsCollector collector)
    {
        return collector;
    }


    @Named("hw_authenticators")
    @Singleton
    public Collector provideHWAuthenticatorsCollector(
            final HWAuthenticatorsCollector collector)
    {
        return collector;
    }

    @Named("external_sdk_details")
    @Singleton
    public Collector provideExternalSDKDetailsCollector(
            final ExternalSDKDetailsCollector collector)
    {
        return collector;
    }

    /**
     * Has no qualifier, so consumers inject plain CollectionAPI and receive CollectionAPIImpl.
     */
    @Singleton
    public CollectionAPI provideCollectionApi(
            final CollectionAPIImpl res)
    {
        return res;
    }
}
