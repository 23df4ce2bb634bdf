/*
 * Loads a signing certificate chain into a static public key, then parses signed data files made
 * of a fixed four-byte header, a version, a length-prefixed RSA signature and the payload.
 * loadValidationCert must run first, because readFile verifies the payload with SHA256withRSA
 * against validationPublicKey. The constructor reads and verifies the whole stream and keeps the
 * payload in memory, and dataStream returns a fresh reader over it. Format and signature problems
 * surface as IOException from the constructor.
 */
package com.ts.common.internal.core.utils;

import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class XmaFile {
    public final static String TAG = XmaFile.class.getName();

    public byte[] fileData;
    /**
     * Static and shared by all instances. It is set only by loadValidationCert and is null until
     * then.
     */
    public static PublicKey validationPublicKey;

    /**
     * The first certificate's subject name, as returned by getName(), must equal this string
     * exactly.
     */
    public static final String TRANSMIT_CERTIFICATE_NAME =
            "CN=Sample Vendor,OU=Development,O=Sample Vendor,L=Tel Aviv,C=IL";
    // Hex-coded expected SHA-256 fingerprint of the validation certificate.
    public static final byte[] TRANSMIT_CERT_FP = new byte[] {
            0x33, 0x65, 0x32, 0x39, 0x64, 0x35, 0x64, 0x36, 0x62, 0x66, 0x33, 0x61,
            0x36, 0x34, 0x33, 0x34, 0x61, 0x37, 0x62, 0x32, 0x65, 0x36, 0x30, 0x66,
            0x39, 0x31, 0x31, 0x36, 0x33, 0x62, 0x30, 0x66, 0x62, 0x37, 0x37, 0x33,
            0x39, 0x66, 0x30, 0x33, 0x32, 0x37, 0x37, 0x64, 0x63, 0x35, 0x32, 0x31,
            0x65, 0x37, 0x62, 0x39, 0x36, 0x37, 0x31, 0x35, 0x63, 0x33, 0x65, 0x65,
            0x62, 0x61, 0x63, 0x61
    };

    public static void loadValidationCert(InputStream certificatePEMStream) throws
            InvalidAlgorithmParameterException,
            KeyStoreException,
            NoSuchAlgorithmException,
            CertPathValidatorException,
            CertificateException {

        // Create a certificate-chain path
        X509Certificate rootCertificate;
        CertPath certPath;
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        @SuppressWarnings("unchecked")
        Collection<Certificate> certCollection = (Collection<Certificate>) cf.generateCertificates(certificatePEMStream);
        Certificate[] certs = certCollection.toArray(new Certificate[0]);
        List<Certificate> certChain = Arrays.asList(certs);
        certPath = cf.generateCertPath(certChain);

        // The first certificate in the stream is both the one checked by name and the one whose
        // key is used. An empty stream fails here with ArrayIndexOutOfBoundsException.
        rootCertificate = (X509Certificate) certs[0];
        if (!rootCertificate.getSubjectX500Principal().getName().equals(TRANSMIT_CERTIFICATE_NAME)) {
            throw new CertificateException("You are using a certificate with invalid distinguished name.");
        }

        // Validate the certificate chain
        // Collect the device's trusted CAs as trust anchors
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        Set<TrustAnchor> set = new HashSet<>();
        // A null KeyStore makes the factory use the platform's default trusted CA store, whose
        // issuers become the PKIX trust anchors.
        trustManagerFactory.init((KeyStore) null);
        for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                X509Certificate[] trustedX509Certificates = ((X509TrustManager) tm).getAcceptedIssuers();
                for(X509Certificate x : trustedX509Certificates) {
                    set.add(new TrustAnchor(x, null));
                }
            }
        }
        CertPathValidator validator = CertPathValidator.getInstance("PKIX");
        PKIXParameters params = new PKIXParameters(set);

        // Revocation checking is off, so validation performs no CRL or OCSP lookups.
        params.setRevocationEnabled(false);

        try {

            validator.validate(certPath, params);

        } catch(Exception e) {                
            // When chain validation fails, the first certificate is still accepted if its SHA-256
            // digest, rendered as a hex string, has the same bytes as TRANSMIT_CERT_FP. In that
            // case only a warning is logged; otherwise the original exception is rethrown.
            final MessageDigest digester = MessageDigest.getInstance("SHA-256");
            final MessageDigest digester2 = digester;
            digester2.update(certs[0].getEncoded());
            String hash = Util.hexStringFromByteArray(digester2.digest());
            if(Arrays.equals(hash.getBytes(),TRANSMIT_CERT_FP)){
                Log.w(TAG,"XMA signature validation certificate fingerprint is valid, but the certificate CA is untrusted on this device." + e);
            }
            else {
                throw e;
            }
        }
        // The key comes from the path's first certificate, the same one whose name and fingerprint
        // were checked above.
        PublicKey publicKey = certPath.getCertificates().get(0).getPublicKey();
        validationPublicKey = publicKey;
    }

    private void readFile(InputStream dataInputStream) throws IOException {
        DataInputStream inputStream = new DataInputStream(dataInputStream);
        byte[] header = new byte[4];

        // Anything other than four bytes from this read is rejected, including an empty stream,
        // where read returns -1.
        if (inputStream.read(header) != 4) {
            throw new IOException("Can't read file header.");
        }
        // The four header bytes are compared as signed Java bytes against fixed values.
        if (header[0] != 25 || header[1] != 17 || header[2] != 25 || header[3] != -128) {
            throw new IOException("Invalid XMA header.");
        }
        // parse version
        int version = inputStream.readInt();
        if (version != 1) {
            throw new IOException("Invalid XMA version: " + version + ".");
        }
        // read signature length
        int signatureLength = inputStream.readInt();
        if (signatureLength < 0) {
            throw new IOException("Can't read XMA signature.");
        }
        // readBytes returns null if the stream ends before signatureLength bytes arrive, which
        // becomes the same IOException.
        byte[] signature = readBytes(inputStream, signatureLength);
        if (signature == null) {
            throw new IOException("Can't read XMA signature.");
        }

        // available() serves only as an initial capacity hint; the buffer grows as data is
        // written.
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream(inputStream.available());

        // read and validate document
        try {
            // Verify the signature
            final Signature rsa = Signature.getInstance("SHA256withRSA");
            rsa.initVerify(validationPublicKey);

            byte[] buffer = new byte[1024];
            int l;

            // Each chunk is both fed to the verifier and copied out, so the payload is read only
            // once. fileData is assigned only after verify succeeds.
            while ((l = inputStream.read(buffer)) != -1) {
                rsa.update(buffer, 0, l);
                byteOutputStream.write(buffer, 0, l);
            }
            if (!rsa.verify(signature))
                throw new SignatureException("Signature mismatch.");

        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            // An unknown algorithm, an unusable key or a signature mismatch all surface to the
            // caller as IOException.
            throw new IOException("Can't validate signature.", e);
        }
        fileData = byteOutputStream.toByteArray();
    }

    /**
     * Loops because read may return fewer bytes than requested. For example, a length of 2500
     * takes at least three reads of up to 1024, 1024 and 452 bytes, and a length of 0 returns an
     * empty array without reading.
     */
    private static byte[] readBytes(InputStream in, int length) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 1024));
        byte[] buffer = new byte[1024];
        int remaining = length;
        while (remaining > 0) {
            int l = in.read(buffer, 0, Math.min(remaining, buffer.length));
            if (l == -1) {
                return null;
            }
            out.write(buffer, 0, l);
            remaining -= l;
        }
        return out.toByteArray();
    }

    public XmaFile(InputStream dataInputStream) throws IOException {
        readFile(dataInputStream);
    }

    /**
     * Each call returns an independent stream positioned at the start of the verified payload.
     */
    public InputStream dataStream() {
        return new ByteArrayInputStream(fileData);
    }
}
