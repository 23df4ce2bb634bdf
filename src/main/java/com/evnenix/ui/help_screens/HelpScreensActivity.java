/*
 * Shows a full-screen, swipeable set of help images. The image array is picked from the
 * HelpScreenType passed as the "EXTRA_HELP_SCREEN_TYPE" intent extra, with GeneralHelp used when
 * the extra is missing. onCreate loads the array into images, and the inner pager adapter reads
 * that array for both the page count and each page's drawable. The close button finishes the
 * activity.
 */
package com.evnenix.ui.help_screens;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.databinding.BaseActivity;

import androidx.viewpager.widget.PagerAdapter;

import com.evnenix.R;
import com.evnenix.ui.views.CirclePageIndicator;

public class HelpScreensActivity extends BaseActivity {

	public enum HelpScreenType {
		GeneralHelp,
		LeventHelp,
		SignaturesHelp;
	}

	public ViewPager viewPager;
	public View closeButton;
	public CirclePageIndicator pageIndicator;
	public TypedArray images;
	public HelpScreenType helpScreenType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_screens_activity);

		helpScreenType = (HelpScreenType) getIntent().getSerializableExtra("EXTRA_HELP_SCREEN_TYPE");
		if (helpScreenType == null) {
			helpScreenType = HelpScreenType.GeneralHelp;
		}

		viewPager = (ViewPager) findViewById(R.id.helpScreensViewPager);
		closeButton = findViewById(R.id.helpScreensXButton);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.helpScreensPageIndicator);

		Resources res = getResources();
		// The -1 is only a starting value. helpScreenType is non-null here and the switch covers
		// all three enum values, so a real array id is always assigned.
		int resId = -1;
		switch (helpScreenType) {
			case GeneralHelp:
				resId = R.array.whats_new_images;
				break;
			case LeventHelp:
				resId = R.array.levent_help_screens;
				break;
			case SignaturesHelp:
				resId = R.array.signatures_help_images;
				break;
		}
		images = res.obtainTypedArray(resId);

		viewPager.setVisibility(View.VISIBLE);
		viewPager.setAdapter(new HelpScreensPagerAdapter());
		// The last pager position maps to array index 0, so the first image of the array is shown
		// first; with 3 images, position 2 shows index 0.
		viewPager.setCurrentItem(images.length() - 1);
		pageIndicator.setViewPager(viewPager);
		// With one image there is nothing to swipe to, so paging is disabled and the dots are
		// hidden.
		if (images.length() == 1) {
			viewPager.setEnabled(false);
			pageIndicator.setVisibility(View.GONE);
		}
		closeButton.setOnClickListener((v) -> finish());
	}

	public static TypedArray getImages(HelpScreensActivity activity) {
		return activity.images;
	}

	@Override
	public Pair<String, String> getScreenTagPair() {
		return new Pair<>("/Help", getString(R.string.action_help));
	}

	// pages are shown in reverse order of the image array
	class HelpScreensPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return images.length();
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			return o == view;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = (ImageView) getLayoutInflater().inflate(R.layout.help_screens_item, container, false);
			// Maps a position to its reversed array index; with 3 images, position 0 shows index
			// 2. An index without a drawable falls back to 0.
			imageView.setImageResource(images.getResourceId(images.length() - 1 - position, 0));
			container.addView(imageView, 0);
			// The ImageView itself is returned as the page key, which is why isViewFromObject only
			// needs to compare references.
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

}
