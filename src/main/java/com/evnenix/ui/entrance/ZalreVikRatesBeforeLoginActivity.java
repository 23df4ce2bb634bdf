/*
 * Shows ZalreVikFragment under a toolbar header before login and acts as its ErrorListener. On an
 * error it hides that fragment, found by the tag it was added under, and shows the error container
 * with the message. The toolbar's close item behaves like the back button.
 */
package com.evnenix.ui.entrance;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseActivity;
import app.databinding.ErrorListener;
import app.network.result.NetworkResult;
import app.entrance.ZalreVikFragment;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ZalreVikRatesBeforeLoginActivity extends BaseActivity implements ErrorListener {

	public ViewGroup errorContainerFrom;
	public FibiFontTextView error_message_text;

	/**
	 * This screen shows no loading indicator, so the request is ignored.
	 */
	@Override
	public void indicateLoading(boolean show) {

	}

	@Override
	public void showFibiError(NetworkResult error) {
		if (error != null) {
			CharSequence dls_result_message = "";

			Fragment dlsFragment = getSupportFragmentManager().findFragmentByTag("ZalreVikRatesFragmentTag");
			FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
			// The lookup relies on the same tag used in onCreate; the fragment is hidden, not
			// removed.
			tran.hide(dlsFragment);
			tran.commit();
			
			errorContainerFrom
					.setVisibility(View.VISIBLE);
			// The message is wrapped in right-to-left marks (U+200F) so it lays out right-to-left
			// even when it begins with Latin text or digits.
			dls_result_message = new SpannableStringBuilder("\u200f")
					.append(error.message).append("\u200f");
			error_message_text.setText(dls_result_message);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_header_main_layout);

		TextView headerTitleTextView = (TextView) findViewById(R.id.headerTitleTextView);
		headerTitleTextView.setText(getString(R.string.market_status_title_before_login));

		Toolbar toolbar = (Toolbar) findViewById(R.id.fibifontToolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		if (savedInstanceState == null) {
			// Added only on first creation; after recreation the fragment manager restores it
			// under the same tag.
			showFragmentInContainer(R.id.mainLayout, "ZalreVikRatesFragmentTag", new ZalreVikFragment(), false);
		}

		// The error views are looked up on every creation, since showFibiError uses them directly.
		errorContainerFrom = (ViewGroup) findViewById(R.id.errorMessageLayout);
		error_message_text = (FibiFontTextView) findViewById(R.id.errorMessageText);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.close_action_toolbar_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.toolbar_menu_close_action:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
