/*
 * Runs one payment attempt on the HceTransactionHandler it was built with. It first takes the
 * pending selectCommand and clears it from the handler. A finished handler only gets an empty
 * listener response. Otherwise a chain of checks runs: feature setting, device availability,
 * service binding, reader readiness, default card, selected application set, active application
 * and card expiry. When all pass, the handler is prepared with the card, advanced and given the
 * command; a TransactionException instead reports an error and completes the transaction.
 */
package app.nfc.apdu;

import app.archive.ApplicationSet;
import app.archive.CardRecord;
import app.device.CheckerRegistry;
import app.emv2.EmvApplicationActivator;
import app.emv2.EmvCardApplication;
import app.emv2.EventType;
import app.mapping.TransactionException;
import app.transaction.engine.ErrorCode;
import app.transaction.engine.TransactionHandle;
import app.hce.HceEventDispatcher;
import app.json.LogFormatter;
import app.lifecycle.ReportException;
import app.lifecycle.ServiceLocator;
import app.request3.ResultStatus;
import app.error.ApplicationHolder;
import app.error.WalletCore;

import java.util.Date;

/**
 * Runs the payment flow for the pending select command: checks the wallet state,
 * picks the active card and its application, then processes the command.
 * Any failure is reported to the terminal and completes the transaction.
 */
public final class PaymentTask implements Runnable {
    /**
     * run reads this value but does not write it.
     */
    public static int sequence = 1;
    public HceTransactionHandler session;

