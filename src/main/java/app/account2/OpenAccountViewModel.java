/*
 * Holds the account-opening flow's inputs and turns its server calls into LiveData. The fetch,
 * load and save methods hand this view model to a callback, queue a request (mostly on the
 * AppSession from getNotificationManager) and return a MutableLiveData. Most of them store that
 * LiveData in a field first, and the listeners here read that field when they fire. Loaders for
 * clubs, commlines, services and tracks post a cached data field when it is set. Inputs such as
 * phoneNumber, the ids, appKey, deviceId and otpMode are read when a request is built, so they
 * must be set before the call.
 */
package app.account2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.cms.branches.BranchesRequest;
import app.openaccount.network.requests.action.ActionRequest;
import app.openaccount.network.requests.account.AccountDataRequest;
import app.openaccount.network.requests.account.StateRequest;
import app.openaccount.network.requests.account.ConfirmAccountRequest;
import app.openaccount.network.requests.account.CitiesRequest;
import app.openaccount.network.requests.account.FlowRequest;
import app.openaccount.network.requests.account.ResponseV2Request;
import app.openaccount.network.requests.account.ValidationRequest;
import app.openaccount.network.requests.account.OpenAccountTemplateRequest;
import app.openaccount.network.requests.account.IgnoreRequest;
import app.openaccount.network.requests.account.OpenAccountSetDataRequest;
import app.openaccount.network.requests.account.LogoutRequest;
import app.openaccount.network.requests.account.SetDataV2Request;
import c.k.c.a.otp.OtpAssertRequest;
import c.k.c.a.otp.OtpAuthenticateRequest;
import app.cms.request.ClubsRequest;
import app.cms.request.CommlinesRequest;
import app.cms.request.ServicesRequest;
import app.cms.request.TracksRequest;
import app.data.faq.AccountFaqHolder;
import app.network.NetworkViewModel;
import app.network2.RequestQueue;
import api.request.BaseRequest;
import app.network2.AppSession;
import app.scan.result.IdCardData;

import com.evnenix.FibiApplication;
import com.evnenix.data.BranchesData;
import com.ralvilix.data.malam.CitiesData;
import com.ralvilix.data.malam.StreetsData;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.data.open_account.OpenAccountResponseV2Data;
import com.ralvilix.data.open_account.OpenAccountStateData;
import com.ralvilix.data.open_account.cms_data.OACMSClubsData;
import com.ralvilix.data.open_account.cms_data.OACMSCommlinesData;
import com.ralvilix.data.open_account.cms_data.OACMSServicesData;
import com.ralvilix.data.open_account.cms_data.OACMSTracksData;
import com.ralvilix.data.open_account.template.OpenAccountTemplateData;
import com.ralvilix.network.requests.open_account.OpenAccountDeleteDataV2Params;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataV2Params;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataV2Params;
import com.ralvilix.network.requests.open_account.OpenAccountTemplateDataParams;
import com.ralvilix.network.requests.transmit.TransmitOtpAssertParams;

import java.util.ArrayList;
import java.util.List;

