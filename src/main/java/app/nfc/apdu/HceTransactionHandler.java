/*
 * Drives one card-emulation payment session: each raw command from the terminal goes to
 * processResponse, which parses it and, depending on the integer state, answers with a fixed block
 * or a PPSE directory, or passes it to a per-scheme transaction step picked in handleCommand. The
 * state moves from 0 (idle) to 1 after prepareTransmit and to 2 after advanceState. It reaches 3
 * once a step accepts a SELECT, and completeTransaction takes it from 2 or 3 back to 1. The wallet
 * session manager calls back through onUpdate, onFinish, onCancel and onComplete; while still
 * connected, the last three report an error to the terminal dispatcher and end the transaction.
 * Session tasks run on a worker handler thread, and the shutdown notification runs on a separate
 * callback thread.
 */
package app.nfc.apdu;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import fr.welvivik.sdk.exception.WalletValidationException;
import fr.welvivik.sdk.transaction.hce.HceTransactionStep;
import fr.welvivik.sdk.transaction.hce.HceTransactionStepName;

import app.archive.ApplicationSet;
import app.archive.CardRecord;
import app.apdu.EmvHceTransactionHandler;
import app.callback2.ResultListener;
import app.callback2.WalletSessionManager;
import app.codec.PaymentTransactionHandler;
import app.codec2.HceResponseHandler;
import app.codec3.TlvRecord;
import app.bytes2.ByteConstants;
import app.bytes2.HexCodec;
import app.emv2.EmvApplicationBase;
import app.emv2.EmvCardApplication;
import app.emv2.EventType;
import app.emv2.HceApplication;
import app.emv2.JcbApplication;
import app.error.WalletCore;
import app.hce.HceEventDispatcher;
import app.hce.HceSession;
import app.hce.steps.AbstractTransaction;
import app.hce.steps.StepHolder;
import app.hce.steps.TransactionCallbacks;
import app.intent.ViewUtils;
import app.keystore.OnboardingController;
import app.lifecycle.ServiceLocator;
import app.config.ReportBuilder;
import app.prompt.state.CredentialsRequest;
import app.request3.ClientConfig;
import app.request3.PageLoader;
import app.request3.ResultStatus;
import app.transaction.TransactionHandler;
import app.transaction.engine.ErrorCode;
import app.transaction.engine.TransactionHandle;
import protocol.state.CallbackStatus;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

public final class HceTransactionHandler implements ResultListener, TransactionCallbacks {

    /**
     * Subtracted from every character in decodeString; because it is static and mutable, changing
     * it alters every later decode, including the thread names below.
     */
    public static int decodeOffset = 121;
    // Flow counters stepped by the session tasks.
    public static int stepIndex;
    public static int opCounter = 1;

    public Context context;
    public TransactionHandle terminal;
    public ConstantBlocks session;
    public TransactionHandler apduParser;
    public WalletSessionManager channel;
    public PageLoader statusSink;
    /**
     * Session phase: 0 idle, 1 request prepared, 2 ready for SELECT, 3 a scheme step owns extended
     * commands; other values make processResponse ignore secured commands.
     */
    public int state;
    public app.hce.HceTransactionHandler listener;
    public boolean finished;
    /**
     * True from construction until the first of onFinish, onCancel, onComplete or terminate clears
     * it, so the error report and completion inside those run at most once.
     */
    public boolean connected;
    public byte[] selectCommand;
    public WalletCore reader;
    public ApplicationSet response;
    public CardRecord request;
    public AbstractTransaction activeStep;
    /**
     * One-based position of the application last chosen by prefix match, counted over active
     * applications only; 0 means the search starts from the first.
     */
    public int lastResult = 0;
    /**
     * Created at field initialisation, so the constructor can start it and take its looper before
     * anything else.
     */
    public HandlerThread workerThread = new HandlerThread(decodeString(10, 9, "", true, 223).intern(),
            Process.THREAD_PRIORITY_URGENT_DISPLAY);
    public Handler workerHandler;
    public HandlerThread callbackThread;
    public Handler callbackHandler;

