package com.ts.sdkhost.impl;

import com.ts.common.api.core.encryption.Encryptor;
import android.util.Base64;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.Util;
import com.ts.mobile.sdkhost.KeyClass;
import org.bouncycastle.crypto.agreement.ECDHBasicAgreement;
import org.bouncycastle.crypto.engines.IESEngine;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.jcajce.provider.asymmetric.ec.IESCipher;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.KDF2BytesGenerator;
import org.bouncycastle.jce.ECNamedCurveTable;
import org.bouncycastle.jce.spec.ECNamedCurveParameterSpec;
import org.bouncycastle.jce.spec.ECNamedCurveSpec;
import org.bouncycastle.jce.spec.IESParameterSpec;

import crypto.CbcBufferedCipher;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VolatileKeyPairImpl implementation for RAW EC key representation (32-byte affine X and Y axis coordinates).
 */
public class VolatileRawEcKeyPairImpl extends VolatileKeyPairImpl
{
    public static final String TAG = Log.getLogTag(VolatileRawEcKeyPairImpl.class);
    public static byte[] zeroIv = new byte[16];

    public VolatileRawEcKeyPairImpl(String name, Encryptor encryptor)
        throws NoSuchAlgorithmException, InvalidKeySpecException
    {
        super(name, encryptor);
    }

    public VolatileRawEcKeyPairImpl(String name, boolean userAuthRequired, Encryptor encryptor)
        throws NoSuchAlgorithmException, InvalidKeySpecException
    {
        super(name, userAuthRequired, encryptor);
    }

    public VolatileRawEcKeyPairImpl(final BigInteger exponent, Encryptor encryptor)
        throws NoSuchAlgorithmException, InvalidKeySpecException
    {
        super(new ECPrivateKeySpec(exponent, getCurveParams()), null, encryptor);
    }

    public VolatileRawEcKeyPairImpl(final byte[] blob, Encryptor encryptor)
    {
        super(blob, encryptor);
    }

    /**
     * Convert the given affine axis coordinate into the target array's appropriate range.
     * @param target   The target key representation array.
     * @param offset   The offset to copy the coordinate to.
     * @param src      The source key representation array.
     * @param srcOff   The offset to copy the coordinate from.
     * @param coordLen The length of the coordinate as in the source.
     * @throws InvalidKeySpecException In case the key coordinates are bad.
     */
    public static void addAffineAxisCoordinateToRepresentation(final byte[] target, int offset,
                                                               final byte[] src, int srcOff, int coordLen)
        throws InvalidKeySpecException
    {
        int startPos = offset;

        if (coordLen < 32)
        {
            /* Shorter coordinates are left-padded to 32 bytes. */

            startPos += (32 - coordLen);

            /* Padding will be zero. */
            Arrays.fill(target, offset, startPos - 1, (byte)0);

            /* coordLen part is written to latter pos */
            System.arraycopy(src, srcOff, target, startPos, coordLen);
        }

        else if (coordLen == 32)
        {
            System.arraycopy(src, srcOff, target, startPos, 32);
        }

        else
        {
            /* Drop the leading sign byte of 33-byte coordinates (padding in BigInteger). */
            if (coordLen == 33)
            {
                srcOff = srcOff + 1;
                coordLen = 32;

                System.arraycopy(src, srcOff, target, startPos, 32);
            }
            else
            {
                throw new InvalidKeySpecException("Bad affine axis coordinate length: " + coordLen);
            }
        }
    }


    /**
     * Convert a DER encoded EC signature to its raw 64-byte (R, S) representation.
     *
     * @param derEncodedSignature The DER encoded signature.
     * @return The raw signature.
     */
    public static byte[] convertDEREcSignatureToRawEcSignature(final byte[] derEncodedSignature)
    {
        int totalLen = derEncodedSignature.length;
        byte[] rawRepresentation = new byte[64];

        /*
        ASN.1 DER matched basic structure: 0x30 + [Total-Len] + 0x02 + [LenR] + [R] + 0x02 + [LenS] + [S]
         */

        /* total size of a signature is at least 16 bytes. */
        if (totalLen < 16)
        {
            Log.e(TAG, "Conversion error for: " + Util.hexStringFromByteArray(derEncodedSignature));
            throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Invalid EC DER encoding");
        }

        /* by format definition, first byte is 0x30, second byte is the total length minus the two header bytes */
        if (derEncodedSignature[0] != 0x30 || // begin with 0x30
            derEncodedSignature[1] != totalLen - 2)
        {
            Log.e(TAG, "Conversion error for: " + Util.hexStringFromByteArray(derEncodedSignature));
            throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Invalid EC DER encoding");
        }

        int rSize = derEncodedSignature[3];
        if (derEncodedSignature[2] != 0x02 || totalLen < rSize + 5) // "0x02 + [LenR]"
        {
            Log.e(TAG, String.format("Signature format validation error for: %s, rLen = %d",
                                    Util.hexStringFromByteArray(derEncodedSignature), rSize));
            throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Invalid EC DER encoding");
        }

        int sIndex = 2 + rSize + 2;                             // "[0x30] ([Len]) 0x02 ([LenR]) ([R]) 0x02([LenS])
        int sSize = derEncodedSignature[sIndex + 1];

        /* S check: the S part must fit in the signature */
        if (derEncodedSignature[sIndex] != 0x02 ||
            totalLen < rSize + sSize + 4 + 2) // "0x02 + [LenS]"
        {
            Log.e(TAG, String.format("Signature format validation error for: %s, sLen = %d",
                                    Util.hexStringFromByteArray(derEncodedSignature), sSize));
            throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Invalid EC DER encoding");
        }

        /* format suitable */

        try
        {
            if (rSize < 32 || sSize < 32)
            {
                Log.e(TAG, "EC signature representation requires fixing");
            }

            addAffineAxisCoordinateToRepresentation(rawRepresentation, 0, derEncodedSignature, 4, rSize);

            addAffineAxisCoordinateToRepresentation(rawRepresentation, 32, derEncodedSignature, sIndex + 2, sSize);
        }
        catch (final InvalidKeySpecException ex)
        {
            Log.e(TAG, String.format("Signature format conversion error for: %s",
                Util.hexStringFromByteArray(derEncodedSignature)), ex);
            throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Invalid EC DER encoding");
        }

        return rawRepresentation;
    }


