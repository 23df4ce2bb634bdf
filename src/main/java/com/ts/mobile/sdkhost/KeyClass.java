/*
 * Names the key classes; valueOf maps by position, so 0 is StdSigningKey and 5
 * HardwareProtectedSignAndEncryptKey.
 */
package com.ts.mobile.sdkhost;

public enum KeyClass {
	StdSigningKey,
	StdEncryptionKey,
	GeneralPurposeAES,
	NoIntegrityAES,
	FidoECCSigningKey,
	HardwareProtectedSignAndEncryptKey;

	public static KeyClass valueOf( Integer value ) {
		KeyClass[] enumConstants = KeyClass.class.getEnumConstants();
		return enumConstants[ value.intValue() ];
	}
};
