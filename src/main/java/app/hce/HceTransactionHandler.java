package app.hce;

import android.content.Context;

import app.callback2.WalletSessionManager;
import app.hce.steps.StepHolder;
import app.items2.ItemType;
import app.items2.LocationTracker;
import app.lifecycle.ServiceLocator;
import app.mapping.Category;
import app.mapping.HceTransactionData;
import app.mapping.TransactionBase;
import app.nfc.apdu.ApduSender;
import app.nfc.apdu.SendTask;
import app.nfc.apdu.SessionEndReason;
import app.request3.PageLoader;
import app.request3.ResultStatus;
import app.transaction.engine.TransactionDecider;

import fr.welvivik.sdk.authentication.CustomerAuthenticationMethod;
import fr.welvivik.sdk.transaction.TransactionDecision;
import fr.welvivik.sdk.transaction.hce.HceTransactionStep;
import fr.welvivik.sdk.transaction.hce.HceTransactionStepName;
import fr.welvivik.sdk.transaction.hce.HceTransactionUnknownReason;

import java.util.Date;

// central HCE transaction handler
// coordinates session lifecycle, APDU exchange, and transaction orchestration
public final class HceTransactionHandler implements TransactionDecider, LocationTracker.Callback {

    public static final Object lock = new Object();

    public Context context;
    public app.nfc.apdu.HceTransactionHandler session;
    public AbstractHceTransactionHandler manager;
    public static boolean cancelled = false;
    public ApduSender sender;
    public boolean resetRequested;
    public boolean busy;
    public boolean pendingReset;

    // create a new HCE handler bound to the given context and APDU sender
    public HceTransactionHandler(Context ctx, ApduSender sender) {
        HceEventDispatcher host = HceEventDispatcher.getInstance(ctx);

        context = ctx;
        this.sender = sender;
        manager = host;
        manager.setHost(this);
    }

    // handle incoming APDU messages and manage session creation or continuation
    public final void handleMessage(byte[] config) {
        synchronized (lock) {

            if (session == null || session.isFinished()) {
                HceSession mgr = HceSession.getInstance();

                // a previous transaction is still open: abort it before starting a new one
                if (mgr.getActiveTransaction() != null) {
                    mgr.getActiveTransaction().abort();
                    mgr.release();
                    manager.reportUnknownResult(
                            context,
                            HceTransactionUnknownReason.AbortedByNewTransaction,
                            mgr.getTransactionData()
                    );

                    manager.dispatchStep(
                            new HceTransactionStep(
                                    new StepHolder(HceTransactionStepName.TransactionTerminated, 5)
                            )
                    );
                }

                mgr.reset();
            }

            if (pendingReset) {
                SendEmptyTask emptyTask = new SendEmptyTask(this);
                new Thread(emptyTask).start();
                return;
            }

            if (busy) return;
            busy = true;

            if (session == null || session.isFinished()) {
                cancelled = false;
                session = new app.nfc.apdu.HceTransactionHandler(
                        context,
                        this,
                        manager,
                        config
                );
            } else {
                app.nfc.apdu.HceTransactionHandler active = session;
                active.workerHandler.post(new SendTask(active, config));
            }
        }
    }


    // mark the current transaction as cancelled
    public static void markCancelled() {
        synchronized (lock) {
            cancelled = true;
        }
    }


    public static boolean isCancelled() {
        return cancelled;
    }


    // decline when cancelled, otherwise let the manager finalize the transaction
    @Override
    public final TransactionDecision decide(Context context, CustomerAuthenticationMethod authMethod, Date transactionDate, TransactionBase transactionBase) {
        if (cancelled) {
            TransactionDecision decision = new TransactionDecision(false, null);
            return decision;
        } else {
            TransactionDecision decision = manager.finalizeTransaction(context, authMethod, transactionDate, (HceTransactionData) transactionBase);
            return decision;
        }

    }

    // end the current transaction, updating the wallet state from the result status
    @Override
    public final void onEvent(ItemType iTypeMD, PageLoader dataRecord) {
        synchronized (lock) {
            HceSession mgr = HceSession.getInstance();
            HceTransactionData data = mgr.getTransactionData();

            if (data != null) {
                Context ctx = context;

                if (dataRecord.getStatus() == ResultStatus.STATUS_A || dataRecord.getStatus() == ResultStatus.STATUS_B) {
                    WalletSessionManager.lockWithReason(ctx, dataRecord.getHeaders().getReason(), dataRecord.getStatus() == ResultStatus.STATUS_B);
                }

                if (dataRecord.getStatus() == ResultStatus.STATUS_C) {
                    WalletSessionManager.lockWallet(ctx);
                }

                if (dataRecord.getStatus() == ResultStatus.STATUS_D) {
                    WalletSessionManager.reset(ctx);
                }

                data.setMode(Category.UNKNOWN);

                if (!cancelled) {
                    manager.reportUnknownResult(context, iTypeMD.getItemType(), data);

                    manager.dispatchStep(
                            new HceTransactionStep(
                                    new StepHolder(HceTransactionStepName.TransactionTerminated, 5)
                            )
                    );
                }

                ServiceLocator.getInstance().release(context);
            }

            mgr.reset();
            mgr.release();
        }
    }

    // forward a session response to the sender; returns false when the session has ended
    public final boolean handleResponse(byte[] response, boolean flag) {
        synchronized (lock) {
            busy = false;

            if (flag && session != null) {
                session.markFinished();
            }

            if (response == null) return true;

            if (!resetRequested) {
                if (cancelled) {
                    sender.send(new byte[] {});

                    SessionEndReason forcedReason = SessionEndReason.PPSE_UNDEFINED;

                    if (session != null) {
                        session.terminate(forcedReason);
                    }

                    session = null;
                    pendingReset = false;
                    return false;
                } else {
                    sender.send(response);
                    return true;
                }

            } else {
                resetRequested = false;

                SessionEndReason terminateReason = SessionEndReason.STEP_RESTART;

                if (session != null) {
                    session.terminate(terminateReason);
                }

                session = null;
                pendingReset = false;
                return false;
            }
        }
    }


    // cancel the current session if it is active; defer while a response is awaited
    public final void cancelSession() {

        synchronized (lock) {
            if (pendingReset) return;

            if (session == null || session.isFinished()) return;

            boolean shouldDefer = busy;

            if (session != null) {
                shouldDefer = shouldDefer && !session.isConnected();
            }

            if (shouldDefer) {
                resetRequested = true;
                return;
            }

            busy = false;
            pendingReset = true;

            SessionEndReason terminateReason = SessionEndReason.STEP_RESTART;
            if (session != null) {
                session.terminate(terminateReason);
            }

            session = null;
            pendingReset = false;
        }

    }


    // return Android context associated with this handler
    public final Context getContext() {
        return context;
    }

    // pass the current transaction data on to the active transaction
    public final synchronized void releaseSession() {
        synchronized (lock) {
            HceSession mgr = HceSession.getInstance();
            HceTransactionData data = mgr.getTransactionData();

            if (data != null) {
                mgr.getActiveTransaction().submit(mgr.getTransactionData());
            }
        }
    }
}