public class OpenAccountViewModel extends NetworkViewModel {
    /**
     * Together with branches, this is the cache check for loadBranches: the request is skipped
     * only while both are non-null.
     */
    public MutableLiveData<Boolean> branchesResult;
    public BranchesData branches;
    public CitiesData cities;
    public MutableLiveData<Boolean> citiesResult;
    /**
     * This is the cache for loadClubs. ClubsListener writes only clubsResult, so a cache hit needs
     * clubs to be set, as setClubs does.
     */
    public OACMSClubsData clubs;
    public MutableLiveData<OACMSClubsData> clubsResult;
    public OACMSCommlinesData commlines;
    public MutableLiveData<OACMSCommlinesData> commlinesLiveValue;
    public AccountFaqHolder preferences;
    public AppSession repository;
    public IdCardData scanResult;
    public OACMSServicesData services;
    public MutableLiveData<OACMSServicesData> servicesLiveValue;
    public StreetsData streets;
    public OACMSTracksData tracksData;
    public MutableLiveData<OACMSTracksData> tracksLiveValue;
    public String cachedToken = null;
    public MutableLiveData<OpenAccountState> otpResult;
    public MutableLiveData<OpenAccountState> otpAssertResult;
    /**
     * Picks the user key for both OTP requests: true sends primaryId, and false (the default)
     * sends secondaryId.
     */
    public boolean otpMode = false;
    /**
     * fetchAccountDetails replaces this on each call, and OpenAccountResponseListener writes both
     * success and failure into whichever instance it holds at that moment.
     */
    public MutableLiveData<OpenAccountResponseData> accountResponseResult;
    public MutableLiveData<Boolean> phoneCheckResult;
    public MutableLiveData<BaseOpenAccountResponseData> statusResult;
    public MutableLiveData<OpenAccountTemplateData> templateResult;
    public String title = "";
    public String userId;
    public String phoneNumber = "";
    public String primaryId = "";
    public String secondaryId = "";
    public String deviceId = "";
    public String appKey = "";
    /**
     * getPendingOptions returns this list as it is, so callers share it and can change it.
     */
    public ArrayList<String> cityNames = new ArrayList<>();
    public ArrayList<String> selectedOptions = new ArrayList<>();
    /**
     * getErrorList hands out this same list, not a copy.
     */
    public ArrayList<String> errorList = new ArrayList<>();
    public int scanStep = 0;
    public MutableLiveData<Boolean> checkStatusResult;
    public MutableLiveData<BaseOpenAccountResponseData> deleteDataResult;
    public MutableLiveData<Boolean> accountDataResult;
    public MutableLiveData<OpenAccountResponseV2Data> accountDataV2Result;
    public MutableLiveData<BaseOpenAccountResponseData> setDataResult;
    public MutableLiveData<BaseOpenAccountResponseData> setDataV2Result;
    /**
     * Holds the last query sent by searchCities, compared with equals so that a repeated query
     * sends no new request.
     */
    public String searchQuery = "";
    /**
     * Made here so that searchCities has a LiveData to return even for a query it does not send.
     */
    public MutableLiveData<ArrayList<String>> searchResults = new MutableLiveData<>();

    /**
     * Gets the AppSession from getNotificationManager and the FAQ holder from getTracker, then
     * queues an ActionRequest right away. Creating the object is therefore enough to send one
     * request.
     */
    public OpenAccountViewModel(Application application) {
        super(application);
        AppSession notificationManager = FibiApplication.instance.getNotificationManager();
        this.repository = notificationManager;
        this.preferences = FibiApplication.instance.getTracker();
        notificationManager.enqueue(new ActionRequest(new EmptyActionCallback(this)));
    }

    /**
     * Sends a ValidationRequest with the given params. The returned LiveData is the new
     * accountDataResult field, and ValidationCallback gets this view model to reach it.
     */
    public MutableLiveData<Boolean> fetchAccountData(OpenAccountGetDataParams openAccountGetDataParams) {
        this.accountDataResult = new MutableLiveData<>();
        this.repository.enqueue(new ValidationRequest(new ValidationCallback(this), openAccountGetDataParams));
        return this.accountDataResult;
    }

    /**
     * With null params there is no network call: an empty OpenAccountResponseData is posted
     * instead. It arrives on the main thread after this method returns, and LiveData keeps it for
     * observers added later.
     */
    public MutableLiveData<OpenAccountResponseData> fetchAccountDetails(OpenAccountGetDataParams openAccountGetDataParams) {
        this.accountResponseResult = new MutableLiveData<>();
        if (openAccountGetDataParams != null) {
            this.repository.enqueue(new AccountDataRequest(new OpenAccountResponseListener(this), openAccountGetDataParams));
        } else {
            this.accountResponseResult.postValue(new OpenAccountResponseData());
        }
        return this.accountResponseResult;
    }

    /**
     * Each call replaces checkStatusResult before the ConfirmAccountRequest is queued, so only the
     * newest LiveData is in the field when ConfirmFlowCallback runs.
     */
    public MutableLiveData<Boolean> checkStatus() {
        this.checkStatusResult = new MutableLiveData<>();
        this.repository.enqueue(new ConfirmAccountRequest(new ConfirmFlowCallback(this)));
        return this.checkStatusResult;
    }

