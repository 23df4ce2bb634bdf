/*
 * Runs the capital market screen. loadPortfolio removes the current content fragment and sends a
 * quotations request and a papers request, counting each in requestCount. Each of the four
 * listener callbacks adds to responseCount and stores or clears its result. Once the counts are
 * equal, OpenMarketStatusRunnable runs on the UI thread. A child result with code 2 requests a
 * single quotation or paper through QuotationsCallback or PaperCallback, which leave the counters
 * alone. Orientation changes swap visibility between the content fragment and the fragment in
 * android.R.id.content.
 */
package com.evnenix.ui.stock;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import app.navigation.NativeAction;
import app.network.NetworkManager;
import api.request.MarketQuotationsRequest;
import api.request.PapersRequest;
import app.network.result.NetworkResult;
import app.ui.base.BaseWorldActivity;
import app.portfolio.MarketStatusFragment;
import app.portfolio.OpenMarketStatusRunnable;
import app.portfolio.PortfolioFragment;
import app.client.ui.portfolio.ResultCallback;
import app.portfolio.ShowPapersRunnable;
import app.portfolio.ShowQuotationRunnable;
import app.intent.ViewUtils;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.MarketQuotationsData;
import com.evnenix.data.PaperItem;
import com.evnenix.data.PapersData;

