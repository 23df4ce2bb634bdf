/*
 * Builds a fresh AuthenticatorSupportContainerImpl for each get(). It calls the empty constructor,
 * then fills the three injected fields through the static setters of
 * AuthenticatorSupportContainerImpl_MembersInjector, asking each provider for one value. The
 * providers are held as given and are never checked for null, so a missing provider only fails
 * when get() runs.
 */
package com.ts.common.internal.core.external_authenticators;

import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricAuthenticator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorSupportContainerImpl_Factory implements Factory<AuthenticatorSupportContainerImpl>
{
	public final Provider<BiometricAuthenticator> mFingerPrintAuthenticatorProvider;

	public final Provider<AsyncAuthenticatorInitializer> mEyeAuthenticatorInitializerProvider;

	public final Provider<AsyncAuthenticatorInitializer> mFaceServerAuthenticatorInitializerProvider;

	public AuthenticatorSupportContainerImpl_Factory(Provider<BiometricAuthenticator> mFingerPrintAuthenticatorProvider, Provider<AsyncAuthenticatorInitializer> mEyeAuthenticatorInitializerProvider, Provider<AsyncAuthenticatorInitializer> mFaceServerAuthenticatorInitializerProvider)
	{
		this.mFingerPrintAuthenticatorProvider = mFingerPrintAuthenticatorProvider;
		this.mEyeAuthenticatorInitializerProvider = mEyeAuthenticatorInitializerProvider;
		this.mFaceServerAuthenticatorInitializerProvider = mFaceServerAuthenticatorInitializerProvider;
	}

	@Override
	public AuthenticatorSupportContainerImpl get()
	{
		// Construction and field assignment are separate steps, so the fields stay null until the
		// three calls below finish.
		AuthenticatorSupportContainerImpl instance = newAuthenticatorSupportContainerImpl();
		// Each get() asks every provider once; whether the same authenticator comes back each time
		// depends on how the provider scopes it.
		AuthenticatorSupportContainerImpl_MembersInjector.injectMFingerPrintAuthenticator(instance, mFingerPrintAuthenticatorProvider.get());
		AuthenticatorSupportContainerImpl_MembersInjector.injectMEyeAuthenticatorInitializer(instance, mEyeAuthenticatorInitializerProvider.get());
		AuthenticatorSupportContainerImpl_MembersInjector.injectMFaceServerAuthenticatorInitializer(instance, mFaceServerAuthenticatorInitializerProvider.get());
		return instance;
	}

	/**
	 * Gives the same result as calling the constructor with these three providers.
	 */
	public static AuthenticatorSupportContainerImpl_Factory create(Provider<BiometricAuthenticator> mFingerPrintAuthenticatorProvider, Provider<AsyncAuthenticatorInitializer> mEyeAuthenticatorInitializerProvider, Provider<AsyncAuthenticatorInitializer> mFaceServerAuthenticatorInitializerProvider)
	{
		return new AuthenticatorSupportContainerImpl_Factory(mFingerPrintAuthenticatorProvider, mEyeAuthenticatorInitializerProvider, mFaceServerAuthenticatorInitializerProvider);
	}

	public static AuthenticatorSupportContainerImpl newAuthenticatorSupportContainerImpl()
	{
		return new AuthenticatorSupportContainerImpl();
	}
}
