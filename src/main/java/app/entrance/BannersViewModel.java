/*
 * Loads the entrance banners once per view model and feeds them to observers. loadBanners enqueues
 * one BannersRequest, and its callback posts the raw BannersData. The callback then downloads each
 * banner's first picture and posts a growing copy of the list of banner and bitmap pairs. Three
 * semaphores let other code wait on the stages: load started, banner list answered, and each image
 * fetched.
 */
package app.entrance;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.http.client.params.RequestParams;

import app.network.NetworkViewModel;
import api.request.BannersRequest;
import api.request.BaseRequest;

import com.evnenix.FibiApplication;
import com.evnenix.data.BannersData;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

public class BannersViewModel extends NetworkViewModel {
    public MutableLiveData<BannersData> bannersData;
    // Banner items liveData to submit to the observers
    public MutableLiveData<ArrayList<Pair<BannersData.BannerEntity, Bitmap>>> bannerPairs;

    // temporary items list
    public ArrayList<Pair<BannersData.BannerEntity, Bitmap>> bannerList;
    /**
     * All three semaphores start with no permits. initSemaphore gets one when the load starts,
     * bannersSemaphore gets one per answered or cancelled request, and imagesSemaphore gets one
     * per banner whose image fetch throws no exception.
     */
    public final Semaphore initSemaphore = new Semaphore(0);
    public final Semaphore bannersSemaphore = new Semaphore(0);
    public final Semaphore imagesSemaphore = new Semaphore(0);

    public BannersViewModel(Application application) {
        super(application);
    }

    /**
     * This returns null until loadBanners has run once.
     */
    public MutableLiveData<BannersData> getBannersLiveData() {
        return bannersData;
    }

    public void loadBanners(LifecycleOwner owner, Observer<ArrayList<Pair<BannersData.BannerEntity, Bitmap>>> observer) {
        // Only the first call creates the LiveData and sends the request. Later calls just add an
        // observer, which receives the most recently posted list once its owner is active.
        if(bannerPairs == null) {
            bannerPairs = new MutableLiveData<>();
            bannersData = new MutableLiveData<>();

            BaseRequest<BannersData> BannerApiTask = new BannersRequest(new BannersLoadCallback(null));
            String bankId = ((FibiApplication) getApplication()).getAppCode();
            String jobId = BannersRequest.nativeBannerId;
            RequestParams paramsBanners = BannerApiTask.getParams();
            paramsBanners.values.put("bankId", bankId);
            paramsBanners.values.put("jobId", jobId);
            paramsBanners.values.put("bannerNavigationStyle", "1");
            ((FibiApplication) getApplication()).getNetworkManager().enqueue(BannerApiTask);

            bannerList = new ArrayList<>();

            // Draining before release leaves exactly one permit in initSemaphore and none in
            // bannersSemaphore for this load.
            initSemaphore.drainPermits();
            bannersSemaphore.drainPermits();
            initSemaphore.release();
        }
        bannerPairs.observe(owner, observer);
    }


    public class BannersLoadCallback implements BannersRequest.BannersListener {
        public BannersLoadCallback(BannerLoadToken token) {}

        /**
         * A failed load releases the banners permit as a finished one does.
         */
        public void bannersTaskCancelled() {
            bannersSemaphore.release();
        }

        public void onBannersLoaded(BannersData result) {
            List<BannersData.BannerEntity> banners = result.getBannerList();
            bannersData.postValue(result);
            bannersSemaphore.release();
            // Each post sends a clone, so a list already handed to observers does not change as
            // bannerList grows. postValue may merge posts made before the main thread runs, so an
            // observer can skip intermediate sizes.
            bannerPairs.postValue((ArrayList<Pair<BannersData.BannerEntity, Bitmap>>)bannerList.clone());
            // When the banner list is empty, observers get only the empty snapshot above.
            if (banners.size() == 0) {
                return;
            }
            for (BannersData.BannerEntity banner : banners) {
                try {
                    URL url = new URL(banner.getFirstPic());
                    // The picture is read over the network synchronously, on the thread that
                    // delivers the callback.
                    Bitmap image = BitmapFactory.decodeStream(url.openConnection()
                            .getInputStream());
                    // A stream that does not decode gives a null bitmap, which is skipped but
                    // still releases a permit. An exception skips the permit and moves on to the
                    // next banner. For example, three banners where the second does not decode
                    // post lists of size 0, 1 and 2.
                    if (image != null) {
                        bannerList.add(new Pair<>(banner, image));
                        bannerPairs.postValue((ArrayList<Pair<BannersData.BannerEntity, Bitmap>>)bannerList.clone());
                    }
                    imagesSemaphore.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
