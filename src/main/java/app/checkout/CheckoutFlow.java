/*
 * Runs one wallet checkout for a service request, from choosing a card credential to reporting the
 * outcome through the checkout callback. The constructor parses the request payload; run() opens a
 * WalletSessionManager with this object as listener, and its onUpdate delivers the WalletCore.
 * onUpdate then checks settings and the current user, builds a selector rule from the channel, and
 * walks cards, application groups and applications to fix chosenOption, chosenDetail and
 * chosenCredential. An in-window match leads either to an offline EMV run or, online, to fetching
 * authentication methods and processing the EMV transaction with an encoded challenge. Results
 * return through handleDecline, onSuccessResult or onUnknownResult, which all end through
 * declineTransaction, resetSession and stopSelf.
 */
package app.checkout;

import android.content.Context;
import android.util.Base64;

import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethod;
import fr.welvivik.sdk.exception.WalletValidationException;
import fr.welvivik.sdk.transaction.TransactionDecision;
import fr.welvivik.sdk.transaction.checkout.CheckoutTransaction;
import fr.welvivik.sdk.transaction.checkout.CheckoutTransactionDeclineReason;
import fr.welvivik.sdk.transaction.checkout.WalletCheckoutTransactionCallback;

import app.auth.AbstractAuthenticationMethod;
import app.auth.AuthMethodCache;
import app.auth.CipherMode;
import app.archive.ApplicationSet;
import app.archive.CardRecord;
import app.callback2.ResultListener;
import app.callback2.WalletSessionManager;
import app.codec3.Amount;
import app.emv2.EventType;
import app.emv2.PaymentApplication;
import app.error.ApplicationHolder;
import app.error.WalletCore;
import app.fetch.DetailFetcher;
import app.fetch.DetailedResult;
import app.fetch.SharedSettingsProvider;
import app.keystore.OnboardingController;
import app.lifecycle.ReportException;
import app.lifecycle.ServiceLocator;
import app.mapping.TransactionBase;
import app.mapping2.CardType;
import app.mapping2.PageDatabase;
import app.payment.mapping.ErrorDescriptor;
import app.prompt.state.CredentialsRequest;
import app.request3.PageLoader;
import app.session.PaymentRequest;
import app.transaction.TransactionResult;
import app.transaction.TransactionHandler;
import app.transaction.engine.ErrorCode;
import app.transaction.engine.TransactionDecider;
import payment.emv.ActionType;
import payment.emv.EmvTransaction;
import protocol.state.CallbackStatus;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One object serves as the Runnable, the listener passed to WalletSessionManager and
 * EmvTransaction, and the decider passed to TransactionHandler, so every callback below reads and
 * writes the same selection fields.
 */
public final class CheckoutFlow implements Runnable, EmvTransaction.TransactionListener, TransactionDecider, ResultListener {
    /**
     * Service that owns this flow; it is passed to every callback and stopped with stopSelf on
     * each terminal path.
     */
    public WallpaperDownloadService service;
    /**
     * Application group of the chosen card, kept in step with chosenOption and chosenCredential;
     * its owner id and label are copied into transactionData when the card search ends.
     */
    public ApplicationSet chosenDetail;
    /**
     * Set when a matching application on an unexpired card is past its validity window; if no
     * in-window application is found, the flow declines with TIMEOUT.
     */
    public boolean timedOut;
    /**
     * Payload returned by processTransaction on COMPLETED; it is Base64-encoded before EMV
     * processing, and a null or empty array sends a null challenge.
     */
    public byte[] challengeData;
    /**
     * Merchant-facing callback from CheckoutManager; it receives credential requests,
     * finalization, decline, success and unknown outcomes.
     */
    public WalletCheckoutTransactionCallback callback;
    /**
     * Card chosen by the search in onUpdate; null until a matching application is found.
     */
    public CardRecord chosenOption;
    /**
     * Rule built from the transaction channel in onUpdate; its verdict must equal an application's
     * mode, and matches() must accept the application, before the application can be chosen.
     */
    public AbstractRule<PaymentApplication> selector;
    /**
     * Chosen payment application; its AID is sent with every credentials request, so it must be
     * set before isRequestReady or authenticateWithMethods reach that call.
     */
    public PaymentApplication chosenCredential;
    /**
     * Highest priority among in-window applications. It starts at 0, so only positive priorities
     * raise it; the value goes to CheckoutManager.setHighestPriority before an online payment.
     */
    public int highestLevel;
    /**
     * AIDs reported with credentials requests. Each in-window match appends the AID of
     * chosenCredential, not of the current application, so once awaitingAuth fixes the choice the
     * same AID is added again for every later match.
     */
    public List<String> rejectedKeys = new ArrayList<>();
    /**
     * Transaction parsed from the request payload; the search fills its card and EMV fields, and
     * each callback wraps it in a new CheckoutTransaction.
     */
    public CheckoutContext transactionData;
    /**
     * Incoming request; it supplies the payload, user id, validity and offline flags, and the
     * preferred card, group and application ids.
     */
    public IntentParams request;
    /**
     * WalletCore delivered by onUpdate; it is null before then, so isRequestReady and a SUCCESS
     * outcome in declineTransaction need onUpdate to have run.
     */
    public WalletCore transaction;
    /**
     * Becomes true when a matching application is found on a card whose expiry date has passed; at
     * the end of the search it turns a NO_ELIGIBLE_CARD decline into CARD_EXPIRED.
     */
    public boolean resolved;
    /**
     * Authentication options fetched by isRequestReady; authenticateWithMethods and EMV processing
     * read them afterwards.
     */
    public DetailedResult paymentOptions;
    /**
     * Session created in run(); released on completion, cancel, or when the wallet is not ready.
     */
    public WalletSessionManager challenge;
    /**
     * Set by the first in-window match; it ends the card search with proceed instead of a decline,
     * and later matches no longer replace the choice.
     */
    public boolean awaitingAuth;
    /**
     * Counters shared by all instances. Nearly every method advances them modulo 128, which keeps
     * them in 0..127, and their parity picks between paired branches.
     */
    public static int sequenceA;
    public static int sequenceB = 1;

    /**
     * The request must be non-null, because its payload is parsed here and the callback is
     * obtained from the CheckoutManager singleton before any session starts.
     */
    public CheckoutFlow(WallpaperDownloadService service, IntentParams request) {
        this.service = service;
        this.request = request;
        this.transactionData = CheckoutManager.parseTransaction(request.getPayload());
        this.callback = CheckoutManager.getInstance().createCallback(service);
    }