    public HceTransactionHandler(Context context, app.hce.HceTransactionHandler listener, TransactionHandle terminal, byte[] selectCommand) {
        // A HandlerThread has a looper only after start(), so each Handler is built after its
        // thread is started.
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        callbackThread = new HandlerThread(decodeString(22, 4, "", true, 224).intern(),
                Process.THREAD_PRIORITY_URGENT_DISPLAY);
        callbackThread.start();
        callbackHandler = new Handler(callbackThread.getLooper());
        this.selectCommand = selectCommand;
        this.connected = true;
        workerHandler.post(new StartedStepTask(terminal));
        this.listener = listener;
        this.context = context;
        this.terminal = terminal;
        this.session = new ConstantBlocks();
        this.apduParser = new TransactionHandler(this.session);
        this.channel = new WalletSessionManager(context, this);
        this.statusSink = new PageLoader(ClientConfig.DEFAULT);
        try {
            // A validation failure is swallowed, leaving the handler built and still marked
            // connected but without a started session.
            this.channel.startSession(null, null, new NfcStatusProvider());
        } catch (WalletValidationException e) {
            // Validation errors are ignored.
        }
    }

    /**
     * Makes later commands get a null answer in processResponse and returns the state to 0, so
     * prepareTransmit will accept a new request.
     */
    public final void markFinished() {
        this.finished = true;
        this.state = 0;
    }

    @Override
    public final synchronized void onStart() {
        // No action needed.
    }

    @Override
    public final synchronized void onUpdate(WalletCore reader1, PageLoader gr) {
        // Kept for handleCommand, which reads its card store when the PPSE is selected.
        this.reader = reader1;
        if (this.connected) {
            workerHandler.post(new PaymentTask(this));
        }
    }

    @Override
    public final void onFinish() {
        synchronized (this) {
            if (this.channel != null) {
                this.channel.release();
            }
            if (this.connected) {
                this.connected = false;
                this.listener.handleResponse(ConstantBlocks.getBlockI(), true);
                ((HceEventDispatcher) this.terminal).dispatchError(ErrorCode.ABORTED, null);
                statusSink.setStatus(ResultStatus.ERROR);
                completeTransaction(statusSink);
            }
            this.finished = true;
        }
    }

    @Override
    public final void onError(OnboardingController err) {
        if (this.channel != null) {
            this.channel.attachSession(err);
        }
    }

    @Override
    public final void onCancel(PageLoader gr) {
        synchronized (this) {
            if (this.channel != null) {
                this.channel.release();
            }
            ResultStatus rs = gr.getStatus();
            if (this.connected) {
                this.connected = false;
                ErrorCode kv;
                switch (rs) {
                    case OK:
                        kv = ErrorCode.FAILED;
                        break;
                    case ERROR:
                    case SCA_TIMEOUT:
                        kv = ErrorCode.INTERRUPTED;
                        break;
                    case SCA_CANCELLED:
                    case SCA_ABORTED:
                        kv = ErrorCode.ABORTED;
                        break;
                    default:
                        kv = ErrorCode.UNEXPECTED;
                        break;
                }
                this.listener.handleResponse(ConstantBlocks.getBlockI(), true);
                ((HceEventDispatcher) this.terminal).dispatchError(kv, null);
                statusSink.setStatus(rs);
                completeTransaction(statusSink);
            }
            finished = true;
        }
    }

    @Override
    public final void onComplete(CredentialsRequest sr, CallbackStatus st, PageLoader gr) {
        synchronized (this) {
            if (this.channel != null) {
                this.channel.release();
            }
            if (this.connected) {
                this.connected = false;
                this.listener.handleResponse(ConstantBlocks.getBlockI(), true);
                ((HceEventDispatcher) this.terminal).dispatchError(ErrorCode.ABORTED, null);
                gr.setStatus(ResultStatus.ERROR);
                completeTransaction(gr);
            }
            this.finished = true;
        }
    }

