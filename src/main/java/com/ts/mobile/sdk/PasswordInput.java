package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.PasswordInputImpl;

/**
 * Password input in the authentication flow.
 *
 */
public abstract class PasswordInput extends InputResponseType {

	public static String __tarsusInterfaceName = "PasswordInput";

    public String mPassword;

	public <T> PasswordInput() {
		super();
	}

	/**
	 * Creates password input containing password specified by user
	 *
	 * @param password   User password
	 */

	public static PasswordInput create(String password) {
		// The password is passed to the implementation unchanged. This method does not reject an
		// empty or null string.
		return new PasswordInputImpl(password);
	}


	public String getPassword() {
		return this.mPassword;
	}


	public void setPassword(String password) {
		this.mPassword = password;
	}
}
