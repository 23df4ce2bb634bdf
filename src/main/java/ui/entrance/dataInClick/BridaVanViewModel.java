package ui.entrance.dataInClick;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.core.data.user.SearchResolver;
import app.network.JsonRequestBody;
import app.network.NetworkViewModel;
import app.core.network.request.BalanceRequest;
import api.request.BaseRequest;
import app.network.result.NetworkResult;
import app.intent.ViewUtils;

import com.evnenix.FibiApplication;
import com.evnenix.data.BridaVanSocratesData;
import com.evnenix.data.BridaVanSocratesParameters;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * View model for retrieving current immediate balance data for user's accounts
 */
public class BridaVanViewModel extends NetworkViewModel
{
    // Live results for retrieved balance data
    public MutableLiveData<BridaVanSocratesData> balanceData;
    // Loading state
    public boolean loadStarted = false;

    /**
     * Creates an instance of a view model for retrieving current immediate balance data (Socrates data)
     * @param application Application class to be used as the model's context.
     */
    public BridaVanViewModel(Application application)
    {
        super(application);
    }

    /**
     * Sends the Socrates request for the user's balances. Note that the method
     * does nothing if the balance data has been already requested.
     */
    public void loadBalance()
    {
        // nothing to do if the load request has been already started
        if (loadStarted)
            return;

        // mark the load as started
        loadStarted = true;

        if (balanceData == null)
            balanceData = new MutableLiveData<>();

        // create or update response live data
        if (responseLiveData == null)
            responseLiveData = new MutableLiveData<>();
        responseLiveData.postValue((NetworkResult) null);

        // format parameter and send it to Socrates
        final String accountSignature = buildAccountSignature();
        if (!TextUtils.isEmpty(accountSignature))
        {
            BaseRequest request = new BalanceRequest(new BalanceCallback());

            String entropy = ViewUtils.getUuid(FibiApplication.instance);
            BridaVanSocratesParameters accountNumbers = new BridaVanSocratesParameters(entropy, accountSignature);
            Gson gson = new GsonBuilder().disableHtmlEscaping().create(); // HTML escaping disabled
            String reqParams = gson.toJson(accountNumbers).replace("\\", "");
            JsonRequestBody postRequest = (JsonRequestBody) request.getBody();
            postRequest.values.put("", "");
            postRequest.body = reqParams.getBytes();
            FibiApplication.instance.getSession().enqueue(request);
        }
    }
    /**
     * Returns observable balance data
     * @return Observable balance data
     */
    public MutableLiveData<BridaVanSocratesData> getBalanceData() {

        // lazily create the live data instance
        if (balanceData == null)
            balanceData = new MutableLiveData<>();

        return balanceData;
    }

    /**
     * Returns the observable result of the balance request: null while loading, or the error
     */
    public MutableLiveData<NetworkResult> getResultData() {
        if (responseLiveData == null)
            responseLiveData = new MutableLiveData<>();

        return responseLiveData;
    }

    /**
     * Indicates whether there is any account signature and will, therefore, allow performing account number queries
     * @return True or false
     */
    public boolean hasAccountSignature()
    {
        return !TextUtils.isEmpty(buildAccountSignature());
    }

    /**
     * Listener handed to the balance request
     */
    public class BalanceCallback implements BalanceRequest.Listener
    {
        public final BridaVanViewModel viewModel = BridaVanViewModel.this;
    }

    /**
     * Builds one string containing all the account numbers that should be used in Socrates request.
     * @return String that contains all the account numbers, or an empty string if there is none.
     */
    public final String buildAccountSignature()
    {
        SearchResolver searchResolver = FibiApplication.instance.getNetworkManager().getCurrentUser();
        String accountNumbersString = "";
        if (searchResolver != null) {
            String accountNumbers = "";
            for (String accountSignature : searchResolver.accountSignatures) {
                // extract each account number from account signature string
                accountNumbers = ViewUtils.concatThreeStrings(accountNumbers, "", accountSignature.replaceFirst("", ""));
            }

            // finally - remove the first ';' separator character
            accountNumbersString = accountNumbers.replaceFirst(";", "");
        }

        return accountNumbersString;
    }

}
