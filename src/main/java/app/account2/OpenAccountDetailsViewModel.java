/*
 * Backs the account-opening details screens. Each loader builds a request with a callback that
 * holds this view model, enqueues it, and returns the MutableLiveData that the callback later
 * posts to. Most loaders replace their LiveData field on every call, so observers must use the
 * returned instance. Branches and cities are fetched only while not yet cached, and the cached
 * lists serve lookups by branch number, city code or Hebrew city name.
 */
package app.account2;

import android.app.Application;
import android.view.View;

import com.evnenix.FibiApplication;
import com.evnenix.data.BranchesData;
import com.ralvilix.data.malam.CitiesData;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.OpenAccountGetMeetingData;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.data.open_account.template.OpenAccountTemplateData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountTemplateDataParams;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import app.network.NetworkViewModel;
import api.request.ApiRequest;
import app.network2.RequestQueue;
import app.data.open_account.OpenAccountResponse;
import app.network2.AppSession;
import app.openaccount.network.requests.account.AccountDataRequest;
import app.openaccount.network.requests.account.CitiesRequest;
import app.openaccount.network.requests.account.ConfirmAccountRequest;
import app.openaccount.network.requests.account.MeetingRequest;
import app.openaccount.network.requests.account.LogoutRequest;
import app.openaccount.network.requests.account.OpenAccountSetDataRequest;
import app.openaccount.network.requests.account.OpenAccountTemplateRequest;
import app.cms.base.CmsBaseRequest;

public class OpenAccountDetailsViewModel extends NetworkViewModel {

    /**
     * After setBranches, this holds only client branches. It stays null until a successful load,
     * and loadBranches uses that to decide whether to request.
     */
    public BranchesData branches;
    public BranchesData.Branch selectedBranch;
    /**
     * Replaced by CitiesCallback with the Hebrew city names, in the same order as cities.
     */
    public ArrayList<String> cityNames = new ArrayList<String>();
    public String selectedCity;

    public BaseOpenAccountResponseData.Error error;
    public List<BaseOpenAccountResponseData.Error.Sections> errorSections;

    public OpenAccountGetMeetingData meeting;

    public boolean termsAccepted = false;
    /**
     * Queue for the account-opening requests, taken from the application's getNotificationManager.
     * Branches go through getSession instead.
     */
    public AppSession repository;
    /**
     * These LiveData fields are null until their loader first runs. A callback posts to whatever
     * instance the field holds when the reply arrives, so a second call before the first reply
     * makes the first reply land on the new LiveData.
     */
    public MutableLiveData<OpenAccountResponseData> accountDataResult;
    public MutableLiveData<OpenAccountResponse> setDataResult;
    public MutableLiveData<Boolean> confirmResult;
    public MutableLiveData<OpenAccountGetMeetingData> meetingResult;
    public MutableLiveData<CitiesData> citiesResult;
    public MutableLiveData<OpenAccountTemplateData> templateResult;
    public MutableLiveData<Boolean> branchesLoaded;
    public CitiesData cities;

    public OpenAccountDetailsViewModel(Application application) {
        super(application);
        new ArrayList<>();
        repository = FibiApplication.instance.getNotificationManager();
        FibiApplication.instance.getTracker();
    }

    /**
     * Null params give an empty OpenAccountResponseData through setValue, with no request, so this
     * call must then be made on the main thread.
     */
    public MutableLiveData<OpenAccountResponseData> getAccountData(OpenAccountGetDataParams openparams) {
        accountDataResult = new MutableLiveData<>();
        if (openparams == null) {
            accountDataResult.setValue(new OpenAccountResponseData());
        } else {
            AccountDataRequest request = new AccountDataRequest(new GetAccountDataCallback(this), openparams);
            repository.enqueue(request);
        }
        return accountDataResult;
    }

    /**
     * SubmitAccountCallback posts either the full OpenAccountResponse or a new one carrying only
     * the error.
     */
    public MutableLiveData<OpenAccountResponse> submitAccountData(OpenAccountSetDataParams params) {
        setDataResult = new MutableLiveData<>();

        OpenAccountSetDataRequest request = new OpenAccountSetDataRequest(new SubmitAccountCallback(this), params);
        repository.enqueue(request);
        return setDataResult;
    }

    public MutableLiveData<Boolean> confirmDetails() {
        confirmResult = new MutableLiveData<>();

        ConfirmAccountRequest request = new ConfirmAccountRequest(new ConfirmDetailsCallback(this));
        repository.enqueue(request);
        return confirmResult;
    }

    /**
     * A request goes out only when no LiveData exists yet or branches is still null. After a
     * successful load, repeated calls return the same LiveData holding true; after a failure,
     * branches stays null and the next call starts over.
     */
    public MutableLiveData<Boolean> loadBranches() {
        if (branchesLoaded == null || branches == null) {
            branchesLoaded = null;
            branches = null;
            branchesLoaded = new MutableLiveData<>();
            RequestQueue queue = FibiApplication.instance.getSession();
            ApiRequest request = new CmsBaseRequest(new BranchesCallback(this));
            // The branch request carries the application's app code, and is queued on the session
            // queue rather than repository.
            request.setAppCode(FibiApplication.instance.getAppCode());
            queue.enqueue(request);
        }
        return branchesLoaded;
    }