    /**
     * Sends the entered code as the DataBean's otp in a "password"/"authenticate" assertion;
     * requestOtp sends the "otp"/"otp" form with no data. Example: with otpMode true and primaryId
     * "A", the user key is "A".
     */
    public MutableLiveData<OpenAccountState> requestOtpAuthentication(String str) {
        this.otpAssertResult = new MutableLiveData<>();
        String userKey = this.otpMode ? this.primaryId : this.secondaryId;
        TransmitOtpAssertParams.DataBean dataBean = new TransmitOtpAssertParams.DataBean();
        dataBean.setOtp(str);
        OtpAssertRequest otpAssertRequest = new OtpAssertRequest(this.appKey, this.phoneNumber, new TransmitOtpAssertParams(userKey, "authentication", "password", "authenticate", dataBean, this.deviceId), new OtpVerifyCallback(this));
        ((FibiApplication) getApplication()).getSession();
        this.repository.enqueue(otpAssertRequest);
        return this.otpAssertResult;
    }

    public MutableLiveData<Boolean> loadBranches() {
        // When an earlier load has set both fields, no request is sent and the same LiveData is
        // returned, still holding any value it already had.
        if (this.branchesResult == null || this.branches == null) {
            this.branchesResult = new MutableLiveData<>();
            // Uses the application session queue and the app code instead of repository.
            RequestQueue session = FibiApplication.instance.getSession();
            BranchesRequest branchesRequest = new BranchesRequest(new BranchSelectCallback(this));
            branchesRequest.setAppCode(FibiApplication.instance.getAppCode());
            session.enqueue(branchesRequest);
        }
        return this.branchesResult;
    }

    public MutableLiveData<Boolean> loadCities() {
        // Same cache rule as loadBranches: both citiesResult and cities must be set for the
        // request to be skipped. Otherwise a CitiesRequest with default-constructed get-data
        // params is queued.
        if (this.citiesResult == null || this.cities == null) {
            this.citiesResult = new MutableLiveData<>();
            this.repository.enqueue(new CitiesRequest(new CityListCallback(this), new OpenAccountGetDataParams()));
        }
        return this.citiesResult;
    }

    /**
     * A new clubsResult is made on every call, even on a cache hit, so observers of the old
     * instance hear nothing more. A cached value is posted, so it reaches observers after the
     * caller has subscribed.
     */
    public MutableLiveData<OACMSClubsData> loadClubs() {
        this.clubsResult = new MutableLiveData<>();
        if (this.clubs == null) {
            this.repository.enqueue(new ClubsRequest(new ClubsListener(this)));
        } else {
            this.clubsResult.postValue(this.clubs);
        }
        return this.clubsResult;
    }

    /**
     * Same pattern as loadClubs: a new LiveData on each call, a cached commlines posted, or else a
     * CommlinesRequest whose listener fills commlinesLiveValue.
     */
    public MutableLiveData<OACMSCommlinesData> loadCommlines() {
        this.commlinesLiveValue = new MutableLiveData<>();
        if (this.commlines == null) {
            this.repository.enqueue(new CommlinesRequest(new CommlinesListener(this)));
        } else {
            this.commlinesLiveValue.postValue(this.commlines);
        }
        return this.commlinesLiveValue;
    }

    /**
     * Asks for a code to be sent. The DataBean is null because no code exists yet, and the user
     * key follows otpMode as in requestOtpAuthentication.
     */
    public MutableLiveData<OpenAccountState> requestOtp() {
        this.otpResult = new MutableLiveData<>();
        String userKey = this.otpMode ? this.primaryId : this.secondaryId;
        OtpAssertRequest otpAssertRequest = new OtpAssertRequest(this.appKey, this.phoneNumber, new TransmitOtpAssertParams(userKey, "authentication", "otp", "otp", (TransmitOtpAssertParams.DataBean) null, this.deviceId), new OtpRequestCallback(this));
        ((FibiApplication) getApplication()).getSession();
        this.repository.enqueue(otpAssertRequest);
        return this.otpResult;
    }

    /**
     * Same pattern as loadClubs for services: post the cached data if it is set, or else queue a
     * ServicesRequest.
     */
    public MutableLiveData<OACMSServicesData> loadServices() {
        this.servicesLiveValue = new MutableLiveData<>();
        if (this.services == null) {
            this.repository.enqueue(new ServicesRequest(new ServicesListener(this)));
        } else {
            this.servicesLiveValue.postValue(this.services);
        }
        return this.servicesLiveValue;
    }

