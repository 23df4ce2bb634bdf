package app.lifecycle;

import app.payment.mapping.WalletSyncer;

import java.util.Date;

/**
 * Holds the wallet's process-wide services: the syncer that collects wallet events, and the
 * clock that keeps the server's time.
 */
public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();
    public final WalletSyncer syncer = new WalletSyncer();
    public final Clock clock = new Clock();

    public static ServiceLocator getInstance() {
        return instance;
    }

    public final WalletSyncer getSyncer() {
        return this.syncer;
    }

    public final Clock getClock() {
        return this.clock;
    }

    /**
     * The server's time as last reported, kept as its offset from the device's clock.
     */
    public static final class Clock {
        public long offset;

        public final synchronized void setTime(Date date) {
            this.offset = date.getTime() - System.currentTimeMillis();
        }

        public final synchronized Date getTime() {
            return new Date(System.currentTimeMillis() + this.offset);
        }
    }
}
