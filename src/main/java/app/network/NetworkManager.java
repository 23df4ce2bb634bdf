/*
 * Runs the app's request queue: each task gets the service URL when it has none, the web view user
 * agent and the stored session headers, and every header step pushes the session end 15 minutes
 * ahead and resets a logout alarm to that time. Session headers, transmit token and end time are
 * saved to and restored from shared preferences through saveTo and loadFrom; a restored end time
 * already past sets the alarm at once. The constructor also loads the user ids seen on this device
 * and the current user code, and installs a hostname verifier that pins public keys for two
 * service hosts. Logout is a broadcast of one action, sent directly or by the alarm.
 */
package app.network;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.webkit.WebView;

import api.request.BaseRequest;

import app.core.data.user.SearchResolver;
import app.keepalive.KeepAlive;

import app.network2.RequestQueue;

import app.http.client.params.RequestParams;

import app.http.Task;

import app.intent.ViewUtils;

import com.evnenix.FibiApplication;
import com.evnenix.data.keep_alive.KeepAliveResponseData;
import com.google.gson.Gson;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Sends requests to the server and manages the user session timeout.
 */
public class NetworkManager extends RequestQueue implements FibiApplication.PreferenceStore {

    /**
     * Name of the session header that clearClientId drops.
     */
    private final static String HEADER_CLIENT_ID = "clientId";

    /**
     * Session length; every request extends the session by this period from now.
     */
    private static final long TIMEOUT_MILLIS = 15 * 60 * 1000;

    public Context context;

    public String userAgent;
    public HashMap<String, String> sessionHeaders;
    /**
     * Absolute wall-clock time in milliseconds when the session ends, used as the alarm trigger
     * time; -1 after resetTimeout.
     */
    public long timeoutMillis;
    public String token;

    public Environment environment;

    /**
     * Static, so every instance shares one alarm and one pending logout; scheduleLogout cancels
     * the previous intent through this field.
     */
    public static AlarmManager alarmManager;
    public static PendingIntent logoutIntent;

    /**
     * The users who signed in on this device (their codes are kept under "userIds"), the one
     * signed in now, and what is kept for each of them. keys is the same set as userIds.
     */
    public FibiApplication application;
    public String username;
    public Set<String> userIds;
    public Set<String> keys;
    /**
     * One SearchResolver per stored user id, keyed by the id exactly as stored.
     */
    public HashMap<String, SearchResolver> resolvers = new HashMap<>();
    public String lastKey;

    public NetworkManager(final Context appContext) {
        // default environment
        environment = Environment.FIBI_MOBILE_NATIVE_PROD;

        this.context = appContext;
        // The static alarmManager is replaced on each construction.
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // save web-view's user agent string
        this.userAgent = new WebView(context).getSettings().getUserAgentString();

        // maxRetries is static on RequestQueue, so this setting reaches every queue, not only this
        // one.
        RequestQueue.maxRetries = 1;

        // Replaces the queue's hostname verifier with the pinning one defined below.
        hostnameVerifier =new PinnedHostnameVerifier();

        application = (FibiApplication) appContext.getApplicationContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        // Copied into a new set because the set SharedPreferences returns must not be modified.
        userIds = new HashSet<>(prefs.getStringSet("userIds", new HashSet<String>()));
        keys = userIds;
        for (String userId : userIds) {
            resolvers.put(userId, new SearchResolver(application, userId));
        }
        // User code of the last sign-in; null when nobody has signed in, which makes
        // getCurrentUser return null.
        username = prefs.getString("userCode", null);
        lastKey = prefs.getString("lastBridaVanRegisteredUserId", null);
    }

    /**
     * What is kept for the user signed in last; null before anyone signed in on this device.
     */
    public SearchResolver getCurrentUser() {
        if (username == null) {
            return null;
        }
        SearchResolver user = resolvers.get(username);
        // Falls back to the lower-case code, so username "AB12" finds a resolver stored under
        // "ab12"; null when neither key exists.
        return user != null ? user : resolvers.get(username.toLowerCase());
    }

