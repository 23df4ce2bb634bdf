/*
 * Hosts the capital market overview screen. onCreate registers the chart license, wires the
 * toolbar (search on the left, portfolio on the right, an indexes-and-rates floating button) and
 * routes view model network results to the error display. onResume adds the main overview fragment
 * under the tag OVERVIEW_MAIN_FRAGMENT, and the other methods look it up by that tag. The indexes
 * overlay and the all-indexes screen are added over baseWorldLayout on the back stack while the
 * overview is hidden from accessibility; showOverviewFragment undoes that when they close. Flags
 * stored as extras on the activity's own intent keep one-time steps from repeating on later
 * resumes.
 */
package com.evnenix.ui.stock.gto.overview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.navigation.NativeAction;
import app.network.result.NetworkResult;
import app.ui.base.BaseWorldActivity;
import app.zalrevik.gto.ZalreVikGtoViewModel;
import app.gto.stocklist.GtoOverviewFragment;
import stock.gto.overview.OverviewFragment;
import app.core.ui.capitalmarket.gto.stocklist.rates.IndexesAndRatesFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.ui.stock.gto.my_portfolio.FibiGTOMyPortfolioActivity;
import com.evnenix.ui.stock.gto.search.FibiGTOSearchActivity;
import com.ixvevio.charting.visuals.IxveVioSurface;

public class FibiGTOOverviewActivity extends BaseWorldActivity {

    /**
     * onAccountChanged skips the refresh on its first call only. That call clears this flag, so
     * the second and every later call refreshes the overview.
     */
    public boolean isInitialLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String trialLicense = getResources().getString(R.string.ixvevio_graph_license);
        // A failure to register the license key is printed and does not stop the screen from being
        // created.
        try {
            IxveVioSurface.setRuntimeLicenseKey(trialLicense);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setFloatingButton(
                R.drawable.gto_indexes_and_currency_rate_button,
                new IndexesClickListener(),
                getResources().getString(R.string.conDesc_GtoStockAndRatesListButton));
        headerTitleText.setText(R.string.capital_market_title);

        setRightButton(
                R.drawable.gto_my_portfolio_icon,
                new PortfolioClickListener());

        rightButton.setContentDescription(getResources().
                getString(R.string.conDesc_GtoGoToMyPortfolio));

        setLeftButton(R.drawable.searchw, getString(R.string.conDesc_GtoSearch),
                new SearchClickListener());

        // Clears the application-wide flag that onRestart checks, so a restart refreshes only if
        // the flag has been set to true after this point.
        FibiApplication.instance.setInForeground(false);

        ZalreVikGtoViewModel viewModel = ViewModelProviders.of(this)
                .get(ZalreVikGtoViewModel.class);
        viewModel.getResultLiveData().observe(this, new ErrorObserver());
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (FibiApplication.instance.isInForeground()) {
            // Clearing the flag before refreshing means one restart consumes it; the next restart
            // refreshes only if the flag is set again.
            FibiApplication.instance.setInForeground(false);
            refreshOverview();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The search screen is opened only once per launch with the paper search action
        if (getIntent() != null
                && NativeAction.ACTION_GTO_PAPER_SEARCH.toString().equals(getIntent().getAction())) {
            // The flag is written into this activity's own intent, so a later resume sees it and
            // goes straight to the fragment setup. Because of the early return, the first resume
            // with this action adds no overview fragment; it is added on the resume after coming
            // back from search.
            if (!getIntent().getBooleanExtra("EXTRA_DID_SEARCH_OPENED_ON_START", false)) {
                openSearch();
                getIntent().putExtra("EXTRA_DID_SEARCH_OPENED_ON_START", true);
                return;
            }
        }

        // Without this flag, each resume would add another overview fragment under the same tag.
        if (!getIntent().getBooleanExtra("EXTRA_IS_OVERVIEW_INITIALIZED", false)) {
            setProgressBarVisibile(true);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            GtoOverviewFragment fragment = new GtoOverviewFragment();
            fragment.setArguments(new Bundle());
            // showAllIndexes on this listener is the only way this activity opens the all-indexes
            // screen.
            fragment.activityCallback = new MainFragmentListener();
            transaction.add(R.id.currentScreenLayout, fragment, "OVERVIEW_MAIN_FRAGMENT");
            transaction.commit();

            getIntent().putExtra("EXTRA_IS_OVERVIEW_INITIALIZED", true);
        }
    }

    @Override
    public void onBackPressed() {
        // Each open overlay first restores the overview's accessibility and the floating button.
        // The default handling then pops the back stack entry that the overlay added.
        if (getSupportFragmentManager().findFragmentByTag("IndexesAndCurrencyRates") != null) {
            showOverviewFragment();
        }

        if (getSupportFragmentManager().findFragmentByTag("AllIndexesFragmentTag") != null) {
            showOverviewFragment();
        }

        if (getSupportFragmentManager().findFragmentByTag("StockIndexFragmentTag") != null) {
            showOverviewFragment();
        }

        super.onBackPressed();
    }

    /**
     * Does nothing if the overview fragment has not been added yet, for example before the first
     * onResume has added it.
     */
    public final void refreshOverview() {
        GtoOverviewFragment overviewFragment = (GtoOverviewFragment) getSupportFragmentManager()
                .findFragmentByTag("OVERVIEW_MAIN_FRAGMENT");

        if (overviewFragment != null) {
            overviewFragment.refreshPresenter();
        }
    }

    public void openSearch() {
        Intent intent = new Intent(this, FibiGTOSearchActivity.class);
        startActivity(intent);
    }

    private class IndexesCloseListener implements IndexesAndRatesFragment.CloseCallback {
        @Override
        public void onClose() {
            showOverviewFragment();
        }
    }

    private class ErrorObserver implements Observer {
        @Override
        public void onChanged(Object o) {
            // Each value the view model emits is treated as a NetworkResult and handed to the base
            // class error display.
            NetworkResult networkResult = (NetworkResult) o;
            setErrorMessage(networkResult);
        }
    }

    public class MainFragmentListener implements GtoOverviewFragment.OverviewActivityCallback {
        public final FibiGTOOverviewActivity activity = FibiGTOOverviewActivity.this;

        public void showAllIndexes() {
            OverviewFragment fragment = new OverviewFragment();
            fragment.activityCallback = new AllIndexesListener();
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag("OVERVIEW_MAIN_FRAGMENT");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Hiding the overview fragment, rather than removing it, keeps the fragment and its
            // state. Because the transaction is on the back stack, back reverses both the hide and
            // the add.
            transaction.hide(currentFragment);
            transaction.add(R.id.baseWorldLayout, fragment, "AllIndexesFragmentTag");
            transaction.addToBackStack((String) null);
            transaction.commit();

            // The toolbar and floating button are taken out of accessibility while the all-indexes
            // screen covers them; showOverviewFragment puts them back.
            setToolbarAccessible(false);
            setFloatingButtonAccessible(false);
        }
    }

    public class AllIndexesListener implements OverviewFragment.FragmentActivityCallback {
        public final FibiGTOOverviewActivity activity = FibiGTOOverviewActivity.this;
    }

    private class PortfolioClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ((GtoOverviewFragment) getSupportFragmentManager().findFragmentByTag("OVERVIEW_MAIN_FRAGMENT")).saveMarketData();
            Intent intent = new Intent(FibiGTOOverviewActivity.this, FibiGTOMyPortfolioActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private class SearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            openSearch();
        }
    }

