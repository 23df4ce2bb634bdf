/*
 * Hosts this flow's registration fragment and rebuilds it when the confirmation fragment asks to
 * go back. Each register fragment gets a fresh RegistrationListener as its host, both on first
 * start and after recreation, because that field is set by hand rather than restored. Fragments
 * are placed through openFragment, which can also record the class name in the transaction.
 */
package com.evnenix.ui.immediate_balance;

import android.os.Bundle;
import android.util.Pair;

import app.databinding.BaseFibiActivity;
import app.bridavan.register.BridaVanConfirmationFragment;
import app.bridavan.register.BridaVanRegisterFragment;
import app.intent.ViewUtils;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.evnenix.R;

public class BridaVanRegisterActivity extends BaseFibiActivity implements BridaVanConfirmationFragment.BackListener
{
	/**
	 * Passes the account position and the new-registration flag to the confirmation fragment
	 * through its arguments bundle, which the fragment manager keeps across recreation.
	 */
	public BridaVanConfirmationFragment createRegistrationFragment(int accountPosition, boolean isNewRegistration)
	{
		BridaVanConfirmationFragment registrationFragment = new BridaVanConfirmationFragment();
		Bundle args = new Bundle();
		args.putInt("accountPosition", accountPosition);
		args.putBoolean("IS_NEW_REGISTRATION", isNewRegistration);
		registrationFragment.setArguments(args);
		return registrationFragment;
	}

	public BridaVanRegisterFragment createRegisterFragment()
	{
		return new BridaVanRegisterFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fibi_main_activity);
		// After recreation the manager has already restored the fragments, so only the host fields
		// of register fragments are reset and no new fragment is added.
		if (savedInstanceState != null && !getSupportFragmentManager().getFragments().isEmpty())
		{
			for (Fragment restored : getSupportFragmentManager().getFragments())
			{
				if (restored instanceof BridaVanRegisterFragment)
				{
					((BridaVanRegisterFragment) restored).host = this.new RegistrationListener();
				}
			}
			return;
		}
		BridaVanRegisterFragment registerFragment = createRegisterFragment();
		registerFragment.host = this.new RegistrationListener();
		openFragment(registerFragment, false);
	}

	@Override
	public void onBackRequested()
	{
		// Going back builds a new register fragment with a new host and opens it without the
		// class-name record.
		BridaVanRegisterFragment registerFragment = createRegisterFragment();
		registerFragment.host = this.new RegistrationListener();
		openFragment(registerFragment, false);
	}

	@Override
	public boolean isSessionValid()
	{
		return false;
	}

	@Override
	public Pair<String, String> getScreenTagPair()
	{
		return new Pair<>("/BridaVanRegister", getString(R.string.immediate_balance_register_title));
	}

	public void openFragment(Fragment fragment, boolean saveState)
	{
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		ViewUtils.addFragmentWithClassName(fragment, transaction, R.id.mainLayout, fragment);
		// saveState only adds the ViewUtils.addClassName step; every caller shown passes false.
		if (saveState)
		{
			ViewUtils.addClassName(fragment, transaction);
		}
		transaction.commit();
	}

	public class RegistrationListener implements BridaVanRegisterFragment.RegisterHost
	{
	}
}