    public final void shutdown(SessionEndReason reason) {
        try {
            // Blocks the caller until the NotifyTask posted on the callback thread counts down the
            // one-count latch; if the wait is interrupted, the thread is quit at once.
            CountDownLatch latch = new CountDownLatch(1);
            callbackHandler.post(new NotifyTask(this, reason, latch));
            latch.await();
        } catch (InterruptedException e) {
            // Shutdown continues without waiting.
        }
        // quitSafely lets messages already queued, including the notification, run before the
        // looper stops.
        callbackThread.quitSafely();
    }

    public final void processResponse(byte[] rawResponse) {
        // After markFinished, terminate or a session callback, every command is answered with null
        // and no parsing takes place.
        if (this.finished) {
            this.listener.handleResponse(null, false);
            return;
        }
        ApduCommand command = this.apduParser.parseResponse(rawResponse);
        // Commands that are not secured are echoed back unchanged; a SELECT among them first stops
        // a step that is not ready and drops the state to 2.
        if (!command.isSecured()) {
            if (command.getSource() == ApduSource.SELECT) {
                if (this.activeStep != null && !this.activeStep.isReady()) {
                    this.activeStep.start();
                    this.activeStep = null;
                    this.state = 2;
                }
            }
            this.listener.handleResponse(command.getRawBytes(), false);
            return;
        }
        // Secured commands are rejected with the fixed block in states 0 and 1; in states 2 and 3
        // only a non-extended SELECT reaches handleCommand.
        switch (this.state) {
            case 0:
            case 1:
                this.listener.handleResponse(ConstantBlocks.getBlockI(), false);
                break;
            case 2:
                if (command.isExtended()) {
                    this.listener.handleResponse(ConstantBlocks.getBlockI(), false);
                } else if (command.getSource() == ApduSource.SELECT) {
                    handleCommand(command);
                } else {
                    this.listener.handleResponse(ConstantBlocks.getBlockI(), false);
                }
                break;
            case 3:
                if (command.isExtended()) {
                    // In state 3 the active step gets the raw bytes of extended commands; with no
                    // step the transaction ends as ERROR before the reject block is sent.
                    if (activeStep != null) {
                        activeStep.processBytes(rawResponse);
                        return;
                    }
                    statusSink.setStatus(ResultStatus.ERROR);
                    completeTransaction(statusSink);
                    this.listener.handleResponse(ConstantBlocks.getBlockI(), false);
                } else if (command.getSource() == ApduSource.SELECT) {
                    handleCommand(command);
                } else {
                    this.listener.handleResponse(ConstantBlocks.getBlockI(), false);
                }
                break;
            default:
                break;
        }
    }

    public final void finishWith(PageLoader gr) {
        completeTransaction(gr);
    }

    /**
     * Resets the session and stops the worker thread. If still connected, it reports
     * TransactionTerminated and releases the service locator. Otherwise, when the locator is
     * active and no transaction is running, it reports the end reason and completes as CANCELED.
     */
    public final void terminate(SessionEndReason cc) {
        synchronized (this) {
            this.state = 0;
            if (channel != null) {
                this.channel.release();
            }
            if (response != null) {
                this.response.clearPreferences();
            }
            this.lastResult = 0;
            this.finished = true;
            this.workerThread.quitSafely();
            ServiceLocator compositionRoot = ServiceLocator.getInstance();
            if (this.connected) {
                selectCommand = null;
                this.connected = false;
                ((HceEventDispatcher) this.terminal).dispatchStep(
                        new HceTransactionStep(new StepHolder(HceTransactionStepName.TransactionTerminated, 5)));
                compositionRoot.release(context);
                return;
            }
            if (compositionRoot.isActive()) {
                if (HceSession.getInstance().getActiveTransaction() == null) {
                    ReportBuilder diagnosticContext = null;
                    if (this.activeStep != null) {
                        diagnosticContext = this.activeStep.getContext();
                    }
                    // Only PPSE_UNDEFINED (TIMEOUT) and STEP_RESTART (CARD_ERROR) produce an error
                    // report; other reasons go straight to completion.
                    switch (cc) {
                        case PPSE_UNDEFINED:
                            ((HceEventDispatcher) this.terminal).dispatchError(ErrorCode.TIMEOUT, diagnosticContext);
                            break;
                        case STEP_RESTART:
                            ((HceEventDispatcher) this.terminal).dispatchError(ErrorCode.CARD_ERROR, diagnosticContext);
                            break;
                        default:
                            break;
                    }
                    this.statusSink.setStatus(ResultStatus.CANCELED);
                    completeTransaction(this.statusSink);
                }
            }
        }
    }

