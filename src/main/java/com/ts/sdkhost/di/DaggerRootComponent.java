/*
 * Builds the SDK host's object graph with Dagger. Builder gathers three modules, and the
 * constructor runs initialize once to chain provider objects in dependency order. Each
 * RootComponent accessor then reads from one of those providers. Every provider behind an accessor
 * except getPackageManager is wrapped by DoubleCheck.provider, so repeated calls on one component
 * return the same cached instance. The device-data collectors all feed one CollectionAPI binding,
 * and the face-server authenticator initializer is shared by the external-SDK collector and the
 * AsyncInitializer binding. A RootModule must be supplied before build; the other two modules fall
 * back to fresh default instances.
 */
package com.ts.sdkhost.di;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ts.common.api.core.collection.CollectionAPI;
import com.ts.common.api.core.collection.Collector;
import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.api.core.storage.GlobalStorageService;
import com.ts.common.internal.core.collection.CollectionAPIImpl_Factory;
import com.ts.common.internal.core.collection.impl.AccountsCollector_Factory;
import com.ts.common.internal.core.collection.impl.BluetoothDevicesCollector_Factory;
import com.ts.common.internal.core.collection.impl.ContactsCollector_Factory;
import com.ts.common.internal.core.collection.impl.DeviceDetailsCollector_Factory;
import com.ts.common.internal.core.collection.impl.ExternalSDKDetailsCollector_Factory;
import com.ts.common.internal.core.collection.impl.HWAuthenticatorsCollector_Factory;
import com.ts.common.internal.core.collection.impl.LocationCollector_Factory;
import com.ts.common.internal.core.collection.impl.OwnerDetailsCollector_Factory;
import com.ts.common.internal.core.collection.impl.PackagesCollector_Factory;
import com.ts.common.internal.core.external_authenticators.AsyncAuthenticatorInitializer;
import com.ts.common.internal.core.external_authenticators.device.camera.CameraCharacteristicsProvider;
import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricCryptographyProvider;
import com.ts.common.internal.core.external_authenticators.face.cognitec.FaceServerAuthenticatorInitializer_Factory;
import com.ts.common.internal.core.storage.PreferencesGlobalStorageService_Factory;
import com.ts.common.internal.core.utils.AsyncInitializer;
import com.ts.common.internal.core.utils.AsyncInitializerImpl_Factory;
import com.ts.common.internal.di.modules.CollectorsModule;
import com.ts.common.internal.di.modules.CollectorsModule_ProvideAccountsCollectorFactory;
import com.ts.common.internal.di.modules.CollectorsModule_ProvideBTDevicesCollectorFactory;
import com.ts.common.internal.di.modules.CollectorsModule_ProvideCollectionApiFactory;
import com.ts.common.internal.di.modules.CollectorsModule_ProvideContactsCollectorFactory;
import com.ts.common.internal.di.modules.CollectorsModule_ProvideDeviceDetailsCollectorFactory;
import com.ts.common.internal.di.modules.CollectorsModule_ProvideExternalSDKDetailsCollectorFactory;
import com.ts.common.internal.di.modules.CollectorsModule_ProvideHWAuthenticatorsCollectorFactory;
import com.ts.common.internal.di.modules.CollectorsModule_ProvideLocationCollectorFactory;
import com.ts.common.internal.di.modules.CollectorsModule_ProvideOwnerDetailsCollectorFactory;
import com.ts.common.internal.di.modules.CollectorsModule_ProvidePackagesCollectorFactory;
import com.ts.common.internal.di.modules.SystemServiceModule;
import com.ts.common.internal.di.modules.SystemServiceModule_GetPackageManagerFactory;
import com.ts.common.internal.di.modules.SystemServiceModule_ProvideAccountManagerFactory;
import com.ts.common.internal.di.modules.SystemServiceModule_ProvideConnectivityManagerFactory;
import com.ts.common.internal.di.modules.SystemServiceModule_ProvideContentResolverFactory;
import com.ts.common.internal.di.modules.SystemServiceModule_ProvideTelephonyManagerFactory;
import com.ts.common.internal.di.modules.SystemServiceModule_ProvideWifiManagerFactory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Each field is assigned exactly once, inside initialize, and is read afterwards only by other
 * factories or by the accessor methods below.
 */
