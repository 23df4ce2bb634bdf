/*
 * View model for the final submit step. It sends the collected data with submitData and then
 * confirms the account with confirmAccount. Each call replaces its LiveData field before
 * enqueueing, and the callback posts to that field. The contact fields only store what the screen
 * sets.
 */
package app.account2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.evnenix.FibiApplication;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;

import app.network.NetworkViewModel;
import app.network2.AppSession;
import app.openaccount.network.requests.account.ConfirmAccountRequest;
import app.openaccount.network.requests.account.OpenAccountSetDataRequest;

public class OpenAccountSubmitViewModel extends NetworkViewModel {

    public String sessionId;
    public String phoneNumber;
    public String email;

    /**
     * The application's getNotificationManager queue, which carries both requests from this view
     * model.
     */
    public AppSession repository;

    public OpenAccountSubmitViewModel(Application application) {
        super(application);
        repository = FibiApplication.instance.getNotificationManager();
        FibiApplication.instance.getTracker();
    }

    /**
     * SetAccountDataCallback posts into this, so submitData must create it before any reply can
     * arrive.
     */
    public MutableLiveData<BaseOpenAccountResponseData> dataResult;

    /**
     * A new LiveData on each call. A reply to an earlier call, if it arrives late, goes to the
     * newest instance.
     */
    public MutableLiveData<BaseOpenAccountResponseData> submitData(OpenAccountSetDataParams params) {
        dataResult = new MutableLiveData<>();
        OpenAccountSetDataRequest request = new OpenAccountSetDataRequest(new SetAccountDataCallback(this), params);
        repository.enqueue(request);
        return dataResult;
    }

    public MutableLiveData<Boolean> confirmResult;

    /**
     * ConfirmAccountCallback posts true for a non-null reply and false on error; a null reply
     * posts nothing.
     */
    public MutableLiveData<Boolean> confirmAccount() {
        confirmResult = new MutableLiveData<>();

        ConfirmAccountRequest request = new ConfirmAccountRequest(new ConfirmAccountCallback(this));
        repository.enqueue(request);
        return confirmResult;
    }

    public void onCodeChanged(String code) {

    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void onEmailChanged(String email) {

    }

    public void onNoteChanged(String note) {

    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }
}
