/*
 * Manages keys in the Android keystore on API 23 and later: AES-256 master keys, EC signing key
 * pairs and RSA encryption key pairs, plus RSA-OAEP decryption. To make a key pair, callers first
 * get a generator from initializeKeyPairGenerator or initializeKeyPairGeneratorForEncryption,
 * which builds a KeyGenParameterSpec under the alias returned by getStoreKeyID, then pass it to
 * generateKeyPair. Each generated EC signing pair records in a boolean preference whether its
 * private key sits in secure hardware, and hasHWSecurityForKeys reads that preference first.
 * getMasterKey finds its alias in the ".master_key.alias" preference and returns the key according
 * to the type of keystore entry it finds.
 */
package com.ts.common.internal.core.encryption.post23;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.ts.common.api.SDKBase;
import com.ts.common.api.core.encryption.MasterKeyException;
import com.ts.common.internal.core.encryption.post18.Post18EncryptorImpl;
import com.ts.common.internal.core.logger.Log;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

/**
 * Subclass of the post18 key store encryptor class for devices
 * with Android 6.0 OS or above.
 */
@TargetApi(Build.VERSION_CODES.M)
public class Post23KeyStoreEncryptor extends Post18EncryptorImpl
{
	public static final String TAG = Log.getLogTag(Post23KeyStoreEncryptor.class);

	public static final String EC_WRAP_CIPHER_ALGORITHM = "ECDH";
	/**
	 * Key size in bits for every EC pair built by initializeKeyPairGenerator.
	 */
	public static final int EC_KEY_SIZE = 256;

	// obsolete - this is the old key alias used for checking HW security, which we want to remove
	public static final String OBSOLETE_HW_SECURITY_CHECK_KEY_ALIAS = "hw_sec_chk_k_alias";
	/**
	 * Preference key holding the result of KeyInfo.isInsideSecureHardware for the latest EC
	 * signing pair; once set, hasHWSecurityForKeys no longer looks at the old check key.
	 */
	public static final String HAS_HW_SECURITY_PREF = "hw_sec_chk_k_pref";

	public Post23KeyStoreEncryptor(Context applicationContext, SDKBase.AuthenticatorsProperties authenticatorProperties)
	{
		super(applicationContext, authenticatorProperties);
	}

	//-----------------------------------------------------------------------------------------
	// Encryptor, override the base implementation
	//-----------------------------------------------------------------------------------------

	@Override
	public String decryptRSA(Cipher cipher, byte[] encrypted)
	{
		// The cipher must already be initialised for decryption, as getRSADecryptCipher returns
		// it; the plaintext comes back Base64-encoded with NO_WRAP, so it has no line breaks, and
		// any failure becomes an unchecked RuntimeException.
		try
		{
			byte[] buffer = cipher.doFinal(encrypted);
			return Base64.encodeToString(buffer, Base64.NO_WRAP);
		}
		catch (Exception e)
		{
			throw new RuntimeException("Could not decrypt.", e);
		}
	}

	/**
	 * Encryption pairs take the same path, but storeHWSecurityStateForKey records nothing for them
	 * because they are RSA, not EC.
	 */
	@Override
	public KeyPair generateKeyPairForEncryption(KeyPairGenerator keyPairGenerator, String keyAlias)
	{
		// currently no difference from generating keys for signing
		return generateKeyPair(keyPairGenerator, keyAlias);
	}

	/**
	 * The generator must come from one of the initialize methods, which have already fixed the
	 * keystore alias and parameters in its spec.
	 */
	@Override
	public KeyPair generateKeyPair(KeyPairGenerator generator, String keyAlias)
	{
		try
		{
			KeyPair keyPair = generator.generateKeyPair();

			// This cannot make generation fail, because storeHWSecurityStateForKey catches and
			// logs all of its own exceptions.
			storeHWSecurityStateForKey(keyPair);

			return keyPair;
		}
		catch (Exception e)
		{
			throw new RuntimeException("Could not generate keys; " + getKeyStoreInfo(), e);
		}
	}

