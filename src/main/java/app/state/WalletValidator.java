package app.state;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;

import app.auth.AuthMethodCache;
import app.session5.ActionRequest;
import app.error.SdkException;
import app.error.TimestampStore;
import app.error.WalletCore;
import app.config.DeviceReporter;
import app.config.RemoteConfig;
import app.request2.ResponseCache;
import app.request3.ClientConfig;
import app.request3.PageLoader;
import app.request3.ResultStatus;
import app.identity.PushDispatcher;
import app.location6.LocationFetcher;
import app.json.SafeJson;
import app.intent.ViewUtils;
import app.callback2.WalletSessionManager;
import app.session2.SessionStore;
import app.lifecycle.ServiceLocator;
import app.task.BaseAsyncTask;
import app.task.LocationTask;
import app.task.TaskController;
import fr.welvivik.sdk.WalletLockReason;
import lib.text.cipher.CharCipher;
import net.melbetec.CookieResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class WalletValidator extends TaskController<WalletValidator.Callback> {
    // Counters stirred on most calls; their parity picks some branches below.
    public static int flowLow;
    public static int flowHigh = 1;
    public static char[] table = {};
    public static char width = '\u0005';
    public CookieResult response;
    public PushDispatcher session;
    public PayloadSource payload4;

    /**
     * Decodes an encoded string using the character table.
     */
    public static String decode(String input, int length, byte offset) {
        Object source = input;
        if (input != null) {
            int next = flowHigh + 45;
            flowLow = next % 128;
            if (next % 2 != 0) {
                source = input.toCharArray();
                int trap = 8 / 0;
            } else {
                source = input.toCharArray();
            }
        }
        char[] chars = (char[]) source;
        char[] table = WalletValidator.table;
        char width = WalletValidator.width;
        char[] out = new char[length];
        if (length % 2 != 0) {
            int next = flowHigh + 101;
            flowLow = next % 128;
            if (next % 2 == 0) {
                length--;
                out[length] = (char) (chars[length] - offset);
            } else {
                length += 29;
                out[length] = (char) (chars[length] + offset);
            }
        }
        if (length > 1) {
            int next = flowLow + 27;
            flowHigh = next % 128;
            int index = 0;
            while (index < length) {
                next = flowLow + 123;
                flowHigh = next % 128;
                char first = chars[index];
                int pair = index + 1;
                char second = chars[pair];
                if (first == second) {
                    out[index] = (char) (first - offset);
                    out[pair] = (char) (second - offset);
                } else {
                    int firstRow = first / width;
                    int firstColumn = first % width;
                    int secondRow = second / width;
                    int secondColumn = second % width;
                    if (firstColumn == secondColumn) {
                        next = flowLow + 121;
                        flowHigh = next % 128;
                        int shiftedFirst = CharCipher.shift(firstRow, width);
                        int shiftedSecond = CharCipher.shift(secondRow, width);
                        out[index] = table[shiftedFirst * width + firstColumn];
                        out[pair] = table[shiftedSecond * width + secondColumn];
                        next = flowLow + 85;
                        flowHigh = next % 128;
                    } else if (firstRow == secondRow) {
                        int shiftedFirst = CharCipher.shift(firstColumn, width);
                        int shiftedSecond = CharCipher.shift(secondColumn, width);
                        out[index] = table[firstRow * width + shiftedFirst];
                        out[pair] = table[secondRow * width + shiftedSecond];
                    } else {
                        out[index] = table[firstRow * width + secondColumn];
                        out[pair] = table[secondRow * width + firstColumn];
                    }
                }
                index += 2;
                next = flowHigh + 81;
                flowLow = next % 128;
            }
        }
        return new String(out);
    }

    public WalletValidator(Context ctx, Callback listener, WalletCore service) {
        super(ctx, listener, service, ClientConfig.WALLET_VALIDATION);
    }

    public WalletValidator(Context ctx, Callback listener, WalletCore service, byte unused) {
        super(ctx, listener, service, ClientConfig.WALLET_VALIDATION);
    }

    public static void sendWithLocation(WalletValidator validator, Location location) {
        int next = flowHigh + 120 - 1;
        flowLow = next % 128;
        PageLoader result;
        ResultStatus status;
        failed: {
            if (validator.getSettings().isInitialized()) {
                DeviceReporter reporter;
                try {
                    reporter = new WalletReporter(validator.getContext());
                } catch (PackageManager.NameNotFoundException e) {
                    result = validator.getResult();
                    status = ResultStatus.PACKAGE_MISSING;
                    break failed;
                }
                try {
                    reporter.setSession(validator.getSettings().getConfigStore().getSessionConfig().toSession(validator.getContext()));
                } catch (SdkException e) {
                    result = validator.getResult();
                    status = ResultStatus.DEVICE_UNAVAILABLE;
                    break failed;
                }
                next = flowLow + 2 - 1;
                flowHigh = next % 128;
                reporter.setSignedData(validator.getSettings().getConfigStore().getSignedData());
                reporter.setLocation(location);
                JSONObject formContent = new JSONObject();
                reporter.setSession(validator.response);
                reporter.setAccount(validator.session);
                try {
                    JSONObject payload = validator.payload4.buildPayload();
                    if (payload != null) {
                        Iterator<String> keys = payload.keys();
                        flowHigh = (flowLow + 0x77) % 128;
                        while (keys.hasNext()) {
                            flowHigh = (flowLow + 0x3b) % 128;
                            String key = keys.next();
                            formContent.put(key, payload.get(key));
                            flowHigh = (flowLow + 0x75) % 128;
                        }
                    }
                    reporter.putEventObject(decode("", 12, (byte) 118).intern(), formContent);
                } catch (JSONException e) {
                    result = validator.getResult();
                    status = ResultStatus.INVALID_REQUEST;
                    break failed;
                }
                next = flowLow + 0x71;
                flowHigh = next % 128;
                if (next % 2 != 0) {
                    DeviceReporter.Result outcome = reporter.process();
                    applied: {
                        if (ViewUtils.checkAndClose(outcome, validator.getResult(), validator)) {
                            try {
                                validator.getSettings();
                                WalletCore.acquireLock();
                                validator.getResult().getHeaders().refresh();
                            } catch (InterruptedException e) {
                                result = validator.getResult();
                                status = ResultStatus.INTERRUPTED;
                                break failed;
                            }
                            RemoteConfig config = new RemoteConfig(validator.getContext(), 4, outcome.getJson(),
                                    decode("", 12, (byte) 118).intern());
                            validator.getResult().setStatus(config.getState());
                            if (validator.getResult().isSuccessful()) {
                                if (validator.getResult().getHeaders().getSessionKey() == null) {
                                    result = validator.getResult();
                                    status = ResultStatus.SESSION_MISSING;
                                    break failed;
                                }
                                int code = config.readCode(decode("", 12, (byte) 118).intern());
                                SafeJson walletData = config.getWalletData();
                                if (walletData != null) {
                                    validator.getResult().applyState(
                                            validator.getSettings().processPayload(validator.getContext(), walletData));
                                    if (!validator.getResult().isSuccessful()) {
                                        break applied;
                                    }
                                    ServiceLocator.getInstance().getSyncer().dispatch(validator.getContext());
                                    next = flowLow + 71;
                                    flowHigh = next % 128;
                                }
                                if (code == 0) {
                                    List<ActionRequest> cards = new ArrayList<>();
                                    if (validator.response.source != null) {
                                        next = flowHigh + 95;
                                        flowLow = next % 128;
                                        if (next % 2 == 0) {
                                            cards.add(validator.response.source);
                                        } else {
                                            cards.add(validator.response.source);
                                            throw null;
                                        }
                                        flowHigh = (flowLow + 3) % 128;
                                    }
                                    if (validator.session != null && validator.session.getSource() != null) {
                                        cards.add(validator.session.getSource());
                                        flowHigh = (flowLow + 81) % 128;
                                    }
                                    if (!cards.isEmpty()) {
                                        flowLow = (flowHigh + 0x57) % 128;
                                        validator.getResult().getHeaders().setCards(cards);
                                    }
                                    return;
                                }
                                if (code == 2052) {
                                    flowHigh = (flowLow + 0x17) % 128;
                                    result = validator.getResult();
                                    status = ResultStatus.REJECTED;
                                    break failed;
                                }
                                validator.getResult().setStatus(ResultStatus.LOCKED);
                            }
                        }
                    }
                    next = flowHigh + 0x4d;
                    flowLow = next % 128;
                    return;
                }
                DeviceReporter.Result outcome = reporter.process();
                validator.getResult().update(outcome.getStatus());
                validator.getResult().isSuccessful();
                throw null;
            } else {
                next = flowHigh + 0x1d;
                flowLow = next % 128;
                result = validator.getResult();
                status = ResultStatus.NOT_INITIALIZED;
            }
        }
        result.setStatus(status);
    }

    public final void start(ResponseCache cacheStore, PushDispatcher sessionHandler, PayloadSource contentProvider) {
        try {
            this.payload4 = contentProvider;
            this.session = sessionHandler;
            response = new AccessChecker(getContext(), sessionHandler).loadCookies(cacheStore);
            if (response.isReady()) {
                int next = flowHigh + 0x55;
                flowLow = next % 128;
                if (!response.isMissing()) {
                    if (!response.isExpired()) {
                        next = flowLow + 0x7d;
                        flowHigh = next % 128;
                        if (!response.isSecure()) {
                            start();
                            next = flowLow + 0x35;
                            flowHigh = next % 128;
                            if (next % 2 != 0) {
                                return;
                            }
                            throw null;
                        }
                    }
                    throw new WalletValidationException(WalletValidationErrorCode.Unexpected,
                            decode("", 33, (byte) 54).intern());
                }
            }
            throw new WalletValidationException(WalletValidationErrorCode.Mandatory,
                    decode("", 33, (byte) 54).intern());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final BaseAsyncTask initialize() {
        ResultHandler handler = new ResultHandler(this);
        int next = flowLow + 0x15;
        flowHigh = next % 128;
        return handler;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final class ResultHandler extends LocationTask<WalletValidator> {
        public static int stepLow;
        public static int stepHigh = 1;

        @Override
        public final void deliverLocation(Location location) {
            WalletValidator.sendWithLocation(getTaskHolder(), location);
            WalletValidator task = getTaskHolder();
            boolean deleted = true;
            int next = WalletValidator.flowLow + 116 - 1;
            WalletValidator.flowHigh = next % 128;
            PayloadSource source;
            if (next % 2 == 0) {
                source = task.payload4;
                int trap = 66 / 0;
            } else {
                source = task.payload4;
            }
            next = WalletValidator.flowHigh + 53;
            WalletValidator.flowLow = next % 128;
            if (next % 2 == 0) {
                task.setResult(source.transform(getTaskHolder().getResult()));
                new AuthMethodCache().saveState(getTaskHolder().getContext(), getTaskHolder().getSettings(), getTaskHolder().getResult());
                TimestampStore.saveTimestamp(getTaskHolder().getContext(), getTaskHolder().getResult().getHeaders().getTimestamp());
                SessionStore.saveSession(getTaskHolder().getContext(), getTaskHolder().getResult().getHeaders().getSessionKey());
                if (getTaskHolder().getResult().getStatus() == ResultStatus.RESET) {
                    next = stepLow + 0x77;
                    stepHigh = next % 128;
                    if (next % 2 == 0) {
                        WalletSessionManager.reset(getTaskHolder().getContext());
                        int trap = 45 / 0;
                    } else {
                        WalletSessionManager.reset(getTaskHolder().getContext());
                    }
                }
                stateUpdate: {
                    if (getTaskHolder().getResult().getStatus() != ResultStatus.SUSPENDED) {
                        next = stepHigh + 0x29;
                        stepLow = next % 128;
                        if (next % 2 != 0) {
                            getTaskHolder().getResult().getStatus();
                            throw null;
                        }
                        if (getTaskHolder().getResult().getStatus() != ResultStatus.DELETED) {
                            break stateUpdate;
                        }
                    }
                    Context context = getTaskHolder().getContext();
                    WalletLockReason walletState = getTaskHolder().getResult().getHeaders().getReason();
                    if (getTaskHolder().getResult().getStatus() == ResultStatus.DELETED) {
                        stepLow = (stepHigh + 0xd) % 128;
                        stepHigh = (stepLow + 0x75) % 128;
                    } else {
                        stepLow = (stepHigh + 0x25) % 128;
                        deleted = false;
                    }
                    WalletSessionManager.lockWithReason(context, walletState, deleted);
                    stepHigh = (stepLow + 0x49) % 128;
                }
                if (getTaskHolder().getResult().getStatus() == ResultStatus.LOCKED) {
                    WalletSessionManager.lockWallet(getTaskHolder().getContext());
                }
                return;
            }
            throw null;
        }

        public ResultHandler(WalletValidator task) {
            super(task, (byte) 0);
        }

        @Override
        public final void handleResult(PageLoader payload) {
            int next = stepLow + 0x3b;
            stepHigh = next % 128;
            if (next % 2 == 0) {
                getTaskHolder().getCallback();
                throw null;
            } else if (getTaskHolder().getCallback() == null) {
                return;
            }
            next = stepHigh + 0x51;
            stepLow = next % 128;
            if (next % 2 != 0) {
                getTaskHolder().getCallback().onFinish();
                throw null;
            }
            getTaskHolder().getCallback().onFinish();
        }

        @Override
        public final void requestLocation(LocationFetcher source) {
            int next = stepLow + 100 - 1;
            stepHigh = next % 128;
            source.fetchCurrentLocation();
            next = stepHigh + 89;
            stepLow = next % 128;
        }

        @Override
        public final void handleError(PageLoader errorData) {
            int next = stepHigh + 22 - 1;
            stepLow = next % 128;
            if (getTaskHolder().getCallback() != null) {
                next = stepHigh + 16 - 1;
                stepLow = next % 128;
                if (next % 2 == 0) {
                    getTaskHolder().getCallback().onState(errorData);
                } else {
                    getTaskHolder().getCallback().onState(errorData);
                    throw null;
                }
            }
            next = stepLow + 102 - 1;
            stepHigh = next % 128;
        }
    }

    public interface Callback {
        void onState(PageLoader payload);
        void onFinish();
    }
}
