/*
 * Wraps a Socket.IO client socket for the liveness service. The constructor builds the socket URL
 * from the base URL's protocol, host and port plus the endpoint. It sets the socket path to the
 * base URL's path followed by "/liveness/v1". connect() opens the socket, and sendMessage emits an
 * event under its string name with the given arguments. Failures while building URLs are only
 * printed, which leaves connection null.
 */
package app.liveness.web;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import livenesssdk.core.common.Logger;

import sydedor.core.common.SNUtils;

public class LivenessSocketClient {
    /**
     * Log tag; connect() and sendMessage() pass the same literal directly.
     */
    public static final String TAG = "q.b.b.a";
    public final String baseUrl;
    public IO.Options config;
    public Socket connection;
    public String endpoint;

    public LivenessSocketClient(String url, boolean forcePolling, String endpoint, boolean connectionFlag) {
        super();
        String path;
        this.baseUrl = url;
        this.endpoint = endpoint;
        this.config = new IO.Options();
        try {
            URL parsed = new URL(this.baseUrl);
            // Any path in the base URL is dropped here and moved into the socket path below. A
            // port of -1, from a URL without one, passes through, so the protocol's default port
            // applies.
            URL socketUrl = new URL(parsed.getProtocol(), parsed.getHost(), parsed.getPort(), "/" + this.endpoint);
            if((parsed.getPath() == null || (parsed.getPath().isEmpty()))) {
                // For a base URL with no path, the socket path is exactly /liveness/v1.
                this.config.path = "/liveness/v1";
            }
            else {
                // Example: a base path of /api/ gives /api//liveness/v1, which the replacement
                // below turns into /api/liveness/v1.
                path = parsed.getPath() + "/liveness/v1";
                // collapse repeated slashes, except right after an http(s) scheme
                this.config.path = path.replaceAll("(?<!(http:|https:))[//]+", "/");
            }


            // In socket.io-client, forceNew makes a new manager instead of reusing a cached
            // connection for the same URL.
            this.config.forceNew = connectionFlag;
            if(forcePolling) {
                // Limits the socket to HTTP long-polling; otherwise the library's default
                // transports apply.
                this.config.transports = new String[]{"polling"};
            }

            try {
                this.connection = IO.socket(socketUrl.toString(), this.config);
                // Sets the manager's connection timeout to 5000 ms. A URISyntaxException from
                // IO.socket is only printed and leaves connection null.
                this.connection.io().timeout(5000L);
            }
            catch(URISyntaxException e) {
                e.printStackTrace();
            }

            return;
        }
        catch(MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public void buildRequestUrl(String fileName, String suffix) {
        // File names with no dot leave the method at once.
        if(!fileName.contains(".")) {
            return;
        }

        // lastIndexOf keeps everything before the final dot, so report.v2.json gives report.v2.
        String baseName = fileName.substring(0, fileName.lastIndexOf("."));
        URL requestBase = null;
        try {
            URL parsed = new URL(this.baseUrl);
            requestBase = new URL(parsed.getProtocol(), parsed.getHost(), parsed.getPort(), "/" + this.endpoint);
        }
        catch(MalformedURLException e) {
            e.printStackTrace();
        }

        if(requestBase == null) {
            return;
        }

        String requestUrl = requestBase.getProtocol() + "://" + requestBase.getHost() + ":" + requestBase.getPort() + this.config.path + baseName + suffix;
    }

    public void connect() {
        Logger.INSTANCE.log("q.b.b.a", SNUtils.getCallerMethodName(), "before socket connect");
        this.connection.connect();
    }

    public void sendMessage(LivenessEvent event, Object... args) {
        if(args != null) {
            Logger.INSTANCE.log("q.b.b.a", SNUtils.getCallerMethodName(), event + " " + args);
        }
        else {
            Logger.INSTANCE.log("q.b.b.a", SNUtils.getCallerMethodName(), event + "");
        }

        // The event goes out under its string representation, and args is spread as the event's
        // arguments. A trailing Ack is therefore taken by the library as the acknowledgement
        // callback.
        this.connection.emit(event.getStringRepresentation(), args);
    }
}