    /**
     * Each call replaces statusResult, so a response that is still pending reaches whichever
     * LiveData the field holds when OpenAccountStateCallback runs.
     */
    public MutableLiveData<BaseOpenAccountResponseData> loadOpenAccountStatus() {
        this.statusResult = new MutableLiveData<>();
        this.repository.enqueue(new StateRequest(new OpenAccountStateCallback(this)));
        return this.statusResult;
    }

    /**
     * Tracks follow the loadClubs pattern, and the cache is the tracksData field that setTracks
     * assigns.
     */
    public MutableLiveData<OACMSTracksData> loadTracks() {
        this.tracksLiveValue = new MutableLiveData<>();
        if (this.tracksData == null) {
            this.repository.enqueue(new TracksRequest(new TracksListener(this)));
        } else {
            this.tracksLiveValue.postValue(this.tracksData);
        }
        return this.tracksLiveValue;
    }

    /**
     * phoneNumber is read now, so setPhoneNumber must run before this call.
     */
    public MutableLiveData<Boolean> verifyPhone() {
        this.phoneCheckResult = new MutableLiveData<>();
        this.repository.enqueue(new OtpAuthenticateRequest(new OtpSendCallback(this), this.phoneNumber));
        return this.phoneCheckResult;
    }

    /**
     * Delete params go through a FlowRequest, and the result is expected in the new
     * deleteDataResult field.
     */
    public MutableLiveData<BaseOpenAccountResponseData> deleteAccountData(OpenAccountDeleteDataV2Params openAccountDeleteDataV2Params) {
        this.deleteDataResult = new MutableLiveData<>();
        this.repository.enqueue(new FlowRequest(new EmptyFlowCallback(this), openAccountDeleteDataV2Params));
        return this.deleteDataResult;
    }

    /**
     * Sends a request only when the query differs from the last one. Example: "Ha" queues a
     * request; "Ha" again returns the same LiveData with no request; "Hai" makes a new LiveData
     * and sends again. A null query is always sent, because the null check sends it on.
     */
    public MutableLiveData<ArrayList<String>> searchCities(String str) {
        String str2 = this.searchQuery;
        if (str2 == null || !str2.equals(str)) {
            this.searchQuery = str;
            this.searchResults = new MutableLiveData<>();
            this.repository.enqueue(new IgnoreRequest(new IgnoreResponseCallback(this), new OpenAccountGetDataParams(), this.searchQuery));
        }
        return this.searchResults;
    }

    /**
     * Replaces accountDataV2Result and queues a ResponseV2Request, and ResponseV2Callback gets
     * this view model to reach that field.
     */
    public MutableLiveData<OpenAccountResponseV2Data> fetchAccountDataV2(OpenAccountGetDataV2Params openAccountGetDataV2Params) {
        this.accountDataV2Result = new MutableLiveData<>();
        this.repository.enqueue(new ResponseV2Request(new ResponseV2Callback(this), openAccountGetDataV2Params));
        return this.accountDataV2Result;
    }

    /**
     * Replaces templateResult before it queues the request, so OpenAccountTemplateListener writes
     * into this call's LiveData unless fetchTemplate runs again first.
     */
    public MutableLiveData<OpenAccountTemplateData> fetchTemplate(OpenAccountTemplateDataParams openAccountTemplateDataParams) {
        this.templateResult = new MutableLiveData<>();
        this.repository.enqueue(new OpenAccountTemplateRequest(new OpenAccountTemplateListener(this), openAccountTemplateDataParams));
        return this.templateResult;
    }

    /**
     * Replaces setDataResult, the field that AccountDataCallback gets through this view model,
     * then queues an OpenAccountSetDataRequest.
     */
    public MutableLiveData<BaseOpenAccountResponseData> saveAccountData(OpenAccountSetDataParams openAccountSetDataParams) {
        this.setDataResult = new MutableLiveData<>();
        this.repository.enqueue(new OpenAccountSetDataRequest(new AccountDataCallback(this), openAccountSetDataParams));
        return this.setDataResult;
    }

