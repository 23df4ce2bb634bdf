/*
 * Requests "getSSOLevent" and hands the outcome to FibiLeventActivity. The empty SsoLeventCallback
 * must actually be a FibiLeventActivity.AccDetailsRequestCallback, or both deliver methods throw
 * ClassCastException. Errors are wrapped in a LeventErrorUpdater and the parsed
 * SSOLeventResponseData in an SsoTokenSaver. Each wrapper is posted with runOnUIThreadSafe on the
 * callback's activity.
 */
package app.levent2;

import api.request.BaseRequest;
import app.network.result.NetworkResult;
import c.f.e.levent.LeventErrorUpdater;
import c.f.e.levent.SsoTokenSaver;

import com.evnenix.data.levent.SSOLeventResponseData;
import com.evnenix.ui.levent.FibiLeventActivity;

public class SsoLevent extends BaseRequest<SSOLeventResponseData> {
    /**
     * Null skips delivery entirely; nothing reaches the activity in that case.
     */
    public SsoLeventCallback callback;

    public interface SsoLeventCallback {
    }

    public SsoLevent(SsoLeventCallback callback) {
        super(SSOLeventResponseData.class, "getSSOLevent");
        this.callback = callback;
    }

    @Override
    public void deliverResult(NetworkResult error) {
        if (callback != null) {
            ((FibiLeventActivity.AccDetailsRequestCallback)callback).activity.runOnUIThreadSafe(new LeventErrorUpdater((FibiLeventActivity.AccDetailsRequestCallback)callback, error));
        }
    }

    @Override
    public void deliverData() {
        if (callback != null) {
            ((FibiLeventActivity.AccDetailsRequestCallback)callback).activity.runOnUIThreadSafe(new SsoTokenSaver((FibiLeventActivity.AccDetailsRequestCallback)callback, (SSOLeventResponseData) getResponseData()));
        }
    }
}