    private class IndexesClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            IndexesAndRatesFragment indexesFragment = new IndexesAndRatesFragment();
            indexesFragment.closeCallback = new IndexesCloseListener();

            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The same fade-in-up and fade-out-down pair runs both for the add and for the back
            // stack pop.
            transaction.setCustomAnimations(
                    R.anim.anim_fade_in_up,
                    R.anim.anim_fade_out_down,
                    R.anim.anim_fade_in_up,
                    R.anim.anim_fade_out_down
            );

            transaction.add(R.id.baseWorldLayout, indexesFragment, "IndexesAndCurrencyRates");
            transaction.addToBackStack((String) null);
            transaction.commit();

            // While the overlay is open, the floating button is hidden and the overview's subtree
            // is hidden from screen readers, so they skip the overview behind the overlay.
            floatingButtonImage.setVisibility(View.GONE);
            ViewCompat.setImportantForAccessibility(getSupportFragmentManager()
                    .findFragmentByTag("OVERVIEW_MAIN_FRAGMENT").getView(), View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

            setFloatingButtonAccessible(false);
        }
    }

    /**
     * Reverses the hiding done when an overlay opened: the overview becomes accessible again, and
     * the floating button, toolbar and button accessibility are restored. It expects the overview
     * fragment to exist and to have a view.
     */
    public final void showOverviewFragment() {
        getSupportFragmentManager().findFragmentByTag("OVERVIEW_MAIN_FRAGMENT").getView().
                setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        floatingButtonImage.setVisibility(View.VISIBLE);
        setToolbarAccessible(true);
        setFloatingButtonAccessible(true);
    }

    @Override
    public void onAccountChanged() {
        super.onAccountChanged();

        if (!isInitialLoad) {
            refreshOverview();
        }

        isInitialLoad = false;
    }

    @Override
    public String getContextMenuTitle() {
        return null;
    }

    @Override
    public NativeAction getCurrentAction() {
        return NativeAction.ACTION_GTO_CAPITAL_MARKET;
    }

    @Override
    public int getContextMenuItemsRes() {
        return 0;
    }

    @Override
    public int getActionNamesRes() {
        return 0;
    }
}
