package app.main.ui.widgets.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.intent.ViewUtils;
import app.ui.base.PermissionFragment;

import com.evnenix.data.FibiYozmaFeaturesData;
import com.evnenix.ui.views.ad_view.AdView;

/**
 * One feature ad on the whole screen: its banner image, or its HTML message when it has no image.
 */
public class AdFragment extends PermissionFragment {

    public FibiYozmaFeaturesData featuresData;
    public int itemPosition;
    public AdFragmentCallback callback;

    public static AdFragment newInstance(FibiYozmaFeaturesData featuresData, AdFragmentCallback callback, int itemPosition) {
        AdFragment fragment = new AdFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("EXTRA_DATA", featuresData);
        arguments.putInt("EXTRA_ITEM_POSITION", itemPosition);
        fragment.setArguments(arguments);
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        featuresData = getArguments().getParcelable("EXTRA_DATA");
        itemPosition = getArguments().getInt("EXTRA_ITEM_POSITION");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AdView adView = new AdView(getActivity());
        FibiYozmaFeaturesData.MessageBean.YozmaFeaturesBean item = featuresData.getMessageBean().getYozmaFeatures().get(itemPosition);
        if (featuresData.isBannerImageEmpty(itemPosition)) {
            adView.setAd(item.getBannerPersonalMessage());
        } else {
            adView.setAd(ViewUtils.stringToBitmap(item.getBannerImagePath()));
        }
        return adView;
    }

    /**
     * The host of the whole-screen ad.
     */
    public interface AdFragmentCallback {
    }
}
