/*
 * Dagger factory that builds a new AsyncInitializerImpl on every get(), taking the face-server
 * initializer from its provider at that moment.
 */
package com.ts.common.internal.core.utils;

import com.ts.common.internal.core.external_authenticators.AsyncAuthenticatorInitializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AsyncInitializerImpl_Factory implements Factory<AsyncInitializerImpl> {
  public final Provider<AsyncAuthenticatorInitializer> _faceServerAuthInitializerProvider;

  public AsyncInitializerImpl_Factory(Provider<AsyncAuthenticatorInitializer> _faceServerAuthInitializerProvider) {
    this._faceServerAuthInitializerProvider = _faceServerAuthInitializerProvider;
  }

  @Override
  public AsyncInitializerImpl get() {
    // Provider.get() is called once per instance, so each AsyncInitializerImpl receives whatever
    // the provider returns at this call.
    return new AsyncInitializerImpl(_faceServerAuthInitializerProvider.get());
  }

  public static AsyncInitializerImpl_Factory create(
      Provider<AsyncAuthenticatorInitializer> _faceServerAuthInitializerProvider) {
    return new AsyncInitializerImpl_Factory(_faceServerAuthInitializerProvider);
  }
}