    /**
     * The LiveData is local and bound into its listener, so calls that overlap each get only their
     * own result, apart from setDataV2Result.
     */
    public MutableLiveData<BaseOpenAccountResponseData> saveAccountDataV2(OpenAccountSetDataV2Params openAccountSetDataV2Params, String str) {
        MutableLiveData<BaseOpenAccountResponseData> mutableLiveData = new MutableLiveData<>();
        this.repository.enqueue(new SetDataV2Request(new SetDataV2ResultListener(this, mutableLiveData), openAccountSetDataV2Params));
        return mutableLiveData;
    }

    /**
     * Shares setDataV2Result across calls: if a second call comes before the first is answered,
     * the first response goes to the second call's LiveData.
     */
    public MutableLiveData<BaseOpenAccountResponseData> saveAccountDataV2Forward(OpenAccountSetDataV2Params openAccountSetDataV2Params) {
        this.setDataV2Result = new MutableLiveData<>();
        this.repository.enqueue(new SetDataV2Request(new SetDataV2ForwardListener(this), openAccountSetDataV2Params));
        return this.setDataV2Result;
    }

    /**
     * Checks the flags in a fixed order and returns the number of the first one that is still
     * false. A meeting date overrides all of them with 20, and all flags true gives 17. Example:
     * faceid and mailType true but firstNameEn false returns 4. The numbers 1, 2, 18 and 19 are
     * never returned, and a null argument throws NullPointerException.
     */
    public final int getAccountStep(OpenAccountStateData openAccountStateData) {
        if (openAccountStateData.isMeetingDate()) {
            return 20;
        }
        if (!openAccountStateData.isFaceid()) {
            return 0;
        }
        if (!openAccountStateData.isMailType()) {
            return 3;
        }
        if (!openAccountStateData.isFirstNameEn()) {
            return 4;
        }
        if (!openAccountStateData.isBranch()) {
            return 5;
        }
        if (!openAccountStateData.isKyc1()) {
            return 6;
        }
        if (!openAccountStateData.isBeneficiaryStatement()) {
            return 7;
        }
        if (!openAccountStateData.isActivities()) {
            return 8;
        }
        if (!openAccountStateData.isSecurities()) {
            return 9;
        }
        if (!openAccountStateData.isCommlines()) {
            return 10;
        }
        if (!openAccountStateData.isKyc2()) {
            return 11;
        }
        if (!openAccountStateData.isClub()) {
            return 12;
        }
        if (!openAccountStateData.isTrack()) {
            return 13;
        }
        if (!openAccountStateData.isKyc3()) {
            return 14;
        }
        if (!openAccountStateData.isFiles()) {
            return 15;
        }
        if (!openAccountStateData.isDocuments()) {
            return 16;
        }
        return 17;
    }

    public ArrayList<String> getErrorList() {
        return this.errorList;
    }