    /**
     * Cached like branches: cities is set only by a successful reply, so after an error the next
     * call creates a new LiveData and requests again with empty params.
     */
    public MutableLiveData<CitiesData> loadCities() {
        if (citiesResult == null || cities == null) {
            citiesResult = new MutableLiveData<>();

            CitiesRequest request = new CitiesRequest(new CitiesCallback(this), new OpenAccountGetDataParams());
            repository.enqueue(request);
        }
        return citiesResult;
    }

    /**
     * Each call replaces meetingResult. GetMeetingCallback also keeps a good reply in meeting.
     */
    public MutableLiveData<OpenAccountGetMeetingData> requestMeeting(OpenAccountSetDataParams params) {
        meetingResult = new MutableLiveData<>();

        MeetingRequest request = new MeetingRequest(new GetMeetingCallback(this), params);
        repository.enqueue(request);
        return meetingResult;
    }

    /**
     * TemplateCallback posts the template, a template holding only the error, or null for a null
     * error reply.
     */
    public MutableLiveData<OpenAccountTemplateData> loadTemplate(OpenAccountTemplateDataParams params) {
        templateResult = new MutableLiveData<>();

        OpenAccountTemplateRequest request = new OpenAccountTemplateRequest(new TemplateCallback(this), params);
        repository.enqueue(request);
        return templateResult;
    }

    /**
     * Ends the session with the account-opening service: true once it answers without an error.
     */
    public MutableLiveData<Boolean> logout() {
        // The LiveData is local and not kept in a field, so only the caller of this method ever
        // sees the result.
        MutableLiveData<Boolean> logoutResult = new MutableLiveData<>();
        repository.enqueue(new LogoutRequest(logoutResult));
        return logoutResult;
    }

    public void setSelectedBranch(BranchesData.Branch b) {
        selectedBranch = b;
    }

    // Keeps only the branches marked as client branches
    public final void setBranches(BranchesData data) {
        ArrayList<BranchesData.Branch> list = new ArrayList<>();
        if (data != null) {
            for (BranchesData.Branch b : data.getBranches()) {
                if (b != null && b.getIsClientsBranch() != null && b.getIsClientsBranch().equalsIgnoreCase("Yes")) {
                    list.add(b);
                }
            }
            data.setBranches(list);
        }
        branches = data;
    }

    /**
     * Linear search using exact string equality on the branch number; the first match wins.
     * Returns null when the number is null, branches are not loaded, or nothing matches.
     */
    public BranchesData.Branch findBranch(String branchNo) {
        if (branchNo!=null && branches!=null && branches.getBranches()!=null) {

            for (BranchesData.Branch b : branches.getBranches()) {
                if (branchNo.equals(b.getNumber())) {
                    return b;
                }
            }
        }
        return null;
    }

    /**
     * A null error clears error but leaves errorSections as it was.
     */
    public void setError(BaseOpenAccountResponseData.Error error) {
        this.error = error;

        if (error!=null) {
            errorSections = error.getSections();
        }
    }

    public void setTermsAccepted(boolean accepted) {
        termsAccepted=accepted;
    }

    /**
     * Reads cities once into a local, so the whole scan uses one list even if a reply replaces the
     * field meanwhile. It maps a code to the Hebrew name of the first city with that code, or
     * null.
     */
    public String getCityName(String cityCode) {
        final CitiesData c = cities;
        if (c!=null && cityCode!=null) {
            final List<CitiesData.City> cs = c.getCities();
            if (cs!=null && !cs.isEmpty()) {

                for (CitiesData.City city : cs) {
                    if (cityCode.equals(city.getCode())) {
                        return city.getNameHe();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reverse of getCityName: an exact match on the Hebrew name gives the city code. If two cities
     * share a name, the first city's code is returned.
     */
    public String getCityId(String cityName) {
        final CitiesData c = cities;
        if (c!=null && cityName!=null) {
            final List<CitiesData.City> cs = c.getCities();
            if (cs!=null && !cs.isEmpty()) {

                for (CitiesData.City city : cs) {
                    if (cityName.equals(city.getNameHe())) {
                        return city.getCode();
                    }
                }
            }
        }
        return null;
    }

    public void setSelectedCity(String selectedCity) {
        this.selectedCity = selectedCity;
    }

    public BranchesData getBranches() {
        return branches;
    }

    public ArrayList<String> getCityNames() {
        return cityNames;
    }

    public BranchesData.Branch getSelectedBranch() {
        return selectedBranch;
    }

    public String getSelectedCity() {
        return selectedCity;
    }

    public BaseOpenAccountResponseData.Error getError() {
        return error;
    }

    public OpenAccountGetMeetingData getMeeting() {
        return meeting;
    }

    public void onViewClicked(View view) {

    }

    public List<BaseOpenAccountResponseData.Error.Sections> getErrorSections() {
        return errorSections;
    }

    public boolean isTermsAccepted() {
        return termsAccepted;
    }
}
