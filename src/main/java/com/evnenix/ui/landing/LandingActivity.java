/*
 * Shows the landing fragment in this activity's main layout on first creation only, and relies on
 * the fragment manager to restore it after recreation. openFragment places a fragment through
 * ViewUtils and, when save is true, also records its class name in the transaction.
 */
package com.evnenix.ui.landing;

import android.os.Bundle;

import app.databinding.BaseFibiActivity;
import c.f.e.landing.LandingFragment;
import app.intent.ViewUtils;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.evnenix.R;

public class LandingActivity extends BaseFibiActivity
{

	@Override
	public void onCreate(Bundle savedInstance)
	{
		super.onCreate(savedInstance);
		setContentView(R.layout.landing_activity);
		if (savedInstance == null)
		{
			openFragment(new LandingFragment(), false);
		}
	}

	public void openFragment(Fragment fragment, boolean save)
	{
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ViewUtils.addFragmentWithClassName(fragment, ft, R.id.mainLayout, fragment);
		if (save)
		{
			ViewUtils.addClassName(fragment, ft);
		}
		ft.commit();
	}
}