    /**
     * Shared ending for every outcome. The outcome is recorded on transactionData, and persist
     * also stores it as a PRIMARY page. A SUCCESS outcome restores the wallet and closes its
     * session lock, and reset calls resetTransaction with resetFlag. onDecline fires only when
     * both errorCode and reason are non-null. For example, onSuccessResult passes (null, null,
     * SUCCESS, false, true, true, final): it records, persists, closes the lock and resets, but
     * sends no decline.
     */
    public final void declineTransaction(ErrorCode errorCode, CheckoutTransactionDeclineReason reason, ExtConverter outcome, boolean declineFlag, boolean persist, boolean reset, boolean resetFlag) {
        int step = sequenceB + 109;
        sequenceA = step % 128;
        update:
        {
            if (step % 2 != 0) {
                CheckoutContext context = this.transactionData;
                int length = ((Object[]) null).length;
                if (context == null) {
                    break update;
                }
            } else if (this.transactionData == null) {
                break update;
            }
            // The outcome is stored before insertPage, so a persisted page carries it. When
            // transactionData is null, both steps are skipped.
            this.transactionData.setCurrency(outcome);
            if (persist) {
                new PageDatabase(this.service).insertPage(this.service, this.transactionData, CardType.PRIMARY);
            }
        }

        // This runs even when transactionData is null, but it dereferences this.transaction, so it
        // requires onUpdate to have supplied the WalletCore. restore comes first, then the lock is
        // cleared, flushed and closed in that order.
        if (outcome == ExtConverter.SUCCESS) {
            this.transaction.restore(this.service);
            this.transaction.getSessionManager().getLock().clear();
            this.transaction.getSessionManager().getLock().flush();
            this.transaction.getSessionManager().getLock().close();
            sequenceA = (sequenceB + 97) % 128;
        }

        // onUpdate and the session callbacks pass true; only a user-initiated handleDecline skips
        // the reset.
        if (reset) {
            int resetStep = sequenceB + 0x51;
            sequenceA = resetStep % 128;
            if (resetStep % 2 != 0) {
                CheckoutManager.getInstance().resetTransaction(this.service, resetFlag);
                int trap = 98 / 0;
            } else {
                CheckoutManager.getInstance().resetTransaction(this.service, resetFlag);
            }
        }

        // Offline completion and the success and unknown paths pass a null errorCode, so they
        // reach here without notifying onDecline.
        if (errorCode != null) {
            int declineStep = sequenceA + 0x67;
            sequenceB = declineStep % 128;
            if (declineStep % 2 != 0) {
                if (reason == null) {
                    return;
                }
            } else {
                int length = ((Object[]) null).length;
                if (reason == null) {
                    return;
                }
            }
            // The descriptor carries the numeric code, the message and the enum constant name, so
            // the merchant sees all three inside the WelvivikError.
            ErrorDescriptor descriptor = new ErrorDescriptor(errorCode.getCode(), errorCode.getMessage(), errorCode.name());
            this.callback.onDecline(this.service, reason, declineFlag, new WelvivikError(descriptor), new CheckoutTransaction(this.transactionData));
            sequenceA = (sequenceB + 0x71) % 128;
        }
    }

