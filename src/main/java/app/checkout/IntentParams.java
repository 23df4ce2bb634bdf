package app.checkout;

import android.content.Context;
import android.content.Intent;

import fr.welvivik.exposed.WelvivikCheckoutTransactionService;

/**
 * A request to the checkout transaction service and what the checkout manager made of it: its
 * status, the transaction it carries and the id that matches the service's answer to it.
 */
public final class IntentParams {
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_TRANSACTION = "transaction";
    public static final String EXTRA_REQUEST_ID = "requestId";
    public static int sequence;
    public static int guardCounter;
    public boolean sessionRequest;
    public boolean statusFlag;
    public String firstArgument;
    public String secondArgument;
    public String thirdArgument;
    public Status status;
    public String transactionData;
    public String requestId;

    public enum Status {
        NO_TRANSACTION,
        SESSION,
        STATUS,
        TRANSACTION,
        BUSY,
        SERVICE_DISABLED,
        INVALID_TRANSACTION,
        DUPLICATE_TRANSACTION,
        OUTDATED_TRANSACTION,
        STARTED,
        STARTED_REPLACING,
        QUEUED
    }

    public final void setStatus(Status status) {
        this.status = status;
    }

    public final Status getStatus() {
        return this.status;
    }

    public final void setTransactionData(String transactionData) {
        this.transactionData = transactionData;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Hands a started checkout to the checkout transaction service.
     */
    public final void send(Context context) {
        if (this.status != Status.STARTED && this.status != Status.STARTED_REPLACING) {
            return;
        }
        Intent intent = new Intent(context, WelvivikCheckoutTransactionService.class);
        intent.putExtra(EXTRA_STATUS, this.status.name());
        intent.putExtra(EXTRA_TRANSACTION, this.transactionData);
        intent.putExtra(EXTRA_REQUEST_ID, this.requestId);
        context.startService(intent);
    }
}