	/**
	 * The key is limited to CBC mode with PKCS7 padding, so any Cipher that uses it must ask for
	 * AES/CBC/PKCS7Padding or the keystore will reject the init.
	 */
	@Override
	public void generateMasterKey(String masterKeyAlias) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException
	{
		KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

		KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(masterKeyAlias,
				KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setKeySize(256)
						.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
						.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build();
		keyGenerator.init(keyGenParameterSpec);
		keyGenerator.generateKey();
	}

	@Override
	public SecretKey getMasterKey()
			throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException, NoSuchPaddingException
	{
		// A null alias means no master key has been recorded, so the keystore is not opened at
		// all.
		String masterKeyAlias = getStringPref(".master_key.alias");
		if (masterKeyAlias == null)
		{
			throw new MasterKeyException("No stored master key alias");
		}
		KeyStore keyStore = loadKeyStore();
		// Entries in the Android keystore carry no password, so the protection parameter is null.
		KeyStore.Entry entry = keyStore.getEntry(masterKeyAlias, null);
		if (entry == null)
		{
			// Force the master key reset
			clearMasterKeyPrefs();
			// The prefs were cleared first, so the next call stops at the alias check above
			// instead of reaching the keystore again.
			throw new MasterKeyException("Stored master key alias is not present in key store");
		}

		// A SecretKeyEntry is the AES key that generateMasterKey creates; an entry holding a
		// private key is passed to the base implementation, and any other entry type is an error.
		if (entry instanceof KeyStore.SecretKeyEntry)
		{
			return ((KeyStore.SecretKeyEntry)entry).getSecretKey();
		}
		else if (entry instanceof KeyStore.PrivateKeyEntry)
		{
			Log.d(TAG, "Master key is using private key");
			return super.getMasterKey();
		}
		else
		{
			throw new MasterKeyException("Unexpected entry type");
		}
	}

	@Override
	public KeyPairGenerator initializeKeyPairGeneratorForEncryption(String keyAlias, boolean invalidatedByBiometricEnrollment)
	{
		// Encryption pairs are RSA; signing pairs from initializeKeyPairGenerator are EC.
		return initializeRsaKeyPairGenerator(keyAlias, invalidatedByBiometricEnrollment);
	}

	@Override
	public KeyPairGenerator initializeKeyPairGenerator(String keyAlias, boolean invalidatedByBiometricEnrollment)
	{
		return initializeKeyPairGenerator(keyAlias, KeyProperties.KEY_ALGORITHM_EC, invalidatedByBiometricEnrollment);
	}

	@Override
	public boolean isSignatureInvalidated(String keyAlias)
	{
		// Only the direct cause of the thrown exception is checked; a failure whose cause is
		// anything else, or that has no cause, counts as not invalidated and returns false.
		try
		{
			loadSignature(keyAlias);
			return false;
		}
		catch (Exception ex)
		{
			return ex.getCause() instanceof InvalidKeyException
					|| ex.getCause() instanceof KeyPermanentlyInvalidatedException;
		}
	}

	//-----------------------------------------------------------------------------------------
	// Private methods
	//-----------------------------------------------------------------------------------------

	/**
	 * Stores whether the private key of a signing EC key pair resides in secure hardware,
	 * and removes the obsolete HW security check key if it is still present.
	 */
	private void storeHWSecurityStateForKey(KeyPair keyPair)
	{
		// The update runs only for EC keys that have the sign purpose. RSA pairs also carry the
		// sign purpose, but they fail the algorithm test and leave the preference alone. Deleting
		// the old check key is safe once the preference exists, because hasHWSecurityForKeys
		// returns the preference value first.
		try
		{
			PrivateKey privateKey = keyPair.getPrivate();
			KeyFactory keyFact = KeyFactory.getInstance(privateKey.getAlgorithm(), "AndroidKeyStore");
			KeyInfo keyInfo = keyFact.getKeySpec(privateKey, KeyInfo.class);

			if (KeyProperties.KEY_ALGORITHM_EC.equals(privateKey.getAlgorithm()) && (keyInfo.getPurposes() & KeyProperties.PURPOSE_SIGN) != 0)
			{
				boolean hasSecHardware = keyInfo.isInsideSecureHardware();

				setBoolPref(HAS_HW_SECURITY_PREF, hasSecHardware);
				if (hasKey(OBSOLETE_HW_SECURITY_CHECK_KEY_ALIAS))
				{
					clearKey(OBSOLETE_HW_SECURITY_CHECK_KEY_ALIAS);
				}
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, "Failed to store HW security", e);
		}
	}

	@Override
	public Cipher getRSADecryptCipher(String keyAlias)
	{
		try
		{
			// OAEP is one of the encryption paddings allowed for RSA pairs in
			// initializeKeyPairGenerator, so keys from that path can be used here.
			Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");

			cipher.init(Cipher.DECRYPT_MODE, getPrivateKey(keyAlias));
			return cipher;
		}
		catch (GeneralSecurityException | IOException e)
		{
			throw new RuntimeException("Failed loading cipher for decryption", e);
		}
	}

	@Override
	public Boolean hasHWSecurityForKeys()
	{
		// Returns a three-state answer: true or false when known, and null when neither the
		// preference nor the old check key can settle it.
		if (containsPref(HAS_HW_SECURITY_PREF))
		{
			return getBoolPref(HAS_HW_SECURITY_PREF);
		}

		PrivateKey privateKey;
		try
		{
			if (!hasKey(OBSOLETE_HW_SECURITY_CHECK_KEY_ALIAS))
			{
				// No preference and no old check key: the state is unknown.
				return null;
			}
			privateKey = getPrivateKey(OBSOLETE_HW_SECURITY_CHECK_KEY_ALIAS);
		}
		catch (Exception ex)
		{
			// Without the check key the HW security state cannot be determined, so return null.
			Log.e(TAG, "failed to get device private key", ex);
			return null;
		}

		try
		{
			// The answer is read straight from the old key's KeyInfo and is not written to the
			// preference.
			KeyFactory keyFactory = KeyFactory.getInstance(privateKey.getAlgorithm(), "AndroidKeyStore");
			KeyInfo keyInfo = keyFactory.getKeySpec(privateKey, KeyInfo.class);
			return keyInfo.isInsideSecureHardware();
		}
		catch (Exception ex)
		{
			Log.e(TAG, "Failed to query HW security", ex);
		}
		return null;
	}

	private KeyPairGenerator initializeKeyPairGenerator(String keyAlias, String baseAlgorithm, boolean invalidatedByBiometricEnrollment)
	{
		try
		{
			// The keystore entry is created under the alias from getStoreKeyID, not directly under
			// keyAlias.
			String storeKeyID = getStoreKeyID(keyAlias);

			KeyPairGenerator generator = KeyPairGenerator.getInstance(baseAlgorithm, "AndroidKeyStore");
			List<String> digests = new ArrayList<>(1);

			int purposes;
			int keySize;

			// Example: for "RSA" the digests end up as SHA-1 then SHA-256, with a 2048-bit key and
			// all four purposes; for "EC" they are SHA-256 alone, with a 256-bit key used for
			// signing only.
			if (baseAlgorithm.equals("RSA"))
			{
				purposes = KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_SIGN |
						KeyProperties.PURPOSE_VERIFY;
				keySize = 2048;
				digests.add(KeyProperties.DIGEST_SHA1);
			}
			else if (baseAlgorithm.equals("EC"))
			{
				// EC keys are created for signing only
				purposes = KeyProperties.PURPOSE_SIGN;
				keySize = EC_KEY_SIZE;
				// don't add Sha1 for EC
			}
			else
			{
				// This exception is caught by the catch below and wrapped again with the keystore
				// info, so callers always see the outer message.
				throw new RuntimeException("Unsupported key algorithm: " + baseAlgorithm);
			}

			digests.add(KeyProperties.DIGEST_SHA256);

			KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(storeKeyID, purposes);
			// The same flag also sets user authentication as required, so a key made with it set
			// to true cannot be used until the user authenticates.
			builder.setDigests(digests.toArray(new String[0])).setKeySize(keySize).setUserAuthenticationRequired(invalidatedByBiometricEnrollment);

			// setInvalidatedByBiometricEnrollment exists only from API 24, so on API 23 it is
			// skipped even when the flag is set.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && invalidatedByBiometricEnrollment)
			{
				builder.setInvalidatedByBiometricEnrollment(true);
			}

			if (baseAlgorithm.equals("RSA"))
			{
				// Only RSA gets block modes, encryption and signature paddings, and a fixed
				// certificate serial and subject for its self-signed certificate; EC keys keep the
				// builder defaults.
				builder.setBlockModes(KeyProperties.BLOCK_MODE_ECB, KeyProperties.BLOCK_MODE_CBC)
						.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1, KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
						.setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
						.setCertificateSerialNumber(BigInteger.valueOf(1))
						.setCertificateSubject(new X500Principal("CN=TransmitSecurity"));
			}

			generator.initialize(builder.build());

			return generator;
		}
		catch (Exception e)
		{
			throw new RuntimeException("Could not initialize keys generator; " + getKeyStoreInfo(), e);
		}
	}

	private KeyPairGenerator initializeRsaKeyPairGenerator(String keyAlias, boolean invalidatedByBiometricEnrollment)
	{
		return initializeKeyPairGenerator(keyAlias, KeyProperties.KEY_ALGORITHM_RSA, invalidatedByBiometricEnrollment);
	}
}
