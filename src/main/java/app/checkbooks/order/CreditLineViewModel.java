package app.checkbooks.order;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads the sample cheque's picture for the chequebook preview (ChequeZoomFragment): the picture
 * at the URL, decoded on a background thread; null when it can't be had.
 */
public class CreditLineViewModel extends ViewModel {

    public LiveData<Bitmap> loadImage(String url) {
        MutableLiveData<Bitmap> image = new MutableLiveData<>();
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openConnection().getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            image.postValue(bitmap);
        }).start();
        return image;
    }
}
