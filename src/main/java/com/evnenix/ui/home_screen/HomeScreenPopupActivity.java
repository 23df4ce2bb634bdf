/*
 * Shows a single image popup fragment in this activity, taking the file name from the launching
 * intent's "url" extra. The fragment is added only on first creation, because after recreation the
 * fragment manager restores the existing one.
 */
package com.evnenix.ui.home_screen;

import android.os.Bundle;

import app.databinding.BaseFibiActivity;
import app.home.cards.ImagePopupFragment;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;

public class HomeScreenPopupActivity extends BaseFibiActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_screen_popup_activity);
		if (savedInstanceState == null)
		{
			String fileName = getIntent().getStringExtra("url");

			ImagePopupFragment popupFragment = ImagePopupFragment.newInstance(fileName);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.mainLayout, popupFragment);
			transaction.commit();
		}
	}
}
