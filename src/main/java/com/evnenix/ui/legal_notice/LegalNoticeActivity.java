/*
 * Hosts a legal notice fragment, passing it the checkbox flag and notice name from the launching
 * intent, plus a localized title and OK-button text. The fragment is added only when there is no
 * saved state, so recreation keeps the restored one.
 */
package com.evnenix.ui.legal_notice;

import android.content.Intent;
import android.os.Bundle;

import app.databinding.BaseFibiActivity;
import c.f.e.legalnotice.LegalNoticeFragment;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.evnenix.R;

public class LegalNoticeActivity extends BaseFibiActivity
{

	public Fragment createLegalNoticeFragment()
	{
		Intent intent = getIntent();
		// This requires extras on the intent. A missing EXTRA_IS_CHECKED reads as false, and a
		// missing EXTRA_URL is forwarded to the fragment as null.
		Bundle bundle = intent.getExtras();
		boolean showCheckbox = bundle.getBoolean("EXTRA_IS_CHECKED");
		String legalNoticeName = bundle.getString("EXTRA_URL");
		Fragment fragment = new LegalNoticeFragment();
		Bundle fragmentBundle = new Bundle();
		fragmentBundle.putBoolean("EXTRA_IS_CHECKED", showCheckbox);
		fragmentBundle.putString("EXTRA_URL", legalNoticeName);
		fragmentBundle.putString("title", getString(R.string.immediate_balance_register_legel_notice_title));
		fragmentBundle.putString("buttonText", getString(R.string.general_ok));
		fragment.setArguments(fragmentBundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fibi_main_activity);

		if (savedInstanceState == null)
		{
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.mainLayout, createLegalNoticeFragment());
			transaction.commit();
		}
	}
}