    public String getCachedToken() {
        return this.cachedToken;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    /**
     * Returns cityNames itself, not a copy.
     */
    public ArrayList<String> getPendingOptions() {
        return this.cityNames;
    }

    public ArrayList<String> getSelectedOptions() {
        return this.selectedOptions;
    }

    public BranchesData getBranches() {
        return this.branches;
    }

    public CitiesData getCities() {
        return this.cities;
    }

    public OACMSClubsData getClubs() {
        return this.clubs;
    }

    public OACMSTracksData getTracks() {
        return this.tracksData;
    }

    public IdCardData getScanResult() {
        return this.scanResult;
    }

    public int getScanStep() {
        return this.scanStep;
    }

    public String getDisplayName() {
        return this.title;
    }

    public void onAuthenticationChanged(boolean z) {
    }

    public void onBranchChanged(BranchesData.Branch branch) {
    }

    public void setCachedToken(String str) {
        this.cachedToken = str;
    }

    public void setOtpMode(boolean z) {
        this.otpMode = z;
    }

    public void setPhoneNumber(String str) {
        this.phoneNumber = str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    public void setScanResult(IdCardData idCardData) {
        this.scanResult = idCardData;
    }

    public void setScanStep(int i) {
        this.scanStep = i;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    // Keeps only the branches marked as client branches.
    public final void setBranches(BranchesData branchesData) {
        // The match ignores case, so "YES" and "yes" also pass, and null entries or null flags are
        // dropped. The filtered list replaces the list inside the given object, so the caller's
        // BranchesData changes too. A null argument stores null. getBranches() must not return
        // null, or the loop throws.
        ArrayList<BranchesData.Branch> arrayList = new ArrayList<>();
        if (branchesData != null) {
            for (BranchesData.Branch branch : branchesData.getBranches()) {
                if (branch != null) {
                    String isClientsBranch = branch.getIsClientsBranch();
                    if (isClientsBranch != null && isClientsBranch.equalsIgnoreCase("Yes")) {
                        arrayList.add(branch);
                    }
                }
            }
            branchesData.setBranches(arrayList);
        }
        this.branches = branchesData;
    }

    /**
     * Scans the list in order and returns the code of the first city whose getNameHe equals str.
     * Null cities, a null str, an empty list or no match all give null.
     */
    public String getCityCodeByArea(String str) {
        List<CitiesData.City> cities2;
        CitiesData citiesData = this.cities;
        if (citiesData == null || str == null || (cities2 = citiesData.getCities()) == null || cities2.isEmpty()) {
            return null;
        }
        for (CitiesData.City next : cities2) {
            if (str.equals(next.getNameHe())) {
                return next.getCode();
            }
        }
        return null;
    }

    /**
     * Matches on getNameHe, like getCityCodeByArea, but returns the first match's getNameEn.
     */
    public String getCityCodeByName(String str) {
        List<CitiesData.City> cities2;
        CitiesData citiesData = this.cities;
        if (citiesData == null || str == null || (cities2 = citiesData.getCities()) == null || cities2.isEmpty()) {
            return null;
        }
        for (CitiesData.City next : cities2) {
            if (str.equals(next.getNameHe())) {
                return next.getNameEn();
            }
        }
        return null;
    }

    /**
     * The reverse of getCityCodeByArea: it takes a code and returns the getNameHe of the first
     * city with that code.
     */
    public String getCityAreaByCode(String str) {
        List<CitiesData.City> cities2;
        CitiesData citiesData = this.cities;
        if (citiesData == null || str == null || (cities2 = citiesData.getCities()) == null || cities2.isEmpty()) {
            return null;
        }
        for (CitiesData.City next : cities2) {
            if (str.equals(next.getCode())) {
                return next.getNameHe();
            }
        }
        return null;
    }

    /**
     * Matches on getNameEn and returns getNameHe, the reverse of getCityCodeByName.
     */
    public String getCityNameByCode(String str) {
        List<CitiesData.City> cities2;
        CitiesData citiesData = this.cities;
        if (citiesData == null || str == null || (cities2 = citiesData.getCities()) == null || cities2.isEmpty()) {
            return null;
        }
        for (CitiesData.City next : cities2) {
            if (str.equals(next.getNameEn())) {
                return next.getNameHe();
            }
        }
        return null;
    }

    /**
     * The same linear scan over the streets field: it returns the first matching street's
     * getNameHe, or null when data or key is missing.
     */
    public String getStreetNameByCode(String str) {
        List<StreetsData.Street> streets2;
        StreetsData streetsData = this.streets;
        if (streetsData == null || str == null || (streets2 = streetsData.getStreets()) == null || streets2.isEmpty()) {
            return null;
        }
        for (StreetsData.Street next : streets2) {
            if (str.equals(next.getCode())) {
                return next.getNameHe();
            }
        }
        return null;
    }

    public void setClubs(OACMSClubsData clubsData) {
        this.clubs = clubsData;
    }

    /**
     * Ends the session with the account-opening service: true once it answers without an error.
     */
    public MutableLiveData<Boolean> logout() {
        // A local LiveData rather than a field, so each logout call observes only its own request.
        MutableLiveData<Boolean> logoutResult = new MutableLiveData<>();
        this.repository.enqueue(new LogoutRequest(logoutResult));
        return logoutResult;
    }

    public void setTracks(OACMSTracksData tracksData) {
        this.tracksData = tracksData;
    }

    /**
     * The states delivered through otpResult and otpAssertResult.
     */
    public enum OpenAccountState {
        LOCKED,
        ERROR,
        COMPLETED,
        PENDING,
        NETWORK_ERROR,
        NOT_AUTH
    }
}
