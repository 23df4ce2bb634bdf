package wallet.provisioning;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.callback2.WalletSessionManager;
import app.data2.BaseRecord;
import app.error.WalletCore;
import app.request3.PageLoader;
import app.request3.ResultStatus;

import fr.welvivik.exposed.WelvivikProvisioningService;

/**
 * Provisions a wallet through the provisioning service: it binds to the service, hands it the
 * provisioning record, and tells its listener how the provisioning ended.
 */
public final class ProvisioningEngine implements ProvisioningService.ProvisioningCallback, ServiceConnection {
    public final Context context;
    public final WalletSessionManager sessionManager;
    public final WalletCore walletManager;
    public Listener listener;
    public BaseRecord record;
    public boolean bound;

    public interface Listener {
        void done();

        void pending();

        void failure(PageLoader pageLoader);
    }

    public ProvisioningEngine(Context context, WalletSessionManager sessionManager, WalletCore walletManager, Listener listener) {
        this.context = context;
        this.sessionManager = sessionManager;
        this.walletManager = walletManager;
        this.listener = listener;
    }

    public final void provision(BaseRecord record) {
        this.record = record;
        this.bound = this.context.bindService(new Intent(this.context, WelvivikProvisioningService.class), this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        ((ProvisioningService.LocalBinder) service).beginProvisioning(this.record, this.sessionManager, this.walletManager, this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.bound = false;
    }

    /**
     * Takes the service's result: the provisioning is over, or still pending on the server.
     */
    public final void dispose(PageLoader result) {
        Listener listener = this.listener;
        if (result.getStatus() != ResultStatus.PENDING) {
            unbind();
        }
        if (listener == null) {
            return;
        }
        if (result.isSuccessful()) {
            listener.done();
        } else if (result.getStatus() == ResultStatus.PENDING) {
            listener.pending();
        } else {
            listener.failure(result);
        }
    }

    public final void release() {
        this.listener = null;
        unbind();
    }

    /**
     * The provisioning waits for the server: the listener hears it is pending.
     */
    public final void notifyReady() {
        if (this.listener != null) {
            this.listener.pending();
        }
    }

    public final void unbind() {
        if (this.bound) {
            this.bound = false;
            this.context.unbindService(this);
        }
    }
}
