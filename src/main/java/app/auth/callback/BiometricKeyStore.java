/*
 * Wraps a keystore-held key pair for biometric unlocking of a stored byte payload. `retrieve`
 * creates the key pair and returns its public half. `store` keeps the payload that the private key
 * will later decrypt. `createCipher` builds a decrypt cipher over the private key and tags its
 * provider with a property. `runCipher` decrypts the payload only when that tag and the cipher's
 * algorithm and block size match. `AuthCallback` receives the cipher after authentication, turns
 * the decrypted bytes into a `CipherSeed` for `onResult`, and maps outcomes to `showMessage` codes
 * and `onComplete`. `isProvisioned` checks that the stored key still initialises a cipher, and
 * `reset` deletes it.
 */
package app.auth.callback;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import app.session5.CipherSeed;
import app.session5.KeyBuffer;
import app.session5.ActionRequest.IssuerSource;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.ProviderException;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class BiometricKeyStore implements SecureStore {

	public static abstract class AuthCallback {

		/**
		 * Must be set whenever a non-null cipher can reach processCipher, since that path calls
		 * owner.runCipher.
		 */
		public BiometricKeyStore owner;

		public AuthCallback(BiometricKeyStore owner) {
			this.owner = owner;
		}

		/**
		 * onComplete(false) runs after every branch, so onResult is always followed by a
		 * completion with false; failures and a null cipher both surface as code 100.
		 */
		public final void processCipher(Cipher cipher) {
			try {
				if (cipher != null) {
					byte[] encrypted = owner.
							runCipher(cipher);
					CipherSeed tokenCache =
							new CipherSeed(
							IssuerSource.ISSUER, new Date(),
							new KeyBuffer(encrypted), null);
					onResult(tokenCache);
				} else {
					showMessage(100, null);
				}
			} catch (IllegalBlockSizeException
					| BadPaddingException | StorageException
					| IllegalArgumentException exception) {
				showMessage(100, null);
			}
			onComplete(false);
		}

		public final void reportError() { showMessage(101, null); }

		public final void reportStatus(int code, CharSequence message) {
			// Code 5 completes with true and shows no message; any other code shows its message
			// first and then completes with false.
			if (code == 5) { onComplete(true);
			} else { showMessage(code, message.toString());
				onComplete(false); }
		}

		/**
		 * Shows the message without completing, so the caller's flow keeps waiting.
		 */
		public final void report(int code, CharSequence message) {
			showMessage(code, message.toString()); }

		public abstract void showMessage(int code, String text);

		public abstract void onResult(CipherSeed cache);

		public abstract void onComplete(boolean success);

	}

	public static char[] encodedChars = {

	};

	public static long decodeKey = -1580486799557081850L;

	// Decodes a string stored in the encoded character table.
	public static String decode(int index, int length, char xor) {
		int j = 0;
		char[] decrypted = new char[length];
		while (j < length) {
			decrypted[j] = (char) (encodedChars[index + j] ^ j * decodeKey ^ xor);
			j++;
		}
		return new String(decrypted);
	}

	public static final String PW_BLOCK_MODE = decode(232, 3, '\ub135').intern();

	public static final String PW_PADDING = decode(235, 12, '\0').intern();

	/**
	 * Built at class initialisation as decoded part, block mode, decoded part, padding; runCipher
	 * compares a cipher's algorithm to this exact string.
	 */
	public static final String PW_TRANSFORMATION =
			decode(247, 4, '\ua5de').intern()
					+ PW_BLOCK_MODE + decode
					(251, 1, '\0').intern()
					+ PW_PADDING;

	private static final int KEY_SIZE = 2048;

	/**
	 * Used both as the KeyStore type and as the KeyPairGenerator provider name.
	 */
	private static final String KS_TYPE =
			decode(42, 15, '\u9ca7').intern();

	private static final String KS_ALIAS =
			decode(57, 14, '\ubb40').intern();

	private static final String KS_ALG = decode(71, 3, '\u63ed').intern();

	public byte[] payload;

	@Override public boolean isSupported(Context c) {
		// Below API 29 this needs both a secure keyguard and enrolled fingerprints; from 29 it
		// needs canAuthenticate to report success.
		if (Build.VERSION.SDK_INT < 29) {
			FingerprintManager fManager = c.
					getSystemService(FingerprintManager.class);
			android.app.KeyguardManager kWard = (KeyguardManager) c.
					getSystemService(decode(34, 8, '\0').intern());
			if (kWard != null &&
					kWard.isKeyguardSecure() && fManager != null &&
					fManager.hasEnrolledFingerprints()) {
				return true;
			}
		} else {
			BiometricManager bioMgr =
					c.getSystemService(BiometricManager.class);
			if (bioMgr != null && bioMgr.
					canAuthenticate() ==
						BiometricManager.BIOMETRIC_SUCCESS) {
				return true;
			}
		}
		return false;
	}

	@Override public boolean isEnabled(Context c) {
		if (Build.VERSION.SDK_INT < 29) {
			// Below API 23 this always returns false; from 23 to 28 it needs fingerprint hardware
			// and a granted permission, where 0 is PERMISSION_GRANTED.
			if (Build.VERSION.SDK_INT >= 23) {
				FingerprintManager fManager = c.
						getSystemService(FingerprintManager.class);
				if (fManager != null && fManager.isHardwareDetected()
						&& androidx.core.content.ContextCompat.checkSelfPermission(c, decode(0, 34, '\0').intern()) == 0) {
					return true;
				}
			}
		} else {
			BiometricManager managerCompat =
					c.getSystemService(BiometricManager.class);
			if (managerCompat != null) {
				switch (managerCompat.canAuthenticate()) {
					// An enrolled-nothing device still counts as enabled, unlike isSupported,
					// which would return false there.
					case BiometricManager.BIOMETRIC_SUCCESS:
					case BiometricManager.
							BIOMETRIC_ERROR_NONE_ENROLLED:
						return true;
				}
			}
		}
		return false;
	}

	@Override public boolean isProvisioned() {
		try {
			Key key = null;
			java.security.KeyStore keyStore = null;
			try {
				keyStore = KeyStore.getInstance(KS_TYPE);
				keyStore.load(null);
				try {
					// Any runtime failure reading the entry counts as not provisioned, not as an
					// error.
					key = keyStore.getKey(KS_ALIAS, null);
				} catch (RuntimeException e) {
					return false;
				}
				if (key == null) {
					return false;
				}
				if (!(key instanceof PrivateKey)) {
					return false;
				}
				PrivateKey kEntry = (PrivateKey) key;
				Cipher aCipher;
				try {
					// The reflective call's result is cast to Cipher, and an invocation wrapper is
					// unwrapped so its cause surfaces to the catches below.
					aCipher = (Cipher) Class.forName(decode(74, 19, '\ubf1c').intern())
							.getMethod(decode(93, 11, '\uc970').intern(), String.class)
							.invoke(null, PW_TRANSFORMATION);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				aCipher.init(Cipher.DECRYPT_MODE, kEntry);
				return true;
			} catch (KeyStoreException
					| IOException | NoSuchAlgorithmException
					| CertificateException
					| UnrecoverableEntryException
					| NoSuchPaddingException
					| InvalidKeyException e) {
				// A non-null key implies keyStore was loaded; an entry that exists but cannot
				// initialise the cipher is deleted, so later checks report false.
				if (key != null) {
					try { keyStore.deleteEntry(KS_ALIAS);
					} catch (KeyStoreException ignored) {}
				}
			}
			return false;
		} catch (Throwable thrown) {
			// Exceptions not caught above, including an unwrapped reflective cause, leave
			// unchecked through rethrow.
			throw rethrow(thrown);
		}
	}

	@Override
	public byte[] retrieve(Context c) {
		try {
			if (Build.VERSION.SDK_INT >= 23) {
				try {
					KeyPairGenerator gen =
							KeyPairGenerator.getInstance(KS_ALG, KS_TYPE);
					// Passing -1 as the validity duration makes every use of the private key need
					// fresh user authentication rather than a time window.
					gen.initialize(new KeyGenParameterSpec
							.Builder(KS_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
							.setUserAuthenticationRequired(true)
							.setBlockModes(PW_BLOCK_MODE).setEncryptionPaddings(PW_PADDING)
							.setKeySize(KEY_SIZE)
							.setUserAuthenticationValidityDurationSeconds(-1)
							.build());
					KeyPair pair = gen.generateKeyPair();
					// Only the encoded public key is returned; the private key never leaves the
					// keystore.
					return pair.getPublic().getEncoded();
				} catch (NoSuchAlgorithmException | NoSuchProviderException
						| InvalidAlgorithmParameterException | ProviderException e) {
					throw new StorageException(e.getMessage());
				}
			}
			// Below API 23 no key is made and the caller receives null.
			return null;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override public void store(byte[] data) {
		// The payload is kept as given and decrypted later by runCipher.
		this.payload = data;
	}

	@Override public void reset() {
		try {
			try {
				java.security.KeyStore keyStore = KeyStore.getInstance(
						KS_TYPE);
				keyStore.load(null);
				// Checked keystore failures become StorageException; afterwards isProvisioned
				// reports false.
				keyStore.deleteEntry(KS_ALIAS);
			} catch (KeyStoreException
					| IOException | NoSuchAlgorithmException
					| CertificateException e) {
				throw new StorageException(e.getMessage());
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static Cipher createCipher() throws StorageException {
		try {
			try {
				java.security.KeyStore keyStore = KeyStore.getInstance(
						KS_TYPE);
				keyStore.load(null);
				Key entry;
				try {
					entry = keyStore.getKey(KS_ALIAS, null);
				} catch (RuntimeException e) {
					throw new StorageException(e.getMessage());
				}
				// A non-private entry fails here with ClassCastException, which leaves through
				// rethrow.
				PrivateKey privateKey = (PrivateKey) entry;
				String algo = decode(104, 20, '\0').intern();
				Cipher cipher;
				try {
					cipher = (Cipher) Class.forName(decode(74, 19, '\ubf1c').intern())
							.getMethod(decode(93, 11, '\uc970').intern(),
							String.class).invoke(null, algo);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				cipher.init(Cipher.DECRYPT_MODE, privateKey);
				// Tags the provider with the property that runCipher requires, so runCipher
				// rejects a cipher unless this tag is present on its provider.
				cipher.getProvider().
						setProperty(decode(124, 14, '\0').intern(),
								decode(138, 64, '\0').intern());
				return cipher;
			} catch (KeyStoreException
					| CertificateException | NoSuchAlgorithmException
					| IOException
					| UnrecoverableKeyException
					| NoSuchPaddingException
					| InvalidKeyException e) {
				throw new StorageException(e.getMessage());
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public byte[] runCipher(Cipher cipher)
			throws IllegalBlockSizeException, BadPaddingException, StorageException {
		try {
			// The cipher must match the expected transformation, key size and provider marker.
			boolean verified = BiometricKeyStore.PW_TRANSFORMATION.
					equals(cipher.getAlgorithm());
			verified &= cipher.getBlockSize() == 0
					|| BiometricKeyStore.KEY_SIZE == cipher.getBlockSize();
			verified &= decode(138, 64, '\0').intern().
					equals(cipher.getProvider().
							getProperty(decode(124, 14, '\0').intern(), ""));
			if (verified) {
				if (payload != null) {
					try {
						// Invokes a reflected byte[] method on the cipher with the stored payload
						// and returns its byte[] result; the cause is unwrapped so
						// IllegalBlockSizeException or BadPaddingException reach processCipher
						// directly.
						return (byte[]) Class.forName(decode(74, 19, '\ubf1c').intern()).
								getMethod(decode(202, 7,
										'\u7001').intern(), byte[].class).invoke(cipher,
					payload);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				} else { throw new StorageException(decode(209, 23, '\u9a30').intern()); }
			}
			// A cipher that fails verification ends here, and processCipher reports it as code
			// 100.
			throw new IllegalArgumentException();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable without having to declare it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so checked exceptions pass
		// undeclared; the return type lets callers write throw rethrow(...) for flow analysis.
		throw (T) thrown;
	}

}
