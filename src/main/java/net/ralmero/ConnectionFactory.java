package net.ralmero;

import android.content.Context;
import android.content.pm.PackageManager;

import app.json.AppHelper;

import java.io.IOException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Opens the connection to the wallet server named in the app's manifest meta-data, trusting only
 * a server whose certificate the system trusts and whose subject is the pinned one. The meta-data
 * keys are strings the code hides, taken as the package's trust manager takes its own; they are
 * not decoded.
 */
public final class ConnectionFactory {

    public static HttpsURLConnection open(Context context) throws PinningException, PackageManager.NameNotFoundException {
        String url = AppHelper.getManifestMetaData(context, PinningTrustManager.decodeString("").intern());
        String subject = AppHelper.getManifestMetaData(context, PinningTrustManager.decodeString("").intern());
        String pin;
        try {
            pin = AppHelper.getManifestMetaData(context, PinningTrustManager.decodeString("").intern());
        } catch (PackageManager.NameNotFoundException e) {
            pin = null;
        }
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager system = null;
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    system = (X509TrustManager) manager;
                    break;
                }
            }
            if (system == null) {
                throw new PinningException("No X509 trust manager");
            }
            TrustManager[] pinned = {new PinningTrustManager(system, subject, pin)};
            HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
            connection.setSSLSocketFactory(new PinnedSocketFactory(pinned));
            return connection;
        } catch (GeneralSecurityException | IOException e) {
            throw new PinningException(e.getMessage());
        }
    }

    /** Opens a connection to a resource's own address; its certificate must be one the system trusts. */
    public static HttpsURLConnection open(URL url) throws PinningException {
        try {
            return (HttpsURLConnection) url.openConnection();
        } catch (IOException | ClassCastException e) {
            throw new PinningException(e.getMessage());
        }
    }
}
