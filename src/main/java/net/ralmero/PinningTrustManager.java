/*
 * Wraps an X509TrustManager and adds a check on the server's leaf certificate. After the delegate
 * validates the chain, fields are read from the subject name and compared with expectedSubject
 * and, optionally, alternatePin. Client checks and accepted issuers go straight to the delegate.
 */
package net.ralmero;

import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class PinningTrustManager implements X509TrustManager {

    public static long key = 4283287466453381513L;

    public X509TrustManager delegate;

    public String expectedSubject;

    public String alternatePin;


    public PinningTrustManager(X509TrustManager delegate, String expectedSubject, String alternatePin) {
        this.delegate = delegate;
        this.expectedSubject = expectedSubject;
        this.alternatePin = alternatePin;
    }


    // The first char seeds the XOR mask applied to the remaining chars.
    public static String decodeString(String encoded) {
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        // The first char is a seed, not output: result char i-1 is encoded[i] XOR i*seed XOR the
        // low 16 bits of key, so a seed of 65 contributes 195 at i=3.
        char seed = charArray[0];
        char[] charArray1 = new char[charArray.length - 1];
        for (int i = 1; i < charArray.length; i++) {
            charArray1[i - 1] = (char) (charArray[i] ^ i * seed ^ key);
        }
        return new String(charArray1);
    }


    // Returns the value following the prefix in the principal's name, or null if the prefix is absent.
    public static String extractField(String prefix, Principal principal) {
        String name = principal.getName();
        int begin = name.indexOf(prefix);
        // The terminator is searched from the prefix's position, and if there is none the field
        // runs to the end of the name.
        int end = name.indexOf(decodeString("").intern(), begin);
        if (end == -1) {
            end = name.length();
        }
        if (begin < 0) {
            return null;
        }
        // This rejects a terminator found inside the prefix itself, for example a prefix of length
        // 3 at index 10 with the terminator at 11.
        if (end < begin + prefix.length()) {
            return null;
        }
        return name.substring(begin + prefix.length(), end);
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // The delegate runs first, so the field checks only see chains it already accepted;
        // chain[0] is the leaf certificate.
        delegate.checkServerTrusted(chain, authType);
        Principal subject = chain[0].getSubjectDN();
        String issuerOrg = extractField(decodeString("").intern(), subject);
        // An absent field yields null, which never equals expectedSubject, so it fails like a
        // mismatch; expectedSubject must not be null.
        if (!expectedSubject.equals(issuerOrg)) {
            throw new CertificateException(decodeString("").intern());
        }
        String alternateIssuerOrg = extractField(decodeString("").intern(), subject);
        // The second field is only checked when a non-empty pin was given.
        if (alternatePin != null && !alternatePin.isEmpty() && !alternatePin.equals(alternateIssuerOrg)) {
            throw new CertificateException(decodeString("").intern());
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
