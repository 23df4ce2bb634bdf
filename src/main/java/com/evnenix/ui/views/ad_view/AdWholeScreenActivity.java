/*
 * A full-screen host for an ad fragment. It reads the features data and item position from the
 * launching intent, requests audio focus on the music stream, and on first creation adds an
 * AdFragment for that entry to the main layout. Orientation follows the sensor when that entry's
 * banner image is empty and is locked to portrait otherwise.
 */
package com.evnenix.ui.views.ad_view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseActivity;
import app.main.ui.widgets.ads.AdFragment;

import com.evnenix.R;
import com.evnenix.data.FibiYozmaFeaturesData;

public class AdWholeScreenActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.fibi_main_activity);

		// The launching intent must carry extras; a missing item position defaults to 0 through
		// getInt.
		FibiYozmaFeaturesData adData = ((FibiYozmaFeaturesData) getIntent().getExtras().getParcelable("EXTRA_DATA"));
		final int index = getIntent().getExtras().getInt("EXTRA_ITEM_POSITION");

		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

		// Only on first creation: after recreation the fragment manager restores the fragment
		// under its tag, and adding it again would create a second copy.
		if (savedInstanceState == null) {
			final AdFragment adFragment = AdFragment.newInstance(adData, new AdFragmentListener(), index);
			final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.add(R.id.mainLayout, adFragment, "AD_FRAG_TAG");
			fragmentTransaction.commit();
		}
		
		if (adData.isBannerImageEmpty(index)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
	}

	public class AdFragmentListener implements AdFragment.AdFragmentCallback {
	}

}
