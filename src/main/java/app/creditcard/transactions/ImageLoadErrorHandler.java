/*
 * Handles a failed card-image request by posting null to the owner's imagesData and setting its
 * imagesState to -1.
 */
package app.creditcard.transactions;

import app.creditcards.requests.CreditCardImagesRequest;
import app.network.result.NetworkResult;

import com.evnenix.data.credit_cards.CreditCardImageContentsData;

import androidx.lifecycle.MutableLiveData;

public final class ImageLoadErrorHandler implements CreditCardImagesRequest.ImagesListener {
    public final CardImageViewModel owner;

    public void onError(NetworkResult error) {
        MutableLiveData<CreditCardImageContentsData> imagesData = owner.imagesData;
        // postValue can be called from the request's thread. Observers then receive null instead
        // of image contents.
        imagesData.postValue((CreditCardImageContentsData) null);
        owner.imagesState = -1;
    }

    public ImageLoadErrorHandler(CardImageViewModel owner) {
        this.owner = owner;
    }
}
