/*
 * Builds a JSON event from a CardRequest, sends it with the device location through a
 * WalletReporter, and applies the server's reply to stored wallet settings. initFromResponse must
 * run first: it stores requestId and the built RequestData, then calls start(). initialize()
 * supplies the ReportCallback task. That task asks the LocationFetcher for a location and passes
 * it to sendLocationRequest. After the exchange it saves the response headers and reacts to reset,
 * lock and invalid statuses. Each step records its outcome as a status on the shared PageLoader
 * result, and the listener hears back through forwardResult on error or notifyDismissed on a
 * result.
 */
package app.card;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Base64;

import app.config.DeviceReporter;
import app.config.RemoteConfig;
import app.callback2.WalletSessionManager;
import app.crypto3.ScmCipher;
import app.error.SdkException;
import app.error.StateFlags;
import app.error.TimestampStore;
import app.error.WalletCore;
import app.intent.ViewUtils;
import app.json.CharsetLocale;
import app.json.SafeJson;
import app.location6.LocationFetcher;
import app.request3.ClientConfig;
import app.request3.PageLoader;
import app.request3.ResultStatus;
import app.session2.SessionStore;
import app.state.WalletReporter;
import app.task.BaseAsyncTask;
import app.task.LocationTask;
import app.task.TaskController;
import app.wallet.ops.ResultForwarder;

import fr.welvivik.sdk.card.CreateCardRequestPanSource;

