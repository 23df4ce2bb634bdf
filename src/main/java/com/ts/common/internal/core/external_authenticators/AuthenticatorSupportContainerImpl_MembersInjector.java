/*
 * Sets the three injected fields of an existing AuthenticatorSupportContainerImpl from its
 * providers. injectMembers pulls one value from each provider, the fingerprint one first, then
 * eye, then face server, and hands it to the matching static setter. The factory calls those same
 * setters directly, so both ways of building an instance assign the fields the same way. Each
 * setter writes a public field directly and does no checks, so a null value is stored as is and
 * only fails when isSupported reaches that authenticator.
 */
package com.ts.common.internal.core.external_authenticators;

import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricAuthenticator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticatorSupportContainerImpl_MembersInjector implements MembersInjector<AuthenticatorSupportContainerImpl>
{
	public final Provider<BiometricAuthenticator> mFingerPrintAuthenticatorProvider;

	public final Provider<AsyncAuthenticatorInitializer> mEyeAuthenticatorInitializerProvider;

	public final Provider<AsyncAuthenticatorInitializer> mFaceServerAuthenticatorInitializerProvider;

	public AuthenticatorSupportContainerImpl_MembersInjector(Provider<BiometricAuthenticator> mFingerPrintAuthenticatorProvider, Provider<AsyncAuthenticatorInitializer> mEyeAuthenticatorInitializerProvider, Provider<AsyncAuthenticatorInitializer> mFaceServerAuthenticatorInitializerProvider)
	{
		this.mFingerPrintAuthenticatorProvider = mFingerPrintAuthenticatorProvider;
		this.mEyeAuthenticatorInitializerProvider = mEyeAuthenticatorInitializerProvider;
		this.mFaceServerAuthenticatorInitializerProvider = mFaceServerAuthenticatorInitializerProvider;
	}

	public static MembersInjector<AuthenticatorSupportContainerImpl> create(Provider<BiometricAuthenticator> mFingerPrintAuthenticatorProvider, Provider<AsyncAuthenticatorInitializer> mEyeAuthenticatorInitializerProvider, Provider<AsyncAuthenticatorInitializer> mFaceServerAuthenticatorInitializerProvider)
	{
		return new AuthenticatorSupportContainerImpl_MembersInjector(mFingerPrintAuthenticatorProvider, mEyeAuthenticatorInitializerProvider, mFaceServerAuthenticatorInitializerProvider);
	}

	/**
	 * Any earlier values in the instance's fields are overwritten, even ones set by hand.
	 */
	@Override
	public void injectMembers(AuthenticatorSupportContainerImpl instance)
	{
		injectMFingerPrintAuthenticator(instance, mFingerPrintAuthenticatorProvider.get());
		injectMEyeAuthenticatorInitializer(instance, mEyeAuthenticatorInitializerProvider.get());
		injectMFaceServerAuthenticatorInitializer(instance, mFaceServerAuthenticatorInitializerProvider.get());
	}

	/**
	 * The static setters let callers that already hold a value skip the provider.
	 */
	public static void injectMFingerPrintAuthenticator(AuthenticatorSupportContainerImpl instance, BiometricAuthenticator mFingerPrintAuthenticator)
	{
		instance.mFingerPrintAuthenticator = mFingerPrintAuthenticator;
	}

	public static void injectMEyeAuthenticatorInitializer(AuthenticatorSupportContainerImpl instance, AsyncAuthenticatorInitializer mEyeAuthenticatorInitializer)
	{
		instance.mEyeAuthenticatorInitializer = mEyeAuthenticatorInitializer;
	}

	public static void injectMFaceServerAuthenticatorInitializer(AuthenticatorSupportContainerImpl instance, AsyncAuthenticatorInitializer mFaceServerAuthenticatorInitializer)
	{
		instance.mFaceServerAuthenticatorInitializer = mFaceServerAuthenticatorInitializer;
	}
}
