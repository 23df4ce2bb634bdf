/*
 * Reports whether an authentication method can be used by sending its method name to the matching
 * injected authenticator's isSupported. The "face" method always counts as unsupported, and any
 * name not handled here throws UnsupportedOperationException.
 */
package com.ts.common.internal.core.external_authenticators;

import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricAuthenticator;
import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.core.web.data.controlflow.authentication.AuthenticationMethodType;

import javax.inject.Inject;
import javax.inject.Named;

public class AuthenticatorSupportContainerImpl implements AuthenticatorSupportContainer
{
	public static final String TAG = Log.getLogTag(AuthenticatorSupportContainerImpl.class);

	/**
	 * The "EYE" and "FACE_SERVER" qualifiers tell apart two injected objects that share the same
	 * type.
	 */
	@Inject @Named("EYE") public AsyncAuthenticatorInitializer mEyeAuthenticatorInitializer;
	@Inject public BiometricAuthenticator mFingerPrintAuthenticator;
	@Inject @Named("FACE_SERVER") public AsyncAuthenticatorInitializer mFaceServerAuthenticatorInitializer;

	@Inject
	public AuthenticatorSupportContainerImpl()
	{
	}

	@Override
	public boolean isSupported(AuthenticationMethodType type)
	{
		boolean supported = false;
		switch (type.methodName())
		{
			case "fingerprint":
			{
				supported = mFingerPrintAuthenticator.isSupported();
				break;
			}
			case "eye":
			{
				supported = mEyeAuthenticatorInitializer.isSupported();
				break;
			}
			case "face_server":
			{
				supported = mFaceServerAuthenticatorInitializer.isSupported();
				break;
			}
			case "face":
			{
				// Face falls through with supported still false, so the warning below is logged as
				// well.
				Log.w(TAG, "!!! Local face authentication is not supported !!!");
				break;
			}
			default:
			{
				throw new UnsupportedOperationException("Unhandled authenticator: " + type.methodName());
			}
		}

		// Every false result is logged, whatever case produced it.
		if (!supported)
		{
			Log.w(TAG, "Encountered unsupported authenticator: " + type.methodName());
		}

		return supported;
	}
}