import java.util.Arrays;
import java.util.GregorianCalendar;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationReporter extends TaskController<LocationReporter.ReportListener> {

    /**
     * Character table that decode reads from; every key string in this class is a slice of it,
     * selected by offset and length.
     */
    public static char[] encodedChars = {};
    public static long decodeKey = 3815612839353299876L;

    public String requestId;

    public RequestData requestData;

    public interface ReportListener {
        void forwardResult(PageLoader loader);

        void notifyDismissed();
    }

    public LocationReporter(Context context, ReportListener reportListener, WalletCore sdk) {
        super(context, reportListener, sdk, ClientConfig.DEFAULT_CONFIG);
    }

    // Decodes a string stored in the scrambled character table.
    public static String decode(int offset, char mask, int length) {
        // Each output char n is table[offset + n] XORed with n * decodeKey and with mask, then cut
        // to its low 16 bits. A mask of '\0' leaves only the position term. Callers intern the
        // results, so repeated keys share one instance.
        char[] out = new char[length];
        for (int n = 0; n < length; n++) {
            out[n] = (char) (int) (encodedChars[offset + n] ^ n * decodeKey ^ mask);
        }
        return new String(out);
    }

    /**
     * Must run before the task starts. requestId later keys the saved receipt, and
     * sendLocationRequest reads requestData without a null check. If buildRequest throws, start()
     * is never reached.
     */
    public final void initFromResponse(CardRequest request) throws CardRequestException {
        requestId = request.getIssuerCardId();
        requestData = buildRequest(request);
        start();
    }

    @Override
    public final BaseAsyncTask initialize() {
        return new ReportCallback(this);
    }

    /**
     * Assembles one JSON object from the request. It holds a nested PAN object whose shape depends
     * on the PAN's first digit, then flat fields for PAN source, bin, last digits, expiry, issuer
     * card id, cardholder name and issuer data. Optional byte fields are written as URL-safe
     * Base64 without line breaks. A JSONException or ArrayIndexOutOfBoundsException becomes a
     * CardRequestException.
     */
    public static RequestData buildRequest(CardRequest request) throws CardRequestException {
        RequestData data = new RequestData();
        try {
            JSONObject json = new JSONObject();
            String binRange = request.getBin();
            String lastDigits = request.getLastDigits();
            int binRangeLen = request.getBinLength();
            // A zero bin length falls back to 6 when binRange is derived from the PAN below.
            if (binRangeLen == 0) binRangeLen = 6;
            request.checkInternal();

            String pan = request.getPan();
            byte[] panBytes = pan != null ? request.getPan().getBytes(CharsetLocale.getCharset()) : null;
            int panFormat = -1;
            // panFormat is 1 for a first byte of '4' and 2 for '5' or '2'. Anything else leaves
            // -1, which selects the default branch that stores the PAN as a single flat field.
            if (panBytes != null && panBytes.length > 0) {
                char firstDigit = (char) panBytes[0];
                if (firstDigit == '4') panFormat = 1;
                else if (firstDigit == '5' || firstDigit == '2') panFormat = 2;
            }
            String panString = null;
            if (panBytes != null && request.getPan() != null) {
                panString = new String(panBytes, CharsetLocale.getCharset());
                // A missing bin or missing last digits are derived from the PAN. For example,
                // 4111111111111111 with binRangeLen 6 gives bin 411111 and last digits 1111. A PAN
                // shorter than either length makes substring throw.
                if (binRange == null) binRange = panString.substring(0, binRangeLen);
                if (lastDigits == null) lastDigits = panString.substring(panString.length() - 4);
            }
            request.resetState();
            String cvx2 = null;
            if (request.getCvx2() != null) {
                cvx2 = request.getCvx2();
            }

            String panKey;
            if (panString != null) {
                switch (panFormat) {
                    case 1: {
                        panKey = decode(16, '\u381f', 23).intern();
                        String expiryDate = request.getExpiryDate();
                        JSONObject panObj = new JSONObject();
                        panObj.put(decode(218, '\0', 13).intern(), panString);
                        if (cvx2 != null) panObj.put(decode(231, '\0', 4).intern(), cvx2);
                        // The expiry is read as four chars, year then month. Any other length
                        // leaves out the expiry object. The year gets the first two digits of the
                        // current year as a prefix, so "2905" yields month "05" and a four-digit
                        // year ending in 29.
                        if (expiryDate.length() == 4) {
                            int currentYear = GregorianCalendar.getInstance().get(GregorianCalendar.YEAR);
                            String expireYearPart1 = String.valueOf(currentYear).substring(0, 2);
                            String expireYearPart2 = expiryDate.substring(0, 2);
                            String expireYear = expireYearPart1 + expireYearPart2;
                            String expireMonth = expiryDate.substring(2, 4);
                            JSONObject expireDateObj = new JSONObject();
                            expireDateObj.put(decode(235, '\uba75', 5).intern(), expireMonth);
                            expireDateObj.put(decode(240, '\u9836', 4).intern(), expireYear);
                            panObj.put(decode(244, '\0', 14).intern(), expireDateObj);
                        }
                        json.put(panKey, panObj);
                        break;
                    }
                    case 2: {
                        panKey = decode(39, '\u7d31', 22).intern();
                        String expiryDate = request.getExpiryDate();
                        CreateCardRequestPanSource pushPanSource = request.getPanSource();
                        JSONObject pushObj = new JSONObject();
                        JSONObject encryptedPanObj = new JSONObject();
                        encryptedPanObj.put(decode(218, '\0', 13).intern(), panString);
                        if (cvx2 != null) {
                            encryptedPanObj.put(decode(258, '\uf1a0', 12).intern(), cvx2);
                        }
                        // Format 2 keeps the two-digit year with no century prefix and stores
                        // month and year as separate fields of the inner object.
                        if (expiryDate.length() == 4) {
                            String expireYear = expiryDate.substring(0, 2);
                            String expireMonth = expiryDate.substring(2, 4);
                            encryptedPanObj.put(decode(270, '\0', 11).intern(), expireMonth);
                            encryptedPanObj.put(decode(281, '\u0b6c', 10).intern(), expireYear);
                        }
                        pushObj.put(decode(291, '\u6e26', 15).intern(), encryptedPanObj);
                        // The origin string has a default, and it changes only when the PAN source
                        // is IssuerPush.
                        String pushOrigin = decode(341, '\ueb7d', 22);
                        if (pushPanSource == CreateCardRequestPanSource.IssuerPush) {
                            pushOrigin = decode(312, '\ua420', 29);
                        }
                        pushObj.put(decode(306, '\u82e5', 6).intern(), pushOrigin.intern());
                        json.put(panKey, pushObj);
                        break;
                    }
                    default:
                        json.put(decode(61, '\u524e', 3).intern(), panString);
                }
            }
            String panSourceStr;
            // Maps the PAN source enum to a string. Values not listed give null.
            switch(request.getPanSource()) {
                case IssuerPush:
                    panSourceStr = decode(64, '\0', 11).intern();
                    break;
                case ManualEntry:
                    panSourceStr = decode(75, '\ue83c', 16).intern();
                    break;
                case NfcScan:
                    panSourceStr = decode(91, '\uf053', 3).intern();
                    break;
                case CameraScan:
                    panSourceStr = decode(94, '\u5a54', 6).intern();
                    break;
                default:
                    panSourceStr = null;
                    break;
            }
            // org.json's put with a null value removes the key, so any getter here that returns
            // null leaves its field out instead of writing JSON null.
            json.put(decode(100, '\u5cd2', 9).intern(), panSourceStr);
            json.put(decode(109, '\0', 3).intern(), binRange);
            json.put(decode(112, '\u365c', 10).intern(), lastDigits);
            String expiryDate = request.getExpiryDate();
            json.put(decode(122, '\ue15b', 10).intern(), expiryDate);
            String issuerCardId = request.getIssuerCardId();
            json.put(decode(132, '\ub71b', 12).intern(), issuerCardId);
            String cardholderName = request.getCardholderName();
            json.put(decode(144, '\0', 14).intern(), cardholderName);
            String issuerData = request.getIssuerData();
            json.put(decode(158, '\0', 10).intern(), issuerData);
            byte[] vtsEncPaymentInstrumentBytes = request.getVtsEncPaymentInstrument();
            if (vtsEncPaymentInstrumentBytes != null) {
                // This key is the same decoded slice as the format-1 PAN key, so when both are
                // present this Base64 value replaces the nested PAN object.
                json.put(decode(16, '\u381f', 23).intern(), Base64.encodeToString(vtsEncPaymentInstrumentBytes, Base64.URL_SAFE | Base64.NO_WRAP));
            }
            byte[] mdesTav = request.getMdesTav();
            if (mdesTav != null) {
                json.put(decode(168, '\0', 7).intern(), Base64.encodeToString(mdesTav, Base64.URL_SAFE | Base64.NO_WRAP));
            }
            byte[] mdesFundingInfo = request.getMdesFundingAccountInfo();
            if (mdesFundingInfo != null) {
                // This key is the same slice as the format-2 PAN key, so these funding bytes
                // replace that nested object when both are present.
                json.put(decode(39, '\u7d31', 22).intern(), Base64.encodeToString(mdesFundingInfo, Base64.URL_SAFE | Base64.NO_WRAP));
            }
            byte[] idemiaBytes = request.getIdemiaCipheredCardInformation();
            if (idemiaBytes != null) {
                json.put(decode(175, '\u01df', 29).intern(), Base64.encodeToString(idemiaBytes, Base64.URL_SAFE | Base64.NO_WRAP));
            }
            String idemiaAuthCode = request.getIdemiaAuthCode();
            if (idemiaAuthCode != null) {
                json.put(decode(204, '\0', 14).intern(), idemiaAuthCode);
            }
            data.json = json;
        } catch (JSONException|ArrayIndexOutOfBoundsException e) {
            // Before the exception propagates, zeroes the first chunkCount byte chunks.
            data.clearChunks();
            throw new CardRequestException(e.getMessage());
        }

        return data;
    }

    /**
     * Carries the event JSON and up to ten byte chunks. chunkCount gives the number of leading
     * slots in use, and both helpers below honour that count.
     */
    static final class RequestData {
        public byte[][] chunks = new byte[10][];
        public int chunkCount = 0;

        public JSONObject json;

        public RequestData() {
        }

        public final byte[][] copyChunks() {
            // Only the outer array is new; the inner arrays are shared, so a later clearChunks
            // also zeroes what the copy points to.
            byte[][] result = new byte[chunkCount][];
            System.arraycopy(chunks, 0, result, 0, chunkCount);
            return result;
        }

        public final void clearChunks() {
            for (int i = 0; i < chunkCount; i++) {
                Arrays.fill(chunks[i], (byte) 0);
            }
        }
    }

    /**
     * Drives the report from the location task callbacks. requestLocation starts a fetch,
     * deliverLocation performs the network exchange and its follow-ups, and handleResult and
     * handleError notify the listener.
     */
    static final class ReportCallback extends LocationTask<LocationReporter> {

        public ReportCallback(LocationReporter aLocationReporter) {
            super(aLocationReporter, (byte) 0);
        }

        @Override
        public final void requestLocation(LocationFetcher locationFetcher) {
            locationFetcher.fetchCurrentLocation();
        }

        @Override
        public final void deliverLocation(Location location) {
            sendLocationRequest(getTaskHolder(), location);

            // Retry once with a fresh result when the server asks for it.
            if (getTaskHolder().getResult().getStatus() == ResultStatus.RETRY_REQUIRED) {
                // Before the retry, the lock taken in sendLocationRequest is released and a fresh
                // PageLoader replaces the result, so the second attempt starts with a clean status
                // and clean headers. A second RETRY_REQUIRED is not retried.
                getTaskHolder().getSettings();
                WalletCore.releaseLock();
                getTaskHolder().setResult(new PageLoader(ClientConfig.DEFAULT_CONFIG));
                sendLocationRequest(getTaskHolder(), location);
            }

            // Chunks are wiped after the exchange whatever its outcome, including when
            // sendLocationRequest returned early.
            if (getRequestData(getTaskHolder()) != null) {
                getRequestData(getTaskHolder()).clearChunks();
            }

            // Timestamp and session key are saved on every path, even when sendLocationRequest
            // returned before refreshing the headers.
            TimestampStore.saveTimestamp(getTaskHolder().getContext(), getTaskHolder().getResult().getHeaders().getTimestamp());
            SessionStore.saveSession(getTaskHolder().getContext(), getTaskHolder().getResult().getHeaders().getSessionKey());

            // The status is a single value, so at most one of these follow-ups runs: reset, lock
            // with the header reason (hard only for LOCKED_HARD), or a plain wallet lock for
            // INVALID_RESPONSE.
            if (getTaskHolder().getResult().getStatus() == ResultStatus.RESET_REQUIRED) {
                WalletSessionManager.reset(getTaskHolder().getContext());
            }

            if (getTaskHolder().getResult().getStatus() == ResultStatus.LOCKED
                    || getTaskHolder().getResult().getStatus() == ResultStatus.LOCKED_HARD) {
                WalletSessionManager.lockWithReason(getTaskHolder().getContext(), getTaskHolder().getResult().getHeaders().getReason(),
                        getTaskHolder().getResult().getStatus() == ResultStatus.LOCKED_HARD);
            }

            if (getTaskHolder().getResult().getStatus() == ResultStatus.INVALID_RESPONSE) {
                WalletSessionManager.lockWallet(getTaskHolder().getContext());
            }
        }

        @Override
        public final void handleError(PageLoader loader) {
            // Casts the listener to ResultForwarder, so a listener that does not implement it
            // causes a ClassCastException here.
            if (getTaskHolder().getCallback() != null) {
                ((ResultForwarder) getTaskHolder().getCallback()).forwardResult(loader);
            }
        }


        @Override
        public final void handleResult(PageLoader pageLoader) {
            // On a finished result the loader is not passed on; the listener is only told to
            // dismiss.
            if (!(getTaskHolder().getCallback() == null)) {
                ResultForwarder cardRequestView = (ResultForwarder) getTaskHolder().getCallback();
                cardRequestView.notifyDismissed();
            }
        }
    }

    public static RequestData getRequestData(LocationReporter locationReporter) {
        return locationReporter.requestData;
    }

    /**
     * Runs one exchange and reports its outcome only through the result status. Each failing step
     * sets its own status and returns, so the first failure wins. The steps run in this order:
     * readiness check, reporter construction, session, signed data, location and chunk keys, the
     * event JSON under eventNameTag, network call, lock and header refresh, then response parsing.
     */
    public static void sendLocationRequest(LocationReporter locationReporter, Location location) {
        String eventNameTag = decode(0, '\0', 10).intern();
        if (!locationReporter.getSettings().isReady()) {
            locationReporter.getResult().setStatus(ResultStatus.NOT_READY);
            return;
        }
        DeviceReporter request;
        try {
            request = new WalletReporter(locationReporter.getContext(), 21);
        } catch (PackageManager.NameNotFoundException e) {
            locationReporter.getResult().setStatus(ResultStatus.PACKAGE_NOT_FOUND);
            return;
        }
        try {
            request.setSession(locationReporter
                    .getSettings().getConfigStore().getSessionConfig()
                    .toSession(locationReporter.getContext()));
        } catch (SdkException e) {
            locationReporter.getResult().setStatus(ResultStatus.SDK_ERROR);
            return;
        }
        request.setSignedData(locationReporter.getSettings()
                .getConfigStore().getSignedData());
        request.setLocation(location);
        request.keys = locationReporter.requestData
                .copyChunks();
        try {
            if (false) {
                throw (JSONException) null;
            }
            request.putEventObject(eventNameTag, locationReporter.requestData.json);
        } catch (JSONException e) {
            locationReporter.getResult().setStatus(ResultStatus.REQUEST_JSON_ERROR);
            return;
        }
        DeviceReporter.Result result = request.process();
        // When checkAndClose returns false, this method stops before taking the lock or parsing
        // the response.
        if (!ViewUtils.checkAndClose(result, locationReporter.getResult(),
                locationReporter)) {
            return;
        }
        try {
            locationReporter.getSettings();
            // acquireLock can be interrupted, which maps to INTERRUPTED. The only releaseLock in
            // this class is on the retry path in deliverLocation.
            WalletCore.acquireLock();
            locationReporter.getResult().getHeaders().refresh();
        } catch (InterruptedException e) {
            locationReporter.getResult().setStatus(ResultStatus.INTERRUPTED);
            return;
        }
        RemoteConfig parser = new RemoteConfig(
                locationReporter.getContext(), 21,
                result.getJson(), eventNameTag);
        // The parser's state becomes the status. An unsuccessful status is narrowed to
        // ERROR_CODE_9999 only when the response code is 9999.
        locationReporter.getResult().setStatus(parser.getState());
        if (!locationReporter.getResult().isSuccessful()) {
            if (parser.responseCode == 9999) {
                locationReporter.getResult().setStatus(ResultStatus.ERROR_CODE_9999);
            }
            return;
        }
        // A code of 2100 under the event key sets RETRY_REQUIRED, which deliverLocation answers
        // with one more call. Otherwise the event object must be present, or the status ends as
        // INVALID_RESPONSE.
        if (parser.readCode(eventNameTag) == 2100) {
            locationReporter.getResult().setStatus(ResultStatus.RETRY_REQUIRED);
            return;
        } else if (parser.hasKey(eventNameTag)) {
            try {
                if (false) {
                    throw (JSONException) null;
                }
                // The decoded field of the event object is saved in the receipt store under
                // requestId, and settings are persisted before the payload is applied.
                String responseField = parser.getNode()
                        .getObject(eventNameTag)
                        .getString(decode(10, '\u7ca8', 6).intern());
                locationReporter.getSettings().getCardStore().getReceiptStore()
                        .save(responseField, locationReporter.requestId);
                locationReporter
                        .getSettings()
                        .save(locationReporter.getContext());
            } catch (JSONException e) {
                locationReporter.getResult().setStatus(ResultStatus.RESPONSE_JSON_ERROR);
                return;
            }
            SafeJson root = parser.getNode();
            // A null root keeps the parser's status and skips payload processing.
            if (root == null) {
                return;
            }
            StateFlags settingsInitializer = locationReporter
                    .getSettings().processPayload(
                            locationReporter.getContext(),
                            root
                    );
            // The StateFlags from the payload can change the status. A new ScmCipher is installed
            // only if the result is still successful after that.
            locationReporter.getResult().applyState(
                    settingsInitializer);
            if (locationReporter.getResult().isSuccessful()) {
                locationReporter
                        .getSettings()
                        .getCardStore()
                        .getCipherHolder()
                        .setCipher(new ScmCipher(
                                locationReporter.getContext()));
            }
            return;
        }
        locationReporter.getResult().setStatus(ResultStatus.INVALID_RESPONSE);
    }
}
