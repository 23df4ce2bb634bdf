/*
 * Sends the forgot-user step 1 request through the inherited execute path and returns its reply as
 * LiveData. Each submitStep1 call makes a fresh LiveData and a new response listener. The listener
 * posts the reply to whichever LiveData the view model holds when the reply arrives. The user name
 * is a plain value held beside the request, with a setter and getter.
 */
package app.forgotuser.step3;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.network.NetworkViewModel;
import app.core.network.request.ForgotUserStep1Params;
import app.core.network.request.ForgotUserStep1Request;
import api.request.ResponseCallback;
import app.http.client.params.ParamsHolder;

import com.evnenix.data.BaseResponseData;
import com.evnenix.data.NewForgotUserData;

public final class ForgotUserStep1ViewModel extends NetworkViewModel {
    public ForgotUserStep1ViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<NewForgotUserData> forgotUserResult;
    /**
     * Static, so it holds only the listener from the most recent submitStep1 across all instances,
     * and that inner listener keeps its own view model reachable.
     */
    public static Step1ResponseListener requestListener;
    public String userName;

    private final class Step1ResponseListener implements ResponseCallback {
        @Override
        public void onResponse(final BaseResponseData result) {
            // The cast assumes the request always answers with NewForgotUserData; any other
            // BaseResponseData subtype throws ClassCastException here.
            final NewForgotUserData forgotUserResultData = (NewForgotUserData) result;
            // The field is read when the reply arrives, not when the request starts, so a second
            // submitStep1 before the first reply sends that reply to the newer LiveData; postValue
            // allows delivery from a background thread.
            final MutableLiveData<NewForgotUserData> forgotUserResult = ForgotUserStep1ViewModel.this.forgotUserResult;
            forgotUserResult.postValue(forgotUserResultData);
        }
    }

    public final MutableLiveData<NewForgotUserData> submitStep1(final ForgotUserStep1Params forgotUserStep1Params) {
        // Each call replaces the field, so a caller observing the LiveData from an earlier call
        // gets nothing from a reply that arrives after the replacement.
        this.forgotUserResult = new MutableLiveData<NewForgotUserData>();
        requestListener = new ForgotUserStep1ViewModel.Step1ResponseListener();
        final ResponseCallback requestCallback = requestListener;
        final ForgotUserStep1Request forgotUserStep1Request = new ForgotUserStep1Request(requestCallback);
        // Params must be attached before execute, since the request is handed off on the next
        // line.
        forgotUserStep1Request.params = new ParamsHolder(forgotUserStep1Params);
        this.execute(forgotUserStep1Request);
        return this.forgotUserResult;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final String getUserName() {
        return this.userName;
    }
}
