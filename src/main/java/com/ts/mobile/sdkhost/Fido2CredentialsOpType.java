/*
 * Names the two FIDO2 credential operations; valueOf maps 0 to Create and 1 to Get.
 */
package com.ts.mobile.sdkhost;

public enum Fido2CredentialsOpType {
	Create,
	Get;

	public static Fido2CredentialsOpType valueOf( Integer value ) {
		Fido2CredentialsOpType[] enumConstants = Fido2CredentialsOpType.class.getEnumConstants();
		return enumConstants[ value.intValue() ];
	}
};