    @Override
    public final void run() {
        int counter = sequence;
        int next = ((counter | 45) << 1) - (counter ^ 45);
        int idx = next % 128;
        int selector = next % 2;
        HceTransactionHandler session = this.session;
        int token = HceTransactionHandler.stepIndex + 9;
        HceTransactionHandler.opCounter = token % 128;
        int checkCounter = token % 2;
        byte[] command;
        // Both branches take the command and set selectCommand to null, so a later run finds no
        // pending command. They differ only in the connected flag, which is true when stepIndex +
        // 9 is odd; for example stepIndex 0 gives 9, so connected is true.
        if (checkCounter != 0) {
            command = session.selectCommand;
            session.connected = true;
            session.selectCommand = null;
        } else {
            command = session.selectCommand;
            session.connected = false;
            session.selectCommand = null;
        }
        // A finished handler is not processed: the listener, if set, receives a null response with
        // the flag false, and the command is dropped.
        if (session.finished) {
            if (session.listener != null) {
                int current = HceTransactionHandler.stepIndex;
                int shift = ((current | 41) << 1) - (current ^ 41);
                HceTransactionHandler.opCounter = shift % 128;
                int checkTurn = shift % 2;
                session.listener.handleResponse(null, false);
            }
            int ident = HceTransactionHandler.opCounter + 29;
            HceTransactionHandler.stepIndex = ident % 128;
            if (ident % 2 == 0) {
                Object[] none = null;
                int length = none.length;
            }
        } else {
            try {
                // Each failed check throws a TransactionException with its own ErrorCode, and the
                // catch block at the end passes that code to the terminal.
                if (!WalletCore.getInstance().getConfigStore().getSettings().isEnabledFor(ApplicationHolder.CHECK_ENABLED)) {
                    throw new TransactionException(ErrorCode.FEATURE_DISABLED);
                }
                if (!CheckerRegistry.isAvailable(session.context)) {
                    throw new TransactionException(ErrorCode.NOT_ALLOWED);
                }
                ServiceLocator locator = ServiceLocator.getInstance();
                try {
                    // Binding failures map to error codes: REJECTED becomes SERVICE_ERROR,
                    // CONFLICT becomes TIMEOUT_ERROR, and any other type becomes UNKNOWN. Because
                    // the thrown exception also reaches the outer catch, the listener receives
                    // blockI twice on this path.
                    locator.bind(ServiceLocator.Scope.LOCAL);
                } catch (ReportException reportException) {
                    session.listener.handleResponse(ConstantBlocks.getBlockI(), true);
                    if (reportException.getType() == ReportException.Type.REJECTED) {
                        throw new TransactionException(ErrorCode.SERVICE_ERROR);
                    }
                    if (reportException.getType() == ReportException.Type.CONFLICT) {
                        throw new TransactionException(ErrorCode.TIMEOUT_ERROR);
                    }
                    throw new TransactionException(ErrorCode.UNKNOWN);
                }
                int counter5 = HceTransactionHandler.opCounter;
                int token2 = (counter5 & 41) + (counter5 | 41);
                HceTransactionHandler.stepIndex = token2 % 128;
                // A reader that is not ready stops the flow with ABORTED before the card records
                // are read.
                boolean ready = session.reader.isReady();
                if (token2 % 2 == 0) {
                    int divide = 64 / 0;
                }
                if (!ready) {
                    throw new TransactionException(ErrorCode.ABORTED);
                }
                // An empty record collection yields NO_APPLICATION, which keeps "no cards at all"
                // apart from "default card missing" (NOT_FOUND).
                if (session.reader.getCardRecords().isEmpty()) {
                    throw new TransactionException(ErrorCode.NO_APPLICATION);
                }
                // The card is looked up by the reader's default card id; getCardRecords is called
                // a second time for this lookup.
                CardRecord activeCard = session.reader.getCardRecords().get(session.reader.getDefaultCardId());
                if (activeCard == null) {
                    throw new TransactionException(ErrorCode.NOT_FOUND);
                }
                String selected = activeCard.getSelectedName();
                ApplicationSet cardApplications;
                // No selected name means no application set, which is reported as NO_CARD just
                // below.
                if (selected == null) {
                    cardApplications = null;
                } else {
                    int counter6 = HceTransactionHandler.opCounter;
                    int token3 = (counter6 & 13) + (counter6 | 13);
                    HceTransactionHandler.stepIndex = token3 % 128;
                    int checkTurn = token3 % 2;
                    cardApplications = activeCard.getApplication(selected);
                }
                if (cardApplications == null) {
                    throw new TransactionException(ErrorCode.NO_CARD);
                }
                // If a preferred application exists and can be found, it must be an
                // EmvCardApplication in state ACTIVE and is then selected. Otherwise the set needs
                // at least one sorted application and hasState must report ACTIVE.
                String preferredName = cardApplications.getPreferredName();
                if (preferredName != null && cardApplications.findApplication(preferredName) != null) {
                    EmvApplicationActivator app = cardApplications.findApplication(preferredName);
                    if (!(app instanceof EmvCardApplication)) {
                        throw new TransactionException(ErrorCode.INVALID_STATE);
                    }
                    if (app.getState() != EventType.ACTIVE) {
                        throw new TransactionException(ErrorCode.INVALID_STATE);
                    }
                    cardApplications.selectPreferred(app);
                } else {
                    if (cardApplications.getSortedApplications().size() == 0) {
                        // Logs a message built from two HceTransactionHandler.decodeString
                        // results, both interned, before failing with INVALID_STATE.
                        LogFormatter.log(HceTransactionHandler.decodeString(11, 5, "", true, 220).intern(), HceTransactionHandler.decodeString(76, 38, "", true, 214).intern());
                        throw new TransactionException(ErrorCode.INVALID_STATE);
                    }
                    if (!cardApplications.hasState(EventType.ACTIVE)) {
                        throw new TransactionException(ErrorCode.INVALID_STATE);
                    }
                    int current3 = HceTransactionHandler.opCounter;
                    int shift2 = ((current3 | 61) << 1) - (current3 ^ 61);
                    HceTransactionHandler.stepIndex = shift2 % 128;
                    int checkTurn2 = shift2 % 2;
                }
                // before is called on the expiry date, so getExpiryDate must not return null; an
                // expiry earlier than now fails with EXPIRED.
                Date date = activeCard.getExpiryDate();
                Date now = new Date();
                if (date.before(now)) {
                    throw new TransactionException(ErrorCode.EXPIRED);
                }
                // The handler receives the card and applications first, then advances its state,
                // and only then processes the command taken at the start of run.
                session.prepareTransmit(activeCard, cardApplications);
                session.advanceState();
                session.processResponse(command);
                int counter7 = HceTransactionHandler.opCounter + 73;
                HceTransactionHandler.stepIndex = counter7 % 128;
                if (counter7 % 2 == 0) {
                    Object[] none = null;
                    int length = none.length;
                }
            } catch (TransactionException e) {
                // Only TransactionException is caught here; other runtime exceptions leave run. On
                // this path the listener gets blockI and the terminal receives the error code. The
                // cast requires the terminal to be an HceEventDispatcher. The status sink is set
                // to DONE before completeTransaction is given it.
                session.listener.handleResponse(ConstantBlocks.getBlockI(), true);
                TransactionHandle terminal = session.terminal;
                int counter8 = TransactionException.counter;
                // Equals TransactionException.counter + 75, which is stored in tickMarker.
                int token4 = ((counter8 | 75) << 1) - (counter8 ^ 75);
                TransactionException.tickMarker = token4 % 128;
                int selector2 = token4 % 2;
                ErrorCode code = e.errorCode;
                int idx8 = TransactionException.tickMarker;
                int next8 = (idx8 ^ 89) + ((idx8 & 89) << 1);
                TransactionException.counter = next8 % 128;
                if (next8 % 2 != 0) {
                    Object[] none = null;
                    int length = none.length;
                }
                ((HceEventDispatcher) terminal).dispatchError(code, null);
                session.statusSink.setStatus(ResultStatus.DONE);
                session.completeTransaction(session.statusSink);
            }
        }
        int next4 = sequence + 82 - 1;
        int idx10 = next4 % 128;
        if (next4 % 2 != 0) {
            throw null;
        }
    }

    /**
     * The handler is stored as given, and run dereferences it immediately.
     */
    public PaymentTask(HceTransactionHandler session) {
        this.session = session;
    }
}
