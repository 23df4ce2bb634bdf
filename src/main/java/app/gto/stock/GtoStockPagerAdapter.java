/*
 * Builds the tab pages for one stock screen. The constructor turns the stock type's ordinal into
 * an ordered list of tab ids, and both the page count and the page titles come from that list.
 * getItem creates a fresh fragment for the id at a position. Each of those fragments is given the
 * loading listener and the same args bundle, which holds the stock type and the duali flag.
 * Because getItemPosition returns POSITION_NONE, a data-set change rebuilds every page.
 */
package app.gto.stock;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.databinding.ErrorListener;
import app.stock.fund.detail.FundCompositionFragment;
import app.stock.fund.detail.FundDetailsFragment;
import app.stock.fund.detail.StockFundExposureFragment;
import app.stock.fund.detail.StockFundYieldFragment;
import app.gto.stock.recommendations.StockRecommendationsFragment;
import app.gto.stock.ui.SecurityAnalysisFragment;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData;

import java.util.ArrayList;

/**
 * Adapter to provide the correct tabs for each stock type
 */
public class GtoStockPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Tab ids are used as indexes into the gto_stock_tabs_titles_list string array in
     * getPageTitle, so ids 0 to 10 must match that array's order. The id at a position also
     * decides which fragment getItem builds.
     */
    private static final int TAB_INFO_LIST = 0;
    private static final int TAB_MARKET_DATA = 1;
    private static final int TAB_NEWS = 2;
    private static final int TAB_FINANCIAL_REPORT = 3;
    private static final int TAB_GENERAL_DATA = 4;
    private static final int TAB_PROFILE = 5;
    private static final int TAB_INFO_3RD_PARTY = 6;
    private static final int TAB_FUND_DETAILS = 7;
    private static final int TAB_FUND_EXPOSURE = 8;
    private static final int TAB_FUND_YIELD_HISTORY = 9;
    private static final int TAB_FUND_COMPOSITION = 10;

    /**
     * Filled once, in the constructor. getItem hands this same Bundle instance to every fragment
     * it creates.
     */
    public Bundle args = new Bundle();
    public ErrorListener loadingIndicator;
    public StockProfileFragment.PieSelectionListener tabCallback;
    /**
     * Ordered tab ids. A list index is a pager position, and the list size is the page count.
     */
    public ArrayList<Integer> tabTypes = new ArrayList<>();
    public String[] tabTitles;

    public GtoStockPagerAdapter(FragmentManager fragmentManager, Context context, ZalreVikGtoStockTypeCheckData.StockType stockType, boolean stockTypeDuali, ErrorListener loadingIndicator, StockProfileFragment.PieSelectionListener tabCallback) {
        super(fragmentManager);

        // The titles array is indexed by tab id, not by pager position.
        tabTitles = context.getResources().getStringArray(R.array.gto_stock_tabs_titles_list);

        // tab lists are chosen by the stock type's ordinal
        switch (stockType.ordinal()) {
            // These equity-like ordinals get six tabs. For example, ordinal 0 gives positions 0 to
            // 5 as info list, market data, news, financial report, general data and profile.
            case 0:
            case 1:
            case 4:
            case 9:
            case 11:
            case 13:
                tabTypes.add(TAB_INFO_LIST);
                tabTypes.add(TAB_MARKET_DATA);
                // For EQUITY_FOREIGN the third tab is the third-party recommendations tab instead
                // of news, so the count stays at six.
                if (ZalreVikGtoStockTypeCheckData.StockType.EQUITY_FOREIGN.equals(stockType)) {
                    tabTypes.add(TAB_INFO_3RD_PARTY);
                } else {
                    tabTypes.add(TAB_NEWS);
                }
                tabTypes.add(TAB_FINANCIAL_REPORT);
                tabTypes.add(TAB_GENERAL_DATA);
                tabTypes.add(TAB_PROFILE);
                break;
            // Four tabs, with no news and no financial report.
            case 2:
                tabTypes.add(TAB_INFO_LIST);
                tabTypes.add(TAB_MARKET_DATA);
                tabTypes.add(TAB_GENERAL_DATA);
                tabTypes.add(TAB_PROFILE);
                break;
            case 3:
                tabTypes.add(TAB_INFO_LIST);
                tabTypes.add(TAB_GENERAL_DATA);
                tabTypes.add(TAB_PROFILE);
                break;
            case 5:
            case 7:
                tabTypes.add(TAB_INFO_LIST);
                tabTypes.add(TAB_MARKET_DATA);
                tabTypes.add(TAB_FINANCIAL_REPORT);
                tabTypes.add(TAB_GENERAL_DATA);
                tabTypes.add(TAB_PROFILE);
                break;
            // Fund ordinals put the four fund tabs first, then general data and profile.
            case 6:
            case 8:
                tabTypes.add(TAB_FUND_COMPOSITION);
                tabTypes.add(TAB_FUND_YIELD_HISTORY);
                tabTypes.add(TAB_FUND_EXPOSURE);
                tabTypes.add(TAB_FUND_DETAILS);
                tabTypes.add(TAB_GENERAL_DATA);
                tabTypes.add(TAB_PROFILE);
                break;
            // Any other ordinal leaves tabTypes empty, so getCount returns 0 and no pages are
            // shown.
            default:
                break;
        }

        args.putSerializable("StockType", stockType);
        // The boolean is autoboxed to Boolean so it can be stored as a Serializable.
        args.putSerializable("StockTypeDuali", stockTypeDuali);

        this.loadingIndicator = loadingIndicator;
        this.tabCallback = tabCallback;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Maps the position to a tab id, then the id to a title. For example, position 2 of an
        // EQUITY_FOREIGN stock gives id 6, so the title is element 6 of the array.
        return tabTitles[tabTypes.get(position)];
    }

    @Override
    public Fragment getItem(int position) {

        // Fallback for an id with no case below: a bare Fragment, which still receives args.
        Fragment fragment = new Fragment();
        switch (tabTypes.get(position)) {
            case TAB_FUND_EXPOSURE:
                StockFundExposureFragment fundExposureFragment = new StockFundExposureFragment();
                fragment = fundExposureFragment;
                fundExposureFragment.loadingIndicator = loadingIndicator;
                break;
            case TAB_FUND_YIELD_HISTORY:
                StockFundYieldFragment fundYieldFragment = new StockFundYieldFragment();
                fragment = fundYieldFragment;
                fundYieldFragment.loadingIndicator = loadingIndicator;
                break;
            case TAB_FUND_COMPOSITION:
                FundCompositionFragment fundComposition = new FundCompositionFragment();
                fragment = fundComposition;
                fundComposition.loadingListener = loadingIndicator;
                break;
            case TAB_INFO_LIST:
                StockMoreDataFragment overviewFragment = new StockMoreDataFragment();
                fragment = overviewFragment;
                overviewFragment.loadingIndicator = loadingIndicator;
                break;
            case TAB_GENERAL_DATA:
                StockDataFragment stockDataFragment = new StockDataFragment();
                fragment = stockDataFragment;
                stockDataFragment.loadingListener = loadingIndicator;
                break;
            case TAB_MARKET_DATA:
                StockTransactionsFragment dataFragment = new StockTransactionsFragment();
                fragment = dataFragment;
                dataFragment.loadingIndicator = loadingIndicator;
                break;
            case TAB_NEWS:
                StockNewsFragment newsFragment = new StockNewsFragment();
                fragment = newsFragment;
                newsFragment.loadingIndicator = loadingIndicator;
                break;

            case TAB_FINANCIAL_REPORT:
                SecurityAnalysisFragment analysis = new SecurityAnalysisFragment();
                fragment = analysis;
                analysis.loadingIndicator = loadingIndicator;
                break;

            case TAB_FUND_DETAILS:
                FundDetailsFragment fundDetailsFragment = new FundDetailsFragment();
                fragment = fundDetailsFragment;
                fundDetailsFragment.loadingListener = loadingIndicator;
                break;

            // Only the profile tab also receives tabCallback, as its pie selection listener.
            case TAB_PROFILE:
                StockProfileFragment profileFragment = new StockProfileFragment();
                fragment = profileFragment;
                profileFragment.errorListener = loadingIndicator;
                profileFragment.pieSelectionListener = tabCallback;
                break;

            case TAB_INFO_3RD_PARTY:
                StockRecommendationsFragment recommendationsFragment = new StockRecommendationsFragment();
                fragment = recommendationsFragment;
                recommendationsFragment.loadingIndicator = loadingIndicator;
                break;

            default:
                break;
        }
        // Arguments are attached after the fragment is built and before the pager receives it.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabTypes.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged, so
        // fragments are recreated from the current tabTypes.
        return POSITION_NONE;
    }
}
