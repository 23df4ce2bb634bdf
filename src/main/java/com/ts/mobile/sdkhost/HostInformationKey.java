/*
 * Names the host facts and capabilities that can be queried; valueOf turns an integer into the
 * constant at that declaration position.
 */
package com.ts.mobile.sdkhost;

public enum HostInformationKey {

	Version,
	Platform,
	FingerprintSupported,
	HostProvidedFeatures,
	FaceIdKeyBioProtectionSupported,
	ImageAcquitisionSupported,
	AudioAcquitisionSupported,
	PersistentKeysSupported,
	FidoClientPresent,
	DyadicPresent,
	StdSigningKeyIsHardwareProtectedSignAndEncryptKey,
	Fido2ClientPresent,
	DeviceBiometricsSupported,
	DeviceBiometricsFPContinuation,
	DeviceBiometricsUsesSign;

	/**
	 * Indexes by ordinal, so 0 is Version and 14 is DeviceBiometricsUsesSign; a null or
	 * out-of-range value throws.
	 */
	public static HostInformationKey valueOf( Integer value ) {
		HostInformationKey[] enumConstants = HostInformationKey.class.getEnumConstants();
		return enumConstants[ value.intValue() ];
	}
};
