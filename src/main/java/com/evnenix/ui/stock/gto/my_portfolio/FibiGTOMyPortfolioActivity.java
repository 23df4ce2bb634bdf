/*
 * Hosts the GTO portfolio screen. onCreate sets the charting license, configures the floating,
 * left and right header buttons, adds one GtoPortfolioFragment under a fixed tag, and routes
 * view-model network results into setErrorMessage. Other methods find that fragment by the same
 * tag to reload it after an account change or a restart, to save its repository before switching
 * to the overview, and to hide or restore it for accessibility around the indexes and rates
 * overlay. The search button starts a separate search activity, and the overview button replaces
 * this screen.
 */
package com.evnenix.ui.stock.gto.my_portfolio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;

import app.navigation.NativeAction;
import app.network.result.NetworkResult;
import app.ui.base.BaseWorldActivity;
import app.zalrevik.gto.ZalreVikGtoViewModel;
import app.gto.portfolio.GtoPortfolioFragment;
import app.core.ui.capitalmarket.gto.stocklist.rates.IndexesAndRatesFragment;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.ui.stock.gto.overview.FibiGTOOverviewActivity;
import com.evnenix.ui.stock.gto.search.FibiGTOSearchActivity;
import com.ixvevio.charting.visuals.IxveVioSurface;

public class FibiGTOMyPortfolioActivity extends BaseWorldActivity {
    /**
     * Set to false on the first onAccountChanged call, so only later account changes reload the
     * portfolio.
     */
    public boolean isFirstLaunch = true;