public final class DaggerRootComponent implements RootComponent {
  /**
   * Root of the graph: the encryptor, biometric, storage and system-service factories, and several
   * collectors, receive this provider, so initialize must assign it before any of them.
   */
  public Provider<Context> provideContextProvider;

  public Provider<AsyncInitializer> provideAsyncInitializerProvider;

  public Provider<Encryptor> provideEncryptorProvider;

  public Provider<BiometricCryptographyProvider> provideBiometricAuthenticatorProvider;

  public Provider<GlobalStorageService> provideGlobalStorageServiceProvider;

  /**
   * Unwrapped factory that is handed to the RootModule storage factory; caching happens only at
   * the outer DoubleCheck layer in provideGlobalStorageServiceProvider.
   */
  public PreferencesGlobalStorageService_Factory preferencesGlobalStorageServiceProvider;

  /**
   * Collector bindings come in pairs: a DoubleCheck-wrapped Provider<Collector> produced by a
   * CollectorsModule factory, and the concrete *_Factory field it is built from. Only the wrapped
   * one is passed on to CollectionAPIImpl.
   */
  public Provider<Collector> provideDeviceDetailsCollectorProvider;

  public DeviceDetailsCollector_Factory deviceDetailsCollectorProvider;

  public SystemServiceModule_ProvideTelephonyManagerFactory provideTelephonyManagerProvider;

  public SystemServiceModule_ProvideWifiManagerFactory provideWifiManagerProvider;

  public SystemServiceModule_ProvideContentResolverFactory provideContentResolverProvider;

  public SystemServiceModule_ProvideConnectivityManagerFactory provideConnectivityManagerProvider;

  public SystemServiceModule_GetPackageManagerFactory getPackageManagerProvider;

  public Provider<CameraCharacteristicsProvider> provideCameraCharacteristicsProvider;

  public Provider<Collector> provideContactsCollectorProvider;

  public ContactsCollector_Factory contactsCollectorProvider;

  public Provider<Collector> provideAccountsCollectorProvider;

  public AccountsCollector_Factory accountsCollectorProvider;

  public SystemServiceModule_ProvideAccountManagerFactory provideAccountManagerProvider;

  public Provider<Collector> provideLocationCollectorProvider;

  public LocationCollector_Factory locationCollectorProvider;

  public Provider<Collector> provideOwnerDetailsCollectorProvider;

  public OwnerDetailsCollector_Factory ownerDetailsCollectorProvider;

  public Provider<Collector> providePackagesCollectorProvider;

  public PackagesCollector_Factory packagesCollectorProvider;

  public Provider<Collector> provideBTDevicesCollectorProvider;

  public BluetoothDevicesCollector_Factory bluetoothDevicesCollectorProvider;

  public FaceServerAuthenticatorInitializer_Factory faceServerAuthenticatorInitializerProvider;

  /**
   * One cached instance from this provider is shared by the external-SDK details collector and by
   * the async initializer, so both see the same initializer object.
   */
  public Provider<AsyncAuthenticatorInitializer> provideFaceServerAuthenticatorInitializerProvider;

  public Provider<Collector> provideExternalSDKDetailsCollectorProvider;

  public ExternalSDKDetailsCollector_Factory externalSDKDetailsCollectorProvider;

  public Provider<Collector> provideHWAuthenticatorsCollectorProvider;

  public HWAuthenticatorsCollector_Factory hWAuthenticatorsCollectorProvider;

  public CollectionAPIImpl_Factory collectionAPIImplProvider;

  public Provider<CollectionAPI> provideCollectionApiProvider;

  public AsyncInitializerImpl_Factory asyncInitializerImplProvider;

