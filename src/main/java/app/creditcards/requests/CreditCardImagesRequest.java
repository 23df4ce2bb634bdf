/*
 * Fetches card image contents with a GET from a fixed JSON URL, parses them into
 * CreditCardImageContentsData and reports through a weakly held listener. Every callback casts
 * that listener to ImageLoadErrorHandler, so the listener passed in must be of that type or a
 * ClassCastException follows. Failures and network errors send a network_error message to onError.
 * Completion with data posts it to the view model's images LiveData for the handler's owner and
 * sets load state 1. Completion without data reports parsing_error.
 */
package app.creditcards.requests;

import app.network.result.NetworkResult;
import app.creditcard.transactions.CardImageViewModel;
import app.creditcard.transactions.ImageLoadErrorHandler;

import app.network.request.BaseNetworkRequest;

import androidx.lifecycle.MutableLiveData;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.credit_cards.CreditCardImageContentsData;

import java.lang.ref.WeakReference;

public final class CreditCardImagesRequest extends BaseNetworkRequest<CreditCardImageContentsData> {

    /**
     * A weak reference means the request does not keep the listener alive. If the listener is
     * collected first, every callback does nothing.
     */
    public WeakReference<ImagesListener> listenerRef;

    public CreditCardImagesRequest(ImagesListener listener) {
        super("https://apps.bank.example/creditCards/images_contents.json", CreditCardImageContentsData.class);

        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onFailure(Exception exception) {
        if (listenerRef != null) {
            ImagesListener listener = listenerRef.get();
            if (listener != null) {
                NetworkResult result = new NetworkResult(FibiApplication.appContext.getString(R.string.network_error));
                ((ImageLoadErrorHandler) listener).onError(result);
            }
        }
    }

    @Override
    public void onNetworkError() {
        if (listenerRef != null) {
            ImagesListener listener = listenerRef.get();
            if (listener != null) {
                NetworkResult result = new NetworkResult(FibiApplication.appContext.getString(R.string.network_error));
                ((ImageLoadErrorHandler) listener).onError(result);

            }
        }
    }

    @Override
    public void onCompleted() {
        if (listenerRef != null) {
            if (getData() != null) {
                ImagesListener listener = listenerRef.get();
                if (listener != null) {
                    CreditCardImageContentsData data = getData();
                    ImageLoadErrorHandler handler = (ImageLoadErrorHandler) listener;
                    // Publish the loaded contents and update the view model's load state
                    MutableLiveData imagesLiveData = CardImageViewModel.getImagesLiveData(handler.owner);
                    // postValue lets this run off the main thread, and LiveData hands the value to
                    // observers on the main thread.
                    imagesLiveData.postValue(data);
                    CardImageViewModel.setLoadState(handler.owner, 1);
                }
            } else {
                ImagesListener listener = listenerRef.get();
                if (listener != null) {
                    NetworkResult result = new NetworkResult(FibiApplication.appContext.getString(R.string.parsing_error));
                    ((ImageLoadErrorHandler) listener).onError(result);
                }
            }
        }
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    /**
     * Has no members of its own; callbacks reach onError and owner through the cast to
     * ImageLoadErrorHandler.
     */
    public interface ImagesListener {
    }
}
