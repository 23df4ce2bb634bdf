package app.hce;

import android.content.Context;

import app.mapping.HceTransactionData;
import app.transaction.engine.TransactionHandle;

import fr.welvivik.sdk.authentication.CustomerAuthenticationMethod;
import fr.welvivik.sdk.transaction.TransactionDecision;
import fr.welvivik.sdk.transaction.hce.HceTransactionStep;
import fr.welvivik.sdk.transaction.hce.HceTransactionUnknownReason;

import java.util.Date;

/**
 * The receiver of an HCE transaction's events, bound to the handler of the current session.
 */
public abstract class AbstractHceTransactionHandler implements TransactionHandle {

    public HceTransactionHandler host;

    public static HceTransactionHandler getHost(AbstractHceTransactionHandler handler) {
        return handler.host;
    }

    public final void setHost(HceTransactionHandler host) {
        this.host = host;
    }

    public abstract void dispatchStep(HceTransactionStep step);

    public abstract void reportUnknownResult(Context context, HceTransactionUnknownReason reason, HceTransactionData data);

    public abstract TransactionDecision finalizeTransaction(Context context, CustomerAuthenticationMethod method, Date date, HceTransactionData data);
}
