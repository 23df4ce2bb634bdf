/*
 * Loads index quotations for a QuotationsCarouselFragment.CarouselCallback, which the listener
 * must be or the casts throw ClassCastException. A failure reaches onFailure through
 * postToCarousel, and data reaches onQuotationsLoaded through postAfterLogin, each with the
 * callback's fragment. params is exposed so callers can add parameters.
 */
package api.request;

import app.network.result.NetworkResult;
import app.portfolio.QuotationsCarouselFragment;
import app.http.client.params.RequestParams;
import com.evnenix.data.IndexQuotationsData;

public class IndexQuotationsRequest extends BaseRequest<IndexQuotationsData> {

    public final RequestParams params;

    public IndexQuotationsRequest(Listener listener) {
        super(IndexQuotationsData.class, "getIndexQuotations");
        this.listener = listener;
        this.params = getParams();
    }

    public interface Listener {}

    public Listener listener;

    @Override
    public void deliverResult(NetworkResult networkResult) {
        if (listener != null) {
            QuotationsCarouselFragment.CarouselCallback callback = (QuotationsCarouselFragment.CarouselCallback)listener;
            QuotationsCarouselFragment.postToCarousel(callback.fragment, () -> callback.onFailure(networkResult));
        }
    }

    @Override
    public void deliverData() {
        // getData runs before the null-listener check, so the data is read even when no callback
        // will receive it.
        IndexQuotationsData data = getData();
        if (listener != null) {
            QuotationsCarouselFragment.CarouselCallback callback = (QuotationsCarouselFragment.CarouselCallback)listener;
            QuotationsCarouselFragment.postAfterLogin(callback.fragment, () -> callback.onQuotationsLoaded(data));
        }
    }


}
