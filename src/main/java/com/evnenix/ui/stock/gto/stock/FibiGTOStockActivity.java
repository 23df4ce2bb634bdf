/*
 * Shows the profile of one security, keyed by the selectedStockKey intent extra, by chaining two
 * view model loads. onCreate styles the header and calls observeViewModel. The type-check observer
 * records the stock type and flags, passes them to the view model, starts the security load and
 * then configures the action buttons. The security observer routes the result: empty results or
 * results with GTO/MF data finish this screen and open foreign details, INDEX adds a market index
 * fragment, and anything else fills the header and builds or refreshes the tab pager. refreshData
 * resets the view model and runs the same chain again.
 */
package com.evnenix.ui.stock.gto.stock;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.BaseFibiActivity;
import app.databinding2.HeaderTabsPagerBinding;
import app.network.result.NetworkResult;
import gto.stock.index.MarketIndexFragment;
import app.gto.stock.GtoStockPagerAdapter;
import app.gto.stock.StockProfileFragment;
import app.core.ui.market.gto.stock.StockProfileViewModel;
import app.navigation.AmountFormatter;
import app.navigation.DatePattern;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockSecurityData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockSecurityData.Security;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData.StockType;
import com.evnenix.ui.levent.FibiLeventActivity;
import com.evnenix.ui.stock.details_view.StocksForeignSecurityDetailsActivity;
import com.evnenix.ui.stock.gto.search.FibiGTOSearchActivity;
import com.evnenix.ui.stock.gto.writing_options.GTOWritingOptionsActivity;
import com.evnenix.ui.stock.trade.StockTradeActivity;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.google.android.material.tabs.TabLayout;
import com.ixvevio.charting.visuals.IxveVioSurface;

import app.intent.ViewUtils;

public class FibiGTOStockActivity extends BaseFibiActivity implements StockProfileFragment.PieSelectionListener {
    public HeaderTabsPagerBinding binding;
    public StockProfileViewModel viewModel;
    public String paperId;

    public GtoStockPagerAdapter pagerAdapter;
    public StockType stockType;
    /**
     * isFund and isLocal come from the type check's isDuali and isIsrael2 flags; isLocal decides
     * the title language and the trade screen's foreign flag.
     */
    public boolean isFund;
    public boolean isLocal;
    public Security security;
    public ZalreVikGtoStockTypeCheckData typeCheckData;
    /**
     * Header title size in pixels, kept so updateHeaderTitle can switch fonts without changing the
     * size.
     */
    public int titleSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure to set the charting license key is only printed, and the screen continues
        // loading.
        String licenseKey = getResources().getString(R.string.ixvevio_graph_license);
        try {
            IxveVioSurface.setRuntimeLicenseKey(licenseKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding = DataBindingUtil.setContentView(this, R.layout.gto_stock_activity_layout);
        viewModel = ViewModelProviders.of(this).get(StockProfileViewModel.class);
        FibiHeader header = binding.header;
        header.setTitle("");
        titleSize = getResources().getDimensionPixelSize(R.dimen.font_size_11);
        header.setTitleFont(getString(R.string.reforma_regular), titleSize);
        header.setTitleColor(getResources().getColor(R.color.t1));
        header.setBackgroundColor(getResources().getColor(R.color.blue700));
        header.setNoSubTitle(true);
        // The header's left button acts as search and its right button as back; the search
        // listener finishes this screen after starting the search activity.
        header.setLeftButtonImage(R.drawable.searchw);
        header.setBackButtonClickListener(new SearchClickListener());
        header.showRightContainer();
        header.setRightImage(R.drawable.gto_back_right_arrow, getResources().getString(R.string.conDesc_back));
        header.setRightButtonClickListener(new BackClickListener());

        binding.header.setProgressBarVisibility(true);
        // The stock code comes from the launching intent and is loaded on every creation.
        paperId = getIntent().getStringExtra("selectedStockKey");
        viewModel.setStockCode(paperId);
        observeViewModel();
    }

    /**
     * Called from the profile fragment's pie chart. The chosen position is stored in the adapter's
     * args, the pages are rebuilt, the tab row is rebound and tab index 2 is selected. Nothing
     * happens until the pager exists.
     */
    @Override
    public void onSelected(int value) {
        if(pagerAdapter != null) {
            pagerAdapter.args.putInt("ExtraSelectedPosition", value);
            pagerAdapter.notifyDataSetChanged();
            binding.tabLayout.setupWithViewPager(binding.contentPager);
            binding.tabLayout.selectTabAt(2);
        }
    }

    private class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    private class SearchClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(FibiGTOStockActivity.this, FibiGTOSearchActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private class StockTypeCheckObserver implements Observer<ZalreVikGtoStockTypeCheckData> {
        @Override
        public void onChanged(ZalreVikGtoStockTypeCheckData data) {
            typeCheckData = data;
            boolean etfAsFund = getIntent().getBooleanExtra("view_etf_as_fund_extra", false);
            stockType = data.getStockType();
            isFund = data.isDuali();
            isLocal = data.isIsrael2();
            // With view_etf_as_fund_extra set, an ETF_IL_EQUITY is treated as ETF_IL_FUND. Writing
            // the type back into data also makes typeCheckData report it, and openTradeScreen
            // reads that value.
            if (etfAsFund && stockType.equals(StockType.ETF_IL_EQUITY)) {
                stockType = StockType.ETF_IL_FUND;
                data.setStockType(stockType);
            }
            // Include-history and the stock type must be set on the view model before loadSecurity
            // runs. updateActionButtons comes last because it reads stockType and typeCheckData.
            viewModel.setIncludeHistory(isLocal);
            viewModel.setStockType(stockType);
            viewModel.loadSecurity().observe(FibiGTOStockActivity.this, new SecurityDataObserver());
            updateActionButtons();
        }
    }

    /**
     * Index securities get a MarketIndexFragment instead of the tab pager, and the progress bar
     * turned on in onCreate is switched off here.
     */
    public void showStockIndexFragment(Security security) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.gtoStockLayout, MarketIndexFragment.newInstance(security.getHebName(), paperId), "StockIndexFragmentTag");
        transaction.commit();
        binding.header.setProgressBarVisibility(false);
    }

