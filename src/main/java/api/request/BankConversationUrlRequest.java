/*
 * Requests the initial data for a chat with a banker and routes the outcome to a
 * ChatWithBankerFragment.ChatLoadListener. Errors go through postRunnable to onError, and data
 * goes through runSafely to onInitialData, each with the listener's fragment.
 */
package api.request;

import app.network.result.NetworkResult;
import c.f.e.chat.ChatWithBankerFragment;
import com.evnenix.data.ChatWithBankerInitialData;

public class BankConversationUrlRequest extends BaseRequest<ChatWithBankerInitialData> {

    public BankConversationUrlRequest(Listener listener) {
        super(ChatWithBankerInitialData.class, "getBankConversationUrl");
        this.listener = listener;
    }

    /**
     * Marker interface; the listener must be a ChatWithBankerFragment.ChatLoadListener or both
     * delivery methods throw ClassCastException, and a null listener makes both no-ops.
     */
    public interface Listener {}

    public Listener listener;



    @Override
    public void deliverResult(NetworkResult networkResult) {
        if (listener != null) {
            ChatWithBankerFragment.ChatLoadListener chatLoadListener = (ChatWithBankerFragment.ChatLoadListener)listener;
            ChatWithBankerFragment.postRunnable(chatLoadListener.fragment, () -> chatLoadListener.onError(networkResult));
        }
    }

    @Override
    public void deliverData() {
        if (listener != null) {
            ChatWithBankerInitialData data = getData();
            ChatWithBankerFragment.ChatLoadListener chatLoadListener = (ChatWithBankerFragment.ChatLoadListener)listener;
            // Both outcomes run on the UI thread, and only while the fragment is still added.
            ChatWithBankerFragment.runSafely(chatLoadListener.fragment, () -> chatLoadListener.onInitialData(data));
        }
    }
}
