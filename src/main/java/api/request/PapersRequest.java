package api.request;

import app.network.result.NetworkResult;

import com.evnenix.data.PapersData;

/**
 * The securities held in the account.
 */
public class PapersRequest extends BaseRequest<PapersData> {

    public Listener listener;

    public PapersRequest(Listener listener) {
        super(PapersData.class, "getPapers");
        this.listener = listener;
    }

    @Override
    public void deliverData() {
        if (listener != null)
            listener.onPapersLoaded(getData());
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            listener.showError(result);
    }

    public interface Listener {
        void onPapersLoaded(PapersData papersData);

        /**
         * Listeners that show no error of their own leave it unhandled.
         */
        default void showError(NetworkResult networkResult) {
        }
    }
}