    /**
     * Get the prime256v1 curve parameters.
     * @return           The curve parameters.
     */
    public static ECParameterSpec getCurveParams()
    {
        ECNamedCurveParameterSpec ecP = ECNamedCurveTable.getParameterSpec("prime256v1");
        return new ECNamedCurveSpec(ecP.getName(), ecP.getCurve(), ecP.getG(), ecP.getN(), ecP.getH());
    }

    /**
     * Get an 'RAW' EC public key representation (always 65 bytes)
     *
     * @param key The EC key.
     * @return The representative byte array.
     * @throws InvalidKeySpecException In case something goes wrong.
     */
    public static byte[] rawPublicKeyRepresentation(final ECPublicKey key) throws InvalidKeySpecException
    {
        final byte[] xAffine = key.getW().getAffineX().toByteArray();
        final byte[] yAffine = key.getW().getAffineY().toByteArray();

        /*
         * [ Prefix: 0x04 + X + Y]
         *
         * Each coordinate always takes 32 bytes.
         */
        final byte[] out = new byte[65];

        out[0] = 0x04;                  /* uncompressed */

        if (xAffine.length < 32 || yAffine.length < 32)
        {
            Log.e(TAG, "EC key representation requires fixing");
        }

        /* Do not assume that its maximum is 32 bytes, size can be smaller! */

        addAffineAxisCoordinateToRepresentation(out, 1, xAffine, 0, xAffine.length);
        addAffineAxisCoordinateToRepresentation(out, 33, yAffine, 0, yAffine.length);

        return out;
    }

    @Override
    public String getCipherTransformation()
    {
        return "EC";
    }

    @Override
    public KeyClass getKeyClass()
    {
        return KeyClass.FidoECCSigningKey;
    }

    @Override
    public String getKeyGenAlgorithm()
    {
        return "EC";
    }

    @Override
    public int getKeySize()
    {
        return 256;
    }

    @Override
    public String getKeyType()
    {
        return "ecraw";
    }

    @Override
    public String getSignatureAlgorithm()
    {
        return "SHA256withECDSA";
    }

    @Override
    public byte[] internalDecrypt(byte[] encrypted) throws InvalidAlgorithmParameterException, InvalidKeyException,
                                                           BadPaddingException, IllegalBlockSizeException
    {
        IESParameterSpec cipherParameters = new IESParameterSpec(null, null, 128, 128, zeroIv);
        IESEngine cipher = new IESEngine(new ECDHBasicAgreement(), new KDF2BytesGenerator(new SHA256Digest()), new HMac(new SHA256Digest()), new CbcBufferedCipher());
        IESCipher ctl = new IESCipher(cipher, 16);
        ctl.engineInit(Cipher.DECRYPT_MODE, privateKey, cipherParameters, new java.security.SecureRandom());
        return ctl.engineDoFinal(encrypted, 0, encrypted.length);
    }

    @Override
    public byte[] internalEncrypt(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException
    {
        final IESParameterSpec cipherParameters = new IESParameterSpec(null,  /* derivation */
                                                                       null,  /* encoding */
                                                                        128,
                                                                        128,
                                                                        zeroIv);

        final IESCipher ctl =
                new IESCipher(new IESEngine(new ECDHBasicAgreement(), new KDF2BytesGenerator(new SHA256Digest()), new HMac(new SHA256Digest()), new CbcBufferedCipher()), 16);

        ctl.engineInit(Cipher.ENCRYPT_MODE, publicKey, cipherParameters,
                                                           new SecureRandom());

        return ctl.engineDoFinal(data, 0, data.length);
    }

    @Override
    public byte[] internalSign(byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException
    {
        return convertDEREcSignatureToRawEcSignature(super.internalSign(data));
    }

    @Override
    public JSONObject publicKeyToJson()
    {
        try
        {
            JSONObject keyJson = super.publicKeyToJson();
            keyJson.put("key",
                        Base64.encodeToString(rawPublicKeyRepresentation((ECPublicKey)publicKey), Base64.NO_WRAP));
            return keyJson;
        }
        catch (JSONException | InvalidKeySpecException e)
        {
            Log.e(TAG, "Error obtaining public key JSON representation", e);
        }
        return null;
    }
}