    @Override
    public NativeAction getCurrentAction() {
        return NativeAction.ACTION_GTO_MY_PORTFOLIO;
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

    @Override
    public void onAccountChanged() {
        super.onAccountChanged();

        // The first call comes right after launch, when the portfolio is already loading
        if(!isFirstLaunch){
            GtoPortfolioFragment fragment = (GtoPortfolioFragment) getSupportFragmentManager().findFragmentByTag("MY_PORTFOLIO_MAIN_FRAGMENT_TAG");
            fragment.reloadPresenter();
        }
        isFirstLaunch = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The license is set before any fragment is added. A failure is only printed and the
        // screen still opens.
        String licenseKey = getResources().getString(R.string.ixvevio_graph_license);
        try {
            IxveVioSurface.setRuntimeLicenseKey(licenseKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setFloatingButton(R.drawable.gto_indexes_and_currency_rate_button, new IndexesClickListener(), getResources().getString(R.string.conDesc_GtoStockAndRatesListButton));
        headerTitleText.setText(R.string.gto_my_portfolio_title);
        // Clearing the shared foreground flag here means onRestart reloads the portfolio only if
        // the flag has been set to true again since.
        FibiApplication.instance.setInForeground(false);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // True only when the launch action is ACTION_GTO_MY_PORTFOLIO_ORDERS. It is passed to the
        // fragment so it starts on the operations view.
        boolean shouldOpenOperatons = (getIntent() != null && NativeAction.ACTION_GTO_MY_PORTFOLIO_ORDERS.toString().equals(getIntent().getAction()));

        Fragment fragment = new GtoPortfolioFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ShouldOpenOperationsView", shouldOpenOperatons);
        fragment.setArguments(bundle);
        // The tag check avoids a second fragment after recreation. The restored fragment keeps its
        // original arguments, and the one built above is dropped along with the uncommitted
        // transaction.
        if (getSupportFragmentManager().findFragmentByTag("MY_PORTFOLIO_MAIN_FRAGMENT_TAG") == null) {
            ft.add(R.id.currentScreenLayout, fragment, "MY_PORTFOLIO_MAIN_FRAGMENT_TAG");
            ft.commit();
        }

        setRightButton(R.drawable.circle_madadim, new OverviewClickListener());
        rightButton.setContentDescription(getResources().getString(R.string.conDesc_GtoGoToOverView));
        rightButton.setVisibility(View.VISIBLE);
        setLeftButton(R.drawable.searchw, getString(R.string.conDesc_GtoSearch), new SearchClickListener());

        ZalreVikGtoViewModel viewModel = ViewModelProviders.of(this)
                .get(ZalreVikGtoViewModel.class);
        // Each NetworkResult emitted by the view model is shown through setErrorMessage while this
        // activity is at least started.
        viewModel.getResultLiveData().observe(this, new ErrorObserver());
    }


    @Override
    public void onRestart() {
        super.onRestart();

        // Reloads the portfolio on return only when the shared flag is set. The flag is cleared
        // first, so the next restart does not reload again unless it is set anew.
        if (FibiApplication.instance.isInForeground()) {
            FibiApplication.instance.setInForeground(false);
            GtoPortfolioFragment fragment = (GtoPortfolioFragment) getSupportFragmentManager().findFragmentByTag("MY_PORTFOLIO_MAIN_FRAGMENT_TAG");
            fragment.reloadPresenter();

        }
    }

    /**
     * This activity is finished after starting the overview, so it does not stay beneath it in the
     * back stack.
     */
    public final void openOverview() {
        Intent i = new Intent(this, FibiGTOOverviewActivity.class);
        startActivity(i);
        finish();
    }

    private class ErrorObserver implements Observer {
        @Override
        public void onChanged(Object o) {
            NetworkResult item = (NetworkResult) o;
            setErrorMessage(item);
        }
    }

    private class FragmentCloseListener implements IndexesAndRatesFragment.CloseCallback {
        @Override
        public void onClose() {
            restoreMainScreen();
        }
    }

    /**
     * Undoes what IndexesClickListener changed. It makes the portfolio view visible to
     * accessibility services again, shows the floating button, and re-enables floating button and
     * toolbar accessibility.
     */
    private void restoreMainScreen() {
        getSupportFragmentManager().findFragmentByTag("MY_PORTFOLIO_MAIN_FRAGMENT_TAG").getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);

        floatingButtonImage.setVisibility(View.VISIBLE);
        setFloatingButtonAccessible(true);
        setToolbarAccessible(true);
    }

    private void setPortfolioEnabled(boolean enabled) {
        setToolbarAccessible(enabled);
    }

    private class IndexesClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The overlay is added over baseWorldLayout on the back stack, so back removes it, and
            // the same fade animations play on enter and on pop. Its close callback leads to
            // restoreMainScreen.
            IndexesAndRatesFragment indexesAndRatesFragment = new IndexesAndRatesFragment();
            indexesAndRatesFragment.closeCallback = new FragmentCloseListener();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            int anim = R.anim.anim_fade_in_up;
            int animOut = R.anim.anim_fade_out_down;
            ft.setCustomAnimations(anim, animOut, anim, animOut);
            ft.add(R.id.baseWorldLayout, indexesAndRatesFragment, "INDEXES_AND_CURRENCY_RATES_TAG");
            ft.addToBackStack((String) null);
            ft.commit();
            getIndexesButton().setVisibility(View.GONE);
            // Hide the portfolio from accessibility services while the overlay is shown
            ViewCompat.setImportantForAccessibility(getSupportFragmentManager().findFragmentByTag("MY_PORTFOLIO_MAIN_FRAGMENT_TAG").getView(), View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            setPortfolioEnabled(false);
        }
    }

    private class SearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            final Intent intent = new Intent(FibiGTOMyPortfolioActivity.this, FibiGTOSearchActivity.class);
            startActivity(intent);
        }
    }

    private class OverviewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            GtoPortfolioFragment fragment = (GtoPortfolioFragment) getSupportFragmentManager().findFragmentByTag("MY_PORTFOLIO_MAIN_FRAGMENT_TAG");
            // The repository is saved before launching, since openOverview also finishes this
            // activity.
            fragment.saveRepository();

            launchOverview();
        }
    }

    private void launchOverview() {
        openOverview();
    }

    private ImageView getIndexesButton() {
        return floatingButtonImage;
    }
}
