/*
 * Dagger members injector that assigns the initializer's mContext field, either from its provider
 * or from a context passed in directly.
 */
package com.ts.common.internal.core.external_authenticators.face.cognitec;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceServerAuthenticatorInitializer_MembersInjector implements MembersInjector<FaceServerAuthenticatorInitializer> {
  public final Provider<Context> mContextProvider;

  public FaceServerAuthenticatorInitializer_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<FaceServerAuthenticatorInitializer> create(Provider<Context> mContextProvider) {
      return new FaceServerAuthenticatorInitializer_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(FaceServerAuthenticatorInitializer instance) {
    // Asks the provider for a context on every injection.
    instance.mContext = mContextProvider.get();
  }

  public static void injectMContext(FaceServerAuthenticatorInitializer instance, Context mContext) {
    instance.mContext = mContext;
  }
}
