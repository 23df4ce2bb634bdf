/*
 * Dagger Factory that creates a new LocationCollector from the provided Context on every get call;
 * create wraps the constructor.
 */
package com.ts.common.internal.core.collection.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationCollector_Factory implements Factory<LocationCollector> {
  public final Provider<Context> _contextProvider;

  public LocationCollector_Factory(Provider<Context> _contextProvider) {
    this._contextProvider = _contextProvider;
  }

  @Override
  public LocationCollector get() {
    // The Context provider is queried anew for each collector built.
    return new LocationCollector(_contextProvider.get());
  }

  public static LocationCollector_Factory create(Provider<Context> _contextProvider) {
    return new LocationCollector_Factory(_contextProvider);
  }
}
