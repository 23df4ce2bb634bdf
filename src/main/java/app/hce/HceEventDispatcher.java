package app.hce;

import android.content.Context;

import app.config.ReportBuilder;
import app.mapping.HceTransactionData;
import app.payment.mapping.WelvivikResult;
import app.transaction.engine.ErrorCode;

import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethod;
import fr.welvivik.sdk.transaction.TransactionDecision;
import fr.welvivik.sdk.transaction.hce.HceTransaction;
import fr.welvivik.sdk.transaction.hce.HceTransactionDeclineReason;
import fr.welvivik.sdk.transaction.hce.HceTransactionStep;
import fr.welvivik.sdk.transaction.hce.HceTransactionUnknownReason;
import fr.welvivik.sdk.transaction.hce.WalletHceTransactionCallback;

import java.util.Date;
import java.util.List;

/**
 * Hands the events of HCE transactions on to the application's transaction callback
 * ({@link TransactionCallbackHandler}, which does nothing, until one is set).
 */
public final class HceEventDispatcher extends AbstractHceTransactionHandler {

    public static HceEventDispatcher instance;

    public final Context context;
    public WalletHceTransactionCallback callback = new TransactionCallbackHandler();

    public HceEventDispatcher(Context context) {
        this.context = context;
    }

    public static synchronized HceEventDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new HceEventDispatcher(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static HceTransaction exposed(HceTransactionData data) {
        return data == null ? null : new HceTransaction(data);
    }

    @Override
    public final void dispatchStep(HceTransactionStep step) {
        callback.onProgress(context, step);
    }

    @Override
    public final void reportUnknownResult(Context context, HceTransactionUnknownReason reason, HceTransactionData data) {
        callback.onUnknownResult(context, reason, exposed(data));
    }

    @Override
    public final TransactionDecision finalizeTransaction(Context context, CustomerAuthenticationMethod method, Date date, HceTransactionData data) {
        return callback.onFinalization(context, method, date, exposed(data));
    }

    /** The transaction failed with the given code; the report tells what the card did. */
    public final void dispatchError(ErrorCode code, ReportBuilder report) {
        HceTransactionDeclineReason reason;
        switch (code) {
            case ABORTED:
            case TIMEOUT:
                reason = HceTransactionDeclineReason.CancelledByAppOrTerminal;
                break;
            default:
                reason = HceTransactionDeclineReason.Declined;
                break;
        }
        WelvivikError error = new WelvivikError(new WelvivikResult(code.getCode(), code.getMessage(), code.name()));
        callback.onDecline(context, reason, error, exposed(HceSession.getInstance().getTransactionData()));
    }

    /** Transactions the server still has pending after a synchronisation. */
    public final void dispatch(Context context, List<HceTransactionData> transactions) {
        for (HceTransactionData data : transactions) {
            callback.onPending(context, exposed(data));
        }
    }
}