    public final synchronized boolean isConnected() {
        return this.connected;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    /**
     * Moves state 1 to 2 and reports true; in any other state it changes nothing and returns
     * false.
     */
    public final boolean advanceState() {
        switch (this.state) {
            case 1:
                this.state = 2;
                return true;
            default:
                return false;
        }
    }

    /**
     * Only accepted while idle: stores the card record and application set used by handleCommand
     * and moves to state 1; otherwise returns false and keeps the earlier pair.
     */
    public final boolean prepareTransmit(CardRecord request1, ApplicationSet response1) {
        if (this.state == 0) {
            this.response = response1;
            this.request = request1;
            this.state = 1;
            return true;
        }
        return false;
    }

    public final void handleCommand(ApduCommand command) {
        byte[] aid = command.getPayload();
        // A new SELECT stops whatever step was running and falls back to state 2 before the new
        // AID is looked at.
        if (this.activeStep != null) {
            this.activeStep.start();
            this.activeStep = null;
            this.state = 2;
        }
        if (Arrays.equals(ByteConstants.getKeyMaterial(), aid)) {
            // PPSE selection: answer with the directory, or reject when no application can be used.
            byte[] metadata = this.response.getSelectData();
            // The directory is served if the card store accepts the application set or, failing
            // that, the set has a supported application.
            boolean found = reader.getCardStore().accepts(this.response);
            if (!found) {
                found = this.response.hasSupportedApplication();
            }
            byte[] responseBlock;
            if (found) {
                responseBlock = TlvRecord.concatBytes(metadata, ConstantBlocks.getBlockA());
            } else {
                responseBlock = ConstantBlocks.getBlockI();
                ((HceEventDispatcher) this.terminal).dispatchError(ErrorCode.REJECTED, null);
                this.statusSink.setStatus(ResultStatus.OK);
            }
            // The second argument is true only on rejection; the listener's return value decides
            // whether the PPSE step is reported or the failure completes the transaction.
            boolean transition = this.listener.handleResponse(responseBlock, !found);
            if (transition) {
                if (found) {
                    ((HceEventDispatcher) this.terminal).dispatchStep(
                            new HceTransactionStep(new StepHolder(HceTransactionStepName.PpseSelected, 1)));
                    return;
                }
                completeTransaction(this.statusSink);
            }
            return;
        }
        // P2 of 2 asks for the next occurrence (ISO 7816 SELECT), so any other P2 resets the
        // cursor. Example: active AIDs A0 01, A0 02, A0 03 with the partial AID A0. A first SELECT
        // picks index 0 and sets lastResult to 1; a next-occurrence SELECT skips index 0, since 1
        // is not above 1, and takes index 1, setting lastResult to 2.
        if (command.getP2() != 2) {
            this.lastResult = 0;
        }
        // An exact AID match wins; otherwise take the next prefix match after the one returned last.
        int idx = 0;
        EmvCardApplication app = null;
        for (EmvCardApplication candidate : this.response.getSortedApplications()) {
            if (candidate.getState() != EventType.ACTIVE) {
                continue;
            }
            byte[] current = candidate.getAidBytes();
            if (Arrays.equals(current, aid)) {
                app = candidate;
                break;
            }
            if (HexCodec.hasPrefix(current, aid) && idx + 1 > this.lastResult) {
                this.lastResult = idx + 1;
                app = candidate;
                break;
            }
            idx++;
        }
        // No exact or further prefix match: the cursor restarts and the fixed not-found block is
        // returned.
        if (app == null) {
            this.lastResult = 0;
            this.listener.handleResponse(ConstantBlocks.getBlockG(), false);
            return;
        }
        if (app.isBlocked()) {
            this.listener.handleResponse(ConstantBlocks.getBlockG(), false);
            return;
        }
        AbstractTransaction step;
        // The application's configuration picks the step class, and the cast must agree with it;
        // an unmapped configuration ends the transaction as ERROR.
        switch (app.getConfig()) {
            case HCE:
                step = new HceResponseHandler(context, this.listener, terminal, channel, reader, request, response, (HceApplication) app, this);
                break;
            case HCE_ISSUER_MASTERCARD:
            case IDEMIA:
                step = new PaymentTransactionHandler(context, this.listener, terminal, channel, reader, request, response, (EmvApplicationBase) app, this);
                break;
            case HCE_IDEMIA_PURE:
            case HCE_IDEMIA_WISE:
                step = new EmvHceTransactionHandler(context, this.listener, terminal, channel, reader, request, response, (EmvCardApplication) app, this);
                break;
            case JCB:
                step = new app.handshake.HceTransactionHandler(context, this.listener, terminal, channel, reader, request, response, (JcbApplication) app, this);
                break;
            default:
                step = null;
                break;
        }
        if (step == null) {
            statusSink.setStatus(ResultStatus.ERROR);
            completeTransaction(statusSink);
            return;
        }
        // A step that accepts the SELECT becomes active and moves the session to state 3, where it
        // receives later extended commands.
        boolean transition = step.handleRequest(command);
        if (transition) {
            this.state = 3;
            this.activeStep = step;
        }
    }

    /**
     * A failed result is submitted to the service locator, reported as TransactionTerminated and
     * released. Returns true only when an active transaction (state 2 or 3) is rolled back to
     * state 1 and its step stopped.
     */
    public final boolean completeTransaction(PageLoader gr) {
        if (!gr.isSuccessful()) {
            ServiceLocator coordinator = ServiceLocator.getInstance();
            coordinator.submit(context, gr);
            ((HceEventDispatcher) this.terminal).dispatchStep(
                    new HceTransactionStep(new StepHolder(HceTransactionStepName.TransactionTerminated, 5)));
            coordinator.release(context);
        }
        switch (this.state) {
            case 0:
            case 1:
                return false;
            case 2:
            case 3:
                this.state = 1;
                if (this.activeStep != null) {
                    this.activeStep.start();
                    this.activeStep = null;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds each character by adding key and subtracting decodeOffset, then reorders the buffer
     * through ViewUtils.copyArrays when offset is positive and reverses it when reverse is set.
     */
    public static String decodeString(int length, int offset, String encoded, boolean reverse, int key) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] buffer = new char[length];
        int i = 0;
        while (i < length) {
            buffer[i] = (char) (source[i] + key);
            buffer[i] = (char) (buffer[i] - HceTransactionHandler.decodeOffset);
            i++;
        }
        if (offset > 0) {
            char[] tmp = new char[length];
            ViewUtils.copyArrays(buffer, 0, tmp, 0, length, length, offset, tmp, 0, buffer, offset, tmp, offset, buffer, 0);
        }
        if (reverse) {
            char[] rev = new char[length];
            for (int r = 0; r < length; r++) {
                rev[r] = buffer[length - r - 1];
            }
            buffer = rev;
        }
        return new String(buffer);
    }
}
