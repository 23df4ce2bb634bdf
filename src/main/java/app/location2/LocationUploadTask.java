package app.location2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import app.config.DeviceReporter;
import app.config.RemoteConfig;
import app.config.ReportBuilder;
import app.error.WalletCore;
import app.intent.ViewUtils;
import app.location6.LocationFetcher;
import app.request2.ResponseCache;
import app.request3.ClientConfig;
import app.request3.PageLoader;
import app.request3.ResultStatus;
import app.session5.ActionRequest;
import app.state.WalletReporter;
import app.task.BaseAsyncTask;
import app.task.LocationTask;
import app.task.TaskController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the customer's answer to a push authentication request to the wallet server, with the
 * credentials the customer gave and the device's place; the server answers with a token.
 */
public final class LocationUploadTask extends TaskController<LocationUploadTask.ResultListener> {
    // Names of this report's event and fields.
    public static final String EVENT = "pushAuthentication";
    public static final String TOKEN = "token";

    public ResponseCache cache;
    public String identifier;
    public String appId;
    public RequestConfig config;
    public boolean enabled;
    public String deviceId;
    public byte[] publicKey;
    public Long timeout;
    public String token;

    /**
     * Hears how the answer went: the token the server gave, or the failed result.
     */
    public interface ResultListener {
        void onEvent(PageLoader loader);

        void setToken(String token);
    }

    public LocationUploadTask(Context context, ResultListener listener, WalletCore manager) {
        super(context, listener, manager, ClientConfig.DEFAULT);
    }

    @Override
    public final BaseAsyncTask initialize() {
        return new UploadCallback(this);
    }

    public static void send(LocationUploadTask task, Location location) {
        if (!task.getSettings().isReady()) {
            task.getResult().setStatus(ResultStatus.NOT_READY);
            return;
        }
        DeviceReporter request;
        try {
            request = new WalletReporter(task.getContext());
        } catch (PackageManager.NameNotFoundException e) {
            task.getResult().setStatus(ResultStatus.PACKAGE_NOT_FOUND);
            return;
        }
        ReportBuilder credentials = new ReportBuilder(task.getSettings().getAccountId(), true);
        if (task.cache != null) {
            for (ActionRequest given : task.cache.getRequests()) {
                credentials.addEvent(given);
            }
            task.cache.clear();
        }
        request.setSignedData(credentials);
        request.setLocation(location);
        if (task.timeout != null) {
            request.setTimeoutSeconds(task.timeout.intValue());
        }
        try {
            JSONObject answer = new JSONObject();
            answer.put("identifier", task.identifier);
            answer.put("appId", task.appId);
            answer.put("route", task.config == null ? null : task.config.name());
            answer.put("enabled", task.enabled);
            answer.put("deviceId", task.deviceId);
            answer.put("publicKey", task.publicKey == null ? null : android.util.Base64.encodeToString(task.publicKey, android.util.Base64.NO_WRAP));
            request.putEventObject(EVENT, answer);
        } catch (JSONException e) {
            task.getResult().setStatus(ResultStatus.REQUEST_JSON_ERROR);
            return;
        }
        DeviceReporter.Result result = request.process();
        if (!ViewUtils.checkAndClose(result, task.getResult(), task)) {
            return;
        }
        RemoteConfig parser = new RemoteConfig(task.getContext(), 4, result.getJson(), EVENT);
        task.getResult().setStatus(parser.getState());
        if (!task.getResult().isSuccessful()) {
            return;
        }
        if (parser.readCode(EVENT) > 0) {
            task.getResult().setStatus(ResultStatus.DECLINED);
            return;
        }
        task.token = parser.getNode().getObject(EVENT).getString(TOKEN);
    }

    static final class UploadCallback extends LocationTask<LocationUploadTask> {

        UploadCallback(LocationUploadTask task) {
            super(task, (byte) 0);
        }

        @Override
        public final void requestLocation(LocationFetcher locationFetcher) {
            locationFetcher.fetchCurrentLocation();
        }

        @Override
        public final void deliverLocation(Location location) {
            send(getTaskHolder(), location);
        }

        @Override
        public final void handleError(PageLoader loader) {
            if (getTaskHolder().getCallback() != null) {
                getTaskHolder().getCallback().onEvent(loader);
            }
        }

        @Override
        public final void handleResult(PageLoader loader) {
            if (getTaskHolder().getCallback() != null) {
                getTaskHolder().getCallback().setToken(getTaskHolder().token);
            }
        }
    }
}
