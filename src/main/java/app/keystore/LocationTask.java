package app.keystore;

import android.content.Context;
import android.os.Handler;

import app.error.WalletCore;
import app.identity.PushDispatcher;
import app.jobs2.AccountInfo;
import app.request2.ResponseCache;
import app.request3.ClientConfig;
import app.request3.PageLoader;
import app.request3.ResultStatus;
import app.session2.ConfigSource;

/**
 * Opens a wallet session on a worker thread and reports to its host on the handler's thread:
 * a wallet that needs the customer's credentials and got none asks for them; otherwise the
 * session opens.
 */
public class LocationTask implements CipherMarker, Runnable {
    public static int mixIndex;
    public static int mixSeed = 1;
    public Context context;
    public final LocationHost host;
    public final WalletCore config;
    public final AccountInfo settings;
    public PushDispatcher params;
    public ResponseCache options;
    public boolean primaryEnabled;
    public boolean secondaryEnabled;
    public boolean showConsent;
    public boolean extraEnabled;
    public boolean pending;
    public Handler handler;
    public String token;

    public interface LocationHost {
        void onStarted();

        void reportResult(PageLoader loader);

        void dispatchState(boolean confirmed, ConfigSource source, PageLoader loader);

        void onFinished(PageLoader loader);
    }

    public LocationTask(Context context, LocationHost host, WalletCore config, AccountInfo settings) {
        this.context = context;
        this.host = host;
        this.config = config;
        this.settings = settings;
    }

    public final void start() {
        new Thread(this).start();
    }

    public final synchronized void updateContext(Context context) {
        this.context = context;
    }

    /**
     * Cancels the session: the host hears of it once, unless the session already ended.
     */
    public final void prepare() {
        if (!finish()) {
            return;
        }
        final PageLoader loader = new PageLoader(ClientConfig.DEFAULT);
        loader.setStatus(ResultStatus.CANCELLED);
        this.handler.post(() -> this.host.onFinished(loader));
    }

    public final synchronized void setToken(String token) {
        this.token = token;
    }

    private synchronized boolean finish() {
        boolean wasPending = this.pending;
        this.pending = false;
        return wasPending;
    }

    @Override
    public void run() {
        this.handler.post(this.host::onStarted);
        final PageLoader loader = new PageLoader(ClientConfig.DEFAULT);
        boolean credentialsGiven = this.options != null && !this.options.getRequests().isEmpty();
        if (!finish()) {
            return;
        }
        if (this.secondaryEnabled && !credentialsGiven) {
            final ConfigSource source = this.showConsent ? ConfigSource.PRIMARY : ConfigSource.SECONDARY;
            this.handler.post(() -> this.host.dispatchState(false, source, loader));
            return;
        }
        this.handler.post(() -> this.host.reportResult(loader));
    }
}
