/*
 * Shows a FindBranchSearchFragment under a toolbar titled with the find-branch string, with this
 * activity as the fragment's search listener. onSearch puts the city, services and accessibilities
 * into an intent for FindBranchActivity. It also sets hasFilters and SHOW_CANCEL_WIZARD_ICON, so
 * that screen opens straight into the filtered list with a back action and no drawer. The only
 * menu item, close, finishes the activity.
 */
package com.evnenix.ui.find_branch;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.core.BaseAppActivity;
import app.branch.finder.FindBranchSearchFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;

public class FindBranchAdvanceSearchActivity extends BaseAppActivity implements FindBranchSearchFragment.SearchListener {
	public FibiFontTextView headerTitleView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_branch_activity);

		Toolbar toolbar = (Toolbar)findViewById(R.id.fibifontToolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		headerTitleView = (FibiFontTextView)findViewById(R.id.headerTitleTextView);
		headerTitleView.setText(getString(R.string.find_branch_title));
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		FindBranchSearchFragment fragment = new FindBranchSearchFragment();
		// The listener is set before the fragment is added, so the fragment's searches reach
		// onSearch below.
		fragment.searchListener = this;
		showFragment(fragment);
	}

	@Override
	public boolean isSessionValid() {
		return false;
	}

	public void showFragment(Fragment fragment){
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		// Added, not replaced, into mainLayout and tagged with the fragment's class name; each
		// call adds one more fragment.
		fragmentTransaction.add(R.id.mainLayout, fragment , fragment.getClass().getName());
		fragmentTransaction.commit();
	}


	//search/find branches
	@Override
	public void onSearch(String cityName, ArrayList<String> services, ArrayList<String> accessibilities) {
		// The two flags make FindBranchActivity open its list fragment directly and show its back
		// action instead of the drawer.
		Intent i = new Intent(this, FindBranchActivity.class);
		i.putExtra("hasFilters", true);
		i.putExtra("SHOW_CANCEL_WIZARD_ICON", true);
		i.putExtra("cityName",cityName);
		i.putExtra("servicesList", services);
		i.putExtra("accessibilitiesList", accessibilities);
		startActivity(i);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.close_action_toolbar_menu, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.toolbar_menu_close_action:
				finish();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
