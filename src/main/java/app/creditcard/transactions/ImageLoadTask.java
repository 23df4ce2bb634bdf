/*
 * Downloads one image on whatever thread runs it. It opens the URL, decodes the stream into a
 * Bitmap and posts it to the LiveData held in holder. It then records that LiveData in
 * target.bitmapCache and sets target.loadStates to 1 for the URL. Any exception sets the state to
 * -1, and the cache is left unchanged.
 */
package app.creditcard.transactions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Ref;

import java.io.InputStream;
import java.net.URL;

public final class ImageLoadTask implements Runnable {
    public final String url;
    public final Ref.ObjectRef holder;
    public final CardImageViewModel target;

    @Override
    public final void run() {
        try {
            URL url = new URL(this.url);
            InputStream in = url.openConnection().getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // holder.element must be a MutableLiveData. BitmapFactory returns null for data it
            // cannot decode, so null can be posted here with state 1.
            MutableLiveData liveData = (MutableLiveData) holder.element;
            liveData.postValue(bitmap);
            target.bitmapCache.put(this.url, liveData);
            target.loadStates.put(this.url, 1);
        } catch (Exception e) {
            // Covers a malformed URL, connection or read failures and a failed cast alike. Nothing
            // is posted in that case.
            target.loadStates.put(url, -1);
        }
    }

    public ImageLoadTask(CardImageViewModel target, String url, Ref.ObjectRef holder) {
        this.target = target;
        this.url = url;
        this.holder = holder;
    }
}