public class StocksMyPortfolioActivity extends BaseWorldActivity
		implements MarketQuotationsRequest.Listener, ResultCallback.Callback,
		PapersRequest.Listener {

	public NetworkManager dataManager;
	public MarketQuotationsData quotations;
	public PapersData papers;
	/**
	 * Neither counter is reset by the code shown, so onAllDataLoaded compares running totals.
	 * After two loads, requestCount is 4 and the screen opens when responseCount reaches 4.
	 */
	public int requestCount;
	public int responseCount;

	/**
	 * The callbacks are synchronized on the activity, so counter updates and field writes from
	 * separate responses happen one at a time.
	 */
	@Override
	public synchronized void onSuccess(MarketQuotationsData marketQuotationsData) {
		this.responseCount++;
		this.quotations = marketQuotationsData;
		onAllDataLoaded();
	}

	@Override
	public synchronized void onError(NetworkResult global) {
		this.responseCount++;
		this.quotations = null;
		// An error whose result reports success still counts as loaded, with quotations cleared.
		// Otherwise the error is shown, but responseCount was still incremented. If this error
		// comes first, the other response's callback finds the counts equal and opens the screen.
		if (global.isSuccess()) {
			onAllDataLoaded();
		} else {
			setErrorMessage(global);
		}
	}

	@Override
	public synchronized void onPapersLoaded(PapersData papersData) {
		this.responseCount++;
		this.papers = papersData;
		onAllDataLoaded();
	}

	@Override
	public synchronized void showError(NetworkResult global) {
		this.responseCount++;
		this.papers = null;
		if (global.isSuccess()) {
			onAllDataLoaded();
		} else {
			setErrorMessage(global);
		}
	}

	// Shows the screen only once every sent request has answered
	public final void onAllDataLoaded() {
		if (requestCount == responseCount) {
			// The runnable is skipped while the activity is being torn down. runOnUiThread moves
			// the screen update onto the UI thread whichever thread delivered the response.
			if (!isDestroyed() && !isFinishing())
				runOnUiThread(new OpenMarketStatusRunnable(this));
		}
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		// Attaching any fragment turns off the progress bar that loadPortfolio and
		// onActivityResult turn on.
		hideSoftKeyboard();
		setProgressBarVisibile(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		headerTitleText.setText(R.string.capital_market_title);
		dataManager = ((FibiApplication) getApplication()).getSession();
		// onRestart reloads only if this flag has since been set to true. It clears the flag
		// first, so each setting causes one reload.
		FibiApplication.instance.setInForeground(false);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		if (FibiApplication.instance.isInForeground()) {
			FibiApplication.instance.setInForeground(false);
			loadPortfolio();
		}
	}

	/**
	 * Goes from the content fragment to its PortfolioFragment child, found by its class-name tag,
	 * and then to that child's target fragment. The cast requires the target to be a
	 * MarketStatusFragment.
	 */
	public final void refreshFragment() {
		Fragment contentFragment = getSupportFragmentManager().findFragmentById(R.id.currentScreenLayout);
		if (contentFragment != null) {
			PortfolioFragment portfolioFragment = (PortfolioFragment) contentFragment.getChildFragmentManager().findFragmentByTag(PortfolioFragment.class.getName());
			if (portfolioFragment != null) {
				((MarketStatusFragment) portfolioFragment.getTargetFragment()).hideFromAccessibility();
			}
		}
	}

	@Override
	public void onContextMenuOpened() {
		refreshFragment();
	}

	@Override
	public void onContextMenuClosed() {
		refreshFragment();
	}

	@Override
	public void onNavDrawerClosed() {
		refreshFragment();
	}

	@Override
	public void onNavDrawerOpened() {
		refreshFragment();
	}

	public void loadPortfolio() {
		Fragment contentFragment = getSupportFragmentManager().findFragmentById(R.id.currentScreenLayout);
		if (contentFragment != null) {
			ViewUtils.removeFragment(this, contentFragment);
		}
		// Each enqueue is followed by one increment, so requestCount grows by 2 per load, matching
		// the two listener paths that add to responseCount.
		dataManager.enqueue(new MarketQuotationsRequest(this));
		requestCount++;
		dataManager.enqueue(new PapersRequest(this));
		requestCount++;

		setProgressBarVisibile(true);
		hideBanner();
		hideErrorMessage();
	}

	@Override
	public void openCancelOrders() {
		Intent intent = new Intent(NativeAction.ACTION_CANCEL_ORDERS.toString());
		startActivity(intent);
	}

	@Override
	public void onAccountChanged() {
		super.onAccountChanged();
		loadPortfolio();
	}

	@Override
	public String getWorldContentDescTitle() {
		return getString(R.string.capital_market_title);
	}

	@Override
	public String getContextMenuTitle() {
		return getString(R.string.capital_market_actions);
	}

	@Override
	public NativeAction getCurrentAction() {
		return NativeAction.ACTION_CAPITAL_MARKET;
	}

	@Override
	public int getContextMenuItemsRes() {
		return R.array.stocks_context_menu_string_array_menu_actions_names;
	}

	@Override
	public int getActionNamesRes() {
		return R.array.stocks_context_menu_intent_actions;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		setProgressBarVisibile(false);
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 2) {
			if (resultCode == 2) {
				if (intent.hasExtra("KEY_CURRENT_QUOTATION_ENTITY")) {
					setProgressBarVisibile(true);
					dataManager.enqueue(new MarketQuotationsRequest(new QuotationsCallback((MarketQuotationsData.QuotationsEntity) intent.getParcelableExtra("KEY_CURRENT_QUOTATION_ENTITY"))));
				} else if (intent.hasExtra("KEY_CURRENT_PAPER_ITEM")) {
					setProgressBarVisibile(true);
					dataManager.enqueue(new PapersRequest(new PaperCallback((PaperItem) intent.getParcelableExtra("KEY_CURRENT_PAPER_ITEM"))));
				}
			}
		}
	}

	/**
	 * Keeps the entity returned by the child screen so ShowQuotationRunnable can use it with the
	 * fresh data. activity holds the enclosing instance for that runnable.
	 */
	public class QuotationsCallback implements MarketQuotationsRequest.Listener {

		public final StocksMyPortfolioActivity activity = StocksMyPortfolioActivity.this;

		public MarketQuotationsData.QuotationsEntity quotationsEntity;

        public QuotationsCallback(MarketQuotationsData.QuotationsEntity quotationsEntity) {
            this.quotationsEntity = quotationsEntity;
        }

		@Override
		public void onSuccess(MarketQuotationsData marketQuotationsData) {
			if (!isDestroyed() && !isFinishing())
				runOnUiThread(new ShowQuotationRunnable(this, marketQuotationsData));
		}

		@Override
		public void onError(NetworkResult global) {
			setErrorMessage(global);
		}
	}

	/**
	 * Keeps the paper item returned by the child screen for ShowPapersRunnable. Like
	 * QuotationsCallback, it never touches the counters.
	 */
	public class PaperCallback implements PapersRequest.Listener {

		public final StocksMyPortfolioActivity activity = StocksMyPortfolioActivity.this;

		public PaperItem paperItem;

		public PaperCallback(PaperItem paperItem) {
			this.paperItem = paperItem;
		}

		@Override
		public void onPapersLoaded(PapersData papersData) {
			if (!isDestroyed() && !isFinishing())
				runOnUiThread(new ShowPapersRunnable(this, papersData));
		}

		@Override
		public void showError(NetworkResult global) {
			setErrorMessage(global);
		}
	}

	/**
	 * Acts only when the content fragment has a PortfolioFragment child and a fragment sits in
	 * android.R.id.content; any other orientation value changes nothing. commitAllowingStateLoss
	 * avoids an exception if state was already saved, and executePendingTransactions applies the
	 * swap at once.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Fragment contentFragment = getSupportFragmentManager().findFragmentById(R.id.currentScreenLayout);
		if (contentFragment == null) {
			return;
		}
		PortfolioFragment current = (PortfolioFragment) contentFragment.getChildFragmentManager().findFragmentByTag(PortfolioFragment.class.getName());
		if (current == null) {
			return;
		}
		Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
		if (fragment == null) {
			return;
		}
		switch (newConfig.orientation) {
			case Configuration.ORIENTATION_PORTRAIT:
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.hide(fragment);
				ft.show(contentFragment);
				ft.commitAllowingStateLoss();
				getSupportFragmentManager().executePendingTransactions();
				break;
			case Configuration.ORIENTATION_LANDSCAPE:
				((MarketStatusFragment) current.getTargetFragment())
						.setContainersVisible(false);
				FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
				ft2.hide(contentFragment);
				ft2.show(fragment);
				ft2.commitAllowingStateLoss();
				getSupportFragmentManager().executePendingTransactions();
				break;
		}
	}

}
