package app.home.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.BaseFibiActivity;
import app.main.ui.widgets.ads.AdBannerController;
import app.ui.base.PermissionFragment;

import com.evnenix.data.AdData;
import com.evnenix.ui.views.ad_view.AdView;

/**
 * Home screen card holding one ad banner. A tap on an ad that names an item opens that item.
 */
public class AdBannerFragment extends PermissionFragment {

	public AdData adData;

	public static AdBannerFragment newInstance(AdData adData) {
		AdBannerFragment fragment = new AdBannerFragment();
		Bundle arguments = new Bundle();
		arguments.putParcelable("KEY_DATA", adData);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adData = getArguments().getParcelable("KEY_DATA");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		AdView adView = new AdView(getActivity());
		new AdBannerController(adView, adData,
				action -> ((BaseFibiActivity) getActivity()).openAction(action, null, 0L));
		return adView;
	}
}
