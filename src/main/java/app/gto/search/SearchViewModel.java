package app.gto.search;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.NetworkViewModel;
import api.request.BaseResponseListener;
import api.request.ForeignSearchTask;
import app.market.gto.GtoSearchParams;
import app.market.gto.GtoSearchRequest;
import app.network.result.NetworkResult;

import com.evnenix.data.BaseResponseData;
import com.evnenix.data.ZalreVikForeignSearchData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoSearchData;

/*
 * ViewModel used by the search screen to send search queries to the service
 * and to publish their results.
 */
public class SearchViewModel extends NetworkViewModel {
    public String lastSearchWord = "";


    /*
     * Callback implementation for handling results of foreign-paper searches.
     * Forwards the results to a LiveData instance.
     */
    private class ForeignSearchCallback implements ForeignSearchTask.ForeignSearchCallback {

        public ForeignSearchCallback(String searchWord) {
        }

        @Override
        public void onForeignSearchResult(ZalreVikForeignSearchData data) {
            MutableLiveData<ZalreVikForeignSearchData> results = foreignSearchResults;
            if (results != null) {
                results.postValue(data);
            }
        }

        @Override
        public void onFailure(NetworkResult result) {
            responseLiveData.postValue(result);
        }
    }

    /**
     * Sends a request to the server to provide searching results according to the
     * given search word.
     * The results are published to a {@link LiveData} object amend to the current instance.
     * @param query - The search query to be provided to the service.
     * @return - LiveData instance to observe for changes
     * @see ForeignSearchTask
     */
    public MutableLiveData<ZalreVikForeignSearchData> searchForeignByWord(String query) {
        // The LiveData is created once and reused, so observers from an earlier call keep getting
        // later results until removeObservers clears it.
        if (foreignSearchResults == null) {
            foreignSearchResults = new MutableLiveData<>();
        }
        // Each call replaces foreignSearchRequest, so removeObservers only reaches the most recent
        // request.
        foreignSearchRequest = new ForeignSearchTask(new ForeignSearchCallback(lastSearchWord));
        foreignSearchRequest.request.values.put("SEARCHWORD", query);
        // searchForeignNextPage sends the same value as the last argument of search.
        foreignSearchRequest.request.values.put("MSPBURSA", "777");
        execute(foreignSearchRequest);
        return foreignSearchResults;
    }

    /**
     * Sends a foreign search built from the hidden fields of a previous response plus the current
     * word. data must not be null.
     */
    public MutableLiveData<ZalreVikForeignSearchData> searchForeignNextPage(String currentSearchWord, ZalreVikForeignSearchData data) {
        if (foreignSearchResults == null) {
            foreignSearchResults = new MutableLiveData<>();
        }
        foreignSearchRequest = new ForeignSearchTask(new ForeignSearchCallback(lastSearchWord));
        foreignSearchRequest.setSearchParams(data.getHidShemnia2(), data.getHidSymbnia2(), data.getHidMispnia2(), data.getHidSearch(), currentSearchWord, "777");
        execute(foreignSearchRequest);
        return foreignSearchResults;
    }

    private class GtoSearchCallback implements BaseResponseListener {

        @Override
        public void onResponse(BaseResponseData data) {
            // A null response is dropped, so observers never receive null. A response of another
            // type throws ClassCastException.
            ZalreVikGtoSearchData resultData = (ZalreVikGtoSearchData)data;
            if (resultData != null && gtoSearchResults != null) {
                gtoSearchResults.postValue(resultData);
            }
        }

    }

    public MutableLiveData<ZalreVikGtoSearchData> gtoSearchResults;
    public GtoSearchRequest gtoSearchRequest;
    public GtoSearchCallback gtoSearchCallback;

    /**
     * Sends a request to the server to provide search results according to the
     * given search word.
     * The results are published to a {@link LiveData} object amend to the current instance.
     * @param query - The search query to be provided to the service.
     * @return - LiveData instance to observe for changes
     * @see GtoSearchRequest
     */
    public MutableLiveData<ZalreVikGtoSearchData> searchGto(String query) {
        if (gtoSearchResults == null) {
            gtoSearchResults = new MutableLiveData<ZalreVikGtoSearchData>();
        }
        // Each request gets a new callback, and all of them publish to the same gtoSearchResults.
        // Kept here too: the request holds its listener only weakly.
        gtoSearchCallback = new GtoSearchCallback();
        gtoSearchRequest = new GtoSearchRequest(gtoSearchCallback);
        gtoSearchRequest.setParams(new GtoSearchParams(query));
        execute(gtoSearchRequest);
        return gtoSearchResults;
    }

    public MutableLiveData<ZalreVikForeignSearchData> foreignSearchResults;
    public ForeignSearchTask foreignSearchRequest;

    public SearchViewModel(Application application) {
        super(application);
    }



    /**
     * Detaches the owner's observers and drops the result LiveData, so the next search call
     * creates fresh ones. The request fields themselves are kept.
     */
    public void removeObservers(LifecycleOwner owner) {
        if (gtoSearchResults != null) {
            gtoSearchResults.removeObservers(owner);
            // gtoSearchRequest is non-null here, because searchGto assigns it in the same call
            // that first creates gtoSearchResults.
            gtoSearchRequest.setClient(null);
            gtoSearchResults = null;
        }
        if (foreignSearchResults != null) {
            foreignSearchResults.removeObservers(owner);
            foreignSearchRequest.setListener(null);
            foreignSearchResults = null;
        }
        if (responseLiveData != null) {
            responseLiveData.removeObservers(owner);
            // Replaced rather than nulled, because ForeignSearchCallback.onResult dereferences it
            // without a check.
            responseLiveData = new MutableLiveData<>();
        }
    }
}
