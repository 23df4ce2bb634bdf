package app.lifecycle;

import android.content.Context;

import app.payment.mapping.WalletSyncer;
import app.request3.PageLoader;

import java.util.Date;

/**
 * Holds the wallet's process-wide services: the syncer that collects wallet events, and the
 * clock that keeps the server's time.
 */
public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();
    public final WalletSyncer syncer = new WalletSyncer();
    public final Clock clock = new Clock();
    public Scope scope;
    public PageLoader result;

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
     * Takes the wallet's transaction slot for a transaction of the given kind: one transaction
     * (a contactless payment or a checkout) runs at a time.
     */
    public final synchronized void bind(Scope scope) throws ReportException {
        if (this.scope != null) {
            throw new ReportException(this.scope == scope ? ReportException.Type.REJECTED : ReportException.Type.CONFLICT);
        }
        this.scope = scope;
    }

    /** Whether a transaction holds the slot. */
    public final synchronized boolean isActive() {
        return this.scope != null;
    }

    /** Keeps the result of the transaction that ended. */
    public final synchronized void submit(Context context, PageLoader result) {
        this.result = result;
    }

    /** Frees the transaction slot. */
    public final synchronized void release(Context context) {
        this.scope = null;
    }

    /** The kinds of transaction that take the slot. */
    public enum Scope {
        LOCAL,
        CHECKOUT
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
