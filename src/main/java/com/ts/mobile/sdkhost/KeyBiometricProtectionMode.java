/*
 * Names a key's biometric protection modes; valueOf maps 0, 1, 2 to None, NormalProtection,
 * BindToEnrollmentDb.
 */
package com.ts.mobile.sdkhost;

public enum KeyBiometricProtectionMode {
	None,
	NormalProtection,
	BindToEnrollmentDb;

	public static KeyBiometricProtectionMode valueOf( Integer value ) {
		KeyBiometricProtectionMode[] enumConstants = KeyBiometricProtectionMode.class.getEnumConstants();
		return enumConstants[ value.intValue() ];
	}
};
