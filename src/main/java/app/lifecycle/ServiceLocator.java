package app.lifecycle;

import android.content.Context;

import app.hce.steps.ResultHolder;
import app.payment.mapping.WalletSyncer;
import app.request3.PageLoader;
import location.task.JobMode;

import java.util.Date;

/**
 * Holds the wallet's process-wide services: the syncer that collects wallet events, the clock
 * that keeps the server's time and the scheduler of the wallet's lifecycle job.
 */
public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();
    public final WalletSyncer syncer = new WalletSyncer();
    public final Clock clock = new Clock();
    public final LifecycleScheduler scheduler = new LifecycleScheduler();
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

    public final LifecycleScheduler getScheduler() {
        return this.scheduler;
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

    /**
     * Queues the refresh a server message asked for, the whole wallet's products (PRIMARY) or the
     * credentials of the entries it named (SECONDARY), and delivers it at once when asked.
     */
    public final synchronized void submit(Context context, ResultHolder job, boolean now) {
        if (job.result == JobMode.PRIMARY) {
            syncer.markReload();
        } else {
            syncer.markRefresh();
        }
        if (now) {
            syncer.dispatch(context);
        }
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