    /**
     * Starts any checkout that is waiting in CheckoutManager. The pending transaction id is read
     * and then cleared before beginCheckout runs on this flow's service, so this call consumes
     * that id and does nothing when none is pending.
     */
    public static void resetSession(CheckoutFlow flow) {
        sequenceB = (sequenceA + 7) % 128;
        String transactionId = CheckoutManager.getInstance().getTransactionId();
        if (transactionId != null) {
            int step = sequenceB + 0x41;
            sequenceA = step % 128;
            if (step % 2 == 0) {
                CheckoutManager.getInstance().clearTransactionId();
                CheckoutManager manager = CheckoutManager.getInstance();
                WallpaperDownloadService service = flow.service;
                manager.beginCheckout(service, transactionId).execute(service);
            } else {
                CheckoutManager.getInstance().clearTransactionId();
                CheckoutManager manager = CheckoutManager.getInstance();
                WallpaperDownloadService service = flow.service;
                manager.beginCheckout(service, transactionId).execute(service);
                int trap = 32 / 0;
            }
        }

        int endStep = sequenceA + 0x49;
        sequenceB = endStep % 128;
        if (endStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * This flow still owns the checkout only while the request's user id equals the manager's
     * current request id. getUserId must be non-null because equals is called on it, and a
     * mismatch makes callers stop without declining.
     */
    public final boolean isCurrentUser() {
        int step = sequenceA + 95;
        sequenceB = step % 128;
        if (step % 2 != 0) {
            if (this.request.getUserId().equals(CheckoutManager.getInstance().getRequestId())) {
                return true;
            }
        } else {
            boolean same = this.request.getUserId().equals(CheckoutManager.getInstance().getRequestId());
            int trap = 60 / 0;
            if (same) {
                return true;
            }
        }

        int endStep = sequenceB + 0x3f;
        sequenceA = endStep % 128;
        if (endStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return false;
    }

    /**
     * Fetches the payment options for the wallet's live currency and decides whether the payment
     * can proceed now. This requires this.transaction, a non-null currency value and
     * chosenCredential. It returns true only for the current user when the fetched options are
     * complete. Otherwise it asks for credentials, declines, or simply returns false for a
     * superseded user.
     */
    public final boolean isRequestReady() {
        // The Amount is built from the currency code of the live-data value, which is cast to
        // Currency; a missing value fails here.
        Amount currency = Amount.of(((Currency) this.transaction.getConfigStore().getCurrencyProvider().getCurrencyLiveData().getValue()).getCurrencyCode());
        CustomerCredentialRule rule = new CustomerCredentialRule(currency);
        // The fetcher receives both the currency and a CustomerCredentialRule built from it,
        // together with the parsed transaction.
        this.paymentOptions = new DetailFetcher(currency, rule, this.transactionData).fetch(new SharedSettingsProvider().build());
        if (this.isCurrentUser()) {
            if (this.paymentOptions.isComplete()) {
                sequenceB = (sequenceA + 0x29) % 128;
                return true;
            }
            // Incomplete options with a non-empty method list lead to a credentials request; a
            // null or empty list falls through to the NO_AUTHENTICATION_METHOD decline.
            if (this.paymentOptions.getMethods() != null) {
                int step = sequenceB + 0xf;
                sequenceA = step % 128;
                if (step % 2 != 0) {
                    this.paymentOptions.getMethods().isEmpty();
                    throw null;
                }
                if (!this.paymentOptions.getMethods().isEmpty()) {
                    // Each available method is wrapped for the SDK, and the callback receives them
                    // with the chosen AID and the rejected keys collected during card search;
                    // false tells onUpdate to stop until credentials arrive.
                    List<CustomerAuthenticationMethod> methods = new ArrayList<>();
                    Iterator<AbstractAuthenticationMethod> iterator = this.paymentOptions.getMethods().iterator();
                    sequenceB = (sequenceA + 33) % 128;
                    while (iterator.hasNext()) {
                        AbstractAuthenticationMethod method = iterator.next();
                        methods.add(new CustomerAuthenticationMethod(method));
                    }
                    this.callback.onCustomerCredentialsRequired(this.service, new CheckoutTransaction(this.transactionData), this.chosenCredential.getAid(), this.rejectedKeys, methods);
                    sequenceA = (sequenceB + 1) % 128;
                    return false;
                }
            }
            // Incomplete options with no methods cannot be authenticated, so the transaction is
            // declined with reset and the caller gets false.
            this.declineTransaction(ErrorCode.NO_AUTHENTICATION_METHOD, CheckoutTransactionDeclineReason.Declined, ExtConverter.DEFAULT, false, false, true, false);
            sequenceA = (sequenceB + 51) % 128;
            return false;
        }

        sequenceB = (sequenceA + 73) % 128;
        int endStep = sequenceA + 0x6b;
        sequenceB = endStep % 128;
        if (endStep % 2 == 0) {
            int trap = 1 / 0;
        }
        return false;
    }

    /**
     * Entry point when the service starts this flow. A valid request whose user id still matches
     * the manager's request id is declined as a timeout and the service stops. Otherwise a wallet
     * session opens with this object as listener, and its callbacks carry the flow on.
     */
    @Override
    public final void run() {
        int step = sequenceB + 0x33;
        sequenceA = step % 128;
        if (step % 2 == 0) {
            if (this.request.isValid()) {
                int userStep = sequenceA + 69;
                sequenceB = userStep % 128;
                boolean current;
                if (userStep % 2 != 0) {
                    current = this.isCurrentUser();
                } else {
                    current = this.isCurrentUser();
                    int trap = 43 / 0;
                }
                if (current) {
                    this.declineTransaction(ErrorCode.TIMEOUT, CheckoutTransactionDeclineReason.Timeout, ExtConverter.DEFAULT, false, false, true, false);
                    this.service.stopSelf();
                    sequenceB = (sequenceA + 7) % 128;
                    return;
                }
            }

            // A WalletValidationException while starting the session declines the transaction and
            // stops the service.
            try {
                // The session manager is kept in challenge so that later callbacks can attach
                // controllers to it or release it.
                this.challenge = new WalletSessionManager(this.service, this);
                this.challenge.startSession(null, null, new PaymentRequest());
            } catch (WalletValidationException e) {
                this.declineTransaction(ErrorCode.INTERNAL_ERROR, CheckoutTransactionDeclineReason.Declined, ExtConverter.DEFAULT, false, false, true, false);
                this.service.stopSelf();
            }
            return;
        }
        this.request.isValid();
        throw null;
    }

    /**
     * Asks TransactionHandler to process the chosen transaction with the fetched options.
     * COMPLETED stores the returned payload as challengeData, and true lets onUpdate start EMV
     * processing. AUTH_REQUIRED turns the returned cipher modes into authentication methods and
     * asks for credentials, declining when none are known. Any other status declines as
     * AUTHENTICATION_FAILED with reason Cancelled.
     */
    public final boolean authenticateWithMethods() {
        sequenceA = (sequenceB + 0x45) % 128;
        TransactionResult result = TransactionHandler.processTransaction(this.service, this, this.paymentOptions, this.transactionData);
        if (result.getStatus() == TransactionResult.CardResponseStatus.COMPLETED) {
            int step = sequenceA + 3;
            sequenceB = step % 128;
            if (step % 2 == 0) {
                this.challengeData = result.getPayload();
                return false;
            }
            this.challengeData = result.getPayload();
            return true;
        }
        if (result.getStatus() == TransactionResult.CardResponseStatus.AUTH_REQUIRED) {
            List<CustomerAuthenticationMethod> methods = new ArrayList<>();
            // An AuthMethodCache is constructed before its static getMethods() map is read below.
            new AuthMethodCache();
            Iterator<CipherMode> iterator = result.getMethodKeys().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    // When the key list is exhausted, the collected methods decide between a
                    // credentials request and a NO_AUTHENTICATION_METHOD decline; either way the
                    // method reports false so that no EMV run starts.
                    if (!methods.isEmpty()) {
                        this.callback.onCustomerCredentialsRequired(this.service, new CheckoutTransaction(this.transactionData), this.chosenCredential.getAid(), this.rejectedKeys, methods);
                    } else {
                        sequenceA = (sequenceB + 0xd) % 128;
                        this.declineTransaction(ErrorCode.NO_AUTHENTICATION_METHOD, CheckoutTransactionDeclineReason.Declined, ExtConverter.DEFAULT, false, false, true, false);
                    }
                    int endStep = sequenceA + 9;
                    sequenceB = endStep % 128;
                    if (endStep % 2 != 0) {
                        return false;
                    }
                    throw null;
                }
                int loopStep = sequenceA + 113;
                sequenceB = loopStep % 128;
                if (loopStep % 2 != 0) {
                    CipherMode mode = iterator.next();
                    // Cipher modes without an entry in the cache are skipped, so a result that
                    // lists only unknown modes ends in the decline above.
                    AbstractAuthenticationMethod method = (AbstractAuthenticationMethod) AuthMethodCache.getMethods().get(mode);
                    if (method != null) {
                        methods.add(new CustomerAuthenticationMethod(method));
                    }
                    sequenceB = (sequenceA + 0xb) % 128;
                    continue;
                }
                CipherMode mode = iterator.next();
                AuthMethodCache.getMethods().get(mode);
                throw null;
            }
        }
        // Statuses other than COMPLETED and AUTH_REQUIRED are reported with reason Cancelled
        // rather than Declined.
        this.declineTransaction(ErrorCode.AUTHENTICATION_FAILED, CheckoutTransactionDeclineReason.Cancelled, ExtConverter.DEFAULT, false, false, true, false);
        return false;
    }

    /**
     * Passes an onboarding controller to the open session, and does nothing when run() has not yet
     * created one.
     */
    @Override
    public final void onError(OnboardingController controller) {
        sequenceB = (sequenceA + 101) % 128;
        if (this.challenge != null) {
            int step = sequenceA + 0x67;
            sequenceB = step % 128;
            if (step % 2 == 0) {
                this.challenge.attachSession(controller);
                int trap = 87 / 0;
            } else {
                this.challenge.attachSession(controller);
            }
        }
        sequenceA = (sequenceB + 89) % 128;
    }

    @Override
    public final void onFinish() {
        sequenceB = (sequenceA + 0x1d) % 128;
    }

    @Override
    public final void onStart() {
        int step = sequenceB + 0x15;
        sequenceA = step % 128;
        if (step % 2 != 0) {
            int trap = 93 / 0;
        }
    }

    /**
     * The session completed without delivering a usable wallet. The session is released, the
     * checkout is declined as WALLET_UNAVAILABLE with declineFlag true, and the service stops; the
     * loader's final flag becomes resetFlag.
     */
    @Override
    public final void onComplete(CredentialsRequest credentialsRequest, CallbackStatus status, PageLoader loader) {
        sequenceA = (sequenceB + 41) % 128;
        if (this.challenge != null) {
            sequenceA = (sequenceB + 0x4f) % 128;
            this.challenge.release();
            sequenceB = (sequenceA + 77) % 128;
        }

        this.declineTransaction(ErrorCode.WALLET_UNAVAILABLE, CheckoutTransactionDeclineReason.Declined, ExtConverter.DEFAULT, true, false, true, loader.getDetails().isFinal());
        this.service.stopSelf();
        int endStep = sequenceA + 9;
        sequenceB = endStep % 128;
        if (endStep % 2 == 0) {
            int trap = 64 / 0;
        }
    }

    /**
     * Lets the merchant callback decide finalization. transactionBase must be a CheckoutContext,
     * otherwise the cast throws ClassCastException.
     */
    @Override
    public final TransactionDecision decide(Context context, CustomerAuthenticationMethod method, Date date, TransactionBase transactionBase) {
        TransactionDecision decision = this.callback.onFinalization(context, method, date, new CheckoutTransaction((CheckoutContext) transactionBase));
        sequenceA = (sequenceB + 0x25) % 128;
        return decision;
    }

    /**
     * The session was cancelled. The session is released, the loader status is mapped to an error
     * code, and the checkout is declined with reset and the loader's final flag before the service
     * stops.
     */
    @Override
    public final void onCancel(PageLoader loader) {
        int step = sequenceB + 81;
        sequenceA = step % 128;
        if (step % 2 == 0) {
            if (this.challenge != null) {
                this.challenge.release();
            }
        } else {
            WalletSessionManager current = this.challenge;
            int trap = 19 / 0;
            if (current != null) {
                this.challenge.release();
            }
        }

        ErrorCode errorCode;
        // The switch map is indexed by the status ordinal. Cases 1 to 5 give ABORTED, CANCELLED or
        // WALLET_UNAVAILABLE, and any other entry gives INTERNAL_ERROR.
        switch (StatusSwitchMap.pageStatusMap[loader.getStatus().ordinal()]) {
            case 1:
                errorCode = ErrorCode.SESSION_ABORTED;
                break;
            case 2:
            case 3:
                errorCode = ErrorCode.SESSION_CANCELLED;
                sequenceA = (sequenceB + 57) % 128;
                break;
            case 4:
            case 5:
                errorCode = ErrorCode.WALLET_UNAVAILABLE;
                break;
            default:
                errorCode = ErrorCode.INTERNAL_ERROR;
                sequenceB = (sequenceA + 95) % 128;
                break;
        }

        this.declineTransaction(errorCode, CheckoutTransactionDeclineReason.Declined, ExtConverter.DEFAULT, false, false, true, loader.getDetails().isFinal());
        this.service.stopSelf();
        int endStep = sequenceB + 0x77;
        sequenceA = endStep % 128;
        if (endStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Main step, run once the session delivers the WalletCore. It applies the guards, builds the
     * selector, searches cards for an application, and then either declines, runs the EMV
     * transaction offline, or starts online authentication. Each guard that declines returns at
     * once, and the service stops at the end unless online EMV processing has started.
     */
    @Override
    public final void onUpdate(WalletCore manager, PageLoader loader) {
        sequenceB = (sequenceA + 5) % 128;
        // The WalletCore is stored first because declineTransaction and isRequestReady use
        // this.transaction on every later path.
        this.transaction = manager;
        // Checkout must be enabled in the wallet settings, which are read from the WalletCore
        // singleton.
        if (!WalletCore.getInstance().getConfigStore().getSettings().isEnabled(ApplicationHolder.CHECKOUT)) {
            this.declineTransaction(ErrorCode.CHECKOUT_DISABLED, CheckoutTransactionDeclineReason.Declined, ExtConverter.DEFAULT, false, false, true, false);
            return;
        }

        try {
            // A superseded request stops the service without sending a decline, because the flow
            // that replaced it owns the callback.
            if (!this.isCurrentUser()) {
                this.service.stopSelf();
                return;
            }
            // A ReportException thrown by the user check or by binding the CHECKOUT scope is
            // converted to a decline: CONFLICT becomes SESSION_CONFLICT, REJECTED becomes
            // SESSION_REJECTED, and any other type becomes INTERNAL_ERROR.
            ServiceLocator.getInstance().bind(ServiceLocator.Scope.CHECKOUT);
        } catch (ReportException e) {
            ErrorCode errorCode;
            if (e.getType() == ReportException.Type.CONFLICT) {
                errorCode = ErrorCode.SESSION_CONFLICT;
                sequenceA = (sequenceB + 0x2d) % 128;
            } else if (e.getType() == ReportException.Type.REJECTED) {
                errorCode = ErrorCode.SESSION_REJECTED;
            } else {
                errorCode = ErrorCode.INTERNAL_ERROR;
                sequenceB = (sequenceA + 5) % 128;
            }
            this.declineTransaction(errorCode, CheckoutTransactionDeclineReason.Declined, ExtConverter.DEFAULT, false, false, true, false);
            this.service.stopSelf();
            return;
        }

        // A wallet that is not ready releases the session and declines as WALLET_UNAVAILABLE.
        if (!this.transaction.isReady()) {
            sequenceB = (sequenceA + 15) % 128;
            WalletSessionManager current = this.challenge;
            if (current != null) {
                current.release();
                sequenceB = (sequenceA + 0x53) % 128;
            }
            this.declineTransaction(ErrorCode.WALLET_UNAVAILABLE, CheckoutTransactionDeclineReason.Declined, ExtConverter.DEFAULT, false, false, true, false);
            return;
        }

        CheckoutContext context = this.transactionData;
        AbstractRule<PaymentApplication> rule;
        // The channel ordinal is mapped to a selector: case 1 builds a verdict rule and case 2 a
        // listed-credentials rule. Any other channel leaves the selector null and declines as
        // INTERNAL_ERROR.
        switch (ModeSwitchMap.channelMap[context.getChannel().ordinal()]) {
            case 1:
                rule = new CheckoutVerdictMode(context);
                break;
            case 2:
                rule = new CheckoutListedCredentialsMode(context);
                sequenceB = (sequenceA + 0x49) % 128;
                break;
            default:
                rule = null;
                break;
        }
        this.selector = rule;
        if (this.selector == null) {
            sequenceB = (sequenceA + 125) % 128;
            this.declineTransaction(ErrorCode.INTERNAL_ERROR, CheckoutTransactionDeclineReason.Declined, ExtConverter.DEFAULT, false, false, true, false);
            return;
        }

        WalletCore wallet = this.transaction;
        // Optional preferences from the request. Each one is used only if the card map, group map
        // or application map contains it, and otherwise the wallet's own default applies.
        String cardId = this.request.getCardId();
        String applicationId = this.request.getApplicationId();
        String appId = this.request.getAppId();
        sequenceA = (sequenceB + 0x5b) % 128;
        wallet.listCards();
        sequenceA = (sequenceB + 0x13) % 128;
        boolean proceed;
        selection:
        {
            declined:
            {
                ErrorCode errorCode;
                // A wallet without cards declines at once as NO_CARD, without entering the search
                // loop.
                if (!wallet.listCards().isEmpty()) {
                    // Three tried-lists hold card ids, group owner ids and application AIDs. The
                    // group and application lists are replaced whenever the search moves on to
                    // another card or group, so they only cover the current card.
                    List<String> triedCards = new ArrayList<>();
                    List<String> triedGroups = new ArrayList<>();
                    List<String> triedApplications = new ArrayList<>();
                    // Walk cards, their application groups and their applications until every candidate was tried.
                    while (true) {
                        // The card map is re-read on every pass, and the preferred id falls back
                        // to the active card when the requested card id is absent or null.
                        Map<String, CardRecord> cards = wallet.getRawCards();
                        String preferredCardId;
                        if (cardId != null) {
                            int cardStep = sequenceB + 0x23;
                            sequenceA = cardStep % 128;
                            if (cardStep % 2 != 0) {
                                boolean known = cards.containsKey(cardId);
                                int trap = 51 / 0;
                                preferredCardId = known ? cardId : wallet.getActiveCardId();
                            } else if (!cards.containsKey(cardId)) {
                                preferredCardId = wallet.getActiveCardId();
                            } else {
                                preferredCardId = cardId;
                            }
                        } else {
                            preferredCardId = wallet.getActiveCardId();
                        }

                        CardRecord card;
                        cardSearch:
                        {
                            CardRecord found;
                            pickCard:
                            {
                                // The preferred card is taken while it is untried, even if the map
                                // has no entry for it; a missing entry leaves card null and ends
                                // the search as if every card had been tried.
                                if (preferredCardId != null) {
                                    sequenceA = (sequenceB + 0x4d) % 128;
                                    if (!triedCards.contains(preferredCardId)) {
                                        found = cards.get(preferredCardId);
                                        break pickCard;
                                    }
                                }
                                // Without an untried preferred card, the first untried entry in
                                // the map's iteration order is used; if none is left, card is
                                // null.
                                Iterator<Map.Entry<String, CardRecord>> cardIterator = cards.entrySet().iterator();
                                while (true) {
                                    if (!cardIterator.hasNext()) {
                                        card = null;
                                        break cardSearch;
                                    }
                                    Map.Entry<String, CardRecord> cardEntry = cardIterator.next();
                                    if (!triedCards.contains(cardEntry.getKey())) {
                                        found = cardEntry.getValue();
                                        break;
                                    }
                                }
                            }
                            card = found;
                        }

                        // Every card has been tried, so the search ends here. A complete choice is
                        // copied into transactionData, and the outcome is picked in this order:
                        // awaitingAuth proceeds, timedOut declines as TIMEOUT, resolved declines
                        // as CARD_EXPIRED, and anything else declines as NO_ELIGIBLE_CARD.
                        if (card == null) {
                            if (this.chosenOption != null) {
                                int optionStep = sequenceB + 1;
                                sequenceA = optionStep % 128;
                                boolean hasDetail;
                                if (optionStep % 2 == 0) {
                                    hasDetail = this.chosenDetail != null;
                                } else {
                                    ApplicationSet detail = this.chosenDetail;
                                    int length = ((Object[]) null).length;
                                    hasDetail = detail != null;
                                }
                                // Card fields are copied only when card, group and application are
                                // all set, so a partial choice leaves transactionData unchanged.
                                if (hasDetail && this.chosenCredential != null) {
                                    this.transactionData.setCardId(this.chosenOption.getId());
                                    this.transactionData.setCardGraphicResource(this.chosenOption.getLegacyCode());
                                    this.transactionData.setCardLabel(this.chosenOption.getLegacyId());
                                    this.transactionData.setCardBin(this.chosenOption.getLabel());
                                    this.transactionData.setCardLastDigits(this.chosenOption.getSerialNumber());
                                    this.transactionData.setEmvApplicationGroupId(this.chosenDetail.getOwnerId());
                                    this.transactionData.setEmvApplicationGroupLabel(this.chosenDetail.getLabel());
                                    this.transactionData.setEmvApplicationId(this.chosenCredential.getAid());
                                }
                            }
                            if (this.awaitingAuth) {
                                int authStep = sequenceA + 3;
                                sequenceB = authStep % 128;
                                proceed = authStep % 2 != 0;
                                break selection;
                            }
                            if (this.timedOut) {
                                sequenceA = (sequenceB + 0xb) % 128;
                                this.declineTransaction(ErrorCode.TIMEOUT, CheckoutTransactionDeclineReason.Timeout, ExtConverter.DEFAULT, false, false, true, false);
                                sequenceB = (sequenceA + 1) % 128;
                                break declined;
                            }
                            // The break leaves the loop with errorCode set, and the shared decline
                            // below the loop then uses it.
                            if (!this.resolved) {
                                errorCode = ErrorCode.NO_ELIGIBLE_CARD;
                                break;
                            }
                            // resolved means the only matches were on expired cards, so this case
                            // is declined as CARD_EXPIRED instead of NO_ELIGIBLE_CARD.
                            this.declineTransaction(ErrorCode.CARD_EXPIRED, CheckoutTransactionDeclineReason.Declined, ExtConverter.DEFAULT, false, false, true, false);
                            sequenceB = (sequenceA + 7) % 128;
                            break declined;
                        }

                        Map<String, ApplicationSet> groups = card.getApplicationMap();
                        ApplicationSet group;
                        groupSearch:
                        {
                            noGroup:
                            {
                                // A card with a null group map, or with all of its groups tried,
                                // yields a null group, and the card is then marked tried.
                                if (groups != null) {
                                    String preferredGroupId;
                                    groupKey:
                                    {
                                        // The requested application id is used as a group key only
                                        // if this card has that group; otherwise the card's
                                        // selected name is the preferred group.
                                        if (applicationId != null) {
                                            int keyStep = sequenceA + 0x43;
                                            sequenceB = keyStep % 128;
                                            if (keyStep % 2 == 0) {
                                                boolean known = groups.containsKey(applicationId);
                                                int trap = 86 / 0;
                                                if (known) {
                                                    preferredGroupId = applicationId;
                                                    break groupKey;
                                                }
                                            } else if (groups.containsKey(applicationId)) {
                                                preferredGroupId = applicationId;
                                                break groupKey;
                                            }
                                        }
                                        preferredGroupId = card.getSelectedName();
                                        sequenceA = (sequenceB + 0x5d) % 128;
                                    }
                                    ApplicationSet found;
                                    pickGroup:
                                    {
                                        // Group choice follows the card rule: the preferred group
                                        // while untried, otherwise the first untried map entry.
                                        if (preferredGroupId != null) {
                                            sequenceA = (sequenceB + 0x41) % 128;
                                            if (!triedGroups.contains(preferredGroupId)) {
                                                found = groups.get(preferredGroupId);
                                                break pickGroup;
                                            }
                                        }
                                        Iterator<Map.Entry<String, ApplicationSet>> groupIterator = groups.entrySet().iterator();
                                        sequenceB = (sequenceA + 0x6b) % 128;
                                        while (true) {
                                            if (!groupIterator.hasNext()) {
                                                break noGroup;
                                            }
                                            sequenceB = (sequenceA + 0x57) % 128;
                                            Map.Entry<String, ApplicationSet> groupEntry = groupIterator.next();
                                            if (!triedGroups.contains(groupEntry.getKey())) {
                                                int pickStep = sequenceB + 0x2f;
                                                sequenceA = pickStep % 128;
                                                if (pickStep % 2 != 0) {
                                                    group = groupEntry.getValue();
                                                    int trap = 98 / 0;
                                                    break groupSearch;
                                                }
                                                found = groupEntry.getValue();
                                                break;
                                            }
                                            sequenceA = (sequenceB + 65) % 128;
                                        }
                                    }
                                    group = found;
                                    break groupSearch;
                                }
                                sequenceA = (sequenceB + 0x3b) % 128;
                            }
                            group = null;
                        }

                        applicationLoop:
                        {
                            // No group is left on this card, so the card is marked tried and the
                            // group and application lists are cleared for the next card.
                            if (group == null) {
                                triedCards.add(card.getId());
                                triedGroups = new ArrayList<>();
                                triedApplications = new ArrayList<>();
                            } else {
                                int loopStep = sequenceB + 37;
                                sequenceA = loopStep % 128;
                                if (loopStep % 2 != 0) {
                                    group.toNamedMap();
                                    throw null;
                                }
                                Map<String, PaymentApplication> applications = group.toNamedMap();
                                String preferredApplicationId;
                                applicationKey:
                                {
                                    // The requested AID applies only if this group contains it;
                                    // otherwise the group's preferred key is used.
                                    if (appId != null) {
                                        int keyStep = sequenceA + 57;
                                        sequenceB = keyStep % 128;
                                        if (keyStep % 2 == 0) {
                                            boolean known = applications.containsKey(appId);
                                            int trap = 78 / 0;
                                            if (known) {
                                                preferredApplicationId = appId;
                                                break applicationKey;
                                            }
                                        } else if (applications.containsKey(appId)) {
                                            preferredApplicationId = appId;
                                            break applicationKey;
                                        }
                                    }
                                    preferredApplicationId = group.getPreferredKey();
                                    sequenceB = (sequenceA + 51) % 128;
                                }
                                PaymentApplication application;
                                pickApplication:
                                {
                                    // Application choice follows the same rule: the preferred AID
                                    // while untried, otherwise the first untried entry, otherwise
                                    // null.
                                    if (preferredApplicationId != null) {
                                        sequenceA = (sequenceB + 13) % 128;
                                        if (!triedApplications.contains(preferredApplicationId)) {
                                            application = applications.get(preferredApplicationId);
                                            break pickApplication;
                                        }
                                    }
                                    Iterator<Map.Entry<String, PaymentApplication>> applicationIterator = applications.entrySet().iterator();
                                    while (true) {
                                        if (applicationIterator.hasNext()) {
                                            int entryStep = sequenceB + 0x35;
                                            sequenceA = entryStep % 128;
                                            Map.Entry<String, PaymentApplication> applicationEntry;
                                            if (entryStep % 2 != 0) {
                                                applicationEntry = applicationIterator.next();
                                                boolean tried = triedApplications.contains(applicationEntry.getKey());
                                                int length = ((Object[]) null).length;
                                                if (tried) {
                                                    continue;
                                                }
                                            } else {
                                                applicationEntry = applicationIterator.next();
                                                if (triedApplications.contains(applicationEntry.getKey())) {
                                                    continue;
                                                }
                                            }
                                            application = applicationEntry.getValue();
                                            sequenceB = (sequenceA + 0x7d) % 128;
                                            break;
                                        }
                                        sequenceA = (sequenceB + 0x13) % 128;
                                        application = null;
                                        break;
                                    }
                                }

                                // The group has no untried application left, so it is marked tried
                                // by its owner id and the application list is cleared for the next
                                // group.
                                if (application == null) {
                                    triedGroups.add(group.getOwnerId());
                                    triedApplications = new ArrayList<>();
                                    sequenceA = (sequenceB + 13) % 128;
                                } else {
                                    // The AID is marked tried before any check, so an application
                                    // that fails the filters below is never looked at again on
                                    // this card.
                                    triedApplications.add(application.getAid());
                                    // An application must be in EventType.READY, its mode must
                                    // equal the selector's verdict, and the selector must accept
                                    // it; anything else is skipped without changing the choice.
                                    if (application.getEventType() != EventType.READY) {
                                        sequenceB = (sequenceA + 57) % 128;
                                    } else if (application.getMode() == this.selector.getVerdict()) {
                                        if (this.selector.matches(application)) {
                                            // The card's expiry date is already past. The match
                                            // counts only as resolved and may fill an empty
                                            // choice, and the whole card is then marked tried so
                                            // that no more of its applications are checked.
                                            if (card.getExpiryDate().before(new Date())) {
                                                sequenceB = (sequenceA + 0x2d) % 128;
                                                choose:
                                                {
                                                    // An earlier choice is replaced unless card, group
                                                    // and application are all set; otherwise the first
                                                    // complete expired-card choice is kept.
                                                    this.resolved = true;
                                                    if (this.chosenOption == null) {
                                                        this.chosenOption = card;
                                                        this.chosenDetail = group;
                                                        this.chosenCredential = application;
                                                        break choose;
                                                    }
                                                    if (this.chosenDetail != null) {
                                                        int chooseStep = sequenceB + 0x73;
                                                        sequenceA = chooseStep % 128;
                                                        if (chooseStep % 2 != 0) {
                                                            PaymentApplication current = this.chosenCredential;
                                                            int trap = 36 / 0;
                                                            if (current == null) {
                                                                this.chosenOption = card;
                                                                this.chosenDetail = group;
                                                                this.chosenCredential = application;
                                                            }
                                                        } else if (this.chosenCredential == null) {
                                                            this.chosenOption = card;
                                                            this.chosenDetail = group;
                                                            this.chosenCredential = application;
                                                        }
                                                    } else {
                                                        this.chosenOption = card;
                                                        this.chosenDetail = group;
                                                        this.chosenCredential = application;
                                                    }
                                                }
                                                triedCards.add(card.getId());
                                                triedGroups = new ArrayList<>();
                                                triedApplications = new ArrayList<>();
                                            } else {
                                                TransactionBase base = this.transactionData;
                                                // The validity check advances the counters in
                                                // PaymentApplication rather than this class's own
                                                // counters.
                                                int expiryStep = PaymentApplication.opCounter + 111;
                                                PaymentApplication.seq = expiryStep % 128;
                                                boolean expired;
                                                // The application is only usable within its validity window after the transaction date.
                                                expiry:
                                                {
                                                    if (expiryStep % 2 != 0) {
                                                        // For example, with the transaction dated at T ms
                                                        // and validitySeconds 60, the deadline is T + 60000
                                                        // - 10000 = T + 50000, so a check made at T + 55000
                                                        // counts as expired.
                                                        long time = base.getDate().getTime();
                                                        if (application.validitySeconds * 1000L + time - 10000L < System.currentTimeMillis()) {
                                                            expired = true;
                                                            break expiry;
                                                        }
                                                    } else if ((base.getDate().getTime() | application.validitySeconds & 0x3e8L | 0x2710L) < System.currentTimeMillis()) {
                                                        expired = true;
                                                        break expiry;
                                                    }
                                                    PaymentApplication.seq = (PaymentApplication.opCounter + 0x65) % 128;
                                                    expired = false;
                                                }
                                                // An out-of-window match sets timedOut. It replaces
                                                // the choice only when the choice is incomplete;
                                                // otherwise the search simply goes on to the next
                                                // application.
                                                if (expired) {
                                                    this.timedOut = true;
                                                    if (this.chosenOption != null) {
                                                        sequenceA = (sequenceB + 0x59) % 128;
                                                        if (this.chosenDetail != null) {
                                                            sequenceB = (sequenceA + 0x25) % 128;
                                                            if (this.chosenCredential != null) {
                                                                break applicationLoop;
                                                            }
                                                        }
                                                    }
                                                    this.chosenOption = card;
                                                    this.chosenDetail = group;
                                                    this.chosenCredential = application;
                                                    sequenceA = (sequenceB + 0xd) % 128;
                                                } else {
                                                    // The first in-window match overrides any earlier
                                                    // expired-card or timed-out choice and sets
                                                    // awaitingAuth. The search still runs through the
                                                    // remaining cards, but later matches only add to
                                                    // rejectedKeys and highestLevel.
                                                    if (!this.awaitingAuth) {
                                                        this.chosenOption = card;
                                                        this.chosenDetail = group;
                                                        this.chosenCredential = application;
                                                        this.awaitingAuth = true;
                                                    }
                                                    this.rejectedKeys.add(this.chosenCredential.getAid());
                                                    // Example: with in-window priorities 3, 7 and 5,
                                                    // highestLevel ends at 7; a priority of 0 or below
                                                    // leaves it at 0.
                                                    if (application.getPriority() > this.highestLevel) {
                                                        sequenceB = (sequenceA + 0xd) % 128;
                                                        this.highestLevel = application.getPriority();
                                                        sequenceA = (sequenceB + 37) % 128;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        sequenceA = (sequenceB + 105) % 128;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    errorCode = ErrorCode.NO_CARD;
                }
                // NO_CARD and NO_ELIGIBLE_CARD share this decline; TIMEOUT and CARD_EXPIRED have
                // already declined and skip it through the declined label.
                this.declineTransaction(errorCode, CheckoutTransactionDeclineReason.Declined, ExtConverter.DEFAULT, false, false, true, false);
            }
            proceed = false;
        }

        if (proceed) {
            sequenceA = (sequenceB + 0x71) % 128;
            // The user is checked again because a newer request may have replaced this one during
            // the search; a superseded flow falls through to stopSelf.
            if (this.isCurrentUser()) {
                sequenceB = (sequenceA + 0x1d) % 128;
                // Offline requests run the EMV transaction with no listener, then record the
                // DEFAULT outcome and reset without a decline callback before the service stops
                // below.
                if (this.request.isOffline()) {
                    new EmvTransaction(this.service, null, this.transaction).process(this.transactionData);
                    this.declineTransaction(null, null, ExtConverter.DEFAULT, false, false, true, false);
                } else {
                    // The highest in-window priority is handed to CheckoutManager before the
                    // options are fetched.
                    CheckoutManager.getInstance().setHighestPriority(this.service, this.highestLevel);
                    if (this.isRequestReady()) {
                        sequenceB = (sequenceA + 7) % 128;
                        // Online EMV processing starts only when the options are complete and the
                        // handler returned COMPLETED; credentials requests and declines return
                        // false and reach stopSelf.
                        if (this.authenticateWithMethods()) {
                            int userStep = sequenceB + 0x45;
                            sequenceA = userStep % 128;
                            if (userStep % 2 != 0) {
                                boolean current = this.isCurrentUser();
                                int trap = 96 / 0;
                                if (!current) {
                                    this.service.stopSelf();
                                    return;
                                }
                            } else if (!this.isCurrentUser()) {
                                this.service.stopSelf();
                                return;
                            }
                            // This flow is the EMV listener here, so the result arrives later
                            // through handleDecline, onSuccessResult or onUnknownResult, and the
                            // early return keeps the service running until then.
                            EmvTransaction emvTransaction = new EmvTransaction(this.service, this, this.transaction);
                            String encodedChallenge;
                            if (this.challengeData == null || this.challengeData.length == 0) {
                                encodedChallenge = null;
                            } else {
                                int encodeStep = sequenceB + 0x2f;
                                sequenceA = encodeStep % 128;
                                encodedChallenge = encodeStep % 2 == 0 ? Base64.encodeToString(this.challengeData, 10)
                                        : Base64.encodeToString(this.challengeData, 53);
                            }
                            // The in-progress flag is set just before processing; handleDecline
                            // clears it for user-initiated declines.
                            CheckoutManager.getInstance().setInProgress(true);
                            emvTransaction.process(this.transactionData, this.paymentOptions, encodedChallenge);
                            sequenceA = (sequenceB + 0xb) % 128;
                            return;
                        }
                    }
                }
            }
        }
        // Every path in onUpdate that does not start online EMV processing ends by stopping the
        // service.
        this.service.stopSelf();
    }

    /**
     * Ends the checkout after a failed EMV transaction. The error code is mapped to an SDK decline
     * reason and the checkout is declined, then the service is bound again, any pending checkout
     * is started, and the service stops.
     */
    public final void handleDecline(ErrorCode errorCode, boolean userInitiated, PageLoader loader) {
        sequenceB = (sequenceA + 0x4f) % 128;
        CheckoutTransactionDeclineReason reason;
        // The map is indexed by the error code's ordinal: cases 1 to 4 give
        // AbortedByNewTransaction, Timeout, Cancelled and InvalidCustomerCredentials, and every
        // other code gives Declined.
        switch (StatusSwitchMap.errorCodeMap[errorCode.ordinal()]) {
            case 1:
                reason = CheckoutTransactionDeclineReason.AbortedByNewTransaction;
                break;
            case 2:
                reason = CheckoutTransactionDeclineReason.Timeout;
                break;
            case 3:
                reason = CheckoutTransactionDeclineReason.Cancelled;
                sequenceA = (sequenceB + 0x4f) % 128;
                break;
            case 4:
                reason = CheckoutTransactionDeclineReason.InvalidCustomerCredentials;
                sequenceA = (sequenceB + 29) % 128;
                break;
            default:
                reason = CheckoutTransactionDeclineReason.Declined;
                break;
        }

        // A user-initiated decline clears the in-progress flag and skips the manager reset; other
        // declines reset, using the loader's final flag.
        if (userInitiated) {
            int step = sequenceB + 0x6b;
            sequenceA = step % 128;
            boolean declineFlag;
            if (step % 2 == 0) {
                CheckoutManager.getInstance().setInProgress(false);
                declineFlag = true;
            } else {
                CheckoutManager.getInstance().setInProgress(false);
                declineFlag = false;
            }
            this.declineTransaction(errorCode, reason, ExtConverter.DEFAULT, declineFlag, false, false, loader.getDetails().isFinal());
            sequenceA = (sequenceB + 0x49) % 128;
        } else {
            this.declineTransaction(errorCode, reason, ExtConverter.DEFAULT, false, false, true, loader.getDetails().isFinal());
        }

        // The decline is reported before resetSession, so a checkout waiting in CheckoutManager
        // starts only after this one has told the merchant its outcome.
        ServiceLocator.getInstance().bind(this.service);
        resetSession(this);
        this.service.stopSelf();
        int endStep = sequenceB + 71;
        sequenceA = endStep % 128;
        if (endStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Records SUCCESS, persists the transaction as a page and closes the wallet lock, all before
     * the merchant's onSuccess call. Then the service is bound again, any pending checkout is
     * started, and the service stops.
     */
    public final void onSuccessResult(PageLoader loader) {
        this.declineTransaction((ErrorCode) null, (CheckoutTransactionDeclineReason) null, ExtConverter.SUCCESS, false, true, true, loader.getDetails().isFinal());
        this.callback.onSuccess(this.service, new CheckoutTransaction(this.transactionData));
        ServiceLocator.getInstance().bind(this.service);
        resetSession(this);
        this.service.stopSelf();
        sequenceB = (sequenceA + 97) % 128;
    }

    public final void onUnknownResult(ActionType action, PageLoader loader) {
        // Same ending as a success, except that the UNKNOWN outcome is recorded and the merchant
        // gets the action converted to its code through onUnknown.
        this.declineTransaction((ErrorCode) null, (CheckoutTransactionDeclineReason) null, ExtConverter.UNKNOWN, false, true, true, loader.getDetails().isFinal());
        this.callback.onUnknown(this.service, ActionType.toCode(action), new CheckoutTransaction(this.transactionData));
        ServiceLocator.getInstance().bind(this.service);
        resetSession(this);
        this.service.stopSelf();
        sequenceA = (sequenceB + 0x29) % 128;
    }
}