    private class ErrorMessageObserver implements Observer<NetworkResult> {
        @Override
        public void onChanged(NetworkResult networkResult) {
            binding.header.setErrorMessage(networkResult);
        }
    }

    private class SecurityDataObserver implements Observer<ZalreVikGtoStockSecurityData> {
        @Override
        public void onChanged(ZalreVikGtoStockSecurityData zalreVikGtoStockSecurityData) {
            // Only a non-empty securities list is handled here, and its first entry becomes the
            // shown security.
            if (zalreVikGtoStockSecurityData != null && zalreVikGtoStockSecurityData.getSecurities() != null && zalreVikGtoStockSecurityData.getSecurities().size() > 0) {
                security = zalreVikGtoStockSecurityData.getSecurities().get(0);
                // Results with GTO/MF data go to the foreign details screen under the first
                // security's key, and this activity finishes first.
                if (zalreVikGtoStockSecurityData.hasGtoOrMf()) {
                    finish();
                    openForeignSecurityDetails(security.getKey(), zalreVikGtoStockSecurityData.getSymbol());
                } else {
                    if (stockType.equals(StockType.INDEX)) {
                        showStockIndexFragment(security);
                    } else {
                        updateHeaderTitle(security);
                        showUpToDate(zalreVikGtoStockSecurityData);
                        // The first result builds the pager. Later results, such as those after
                        // refreshData, save the selected tab position before notifying the adapter
                        // and rebinding the tabs, then reselect that position.
                        if (pagerAdapter == null) {
                            setupPager(stockType, isFund);
                        } else {
                            int tabPosition = binding.tabLayout.getSelectedTabPosition();
                            pagerAdapter.notifyDataSetChanged();
                            refreshTabMode();
                            binding.tabLayout.setupWithViewPager(binding.contentPager);
                            binding.tabLayout.selectTabAt(tabPosition);
                        }
                    }
                }
            }
            else {
                // Null or empty results also go to foreign details, using the intent's paper id,
                // and the symbol only when the data object exists.
                finish();
                openForeignSecurityDetails(paperId, zalreVikGtoStockSecurityData != null ? zalreVikGtoStockSecurityData.getSymbol() : null);
            }
        }
    }

    /**
     * Re-runs the load chain from the type check onward with the progress bar shown; tapping the
     * up-to-date bar triggers it.
     */
    public void refreshData() {
        binding.header.setProgressBarVisibility(true);
        viewModel.reset();
        observeViewModel();
    }

    /**
     * The as-of date is formatted with the GTO ISO time pattern into the up-to-date text, and the
     * whole bar becomes a refresh button.
     */
    public final void showUpToDate(ZalreVikGtoStockSecurityData securityData) {
        String upToDate = ViewUtils.formatDate(securityData.getAsOfDate(), DatePattern.GTO_ISO_TIME);

        binding.headerBar.titleText.setText(getResources().getString(R.string.capital_market_up_to_date, upToDate));
        binding.headerBar.getRoot().setOnClickListener(v -> refreshData());
    }


    /**
     * Uses the Hebrew name for local securities or when the English name is empty; the key and the
     * chosen name both go into the title format. The font then follows the text: Roboto when the
     * title contains no Hebrew, Reforma otherwise.
     */
    public void updateHeaderTitle(Security security) {
        String title;
        if (isLocal || TextUtils.isEmpty(security.getEngName())) {
            title = getResources().getString(R.string.gto_stock_activity_title, security.getKey(), security.getHebName());
        } else {
            title = getResources().getString(R.string.gto_stock_activity_title, security.getKey(), security.getEngName());
        }
        binding.header.setTitle(title);
        if(!AmountFormatter.containsHebrew(title)) {
            binding.header.setTitleFont(getString(R.string.roboto_regular), titleSize);
        } else {
            binding.header.setTitleFont(getString(R.string.reforma_regular), titleSize);
        }
    }

