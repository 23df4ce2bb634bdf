package com.ts.common.api;

import android.text.TextUtils;

import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;

import okhttp3.Interceptor;

public interface SDKBase {

    public interface InitializationListener {
        /**
         * Could not connect to the server.
         */
        public static final int ERROR_COULD_NOT_CONNECT = 0;

        /**
         * Could not authenticate using the provided key.
         */
        public static final int ERROR_BAD_KEY = 1;

        /**
         * The server is incompatible.
         */
        public static final int ERROR_INCOMPATIBLE = 2;

        /**
         * Called when the SDK has finished its initialization.
         */
        public abstract void initialized();

        /**
         * Called when the initialization has failed.
         *
         * @param error an error which occurred
         */
        public abstract void failedToInitialize(int error);
    }

    public static class KeyDerivationParameters {
        public final int iterationsCount;
        public final int saltSize;

        public KeyDerivationParameters() {
            // Defaults are 1000 iterations and a salt size of 32.
            this(1000, 32);
        }

        public KeyDerivationParameters(int iterationsCount, int saltSize) {
            this.iterationsCount = iterationsCount;
            this.saltSize = saltSize;
        }
    }

    public static class AuthenticatorsProperties {

        public final String faceRecognitionLicense;
        public final String eyeprintRecognitionLicense;
        public final KeyDerivationParameters keyDerivationParameters;

        /**
         * The eyeprint license is left null, and the key derivation defaults apply.
         */
        public AuthenticatorsProperties(String faceRecognitionLicense) {
            KeyDerivationParameters keyDerivationParameters = new KeyDerivationParameters();
            this.faceRecognitionLicense = faceRecognitionLicense;
            this.eyeprintRecognitionLicense = null;
            this.keyDerivationParameters = keyDerivationParameters;
        }

        public AuthenticatorsProperties(String faceRecognitionLicense, String eyeprintRecognitionLicense) {
            KeyDerivationParameters keyDerivationParameters = new KeyDerivationParameters();
            this.faceRecognitionLicense = faceRecognitionLicense;
            this.eyeprintRecognitionLicense = eyeprintRecognitionLicense;
            this.keyDerivationParameters = keyDerivationParameters;
        }

        public AuthenticatorsProperties(String faceRecognitionLicense, String eyeprintRecognitionLicense, KeyDerivationParameters keyDerivationParameters) {
            this.faceRecognitionLicense = faceRecognitionLicense;
            this.eyeprintRecognitionLicense = eyeprintRecognitionLicense;
            this.keyDerivationParameters = keyDerivationParameters;
        }

    }

    /**
     * Adds no methods of its own; it only tags OkHttp interceptors meant for this SDK.
     */
    public static interface APIInterceptor extends Interceptor {
    }

    /*
     * URI to connect to the server with.
     */
    public static class ConnectionDetails {

        /**
         * These statics are not final, so changing one alters every ConnectionDetails built
         * afterwards.
         */
        public static String defaultHttpPort = "80";
        public static String defaultHttpsPort = "443";
        public static String httpScheme = "http://";
        public static String httpsScheme = "https://";


        public String baseUri;
        public String pathPrefix;
        public String endPoint;
        /**
         * Never null after construction, because a null argument becomes TRUE.
         */
        public Boolean isSecure;
        public KeyManager[] keyManagers = null;
        public TrustManager[] trustManagers = null;
        public int connectionTimeout = 30; // Connection timeout: 30s.
        public int readTimeout = 30; // Read timeout: 30s.

		/*
         * Creates the connection parameters.
		 * 
		 * @param _uri
		 * The server's network address.
		 * 
		 * @param _pathPrefix
		 * The server's path to connect to. MAY be empty.
		 * 
		 * @param _HTTPport
		 * The port to connect to when using HTTP connection. If not set defaults to 80 - the HTTP default port number.
		 * 
		 * @param _HTTPSport
		 * The port to connect to when using HTTPS connection. If not set defaults to 443 - the HTTPS default port number.
		 * 
		 * @param isSecure
		 * The type of the connection - whether use HTTP or HTTPS transport.
		 * If not set - use HTTPS.
		 */
        public ConnectionDetails(String _uri, String _pathPrefix, String _HTTPport, String _HTTPSport, Boolean isSecure) {
            // Rejects both null and empty addresses before any field is set.
            if (TextUtils.isEmpty(_uri))
                throw new IllegalArgumentException("'_uri' MUST NOT be empty!");

            this.baseUri = _uri;
            this.pathPrefix = _pathPrefix;

            // Fill in the default value for isSecure.
            this.isSecure = (isSecure == null) ? Boolean.TRUE : isSecure;

            // Use default port as needed.
            if (this.isSecure) {
                if (!TextUtils.isEmpty(_HTTPSport))
                    _HTTPport = _HTTPSport;
                else
                    _HTTPport = defaultHttpsPort;
            } else {
                if (TextUtils.isEmpty(_HTTPport))
                    _HTTPport = defaultHttpPort;
            }

            // Now construct the endPoint.
            StringBuilder ep = new StringBuilder(this.isSecure ? httpsScheme : httpScheme);

            ep.append(this.baseUri);
            // The port is empty here only if a default-port static was set to an empty string;
            // then the ":port" part is left out.
            if (!TextUtils.isEmpty(_HTTPport)) {
                ep.append(":").append(_HTTPport);
            }

            // A slash is always inserted before the prefix, so a prefix that starts with "/"
            // produces a double slash.
            if (!TextUtils.isEmpty(_pathPrefix)) {
                ep.append("/").append(_pathPrefix);
            }

            this.endPoint = ep.toString();
        }

        /**
         * The value is stored without any range check.
         */
        public void setConnectionTimeout(final int sec) {
            this.connectionTimeout = sec;
        }

        public void setReadTimeout(final int sec) {
            readTimeout = sec;
        }

        /**
         * The arrays are stored as given, not copied; both stay null unless this is called.
         */
        public void setSslParams(KeyManager[] keyManagers, TrustManager[] trustManagers) {
            this.keyManagers = keyManagers;
            this.trustManagers = trustManagers;
        }

    } // End of ConnectionDetails

    String getVersion();
    void setLogLevel(int level);

}