  /**
   * Kept so getPackageManager can call the module method directly; it is copied from the builder
   * at the end of initialize.
   */
  public SystemServiceModule systemServiceModule;

  /**
   * Takes a Builder that build has already checked, so the rootModule it holds is not null when
   * initialize reads it.
   */
  public DaggerRootComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating a component; a RootModule must be set on the returned Builder before
   * build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory stores the provider field as it is at construction time. If a
   * line were moved above the assignment of a field it reads, that factory would hold null and
   * fail only later, when get is first called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned first because the encryptor and most later factories depend on it. DoubleCheck
    // makes the module's context method run at most once per component.
    this.provideContextProvider = DoubleCheck.provider(new RootModule_ProvideContextFactory(builder.rootModule));
    this.provideEncryptorProvider = DoubleCheck.provider(new RootModule_ProvideEncryptorFactory(builder.rootModule, provideContextProvider));
    this.preferencesGlobalStorageServiceProvider = new PreferencesGlobalStorageService_Factory(provideContextProvider, provideEncryptorProvider);
    // Storage depends on both context and encryptor, so it must come after them. The preferences
    // factory is passed in rather than an instance, so no storage object is built until the first
    // get.
    this.provideGlobalStorageServiceProvider = DoubleCheck.provider(new RootModule_ProvideGlobalStorageServiceFactory(builder.rootModule, preferencesGlobalStorageServiceProvider));
    // The biometric provider uses the same cached encryptor and context that the storage service
    // gets.
    this.provideBiometricAuthenticatorProvider = DoubleCheck.provider(new RootModule_ProvideBiometricAuthenticatorFactory(builder.rootModule, provideContextProvider, provideEncryptorProvider));
    // Unlike most bindings here, the system-service factories are stored as plain factories and
    // are not passed through DoubleCheck.provider. Each reads the context from provideContextProvider.
    this.provideTelephonyManagerProvider = new SystemServiceModule_ProvideTelephonyManagerFactory(builder.systemServiceModule, provideContextProvider);
    this.provideWifiManagerProvider = new SystemServiceModule_ProvideWifiManagerFactory(builder.systemServiceModule, provideContextProvider);
    this.provideContentResolverProvider = new SystemServiceModule_ProvideContentResolverFactory(builder.systemServiceModule, provideContextProvider);
    this.provideConnectivityManagerProvider = new SystemServiceModule_ProvideConnectivityManagerFactory(builder.systemServiceModule, provideContextProvider);
    this.getPackageManagerProvider = new SystemServiceModule_GetPackageManagerFactory(builder.systemServiceModule, provideContextProvider);
    this.provideCameraCharacteristicsProvider = DoubleCheck.provider(new RootModule_ProvideCameraCharacteristicsProviderFactory(builder.rootModule));
    // Device details takes eight providers, including the uncached system-service factories. Its
    // own binding is cached below, so those factories are consulted when this collector is first
    // obtained through the cached provider.
    this.deviceDetailsCollectorProvider = DeviceDetailsCollector_Factory.create(provideContextProvider, provideTelephonyManagerProvider, provideWifiManagerProvider, provideContentResolverProvider, provideConnectivityManagerProvider, getPackageManagerProvider, provideEncryptorProvider, provideCameraCharacteristicsProvider);
    this.provideDeviceDetailsCollectorProvider = DoubleCheck.provider(new CollectorsModule_ProvideDeviceDetailsCollectorFactory(builder.collectorsModule, deviceDetailsCollectorProvider));
    this.contactsCollectorProvider = new ContactsCollector_Factory(provideContentResolverProvider);
    this.provideContactsCollectorProvider = DoubleCheck.provider(new CollectorsModule_ProvideContactsCollectorFactory(builder.collectorsModule, contactsCollectorProvider));
    // The account-manager factory is built once and shared by the accounts collector and the
    // owner-details collector.
    this.provideAccountManagerProvider = new SystemServiceModule_ProvideAccountManagerFactory(builder.systemServiceModule, provideContextProvider);
    this.accountsCollectorProvider = new AccountsCollector_Factory(provideAccountManagerProvider, provideEncryptorProvider);
    this.provideAccountsCollectorProvider = DoubleCheck.provider(new CollectorsModule_ProvideAccountsCollectorFactory(builder.collectorsModule, accountsCollectorProvider));
    this.locationCollectorProvider = new LocationCollector_Factory(provideContextProvider);
    this.provideLocationCollectorProvider = DoubleCheck.provider(new CollectorsModule_ProvideLocationCollectorFactory(builder.collectorsModule, locationCollectorProvider));
    // Owner details needs the account manager, the content resolver and the encryptor, so it must
    // follow all three assignments.
    this.ownerDetailsCollectorProvider = new OwnerDetailsCollector_Factory(provideAccountManagerProvider, provideContentResolverProvider, provideEncryptorProvider);
    this.provideOwnerDetailsCollectorProvider = DoubleCheck.provider(new CollectorsModule_ProvideOwnerDetailsCollectorFactory(builder.collectorsModule, ownerDetailsCollectorProvider));
    this.packagesCollectorProvider = new PackagesCollector_Factory(getPackageManagerProvider, provideEncryptorProvider);
    this.providePackagesCollectorProvider = DoubleCheck.provider(new CollectorsModule_ProvidePackagesCollectorFactory(builder.collectorsModule, packagesCollectorProvider));
    this.bluetoothDevicesCollectorProvider = new BluetoothDevicesCollector_Factory(provideEncryptorProvider);
    this.provideBTDevicesCollectorProvider = DoubleCheck.provider(new CollectorsModule_ProvideBTDevicesCollectorFactory(builder.collectorsModule, bluetoothDevicesCollectorProvider));
    // The face-server initializer factory needs only the context; the cached binding wrapping it
    // on the next step is what the external-SDK collector and async initializer receive.
    this.faceServerAuthenticatorInitializerProvider = new FaceServerAuthenticatorInitializer_Factory(provideContextProvider);
    this.provideFaceServerAuthenticatorInitializerProvider = DoubleCheck.provider(new RootModule_ProvideFaceServerAuthenticatorInitializerFactory(builder.rootModule, faceServerAuthenticatorInitializerProvider));
    this.externalSDKDetailsCollectorProvider = new ExternalSDKDetailsCollector_Factory(provideContextProvider, provideFaceServerAuthenticatorInitializerProvider);
    this.provideExternalSDKDetailsCollectorProvider = DoubleCheck.provider(new CollectorsModule_ProvideExternalSDKDetailsCollectorFactory(builder.collectorsModule, externalSDKDetailsCollectorProvider));
    // The hardware-authenticator collector combines the cached biometric provider with the
    // uncached package-manager factory.
    this.hWAuthenticatorsCollectorProvider = new HWAuthenticatorsCollector_Factory(provideBiometricAuthenticatorProvider, getPackageManagerProvider);
    this.provideHWAuthenticatorsCollectorProvider = DoubleCheck.provider(new CollectorsModule_ProvideHWAuthenticatorsCollectorFactory(builder.collectorsModule, hWAuthenticatorsCollectorProvider));
    // Every collector provider passed here is a DoubleCheck-wrapped binding, so CollectionAPIImpl
    // and any other consumer of the same binding share one instance of each collector.
    this.collectionAPIImplProvider = CollectionAPIImpl_Factory.create(provideContextProvider, provideDeviceDetailsCollectorProvider, provideContactsCollectorProvider, provideAccountsCollectorProvider, provideLocationCollectorProvider, provideOwnerDetailsCollectorProvider, providePackagesCollectorProvider, provideBTDevicesCollectorProvider, provideExternalSDKDetailsCollectorProvider, provideHWAuthenticatorsCollectorProvider);
    // The CollectionAPI binding is cached too, so collectionAPI() returns one object for the
    // component's lifetime.
    this.provideCollectionApiProvider = DoubleCheck.provider(new CollectorsModule_ProvideCollectionApiFactory(builder.collectorsModule, collectionAPIImplProvider));
    // Built after the face-server binding it depends on; the result is cached behind
    // provideAsyncInitializerProvider.
    this.asyncInitializerImplProvider = new AsyncInitializerImpl_Factory(provideFaceServerAuthenticatorInitializerProvider);
    this.provideAsyncInitializerProvider = DoubleCheck.provider(new RootModule_ProvideAsyncInitializerFactory(builder.rootModule, asyncInitializerImplProvider));
    // Must run after build has filled in a default module, otherwise getPackageManager would pass
    // null to the module method.
    this.systemServiceModule = builder.systemServiceModule;
  }

  @Override
  public Context context() {
    // Each accessor just calls get on a cached provider; the first call on any of them may
    // construct that object and the objects it depends on.
    return provideContextProvider.get();
  }

  @Override
  public Encryptor encryptor() {
    return provideEncryptorProvider.get();
  }

  @Override
  public GlobalStorageService globalStorageService() {
    return provideGlobalStorageServiceProvider.get();
  }

  @Override
  public AsyncInitializer asyncInitializer() {
    return provideAsyncInitializerProvider.get();
  }

  @Override
  public AsyncAuthenticatorInitializer faceServerAuthenticatorInitializer() {
    return provideFaceServerAuthenticatorInitializerProvider.get();
  }

  @Override
  public BiometricCryptographyProvider biometricSignatureProvider() {
    return provideBiometricAuthenticatorProvider.get();
  }

  @Override
  public CollectionAPI collectionAPI() {
    return provideCollectionApiProvider.get();
  }

  @Override
  public PackageManager getPackageManager() {
    // Unlike the other accessors, this skips getPackageManagerProvider and no caching is applied
    // at this layer: every call invokes the module method again with the stored
    // systemServiceModule and the cached context.
    return SystemServiceModule_GetPackageManagerFactory.proxyGetPackageManager(systemServiceModule, provideContextProvider.get());
  }

  /**
   * Collects the three modules; setters reject null, and build fills in the optional ones.
   */
  public static final class Builder {
    public RootModule rootModule;

    public SystemServiceModule systemServiceModule;

    public CollectorsModule collectorsModule;

    public Builder() {
    }

    /**
     * Only rootModule is required. For example, Builder().rootModule(m).build() creates a
     * SystemServiceModule and a CollectorsModule with their no-arg constructors, while build()
     * with no RootModule throws IllegalStateException naming RootModule.
     */
    public RootComponent build() {
      if (rootModule == null) {
        throw new IllegalStateException(RootModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are written back into the builder, so building twice from one builder reuses the
      // same default module instances.
      if (systemServiceModule == null) {
        this.systemServiceModule = new SystemServiceModule();
      }
      if (collectorsModule == null) {
        this.collectorsModule = new CollectorsModule();
      }
      // The builder itself is handed to the component, so changing its fields later does not
      // affect a component that has already been built.
      return new DaggerRootComponent(this);
    }

    /**
     * A null argument throws NullPointerException immediately rather than deferring the failure to
     * build; the same pattern is used for the other two setters.
     */
    public Builder rootModule(RootModule rootModule) {
      if (rootModule == null) {
        throw new NullPointerException();
      }
      this.rootModule = rootModule;
      return this;
    }

    public Builder systemServiceModule(SystemServiceModule systemServiceModule) {
      if (systemServiceModule == null) {
        throw new NullPointerException();
      }
      this.systemServiceModule = systemServiceModule;
      return this;
    }

    /**
     * Replacing the CollectorsModule changes how every collector binding and the CollectionAPI
     * binding are produced, since all of them go through this module's factories.
     */
    public Builder collectorsModule(CollectorsModule collectorsModule) {
      if (collectorsModule == null) {
        throw new NullPointerException();
      }
      this.collectorsModule = collectorsModule;
      return this;
    }
  }
}
