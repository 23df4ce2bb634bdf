package app.main.ui.widgets.ads;

import android.app.Activity;

import app.intent.ViewUtils;
import app.navigation.NativeAction;

import com.evnenix.data.AdData;
import com.evnenix.data.FibiYozmaFeaturesData;
import com.evnenix.ui.views.ad_view.AdView;

import java.util.Timer;

/**
 * Shows one ad in an AdView and handles its clicks: the view reads the ad data, the item position
 * and the item to open from here, and hands that item to the banner listener.
 */
public class AdBannerController {

    public final Activity activity;
    public AdData adData;
    public FibiYozmaFeaturesData featuresData;
    public int itemPosition;
    public NativeAction currentItem;
    public BannerListener bannerListener;
    public Timer timer;

    public AdBannerController(AdView adView, AdData adData, BannerListener bannerListener) {
        this.activity = (Activity) adView.getContext();
        this.adData = adData;
        this.bannerListener = bannerListener;
        this.currentItem = NativeAction.getFibiActionByActionName(adData.getActionName());
        if (!adData.isBannerImageMissing()) {
            adView.setAd(ViewUtils.stringToBitmap(adData.getBannerImagePath()));
        }
        adView.setListener(new AdClickListener());
    }

    /** An item opens only when the ad names one that is not the empty action. */
    public boolean canOpenItem() {
        return currentItem != null && currentItem != NativeAction.ACTION_EMPTY;
    }

    public static BannerListener getBannerListener(AdBannerController controller) {
        return controller.bannerListener;
    }

    public static Timer getTimer(AdBannerController controller) {
        return controller.timer;
    }

    public interface BannerListener {
        void openItem(NativeAction action);
    }

    public class AdClickListener implements AdView.AdListener {
        public AdBannerController getController() {
            return AdBannerController.this;
        }
    }
}
