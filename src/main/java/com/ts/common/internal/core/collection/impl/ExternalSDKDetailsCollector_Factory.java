/*
 * Builds ExternalSDKDetailsCollector instances through Dagger's Factory interface, drawing a
 * Context and the FACE_SERVER authenticator initializer from their providers on every get call.
 * The static create method simply wraps the constructor.
 */
package com.ts.common.internal.core.collection.impl;

import android.content.Context;

import com.ts.common.internal.core.external_authenticators.AsyncAuthenticatorInitializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalSDKDetailsCollector_Factory implements Factory<ExternalSDKDetailsCollector> {
  public final Provider<Context> contextProvider;

  public final Provider<AsyncAuthenticatorInitializer> faceServerAuthenticatorInitializerProvider;

  public ExternalSDKDetailsCollector_Factory(Provider<Context> contextProvider,
      Provider<AsyncAuthenticatorInitializer> faceServerAuthenticatorInitializerProvider) {
    this.contextProvider = contextProvider;
    this.faceServerAuthenticatorInitializerProvider = faceServerAuthenticatorInitializerProvider;
  }

  @Override
  public ExternalSDKDetailsCollector get() {
    // Each call queries both providers again and returns a new collector, so no instance is cached
    // here; whether the providers return shared objects depends on their own bindings.
    return new ExternalSDKDetailsCollector(contextProvider.get(), faceServerAuthenticatorInitializerProvider.get());
  }

  public static ExternalSDKDetailsCollector_Factory create(Provider<Context> contextProvider,
      Provider<AsyncAuthenticatorInitializer> faceServerAuthenticatorInitializerProvider) {
    return new ExternalSDKDetailsCollector_Factory(contextProvider, faceServerAuthenticatorInitializerProvider);
  }
}
