/*
 * Builds TLS sockets from an SSLContext set up with caller-supplied trust managers, and restricts
 * each socket it returns to one protocol. Every createSocket overload forwards to the delegate
 * factory and passes the result through enableTls, while the cipher-suite queries are answered by
 * the delegate unchanged. The protocol names come from decodeString at run time, which combines
 * its arguments with the static key, mask and charMask fields.
 */
package net.ralmero;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import lib.text.cipher.CharCipher;

public final class PinnedSocketFactory extends SSLSocketFactory {

    /**
     * Only the low 16 bits take effect, because decodeString XORs this long into a char and casts
     * the result back to char.
     */
    public static long key = 8013308303808880776L;

    public static int mask;

    public static char charMask;

    public SSLSocketFactory delegate;


    public PinnedSocketFactory(TrustManager[] trustManagers) throws KeyManagementException, NoSuchAlgorithmException {
        // The trust managers passed to init decide which servers the delegate's sockets accept.
        SSLContext sslContext = SSLContext.getInstance(decodeString('\0', -260684229, "",
                "", "").intern());
        sslContext.init(null, trustManagers, null);
        delegate = sslContext.getSocketFactory();
    }


    // Decodes data by XOR with a key stream that is advanced for every char.
    public static String decodeString(char seed, int keyOffset, String data, String keyText, String stateText) {
        char[] stateChars = stateText != null ? stateText.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        // stateText needs at least four chars and keyText at least three, since the loop reads
        // state[0..3] and streamKey[2] is changed next.
        char[] state = stateChars.clone();
        char[] streamKey = keyChars.clone();
        state[0] = (char) (seed ^ state[0]);
        streamKey[2] += (char) keyOffset;
        int length = dataChars.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // The slot read after each advance rotates: i=0 reads state[3], i=1 reads state[0],
            // i=2 reads state[1], i=3 reads state[2].
            CharCipher.advance(state, streamKey, i);
            result[i] = (char) (dataChars[i] ^ state[(i + 3) % 4] ^ key ^ mask ^ charMask);
        }
        return new String(result);
    }


    // Restricts an SSL socket to the single configured protocol.
    public static Socket enableTls(Socket socket) {
        // A socket that is not an SSLSocket is returned untouched.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{decodeString('\0', -260684229, "",
                    "", "").intern()});
        }
        return socket;
    }


    @Override
    public final Socket createSocket() throws IOException {
        Socket socket = delegate.createSocket();
        // Every overload applies the same restriction, so no path hands out a socket with the
        // delegate's default protocol list.
        enableTls(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        enableTls(socket);
        return socket;
    }


    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        enableTls(socket);
        return socket;
    }


    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        enableTls(socket);
        return socket;
    }


    @Override
    public final Socket createSocket(InetAddress host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        enableTls(socket);
        return socket;
    }


    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        Socket socket = delegate.createSocket(s, host, port, autoClose);
        enableTls(socket);
        return socket;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        // Suites are not filtered here; only the protocol is narrowed.
        return delegate.getDefaultCipherSuites();
    }


    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}
