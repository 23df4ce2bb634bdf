package api.request;

import app.http.client.params.RequestParams;
import app.network.result.NetworkResult;

import com.evnenix.data.ZalreVikForeignSearchData;

/**
 * Searches the foreign securities by a word and an exchange, a page at a time: a further page
 * sends back the paging keys of the reply before it.
 */
public class ForeignSearchTask extends BaseRequest<ZalreVikForeignSearchData> {

    public final RequestParams request;
    public ForeignSearchCallback callback;

    public ForeignSearchTask(ForeignSearchCallback callback) {
        super(ZalreVikForeignSearchData.class, "foreignSearch");
        this.callback = callback;
        this.request = getParams();
    }

    /**
     * The next page of a search: the word and exchange with the reply's hid_shemnia2,
     * hid_symbnia2, hid_mispnia2 and hid_search.
     */
    public void setSearchParams(String shemnia2, String symbnia2, String mispnia2, String hidSearch, String word, String bursa) {
        request.values.put("SEARCHWORD", word);
        request.values.put("MSPBURSA", bursa);
        request.values.put("HID-SHEMNIA2", shemnia2);
        request.values.put("HID-SYMBNIA2", symbnia2);
        request.values.put("HID-MISPNIA2", mispnia2);
        request.values.put("HID-SEARCH", hidSearch);
    }

    public interface ForeignSearchCallback {
        void onForeignSearchResult(ZalreVikForeignSearchData result);

        void onFailure(NetworkResult result);
    }

    @Override
    public void deliverData() {
        if (callback != null)
            callback.onForeignSearchResult(getData());
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (callback != null)
            callback.onFailure(result);
    }
}
