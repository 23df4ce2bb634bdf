/*
 * Dagger factory: get() constructs the initializer, which runs the library probes, then injects
 * mContext through the members injector. newFaceServerAuthenticatorInitializer returns an instance
 * with no context.
 */
package com.ts.common.internal.core.external_authenticators.face.cognitec;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceServerAuthenticatorInitializer_Factory implements Factory<FaceServerAuthenticatorInitializer> {
  public final Provider<Context> mContextProvider;

  public FaceServerAuthenticatorInitializer_Factory(Provider<Context> contextProvider) {
    this.mContextProvider = contextProvider;
  }

  @Override
  public FaceServerAuthenticatorInitializer get() {
    FaceServerAuthenticatorInitializer instance = new FaceServerAuthenticatorInitializer();
    // The context must be set here, after construction, because initialize needs it for the
    // Handler and the drivers.
    FaceServerAuthenticatorInitializer_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static FaceServerAuthenticatorInitializer_Factory create(
      Provider<Context> contextProvider) {
    return new FaceServerAuthenticatorInitializer_Factory(contextProvider);
  }

  /**
   * The returned instance has a null mContext; the caller must set it before calling initialize.
   */
  public static FaceServerAuthenticatorInitializer newFaceServerAuthenticatorInitializer() {
    return new FaceServerAuthenticatorInitializer();
  }
}
