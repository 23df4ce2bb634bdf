/*
 * Queues wallet events as boolean flags, a lock reason, an expiry date, a list of card activators
 * and a list of HCE transaction records, then delivers them all in one pass and resets them.
 * Callers record events with the mark methods, setLockReason, setExpiry, absorb and
 * addPendingItems, then call dispatch with a Context. Some events call WalletNotifier methods
 * directly; others are posted as tasks on the notifier's handler, so they run later on that
 * handler. The static counter and nextCounter, shared by every instance, are rewritten modulo 128
 * by almost every method, and WalletNotifier.Dispatcher and EventRegistry static indexes are also
 * written here.
 */
package app.payment.mapping;

import android.content.Context;

import fr.welvivik.sdk.WalletLockReason;
import fr.welvivik.sdk.card.EmvApplicationActivationMethod;

import app.wallet.EmvActivationTask;
import app.wallet.EmvCredentialsUpdatedTask;
import app.wallet.LogoutTask;
import app.wallet.ProductsUpdatedTask;
import app.wallet.SunsetScheduledTask;
import app.wallet.WalletLockedTask;
import app.wallet.WalletNotifier;
import app.emv.CardInfo;
import app.emv2.EmvApplicationActivator;
import app.mapping.HceTransactionData;
import app.cards.EventRegistry;
import app.hce.HceEventDispatcher;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class WalletSyncer {
    /**
     * Card activators appended by absorb; dispatch posts one EmvActivationTask for each, in list
     * order, then empties the list.
     */
    public List<EmvApplicationActivator> cards = new ArrayList<>();
    /**
     * HCE records appended by addPendingItems; dispatch passes this same list object to
     * HceEventDispatcher.dispatch and clears it once that call returns.
     */
    public List<HceTransactionData> pendingItems = new ArrayList<>();
    /**
     * Each flag is set to true by one mark method and is read and reset to false only by dispatch.
     * Setting a flag twice before dispatch still yields a single delivery.
     */
    public boolean initPending;
    public boolean pausePending;
    public boolean resumePending;
    public boolean stopPending;
    public boolean releasePending;
    public boolean refreshPending;
    public boolean reloadPending;
    public boolean loadPending;
    public boolean cancelPending;
    public boolean syncPending;
    /**
     * A null value means no sunset is pending; a non-null date makes dispatch post a
     * SunsetScheduledTask carrying it.
     */
    public Date expiryDate;
    /**
     * A null value means no lock is pending; a non-null reason makes dispatch post a
     * WalletLockedTask carrying it.
     */
    public WalletLockReason lockReason;
    /**
     * Every write to counter and nextCounter adds a positive constant to one of them and takes the
     * result modulo 128, so both stay within 0 to 127.
     */
    public static int counter;
    public static int nextCounter;

    static {
        // Starting values: counter 0 and nextCounter 1.
        counter = 0;
        nextCounter = 1;
    }

    // Delivers every pending wallet event to the notifier, then clears all pending state.
    public final void dispatch(Context context) {
        new WalletNotifier();
        // Set by markInit. Both branches call onWalletOpened synchronously on the shared notifier
        // instance.
        if (this.initPending) {
            int i = counter + 96 - 1;
            nextCounter = i % 128;
            if ((i % 2 == 0 ? 36 : 11) != 11) {
                WalletNotifier.getInstance(context).onWalletOpened(context);
                try {
                    int x = 55 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                WalletNotifier.getInstance(context).onWalletOpened(context);
            }
        }
        if (this.lockReason != null) {
            int current = nextCounter;
            // The XOR-plus-shifted-AND form equals a plain sum. For example, nextCounter 1 gives
            // 1^43 = 42 plus (1&43)<<1 = 2, so 44, and counter becomes 44.
            int i = (current ^ 0x2b) + ((current & 0x2b) << 1);
            counter = i % 128;
            WalletNotifier.Dispatcher notifier = WalletNotifier.getInstance(context);
            WalletLockReason reason = this.lockReason;
            // The reason is handed to the task's constructor, so the later reset of lockReason to
            // null does not change what the task delivers.
            notifier.handler.post(new WalletLockedTask(notifier, context, reason));
            int notifierCounter = WalletNotifier.Dispatcher.checkIndex;
            // The AND-plus-OR form equals checkIndex + 17. For example, checkIndex 3 gives 1 + 19
            // = 20.
            int i2 = (notifierCounter & 0x11) + (notifierCounter | 0x11);
            WalletNotifier.Dispatcher.seedIndex = i2 % 128;
            if ((i2 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int x = 29 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i3 = nextCounter + 86 - 1;
            counter = i3 % 128;
        }
        // Set by markCancel; leads to onWalletClosed.
        if ((this.cancelPending ? 90 : 62) != 62) {
            int current = nextCounter;
            int i = (current ^ 0x75) + ((current & 0x75) << 1);
            counter = i % 128;
            if ((i % 2 != 0 ? 14 : 43) != 43) {
                WalletNotifier.getInstance(context).onWalletClosed(context);
                try {
                    int x = 74 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                WalletNotifier.getInstance(context).onWalletClosed(context);
            }
        }
        // Set by markLoad; posts a LogoutTask rather than calling the notifier directly.
        if (this.loadPending) {
            WalletNotifier.Dispatcher notifier = WalletNotifier.getInstance(context);
            notifier.handler.post(new LogoutTask(notifier, context));
            int notifierCounter = WalletNotifier.Dispatcher.seedIndex;
            int i = ((notifierCounter | 0x47) << 1) - (notifierCounter ^ 0x47);
            WalletNotifier.Dispatcher.checkIndex = i % 128;
        }
        // Set by markReload; posts a ProductsUpdatedTask.
        if (this.reloadPending) {
            int i = nextCounter + 7;
            counter = i % 128;
            WalletNotifier.Dispatcher notifier = WalletNotifier.getInstance(context);
            notifier.handler.post(new ProductsUpdatedTask(notifier, context));
            int i2 = WalletNotifier.Dispatcher.seedIndex + 2 - 1;
            WalletNotifier.Dispatcher.checkIndex = i2 % 128;
        }
        // Set by markPause; onPauseRequested runs synchronously.
        if ((this.pausePending ? 75 : 44) == 75) {
            int i = counter + 25;
            nextCounter = i % 128;
            WalletNotifier.getInstance(context).onPauseRequested(context);
            int current = nextCounter;
            int i2 = (current ^ 0x47) + ((current & 0x47) << 1);
            counter = i2 % 128;
        }
        // Set by markRelease; leads to onReleaseRequested.
        if (this.releasePending) {
            int i = counter + 37;
            nextCounter = i % 128;
            if (i % 2 == 0) {
                WalletNotifier.getInstance(context).onReleaseRequested(context);
                try {
                    int x = 73 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                WalletNotifier.getInstance(context).onReleaseRequested(context);
            }
        }
        if (this.expiryDate != null) {
            WalletNotifier.Dispatcher notifier = WalletNotifier.getInstance(context);
            Date date = this.expiryDate;
            // The task keeps its own reference to the date, so clearing expiryDate afterwards does
            // not affect it.
            notifier.handler.post(new SunsetScheduledTask(notifier, context, date));
            int i = WalletNotifier.Dispatcher.seedIndex + 72 - 1;
            WalletNotifier.Dispatcher.checkIndex = i % 128;
            if (i % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        // Set by markSync; leads to onTransactionSent.
        if (this.syncPending) {
            int i = counter + 7;
            nextCounter = i % 128;
            if (i % 2 == 0) {
                WalletNotifier.getInstance(context).onTransactionSent(context);
                try {
                    int x = 64 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                WalletNotifier.getInstance(context).onTransactionSent(context);
            }
        }
        // resumePending is set only by absorb, from EventRegistry.isAnyStateSet, and leads to
        // onSyncStarted.
        if (this.resumePending) {
            int current = nextCounter;
            int i = ((current | 0x75) << 1) - (current ^ 0x75);
            counter = i % 128;
            if ((i % 2 != 0 ? 56 : 17) != 17) {
                WalletNotifier.getInstance(context).onSyncStarted(context);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                WalletNotifier.getInstance(context).onSyncStarted(context);
            }
        }
        // Set by markStop; leads to onWalletError.
        if ((this.stopPending ? 27 : 5) == 27) {
            int current = nextCounter;
            int i = (current ^ 0x23) + ((current & 0x23) << 1);
            counter = i % 128;
            WalletNotifier.getInstance(context).onWalletError(context);
        }
        // Set by markRefresh; posts an EmvCredentialsUpdatedTask.
        if (this.refreshPending) {
            WalletNotifier.Dispatcher notifier = WalletNotifier.getInstance(context);
            notifier.handler.post(new EmvCredentialsUpdatedTask(notifier, context));
            int notifierCounter = WalletNotifier.Dispatcher.checkIndex;
            int i = (notifierCounter ^ 0x5d) + ((notifierCounter & 0x5d) << 1);
            WalletNotifier.Dispatcher.seedIndex = i % 128;
        }
        for (EmvApplicationActivator emvApp : this.cards) {
            // Each activator gets its own methods list, so posted tasks share no list with one
            // another or with cards.
            List<EmvApplicationActivationMethod> methods = new ArrayList<>();
            // A null application map still posts a task for the AID, with an empty methods list.
            // getApplications is called twice, so both calls must return the same map.
            if (emvApp.getApplications() != null) {
                for (CardInfo appInfo : emvApp.getApplications().values()) {
                    methods.add(new EmvApplicationActivationMethod(appInfo));
                }
            }
            WalletNotifier.Dispatcher notifier = WalletNotifier.getInstance(context);
            String aid = emvApp.getAid();
            notifier.handler.post(new EmvActivationTask(notifier, context, aid, methods));
            int i = WalletNotifier.Dispatcher.checkIndex + 27;
            WalletNotifier.Dispatcher.seedIndex = i % 128;
            int i2 = nextCounter + 107;
            counter = i2 % 128;
        }
        // An empty list skips the HCE dispatcher entirely.
        if (!this.pendingItems.isEmpty()) {
            HceEventDispatcher.getInstance(context).dispatch(context, this.pendingItems);
            int i = nextCounter + 40 - 1;
            counter = i % 128;
        }
        // The reset runs only after every delivery above has returned. If a notifier call throws,
        // the reset is skipped and all pending state is delivered again on the next dispatch.
        this.syncPending = false;
        this.resumePending = false;
        this.stopPending = false;
        this.refreshPending = false;
        this.initPending = false;
        this.lockReason = null;
        this.cancelPending = false;
        this.loadPending = false;
        this.reloadPending = false;
        this.expiryDate = null;
        this.pausePending = false;
        this.releasePending = false;
        // Clearing cards does not touch posted tasks, which hold their own AID string and methods
        // list.
        this.cards.clear();
        this.pendingItems.clear();
        int current = nextCounter;
        int i = ((current | 0x4f) << 1) - (current ^ 0x4f);
        counter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int x = 70 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Flags the wallet-opened event. Worked through with the initial values: nextCounter 1 gives
     * counter 36, then 36 + 9 gives nextCounter 45.
     */
    public final void markInit() {
        int i = nextCounter + 35;
        counter = i % 128;
        this.initPending = true;
        int current = counter;
        int i1 = (current ^ 9) + ((current & 9) << 1);
        nextCounter = i1 % 128;
    }

    /**
     * Flags the event that dispatch turns into a LogoutTask.
     */
    public final void markLoad() {
        int current = counter;
        int i = (current ^ 5) + ((current & 5) << 1);
        nextCounter = i % 128;
        this.loadPending = true;
        int next = nextCounter;
        int i2 = (next ^ 0x33) + ((next & 0x33) << 1);
        counter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final void markCancel() {
        int current = nextCounter;
        // The AND-plus-OR form equals nextCounter + 113, taken modulo 128. For example, 20 gives
        // 133, so counter becomes 5.
        int i = (current & 0x71) + (current | 0x71);
        counter = i % 128;
        this.cancelPending = true;
        int next = nextCounter;
        int i2 = (next ^ 0x49) + ((next & 0x49) << 1);
        counter = i2 % 128;
        if ((i2 % 2 != 0 ? 40 : 35) != 40) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Replaces any reason already pending; passing null cancels a pending lock event.
     */
    public final void setLockReason(WalletLockReason setLockReason) {
        int i = nextCounter + 43;
        counter = i % 128;
        if ((i % 2 != 0 ? 96 : 15) != 15) {
            this.lockReason = setLockReason;
            try {
                int x = 3 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            this.lockReason = setLockReason;
        }
    }

    /**
     * Flags the event that dispatch turns into onWalletError.
     */
    public final void markStop() {
        int current = counter;
        int i = (current & 0x6b) + (current | 0x6b);
        nextCounter = i % 128;
        if ((i % 2 == 0 ? 74 : 26) != 74) {
            this.stopPending = true;
        } else {
            this.stopPending = true;
        }
        int next = nextCounter;
        int i1 = (next ^ 0x71) + ((next & 0x71) << 1);
        counter = i1 % 128;
    }

    /**
     * Merges an EventRegistry into the pending state. resumePending is overwritten rather than
     * OR-ed, so absorbing a registry with no state set clears an earlier true. Listeners are
     * appended without removing duplicates, so absorbing the same registry twice queues two
     * activation tasks per listener.
     */
    public final void absorb(EventRegistry operations) {
        int current = nextCounter;
        int i = (current & 0x77) + (current | 0x77);
        counter = i % 128;
        this.resumePending = operations.isAnyStateSet();
        List<EmvApplicationActivator> list = this.cards;
        // Also writes EventRegistry.stateSeed as stateIndex + 91, modulo 128.
        int i2 = EventRegistry.stateIndex + 92 - 1;
        EventRegistry.stateSeed = i2 % 128;
        List<EmvApplicationActivator> listeners;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            listeners = operations.listeners;
            try {
                int x = 81 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            listeners = operations.listeners;
        }
        list.addAll(listeners);
        int next = nextCounter;
        int i3 = (next ^ 1) + ((next & 1) << 1);
        counter = i3 % 128;
    }

    /**
     * Flags the event that dispatch turns into a ProductsUpdatedTask.
     */
    public final void markReload() {
        int current = nextCounter;
        int i = ((current | 0xb) << 1) - (current ^ 0xb);
        counter = i % 128;
        if ((i % 2 != 0 ? 87 : 16) != 16) {
            this.reloadPending = true;
        } else {
            this.reloadPending = true;
        }
    }

    /**
     * Replaces any date already pending; passing null cancels the sunset event.
     */
    public final void setExpiry(Date date) {
        int current = counter;
        int i = (current & 0x61) + (current | 0x61);
        nextCounter = i % 128;
        this.expiryDate = date;
        int next = counter;
        int i2 = ((next | 0x6d) << 1) - (next ^ 0x6d);
        nextCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 14 : 17) == 17) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Flags the event that dispatch turns into onTransactionSent.
     */
    public final void markSync() {
        int current = nextCounter;
        int i = (current & 0x5b) + (current | 0x5b);
        counter = i % 128;
        // The flag is set whatever the parity of the sum. For example, nextCounter 0 gives 91 and
        // nextCounter 1 gives 92, and both set it.
        this.syncPending = (i % 2 != 0 ? 40 : 35) != 0;
    }

    /**
     * Flags the event that dispatch turns into onPauseRequested.
     */
    public final void markPause() {
        int current = nextCounter;
        int i = (current ^ 0x33) + ((current & 0x33) << 1);
        counter = i % 128;
        this.pausePending = true;
        int next = counter;
        int i2 = ((next | 0x71) << 1) - (next ^ 0x71);
        nextCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 81 : 0) != 81) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Flags the event that dispatch turns into onReleaseRequested.
     */
    public final void markRelease() {
        int i = nextCounter + 62 - 1;
        counter = i % 128;
        if ((i % 2 != 0 ? 29 : 98) != 98) {
            this.releasePending = true;
        } else {
            this.releasePending = true;
        }
        int current = nextCounter;
        int i1 = (current & 0x3d) + (current | 0x3d);
        counter = i1 % 128;
        if ((i1 % 2 != 0 ? 42 : 74) != 42) {
            return;
        }
        try {
            int x = 50 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Flags the event that dispatch turns into an EmvCredentialsUpdatedTask.
     */
    public final void markRefresh() {
        int current = counter;
        int i = (current & 0x11) + (current | 0x11);
        nextCounter = i % 128;
        this.refreshPending = true;
        int next = counter;
        int i2 = ((next | 0x79) << 1) - (next ^ 0x79);
        nextCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Records accumulate across calls until the next dispatch. Duplicates are kept, and a null
     * argument makes addAll throw a NullPointerException before anything is added.
     */
    public final void addPendingItems(List<HceTransactionData> pendingTransactions) {
        int i = counter + 100 - 1;
        nextCounter = i % 128;
        this.pendingItems.addAll(pendingTransactions);
        int current = counter;
        int i2 = (current ^ 0x7d) + ((current & 0x7d) << 1);
        nextCounter = i2 % 128;
    }
}