    @Override
    public void prependBaseUrl(Task<?> request) {
        // A task with its own URL keeps it; otherwise the pilot endpoint is used only for PILOT
        // and the production one for every other environment, both testing servers included.
        if (request.getUrl() == null || request.getUrl().length() == 0) {
            request.url = (environment == Environment.FIBI_MOBILE_NATIVE_PILOT ? "https://service.example/mobileNativePilot/json.web" : "https://service.example/mobileNative/json.web") + request.getUrl();
        }
    }

    @Override
    public void addHeaders(final Task<?> request) {
        // set web view's user agent
        request.headers.put("User-App-Agent", userAgent);
        // increase timeout
        timeoutMillis = System.currentTimeMillis() + NetworkManager.TIMEOUT_MILLIS;
        // Runs on every request, so the alarm always follows the latest one: a request at time t
        // moves it to t + 900000 ms.
        scheduleLogout();
        // Session headers are copied after the user agent, so a session header with the same name
        // would replace it.
        if (sessionHeaders != null && sessionHeaders.size() > 0) {
            Iterator<Map.Entry<String, String>> it = sessionHeaders.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                String headerName = entry.getKey();
                String headerValue = entry.getValue();
                request.headers.put(headerName, headerValue);
            }
        }
    }

    public void resetTimeout() {
        // -1 marks no session end; commit writes it synchronously. This does not cancel a pending
        // alarm, which is cancelScheduledLogout's job.
        timeoutMillis = -1;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FibiApplication.instance);
        SharedPreferences.Editor ed = sp.edit();
        ed.putLong("timeoutTimeMillisKey", timeoutMillis);
        ed.commit();
    }

    /**
     * responseToken is sent under USERNAME, usernameHashed under SNIF and username under MCH; once
     * queued, the request passes addHeaders and extends the session again.
     */
    public void sendKeepAlive(String responseToken, String usernameHashed, String username) {
        BaseRequest<KeepAliveResponseData> keepAlive = new KeepAlive();
        RequestParams params = keepAlive.getParams();
        params.values.put("USERNAME", responseToken);
        params.values.put("SNIF", usernameHashed);
        params.values.put("MCH", username);

        enqueue(keepAlive);
    }

    @Override
    public void logout() {
        // Same action the alarm sends, so an immediate logout and a timed one reach the same
        // receivers.
        Intent i = new Intent("fibi.intent.action.LOGOUT_ACTIVITY");
        context.sendBroadcast(i);
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor) {
        // Writes only to the given editor; committing it is left to the caller.
        String headersJson = new Gson().toJson(sessionHeaders);
        String headersMessage = "*** FibiNetworkManager.appMemoryWarningNotice headers json  = " + headersJson;

        editor.putString("userNetworkSessionHeadersKey", headersJson);

        editor.putString("transmitTokenKey", token);

        editor.putLong("timeoutTimeMillisKey", timeoutMillis);
        String timeoutMessage = "*** FibiNetworkManager.appMemoryWarningNotice timeoutTimeMillis  = " + timeoutMillis;

    }

    @Override
    public void loadFrom(SharedPreferences prefs) {
        String headersJson = prefs.getString("userNetworkSessionHeadersKey", null);
        ViewUtils.concatStrings("*** FibiNetworkManager.appMemoryResumeNotice headers json  = ", headersJson);
        // Read back as a raw HashMap; with nothing saved it becomes null and addHeaders then adds
        // no session headers.
        sessionHeaders = headersJson == null ? null : new Gson().fromJson(headersJson, HashMap.class);
        token = prefs.getString("transmitTokenKey", null);

        timeoutMillis = prefs.getLong("timeoutTimeMillisKey", -1);
        ViewUtils.newStringBuilder("*** FibiNetworkManager.appMemoryResumeNotice timeoutTimeMillis  = ").append(timeoutMillis).toString();

        // A missing value or a stored -1 also counts as past, so the alarm is set for a past time
        // and the logout broadcast goes out right away.
        if (System.currentTimeMillis() > timeoutMillis) {
            // time has expired while we were away
            scheduleLogout();
        }
    }

    public void setTransmitToken(String transmitToken) {
        this.token = transmitToken;
    }

    /**
     * Cancelling first keeps a single pending logout; RTC uses wall-clock time and does not wake
     * the device, so the broadcast can come when the device next wakes.
     */
    public final void scheduleLogout() {
        if (logoutIntent != null) {
            alarmManager.cancel(logoutIntent);
        }
        Intent i = new Intent("fibi.intent.action.LOGOUT_ACTIVITY", null);
        logoutIntent = PendingIntent.getBroadcast(context, 0, i, 0);
        alarmManager.set(AlarmManager.RTC, timeoutMillis, logoutIntent);
    }

    public void cancelScheduledLogout() {
        if (logoutIntent != null) {
            alarmManager.cancel(logoutIntent);
        }
    }

    public Environment getEnvironment() {
        return environment;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public void clearClientId() {
        // Later requests go without clientId until sessionHeaders is replaced, for example by
        // loadFrom.
        if (sessionHeaders != null)
            sessionHeaders.remove(HEADER_CLIENT_ID);
    }

    /**
     * Codes the server returns; NetworkResult compares against INVALID_TOKEN's "1000" to flag an
     * automatic disconnect.
     */
    public enum ErrorCode {
        INVALID_TOKEN("1000"),
        INTERNAL_ERROR("1001"),
        NETWORK_NOT_FOUND("1002"),
        INTERNAL_NETWORK_ERROR("1500");

        public String value;

        ErrorCode(String value) {
            this.value = value;
        }

        public String getErrorValue() {
            return value;
        }
    }

    /**
     * value is a display label for each server choice; only PILOT changes the URL chosen in
     * prependBaseUrl.
     */
    public enum Environment {

        FIBI_TESTING_SERVER_Q("Acme test server (Q)"),
        FIBI_TESTING_SERVER_T("Acme test server (T)"),
        FIBI_MOBILE_NATIVE_PROD("Production"),
        FIBI_MOBILE_NATIVE_PILOT("Pilot");

        public String value;

        Environment(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Accepts the service hosts only when one of the peer certificates has a pinned public key.
     */
    private class PinnedHostnameVerifier implements HostnameVerifier {
        /**
         * Hosts other than the two service hosts get only the platform's default hostname check.
         */
        @Override
        public boolean verify(String hostname, SSLSession session) {

            // only verify the service domains
            if (!"service.example".equals(hostname) && !"service-q.example".equals(hostname)) {
                HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                return hv.verify(hostname, session);
            }

            // get public cert fingerprint
            PublicKey publicKey;

            try {
                Certificate[] certificates = session.getPeerCertificates();
                // No peer certificate means no key to compare, so the host is rejected.
                if (certificates == null || certificates.length < 1) {
                    return false;
                }
                // Each pin is a base64 SHA-256 of an encoded public key; one host is checked
                // against the single-pin list, the other against the two-pin list.
                List<String> pins = Arrays.asList("P3V6tKNcEMjMFoLmsFaMCWjSRAjkNzmKBFiUpRis4q8=", "RQeZkB42znUfsDIIFWIRiYEcKl7nHwNFwWCrnMMJbVc=");
                if ("service.example".equals(hostname)) {
                    pins = Arrays.asList("mvCMu7jnbqxQiQQevs/gk9sYLSYIRHML10iS3jqjf5E=");
                }

                // digest() resets the MessageDigest after each call, so one instance serves every
                // certificate in the loop.
                MessageDigest digest = MessageDigest.getInstance("SHA256");

                for (Certificate certificate : certificates) {
                    publicKey = certificate.getPublicKey();
                    byte[] publicKeyBytes = publicKey.getEncoded();

                    byte[] digestBytes = digest.digest(publicKeyBytes);
                    // Base64.DEFAULT ends the text with a newline; a 32-byte digest gives 44
                    // characters on one line, so removing the first newline leaves the bare
                    // fingerprint.
                    String fingerPrint = Base64.encodeToString(digestBytes, Base64.DEFAULT).replaceFirst("\n", "");

                    // A match on any certificate in the chain is enough, but the default hostname
                    // check must still pass.
                    if (pins.contains(fingerPrint)) {
                        HostnameVerifier hv =
                                HttpsURLConnection.getDefaultHostnameVerifier();
                        return hv.verify(hostname, session);
                    }
                }
            } catch (IOException | NoSuchAlgorithmException e) {
                // cannot verify
            }

            // Reached when no key matches or reading the certificates or creating the digest
            // failed.
            return false;
        }
    }
}
