package api.request;

import app.network.result.NetworkResult;

import com.evnenix.data.ZalreVikSearchData;

/**
 * Searches the Israeli securities by a word: a name, a symbol or a paper number.
 */
public class SearchRequest extends BaseRequest<ZalreVikSearchData> {

    public final app.http.client.params.RequestParams params;
    public SearchCallback callback;

    public SearchRequest(SearchCallback callback) {
        super(ZalreVikSearchData.class, "search");
        this.callback = callback;
        this.params = getParams();
    }

    public void setWord(String word) {
        params.values.put("searchWord", word);
    }

    /**
     * Errors reach onSearchError; callers that name it onErrorResult are reached through it.
     */
    public interface SearchCallback {
        void onSearchResult(ZalreVikSearchData result);

        default void onSearchError(NetworkResult result) {
            onErrorResult(result);
        }

        default void onErrorResult(NetworkResult result) {
        }
    }

    @Override
    public void deliverData() {
        if (callback != null)
            callback.onSearchResult(getData());
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (callback != null)
            callback.onSearchError(result);
    }
}