    /**
     * The pager is laid out right-to-left, and the tab at the last index is selected, e.g. index 3
     * when the adapter has four tab types.
     */
    public final void setupPager(StockType stockType, boolean isFund) {
        pagerAdapter = new GtoStockPagerAdapter(getSupportFragmentManager(), this, stockType, isFund, new DefaultTabCallback(), this);
        binding.contentPager.setAdapter(pagerAdapter);
        binding.contentPager.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        refreshTabMode();
        binding.tabLayout.setupWithViewPager(binding.contentPager);
        binding.tabLayout.selectTabAt(pagerAdapter.tabTypes.size() - 1);
    }

    /**
     * Uses the HeaderCallbacks behavior unchanged.
     */
    private class DefaultTabCallback extends HeaderCallbacks {
    }

    /**
     * Called from onCreate and from refreshData; the type-check observer it registers drives the
     * rest of the loading chain.
     */
    public final void observeViewModel() {
        viewModel.getResultLiveData().observe(this, new ErrorMessageObserver());
        viewModel.loadTypeCheck().observe(this, new StockTypeCheckObserver());
    }

    /**
     * backButton and shareButton open the trade screen with isSell false and true respectively;
     * both are hidden for ETF_IL_FUND.
     */
    public void updateActionButtons() {
        if (stockType != StockType.ETF_IL_FUND) {
            binding.backButton.setVisibility(View.VISIBLE);
            binding.shareButton.setVisibility(View.VISIBLE);
            binding.backButton.setOnClickListener(v -> openTradeScreen(false));
            binding.shareButton.setOnClickListener(v -> openTradeScreen(true));
        } else {
            binding.backButton.setVisibility(View.GONE);
            binding.shareButton.setVisibility(View.GONE);
        }

        // The writing-options menu appears only for DERIVATIVE_IL, and its click does nothing
        // until a security has loaded. Other types show the search button when the type check
        // marks them as smartrade, and it passes the symbol as the search flag.
        if (stockType.isIsrael() && stockType == StockType.DERIVATIVE_IL) {
            binding.menuButton.setVisibility(View.VISIBLE);
            binding.menuButton.setOnClickListener(v -> {
                if (security == null) {
                    return;
                }
                String paperName = security.getHebName();
                Intent intent = new Intent(FibiGTOStockActivity.this, GTOWritingOptionsActivity.class);
                intent.putExtra("EXTRA_PAPER_ID", paperId);
                intent.putExtra("EXTRA_PAPER_NAME", paperName);
                startActivity(intent);
            });
        } else {
            binding.menuButton.setVisibility(View.GONE);

            if (typeCheckData.isSmartrade()) {
                binding.searchButton.setVisibility(View.VISIBLE);
                binding.searchButton.setOnClickListener(new SearchFlagClickListener(typeCheckData.getSymbol()));
            }
        }
    }

    /**
     * Started with request code 0; both callers finish this activity just before.
     */
    public final void openForeignSecurityDetails(String paperNumber, String symbol) {
        Intent intent = new Intent(this, StocksForeignSecurityDetailsActivity.class)
                .putExtra("KEY_PAPER_NUMBER", paperNumber)
                .putExtra("KEY_SYMBOL", symbol)
                .putExtra("MODE_FROM_SEARCH", true)
                .putExtra("MODE_FROM_WIZARD", false);
        startActivityForResult(intent, 0);
    }

    public class SearchFlagClickListener implements View.OnClickListener {
        public final String searchFlag;

        public SearchFlagClickListener(String searchFlag) {
            this.searchFlag = searchFlag;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(FibiGTOStockActivity.this, FibiLeventActivity.class);
            intent.putExtra("EXTRA_SEARCH_FLAG", searchFlag);
            FibiGTOStockActivity.this.startActivity(intent);
        }
    }

    /**
     * kranot is true for FUND or ETF_IL_FUND and is sent under both the kranot and fund extras.
     * The symbol is added only for foreign papers that are not DERIVATIVE_FOREIGN; for example, a
     * local paper gets isForeign false and no symbol.
     */
    public final void openTradeScreen(boolean isSell) {
        boolean isForeign = !isLocal;
        boolean kranot = typeCheckData.getStockType().equals(StockType.FUND)
                || typeCheckData.getStockType().equals(StockType.ETF_IL_FUND);

        Intent intent = new Intent(this, StockTradeActivity.class);
        intent.putExtra("EXTRA_IS_SELL", isSell);
        intent.putExtra("EXTRA_IS_FOREIGN", isForeign);
        if (isForeign && !typeCheckData.getStockType().equals(StockType.DERIVATIVE_FOREIGN)) {
            intent.putExtra("EXTRA_PAPER_SYMBOL", typeCheckData.getSymbol());
        }
        intent.putExtra("EXTRA_IS_KRANOT", kranot);
        intent.putExtra("EXTRA_IS_FUND", kranot);
        intent.putExtra("EXTRA_PAPER_ID", paperId);
        startActivity(intent);
    }

    /**
     * More than three tabs scroll, and three or fewer share the width: four tabs give
     * MODE_SCROLLABLE, three give MODE_FIXED. pagerAdapter must already be set.
     */
    public final void refreshTabMode() {
        if (pagerAdapter.tabTypes.size() > 3)
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        else
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
}
