/*
 * Hosts the branch finder under a locate-branches title. On first creation it opens either a
 * BranchListFragment filled from the city, services and accessibility extras, when hasFilters is
 * true as FindBranchAdvanceSearchActivity sends it, or the FindBranchFilterFragment form. The
 * SHOW_CANCEL_WIZARD_ICON flag turns off the navigation drawer and up arrow and replaces the
 * toolbar menu with a back action. Without account data a close action is shown instead. Selecting
 * a branch opens the details screen with that branch's index, and query text is copied into the
 * header title.
 */
package com.evnenix.ui.find_branch;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.navigation.NativeAction;
import app.ui.base.AccountSpinnerAdapter;
import app.ui.base.AccountSpinnerPresenter;
import app.ui.base.BaseActivity;
import app.branch.finder.BranchFinderFragment;
import app.branch.finder.BranchListFragment;
import app.branch.finder.FindBranchFilterFragment;
import app.branch.finder.TextQueryListener;
import app.navigation_drawer.NavigationDrawerPresenter;

import androidx.fragment.app.Fragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BranchesData;

import java.util.ArrayList;

/**
 * This activity has the role of drilling to the finding branch section of the app.
 */
public class FindBranchActivity extends BaseActivity
		implements BranchFinderFragment.BranchSelectedListener, TextQueryListener {
	
	/**
	 * True when opened from the advanced search screen, which puts SHOW_CANCEL_WIZARD_ICON in its
	 * intent.
	 */
	public boolean	showCancelIcon;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, so the flag is already set if the base setup calls
		// setupActionBar or onCreateOptionsMenu, which both read it.
		showCancelIcon = getIntent().getBooleanExtra("SHOW_CANCEL_WIZARD_ICON", false);
		super.onCreate(savedInstanceState);
			
		headerTitleText.setText(getString(R.string.action_locate_branches));
		
		// The drawer menu is enabled only with account data and outside the cancel-wizard flow.
		navDrawerPresenter.setMenuEnabled(hasAccountData() && !showCancelIcon);
		
		// A fragment is added only when currentScreenLayout is empty, so an existing screen
		// fragment is not duplicated.
		if (getSupportFragmentManager().findFragmentById(R.id.currentScreenLayout)==null) {
			Fragment fragment;
			Intent intent = getIntent();
			// When hasFilters is true, the extras go straight into the BranchListFragment's
			// arguments; otherwise the user starts at the filter form.
			boolean from_main = intent.getBooleanExtra("hasFilters", false);
			if (from_main){
				String city = intent.getStringExtra("cityName");
				@SuppressWarnings("unchecked")
				ArrayList<String> services= (ArrayList<String>) intent.getSerializableExtra("servicesList");
				@SuppressWarnings("unchecked")
				ArrayList<String> accessibilties= (ArrayList<String>) intent.getSerializableExtra("accessibilitiesList");
				fragment = new BranchListFragment();
				Bundle pass = new Bundle();
				pass.putString("cityName",city);
				pass.putStringArrayList("servicesList", services);
				pass.putStringArrayList("accessibilitiesList", accessibilties);
				fragment.setArguments(pass);
			} else
				fragment = new FindBranchFilterFragment();
			openFragment(fragment, false);
		}
	}

	@Override
	public void setupActionBar() {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			// The account spinner is built only for a logged-in user, with the header style that
			// omits the account name.
			if (FibiApplication.instance.getDataRepository().getLoginData()!=null) {
				accountSpinnerController = new AccountSpinnerPresenter(accountSpinner, new AccountSpinnerListener(),
						AccountSpinnerAdapter.HeaderStyle.HEADER_WITHOUT_ACCOUNT_NAME);
				accountSpinnerController.refresh();
				accountSpinner.setVisibility(View.VISIBLE);
			}
		}



		// The up arrow is hidden without account data or in the cancel-wizard flow.
		if (!hasAccountData()||showCancelIcon)
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);

	}

	@Override
	public void onBranchSelected(BranchesData.Branch branch) {
		Intent toFullDetails = new Intent(this, FindBranchFullDatailsActvity.class);
		// The details screen gets the branch's position in the repository's target-bank branch
		// list, found with indexOf; a branch missing from that list gives -1.
		toFullDetails.putExtra("selectedBranchId",FibiApplication.instance.getDataRepository().getTargetBankBranchesData().getBranches().indexOf(branch));
		startActivity(toFullDetails);
		super.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
	}

	@Override
	public void onQueryChanged(final CharSequence query) {
		// Each query change replaces the header title with the query text.
		headerTitleText.setText(query);
	}


    /**
     * {@link BaseActivity#onAccountChanged()} does all the work.
     */
    @Override
    public void onAccountChanged() {
        super.onAccountChanged();
    }

	public Pair<String,String> getScreenTrackingInfo(){
		return new Pair<>("/FindBranch",getString(R.string.find_branch_title));
	}

	public NavigationDrawerPresenter.AccountMode getAccountMode() {
		// The drawer mode follows hasAccountData, the same check that enables the drawer menu in
		// onCreate.
		return hasAccountData()?NavigationDrawerPresenter.AccountMode.WITH_ACCOUNTS:NavigationDrawerPresenter.AccountMode.NO_ACCOUNTS_MODE;
	}

	@Override
	public int getActionNamesRes() {
		return 0;
	}

	@Override
	public NativeAction getCurrentAction() {
		return NativeAction.ACTION_LOCATE_BRANCHES;
	}

	@Override
	public int getContextMenuItemsRes() {
		return 0;
	}

	@Override
	public String getContextMenuTitle() {
		return null;
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The cancel-wizard flow gets a back action. Otherwise, users with accounts get the base
		// menu and others get a close action. The back and close actions both finish the activity
		// in onOptionsItemSelected.
		if(showCancelIcon)
			getMenuInflater().inflate(R.menu.back_action_toolbar_menu, menu);
		else {
			if(hasAccountData())
				return super.onCreateOptionsMenu(menu);
			else
				getMenuInflater().inflate(R.menu.close_action_toolbar_menu, menu);
		}
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

			case R.id.toolbar_menu_close_action:
			case R.id.toolbar_menu_back_action:
				finish();
				return true;

		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	public void onSaveInstanceState(Bundle state) {
		// We intentionally do not save anything here
		super.onSaveInstanceState(state);
		// Cleared after super has written into it, so the bundle handed on is empty.
		state.clear();
	}

}
