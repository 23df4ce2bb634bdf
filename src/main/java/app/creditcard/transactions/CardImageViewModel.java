package app.creditcard.transactions;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.creditcards.requests.CreditCardImagesRequest;

import com.evnenix.FibiApplication;
import com.evnenix.data.credit_cards.CreditCardImageContentsData;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Ref;

/**
 * Card pictures for the card lists. The contents file (CreditCardImagesRequest) maps a card's
 * company, card type and club ("company_type_club") to the address of its picture, with a
 * fallback per company in the default mappings; each picture is then loaded once by ImageLoadTask.
 * States: 0 not loaded yet, 1 loaded, -1 failed.
 */
public class CardImageViewModel extends ViewModel {
    public final MutableLiveData<CreditCardImageContentsData> imagesData = new MutableLiveData<>();
    public int imagesState;
    public final Map<String, MutableLiveData<Bitmap>> bitmapCache = new HashMap<>();
    public final Map<String, Integer> loadStates = new HashMap<>();

    public static MutableLiveData<CreditCardImageContentsData> getImagesLiveData(CardImageViewModel viewModel) {
        return viewModel.imagesData;
    }

    public static void setLoadState(CardImageViewModel viewModel, int state) {
        viewModel.imagesState = state;
    }

    public LiveData<CreditCardImageContentsData> getCardImageContents() {
        if (imagesState != 1 && imagesData.getValue() == null) {
            imagesState = 0;
            FibiApplication.instance.getSession().enqueue(new CreditCardImagesRequest(new ImageLoadErrorHandler(this)));
        }
        return imagesData;
    }

    public LiveData<Bitmap> getCardImage(String companyCode, String cardType, String clubCode) {
        String url = getImageUrl(companyCode, cardType, clubCode);
        if (url == null) {
            return null;
        }
        MutableLiveData<Bitmap> cached = bitmapCache.get(url);
        if (cached != null) {
            return cached;
        }
        Ref.ObjectRef holder = new Ref.ObjectRef();
        holder.element = new MutableLiveData<Bitmap>();
        bitmapCache.put(url, (MutableLiveData<Bitmap>) holder.element);
        loadStates.put(url, 0);
        new Thread(new ImageLoadTask(this, url, holder)).start();
        return (MutableLiveData<Bitmap>) holder.element;
    }

    public int getCardImageState(String companyCode, String cardType, String clubCode) {
        String url = getImageUrl(companyCode, cardType, clubCode);
        if (url == null) {
            return -1;
        }
        Integer state = loadStates.get(url);
        return state == null ? 0 : state;
    }

    private String getImageUrl(String companyCode, String cardType, String clubCode) {
        CreditCardImageContentsData contents = imagesData.getValue();
        if (contents == null) {
            return null;
        }
        String url = contents.getMappings().get(companyCode + "_" + cardType + "_" + clubCode);
        return url != null ? url : contents.getDefaultMappings().get(companyCode);
    }
}
