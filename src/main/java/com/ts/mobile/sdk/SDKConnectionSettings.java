package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.SDKConnectionSettingsImpl;

/**
 * Connection settings (server endpoint and realm).
 *
 * This class holds the connection settings the SDK uses for connections with the server.
 *
 */
public abstract class SDKConnectionSettings {

	public static String __tarsusInterfaceName = "SDKConnectionSettings";

	public String mServerAddress;

	public String mRealm;

	public String mAppId;

	/**
	 * Neither factory takes a token name. It is set only through setTokenName.
	 */
	public String mTokenName;

	public String mToken;

	public ConnectionCryptoMode mCryptoMode;

	public <T> SDKConnectionSettings() {
		super();
	}

	/**
	 * Creates a settings object used for connecting to the server
	 *
	 * @param realm   realm name for users
	 * @param serverAddress   Server address
	 * @param appId   SDK app ID in SDK connection settings
	 */

	public static SDKConnectionSettings create(String realm,
			String serverAddress, String appId, String token) {
		// realm comes before serverAddress, and token follows appId. All four are Strings, so a
		// swapped order still compiles and goes unnoticed until the values are used.
		return SDKConnectionSettingsImpl.createImpl(realm, serverAddress, appId, token);
	}
	/**
	 * Creates a settings object used for connecting to the server
	 *
	 * @param realm   realm name for users
	 * @param serverAddress   Server address
	 * @param appId   SDK app ID in SDK connection settings
	 * @param cryptoMode   Crypto mode for connection
	 */

	public static SDKConnectionSettings createWithCryptoMode(String realm,
			String serverAddress, String appId, String token,
			ConnectionCryptoMode cryptoMode) {
		// Same argument order as create, plus the crypto mode. create takes no crypto mode, so use
		// this factory to set one at creation; setCryptoMode can change it later.
		return SDKConnectionSettingsImpl.createWithCryptoModeImpl(realm, serverAddress, appId, token, cryptoMode);
	}


	public String getAppId() {
		return this.mAppId;
	}

	public ConnectionCryptoMode getCryptoMode() {
		return this.mCryptoMode;
	}

	public String getRealm() {
		return this.mRealm;
	}

	public String getServerAddress() {
		return this.mServerAddress;
	}

	public String getToken() {
		return this.mToken;
	}

	public String getTokenName() {
		return this.mTokenName;
	}


	public void setAppId(String appId) {
		this.mAppId = appId;
	}

	public void setCryptoMode(ConnectionCryptoMode cryptoMode) {
		this.mCryptoMode = cryptoMode;
	}

	public void setRealm(String realm) {
		this.mRealm = realm;
	}

	public void setServerAddress(String serverAddress) {
		this.mServerAddress = serverAddress;
	}

	public void setToken(String token) {
		this.mToken = token;
	}

	public void setTokenName(String tokenName) {
		this.mTokenName = tokenName;
	}
}
