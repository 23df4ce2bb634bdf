/*
 * Hosts a legal notice fragment for the registration flow, built from the launching intent's
 * EXTRA_IS_CHECKED flag. It reports false from isSessionValid to the base activity.
 */
package com.evnenix.ui.immediate_balance;

import android.content.Intent;
import android.os.Bundle;

import app.databinding.BaseFibiActivity;
import app.bridavan.register.LegalNoticeFragment;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.evnenix.R;

public class BridaVanLegalNoticeActivity extends BaseFibiActivity
{

	@Override
	public boolean isSessionValid()
	{
		return false;
	}

	public Fragment createLegalNoticeFragment()
	{
		Intent intent = getIntent();
		// This requires the launching intent to carry extras, because getExtras can return null. A
		// missing key reads as false.
		Bundle bundle = intent.getExtras();
		boolean isChecked = bundle.getBoolean("EXTRA_IS_CHECKED");
		return LegalNoticeFragment.newInstance(this, isChecked);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fibi_main_activity);

		// Adding the fragment only when there is no saved state avoids a second copy beside the
		// one the manager restores.
		if (savedInstanceState == null)
		{
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.mainLayout, createLegalNoticeFragment());
			transaction.commit();
		}
	}
}
