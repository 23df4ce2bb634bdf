/*
 * Loads the assets-and-liabilities data for the current account. Each account change clears any
 * shown error, turns on the progress bar and enqueues an AssetsAndLiabilitiesRequest on the
 * application session, passing a callback bound to this activity. onCreate clears three
 * application-wide flags (PIN enabled, in foreground, locked). onResume reloads only if one of
 * those flags has been set again since then.
 */
package com.evnenix.ui.liabilities_and_assets;

import android.os.Bundle;
import android.util.Pair;

import app.navigation.NativeAction;
import api.request.AssetsAndLiabilitiesRequest;
import app.ui.base.BaseActivity;

import com.evnenix.FibiApplication;
import com.evnenix.R;

public class LiabilitiesAndAssetsActivity extends BaseActivity {


	@Override
	public void onAccountChanged() {
		super.onAccountChanged();
		hideErrorMessage();
		setProgressBarVisibile(true);

		// The callback is an inner-class instance, so its activity field gives the request's
		// listener a reference back to this screen.
		FibiApplication.instance.getSession().enqueue(new AssetsAndLiabilitiesRequest(new LiabilitiesCallback()));
	}

	@Override
	public Pair<String, String> getScreenTagPair() {
		return new Pair<String, String>("/AssetsAndLia", getString(R.string.liabilities_and_assets_title));
	}

    public class LiabilitiesCallback implements AssetsAndLiabilitiesRequest.Listener {
        public final LiabilitiesAndAssetsActivity activity = LiabilitiesAndAssetsActivity.this;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		headerTitleText.setText(R.string.liabilities_and_assets_title);
        FibiApplication.instance.setPinEnabled(false);
        FibiApplication.instance.setInForeground(false);
        FibiApplication.instance.setLocked(false);
	}

	@Override
	public void onResume() {
		super.onResume();
        // The flags are cleared before onAccountChanged runs, so the next onResume does not reload
        // again unless something sets a flag anew.
        if (FibiApplication.instance.isPinEnabled() || FibiApplication.instance.isInForeground() || FibiApplication.instance.isLocked()) {
            FibiApplication.instance.setPinEnabled(false);
            FibiApplication.instance.setInForeground(false);
            FibiApplication.instance.setLocked(false);
            onAccountChanged();
        }
	}

	@Override
	public NativeAction getCurrentAction() {
		return NativeAction.ACTION_ASSETS;
	}

	@Override
	public int getContextMenuItemsRes() {
		return 0;
	}

	@Override
	public int getActionNamesRes() {
		return 0;
	}

	@Override
	public String getContextMenuTitle() {
		return null;
	}

}
