/*
 * Renders a vertical list of labeled market-data rows for one security, choosing which rows to
 * build from the StockType passed in the fragment arguments. onCreate reads that type and fetches
 * the StockProfileViewModel, onCreateView inflates the binding whose container holds the rows, and
 * onViewCreated subscribes DataObserver to the view model's security data. Each emission resets
 * rowCount and lets a type-specific renderer clear the container and append rows through addRow
 * for each non-empty field. It then ends loading on loadingListener and toggles the empty-state
 * text from rowCount. The show helpers share binding, rowCount and stockType, so they can only run
 * after the view exists.
 */
package app.gto.stock;

import app.core.ui.market.gto.stock.StockProfileViewModel;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import app.navigation.DatePattern;
import app.ui.base.PermissionFragment;
import app.databinding.ErrorListener;
import app.databinding2.ContainerTextBindingBase;
import gto.stock.datarow.StockDataRowView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockSecurityData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData;

public class StockDataFragment extends PermissionFragment {

    /**
     * Set by the host before onCreate to receive the loading indicator; it is switched on in
     * onCreate and off after a non-null emission is rendered, and each use checks it for null
     * first.
     */
    public ErrorListener loadingListener;
    /**
     * Read from the "StockType" argument in onCreate; onChanged switches on its ordinal and
     * showOpenRate and showStockDetails call equals or compare on it, so it has to be present once
     * data arrives.
     */
    private ZalreVikGtoStockTypeCheckData.StockType stockType;
    private ContainerTextBindingBase binding;
    private StockProfileViewModel viewModel;
    /**
     * Number of rows appended for the current emission; onChanged resets it to 0, addRow
     * increments it, and toggleEmptyView shows the empty text only while it is 0.
     */
    private int rowCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The indicator is turned on here and turned off only in DataObserver, after non-null data
        // has been rendered.
        if (loadingListener != null) {
            loadingListener.indicateLoading(true);
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            stockType = (ZalreVikGtoStockTypeCheckData.StockType) arguments.getSerializable("StockType");
        }

        // The observer is registered in onViewCreated with the view as lifecycle owner, so each
        // new view receives the current value after onCreateView has assigned binding.
        viewModel = (StockProfileViewModel) ViewUtils.getViewModel(this, StockProfileViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner rather than the fragment ties delivery to the
        // current view, so emissions reach the binding inflated for that view.
        viewModel.loadSecurity().observe(getViewLifecycleOwner(), new DataObserver());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gto_local_stock_trade_data_fragment, container, false);
        return binding.getRoot();
    }

    /**
     * Single entry point for new rows: it appends to the end of binding.container, so rows appear
     * in call order, and increments rowCount so toggleEmptyView stays in step with what was added.
     */
    private StockDataRowView addRow() {
        StockDataRowView row = new StockDataRowView(getContext());
        binding.container.addView(row);
        rowCount++;
        return row;
    }

    /**
     * Shows the first security's average rate paired with the stock's base rate through
     * setValueAndChange; the other rate rows use the same pairing with getBaseRate, while plain
     * quantities use setValue.
     */
    private void showAverageRate(ZalreVikGtoStockSecurityData stock) {
        // Each show helper adds its row only when its field is non-empty; TextUtils.isEmpty treats
        // null and "" alike, so a missing field adds nothing and leaves rowCount unchanged.
        if (!TextUtils.isEmpty(stock.getFirstSecurity().getAverageRate())) {
            StockDataRowView row = addRow();
            row.setValueAndChange(stock.getBaseRate(), stock.getFirstSecurity().getAverageRate());
            row.setTitle(getResources().getString(R.string.gto_stock_average_rate));
        }
    }

    private void showBaseRate(ZalreVikGtoStockSecurityData stock) {
        if (!TextUtils.isEmpty(stock.getBaseRate())) {
            StockDataRowView row = addRow();
            // The base rate is the reference the other rate rows are paired with, so it is shown
            // as a plain value with no pairing.
            row.setValue(false, stock.getBaseRate());
            row.setTitle(getResources().getString(R.string.gto_stock_base_rate));
        }
    }

    private void showLockRate(ZalreVikGtoStockSecurityData stock) {
        if (!TextUtils.isEmpty(stock.getFirstSecurity().getCloseRate())) {
            StockDataRowView row = addRow();
            row.setValueAndChange(stock.getBaseRate(), stock.getFirstSecurity().getCloseRate());
            row.setTitle(getResources().getString(R.string.gto_stock_lock_rate));
        }
    }

    private void showDailyDealQuantity(ZalreVikGtoStockSecurityData stock) {
        if (!TextUtils.isEmpty(stock.getFirstSecurity().getDailyDealsQuantity())) {
            StockDataRowView row = addRow();
            row.setValue(false, stock.getFirstSecurity().getDailyDealsQuantity());
            row.setTitle(getResources().getString(R.string.gto_stock_daily_deal_quantity));
        }
    }

    private void showDailyHighRate(ZalreVikGtoStockSecurityData stock) {
        if (!TextUtils.isEmpty(stock.getDailyHighestRate())) {
            StockDataRowView row = addRow();
            row.setValueAndChange(stock.getBaseRate(), stock.getDailyHighestRate());
            row.setTitle(getResources().getString(R.string.gto_stock_daily_high_rate));
        }
    }

    private void showDailyLowRate(ZalreVikGtoStockSecurityData stock) {
        if (!TextUtils.isEmpty(stock.getDailyLowestRate())) {
            StockDataRowView row = addRow();
            row.setValueAndChange(stock.getBaseRate(), stock.getDailyLowestRate());
            row.setTitle(getResources().getString(R.string.gto_stock_daily_low_rate));
        }
    }

    private void showDailyNisRevenue(ZalreVikGtoStockSecurityData stock) {
        if (!TextUtils.isEmpty(stock.getDailyNisRevenue())) {
            StockDataRowView row = addRow();
            row.setValue(false, stock.getDailyNisRevenue());
            row.setTitle(getResources().getString(R.string.gto_stock_daily_nis_revenue));
        }
    }

    private void showDailyTurnover(ZalreVikGtoStockSecurityData stock) {
        if (!TextUtils.isEmpty(stock.getDailyTurnover())) {
            StockDataRowView row = addRow();
            row.setValue(false, stock.getDailyTurnover());
            row.setTitle(getResources().getString(R.string.gto_stock_daily_turnover));
        }
    }

    private void showForeignBursa(ZalreVikGtoStockSecurityData stock) {
        if (!TextUtils.isEmpty(stock.getFirstSecurity().getExchangeEngName())) {
            StockDataRowView row = addRow();
            row.setText(stock.getFirstSecurity().getExchangeEngName());
            row.setTitle(getResources().getString(R.string.capital_market_foreign_bursa));
            // Hides the change part of the row; the index names row in showStockDetails and the
            // getDfIV row in showBondDetails do the same.
            row.hideChangeView();
        }
    }

    private void showLastDealRate(ZalreVikGtoStockSecurityData stock) {
        if (!TextUtils.isEmpty(stock.getLastDealRate())) {
            StockDataRowView row = addRow();
            row.setValueAndChange(stock.getBaseRate(), stock.getLastDealRate());
            row.setTitle(getResources().getString(R.string.gto_stock_last_deal_rate));
        }
    }

    private void showLastDealTime(ZalreVikGtoStockSecurityData stock) {
        if (!TextUtils.isEmpty(stock.getLastDealTime())) {
            StockDataRowView row = addRow();
            // Converts the timestamp from the GTO_ISO_TIME pattern into GTO_TIME for display.
            row.setText(ViewUtils.formatDate(stock.getLastDealTime(), DatePattern.GTO_ISO_TIME, DatePattern.GTO_TIME));
            row.setTitle(getResources().getString(R.string.gto_stock_last_deal_time));
        }
    }

    /**
     * Shows the value of the last deal, computed rather than read: rate times volume divided by
     * the currency divider. For example rate "250", volume "40" and divider "100" give 250 * 40 /
     * 100 = 100.0, displayed through String.valueOf as "100.0".
     */
    private void showLastDeal(ZalreVikGtoStockSecurityData stock) {
        if (!TextUtils.isEmpty(stock.getFirstSecurity().getLastDealVolume()) &&
                !TextUtils.isEmpty(stock.getFirstSecurity().getLastDealRate()) &&
                !TextUtils.isEmpty(stock.getFirstSecurity().getCurrencyDivider())) {
            // All three inputs must be non-empty or no row is added; a present but non-numeric
            // string makes Double.parseDouble throw NumberFormatException, and a divider of "0"
            // yields Infinity, or NaN when the product is also 0, which is passed on as text.
            double rate = Double.parseDouble(stock.getFirstSecurity().getLastDealRate());
            double vol = Double.parseDouble(stock.getFirstSecurity().getLastDealVolume());
            double div = Double.parseDouble(stock.getFirstSecurity().getCurrencyDivider());
            double deal = (rate * vol) / div;

            StockDataRowView row = addRow();
            row.setValue(false, String.valueOf(deal));
            row.setTitle(getResources().getString(R.string.gto_stock_last_deal));
        }
    }

    private void showLastDealVolume(ZalreVikGtoStockSecurityData stock) {
        if (!TextUtils.isEmpty(stock.getFirstSecurity().getLastDealVolume())) {
            StockDataRowView row = addRow();
            row.setValue(false, stock.getFirstSecurity().getLastDealVolume());
            row.setTitle(getResources().getString(R.string.gto_stock_last_deal_volume));
        }
    }

    private void showOpenRate(ZalreVikGtoStockSecurityData stock) {
        // Funds use the real open rate in all cases; other types use it unless the trading stage
        // is "P". For a non-fund in stage "P" the row shows getLastKnownRate under the theoretical
        // open rate title, while a null or any other stage falls to the open rate, since
        // "P".equals handles null.
        boolean isFund = stockType.equals(ZalreVikGtoStockTypeCheckData.StockType.FUND);
        boolean isTradingViewOnPendingStage = "P".equals(stock.getFirstSecurity().getTradingStage());

        if (isFund || !isTradingViewOnPendingStage) {
            if (!TextUtils.isEmpty(stock.getFirstSecurity().getOpenRate())) {
                StockDataRowView row = addRow();
                row.setValueAndChange(stock.getBaseRate(), stock.getFirstSecurity().getOpenRate());
                row.setTitle(getResources().getString(R.string.gto_stock_open_rate));
            }
        } else {
            if (!TextUtils.isEmpty(stock.getFirstSecurity().getLastKnownRate())) {
                StockDataRowView row = addRow();
                row.setValueAndChange(stock.getBaseRate(), stock.getFirstSecurity().getLastKnownRate());
                row.setTitle(getResources().getString(R.string.gto_stock_theoretical_open_rate));
            }
        }
    }

    /**
     * Called once after each non-null render; binding.text is the empty-state view and is shown
     * only when no row was added for this emission.
     */
    private void toggleEmptyView() {
        binding.text.setVisibility(rowCount == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the fund profile rows from the first security in a fixed order. Unlike the static
     * renderers it does not clear the container, so onChanged clears it before calling this. Fee
     * rows pass true to setValue, the four Sharp rows use 3 digits, the currency code goes through
     * AmountFormatter and the last deal date is reformatted from GTO_ISO_TIME to
     * DDMMYYYY_WithDots.
     */
    private void showFundInfo(ZalreVikGtoStockSecurityData stock) {
        // Fetched once and reused for every row below.
        ZalreVikGtoStockSecurityData.Security data = stock.getFirstSecurity();

        if (!TextUtils.isEmpty(data.getManagerName())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_fund_manager_name));
            row.setText(data.getManagerName());
        }
        if (!TextUtils.isEmpty(data.getYearlyManagmentFee())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_fund_management_fee));
            row.setValue(true, data.getYearlyManagmentFee());
        }
        if (!TextUtils.isEmpty(data.getLoadingRate())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_fund_loading_rate));
            row.setValue(false, data.getLoadingRate());
        }
        if (!TextUtils.isEmpty(data.getInvestingPolicyAsMeta())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_fund_investing_policy));
            row.setText(data.getInvestingPolicyAsMeta());
        }
        if (!TextUtils.isEmpty(data.getCurrencyCode())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_fund_currency_code));
            row.setText(AmountFormatter.format(getContext(), data.getCurrencyCode()));
        }
        if (!TextUtils.isEmpty(data.getTaxStatusAsMeta())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_fund_tax_status));
            row.setText(data.getTaxStatusAsMeta());
        }
        if (!TextUtils.isEmpty(data.getQuarterStandardDeviation())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_fund_quarter_standard_deviation));
            row.setValue(false, data.getQuarterStandardDeviation());
        }
        if (!TextUtils.isEmpty(data.getBeginOfYearStandardDeviation())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_fund_begin_of_year_standard_deviation));
            row.setValue(false, data.getBeginOfYearStandardDeviation());
        }
        if (!TextUtils.isEmpty(data.getAllYearStandardDeviation())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_fund_all_year_standard_deviation));
            row.setValue(false, data.getAllYearStandardDeviation());
        }
        if (!TextUtils.isEmpty(data.getThreeYearsStandardDeviation())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_fund_tree_years_standard_deviation));
            row.setValue(false, data.getThreeYearsStandardDeviation());
        }
        if (!TextUtils.isEmpty(data.getTrusteeName())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_fund_trustee_name));
            row.setText(data.getTrusteeName());
        }
        if (!TextUtils.isEmpty(data.getYearlyTrustyFee())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_fund_yearly_trusty_fee));
            row.setValue(true, data.getYearlyTrustyFee());
        }
        if (!TextUtils.isEmpty(data.getAssetWorth())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_fund_asset_worth));
            row.setValue(false, data.getAssetWorth());
        }
        if (!TextUtils.isEmpty(data.getDividendPolicyAsMeta())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_fund_dividend_payment_mechanism));
            row.setText(data.getDividendPolicyAsMeta());
        }
        if (!TextUtils.isEmpty(data.getReferenceIndex())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_fund_reference_index));
            row.setText(data.getReferenceIndex());
        }
        if (!TextUtils.isEmpty(data.getLastDealDate())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_fund_last_trade_date));
            row.setText(ViewUtils.formatDate(data.getLastDealDate(), DatePattern.GTO_ISO_TIME, DatePattern.DDMMYYYY_WithDots));
        }
        // These four rows pass 3 digits through setValueWithDigits, unlike the other numeric rows
        // in this method.
        if (!TextUtils.isEmpty(data.getQuarterSharp())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_fund_quarter_sharp));
            row.setValueWithDigits(false, data.getQuarterSharp(), 3);
        }
        if (!TextUtils.isEmpty(data.getBeginOfYearSharp())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_fund_begin_of_year_sharp));
            row.setValueWithDigits(false, data.getBeginOfYearSharp(), 3);
        }
        if (!TextUtils.isEmpty(data.getAllYearSharp())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_fund_all_year_sharp));
            row.setValueWithDigits(false, data.getAllYearSharp(), 3);
        }
        if (!TextUtils.isEmpty(data.getThreeYearsSharp())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_fund_three_years_sharp));
            row.setValueWithDigits(false, data.getThreeYearsSharp(), 3);
        }
    }

    /**
     * Receives the security data on the main thread while the view is alive and rebuilds the rows
     * for each emission.
     */
    private class DataObserver implements Observer<ZalreVikGtoStockSecurityData> {
        @Override
        public void onChanged(ZalreVikGtoStockSecurityData data) {
            // Reset before rendering because each renderer starts from an empty container; null
            // data still resets the count but renders nothing, leaving the old rows, the loading
            // indicator and the empty text as they were.
            rowCount = 0;
            if (data != null) {
                // Cases are StockType ordinals
                switch (stockType.ordinal()) {
                    // The mapping depends on the declaration order of the StockType constants, so
                    // adding or reordering constants changes which renderer runs; ordinals 0, 4,
                    // 5, 9, 11 and 13 share the full stock layout.
                    case 0:
                    case 4:
                    case 5:
                    case 9:
                    case 11:
                    case 13:
                        showStockDetails(StockDataFragment.this, data);
                        break;

                    case 1:
                        showBasicStock(StockDataFragment.this, data);
                        break;

                    case 2:
                        showBondDetails(StockDataFragment.this, data);
                        break;

                    case 3:
                        showDerivativeDetails(StockDataFragment.this, data);
                        break;

                    case 6:
                    case 8:
                        // showFundInfo does not clear the container itself, so it is cleared here
                        // first; removeAllViewsInLayout removes children without requesting
                        // layout, and the addView calls that follow request it.
                        binding.container.removeAllViewsInLayout();
                        showFundInfo(data);
                        break;

                    case 7:
                        showFundDetails(StockDataFragment.this, data);
                        break;

                    // Unlisted ordinals add no rows, so rowCount stays 0 and toggleEmptyView shows
                    // the empty text.
                    default:
                        break;
                }

                // Loading ends only after rows are built, so the indicator and the empty-state
                // toggle change together.
                if (loadingListener != null) {
                    loadingListener.indicateLoading(false);
                }

                toggleEmptyView();

            }

        }
    }

    /**
     * Full layout for the ordinals listed first in onChanged. It is static and takes the fragment
     * explicitly, calling the instance helpers in display order and adding inline rows for fields
     * no helper covers. Clearing first keeps repeated emissions from stacking rows on earlier
     * ones, in step with the rowCount reset.
     */
    private static void showStockDetails(StockDataFragment fragment, ZalreVikGtoStockSecurityData data) {
        fragment.binding.container.removeAllViewsInLayout();

        fragment.showLastDealTime(data);
        fragment.showLastDealRate(data);
        fragment.showBaseRate(data);

        // This row is limited to CORPORATE_BOND_IL and GOVERNMENT_BOND_IL and is gated on the
        // stock's base rate being non-empty, while it displays the first security's linkage base
        // rate.
        if ((fragment.stockType == ZalreVikGtoStockTypeCheckData.StockType.CORPORATE_BOND_IL ||
                fragment.stockType == ZalreVikGtoStockTypeCheckData.StockType.GOVERNMENT_BOND_IL) &&
                !TextUtils.isEmpty(data.getBaseRate())) {
            StockDataRowView row = fragment.addRow();
            row.setTitle(fragment.getString(R.string.gto_stock_linkage_base_rate));
            row.setValue(false, data.getFirstSecurity().getLinkageBaseRate());
        }

        fragment.showOpenRate(data);
        fragment.showAverageRate(data);
        fragment.showDailyLowRate(data);
        fragment.showDailyHighRate(data);
        fragment.showLockRate(data);

        // Opening floor and ceiling rates are paired with the base rate like the helper rate rows.
        if (!TextUtils.isEmpty(data.getFirstSecurity().getOpeningFloorRate())) {
            StockDataRowView row = fragment.addRow();
            row.setValueAndChange(data.getBaseRate(), data.getFirstSecurity().getOpeningFloorRate());
            row.setTitle(fragment.getResources().getString(R.string.gto_stock_opening_floor_rate));
        }

        if (!TextUtils.isEmpty(data.getFirstSecurity().getOpeningCeilingRate())) {
            StockDataRowView row = fragment.addRow();
            row.setValueAndChange(data.getBaseRate(), data.getFirstSecurity().getOpeningCeilingRate());
            row.setTitle(fragment.getResources().getString(R.string.gto_stock_opening_ceiling_rate));
        }

        fragment.showLastDealVolume(data);
        fragment.showLastDeal(data);

        if (!TextUtils.isEmpty(data.getFirstSecurity().getMinOrderSize())) {
            StockDataRowView row = fragment.addRow();
            row.setValue(false, data.getFirstSecurity().getMinOrderSize());
            row.setTitle(fragment.getResources().getString(R.string.gto_stock_min_order_size));
        }

        if (!TextUtils.isEmpty(data.getFirstSecurity().getPreOpenTurnover())) {
            StockDataRowView row = fragment.addRow();
            row.setValue(false, data.getFirstSecurity().getPreOpenTurnover());
            row.setTitle(fragment.getResources().getString(R.string.gto_stock_pre_open_turnover));
        }

        fragment.showDailyDealQuantity(data);
        fragment.showDailyNisRevenue(data);
        fragment.showDailyTurnover(data);

        if (!TextUtils.isEmpty(data.getFirstSecurity().getCloseVolume())) {
            StockDataRowView row = fragment.addRow();
            row.setValue(false, data.getFirstSecurity().getCloseVolume());
            row.setTitle(fragment.getResources().getString(R.string.gto_stock_close_volume));
        }

        // MAKAM securities never get the all-year average row, whatever the field holds.
        if (!fragment.stockType.equals(ZalreVikGtoStockTypeCheckData.StockType.MAKAM)
                && !TextUtils.isEmpty(data.getFirstSecurity().getAllYearAverageNIS())) {
            StockDataRowView row = fragment.addRow();
            row.setValue(false, data.getFirstSecurity().getAllYearAverageNIS());
            row.setTitle(fragment.getResources().getString(R.string.gto_stock_all_year_average_nis));
        }

        // Index names are joined with ", ", so ["A", "B"] becomes "A, B"; an empty list joins to
        // "" and adds no row, and a null list is skipped before the join.
        if (data.getIndexNames() != null) {
            String names = TextUtils.join(", ", data.getIndexNames());
            if (!names.isEmpty()) {
                StockDataRowView row = fragment.addRow();
                row.setText(names);
                row.setTitle(fragment.getResources().getString(R.string.gto_stock_all_include));
                row.hideChangeView();
            }
        }
    }

    /**
     * Derivative layout: base, open and turnover rows, then the expiration date reformatted from
     * GTO_ISO_TIME to DDMMYYYY_WithDots and the materialization price shown with 2 digits and the
     * dollar_symbol string as suffix.
     */
    private static void showDerivativeDetails(StockDataFragment fragment, ZalreVikGtoStockSecurityData data) {
        fragment.binding.container.removeAllViewsInLayout();

        fragment.showBaseRate(data);
        // showOpenRate still applies its fund and trading-stage rule here, so a derivative in
        // stage "P" shows the theoretical open rate instead.
        fragment.showOpenRate(data);
        fragment.showDailyTurnover(data);

        if (!TextUtils.isEmpty(data.getFirstSecurity().getExpirationDate())) {
            StockDataRowView row = fragment.addRow();
            row.setTitle(fragment.getString(R.string.gto_derivative_expiration_date));
            row.setText(ViewUtils.formatDate(data.getFirstSecurity().getExpirationDate(),
                    DatePattern.GTO_ISO_TIME, DatePattern.DDMMYYYY_WithDots));
        }

        if (!TextUtils.isEmpty(data.getFirstSecurity().getMaterializationPrice())) {
            StockDataRowView row = fragment.addRow();
            row.setTitle(fragment.getString(R.string.gto_derivative_materialization_price));
            row.setValueWithSuffix(false, data.getFirstSecurity().getMaterializationPrice(), 2, fragment.getString(R.string.dollar_symbol));
        }

    }

    /**
     * Shortest layout, used for ordinal 1: last deal time and rate, daily low then high, base
     * rate, turnover and the foreign exchange name.
     */
    private static void showBasicStock(StockDataFragment fragment, ZalreVikGtoStockSecurityData data) {
        fragment.binding.container.removeAllViewsInLayout();

        fragment.showLastDealTime(data);
        fragment.showLastDealRate(data);
        fragment.showDailyLowRate(data);
        fragment.showDailyHighRate(data);
        fragment.showBaseRate(data);
        fragment.showDailyTurnover(data);
        fragment.showForeignBursa(data);
    }

    /**
     * Layout for ordinal 2: the shared rate, volume and daily helpers first, including the
     * computed last deal value, then inline rows for open positions, positions change, base asset
     * name and the getDfIV value.
     */
    private static void showBondDetails(StockDataFragment fragment, ZalreVikGtoStockSecurityData data) {
        fragment.binding.container.removeAllViewsInLayout();

        fragment.showBaseRate(data);
        fragment.showLastDealRate(data);
        fragment.showLastDealTime(data);
        fragment.showLastDealVolume(data);
        fragment.showLastDeal(data);
        fragment.showAverageRate(data);
        fragment.showDailyLowRate(data);
        fragment.showDailyHighRate(data);
        fragment.showDailyDealQuantity(data);
        fragment.showDailyTurnover(data);
        fragment.showDailyNisRevenue(data);

        if (!TextUtils.isEmpty(data.getFirstSecurity().getOpenPositions())) {
            StockDataRowView row = fragment.addRow();
            row.setValue(false, data.getFirstSecurity().getOpenPositions());
            row.setTitle(fragment.getResources().getString(R.string.gto_derivative_open_positions));
        }
        if (!TextUtils.isEmpty(data.getFirstSecurity().getPositionsChangePercentage())) {
            StockDataRowView row = fragment.addRow();
            // This is the only row in this method that passes true to setValue, as the fee rows in
            // showFundInfo do.
            row.setValue(true, data.getFirstSecurity().getPositionsChangePercentage());
            row.setTitle(fragment.getResources().getString(R.string.gto_derivative_positions_change));
        }
        if (!TextUtils.isEmpty(data.getFirstSecurity().getBaseAssetName())) {
            StockDataRowView row = fragment.addRow();
            row.setText(data.getFirstSecurity().getBaseAssetName());
            row.setTitle(fragment.getResources().getString(R.string.gto_derivative_base_assets));
        }
        if (!TextUtils.isEmpty(data.getFirstSecurity().getDfIV())) {
            StockDataRowView row = fragment.addRow();
            row.setValue(false, data.getFirstSecurity().getDfIV());
            row.setTitle(fragment.getResources().getString(R.string.gto_derivative_dfiv));
            // This numeric row also hides the change view, unlike the other setValue rows in this
            // method.
            row.hideChangeView();
        }

    }

    /**
     * Layout for ordinal 7: last deal rate and time, the base rate change under the
     * foreign-rate-in-points title, the open rate by the showOpenRate rule, daily low and high,
     * the lock rate row fed from getCloseRate, the getAPAY value and the foreign exchange name.
     */
    private static void showFundDetails(StockDataFragment fragment, ZalreVikGtoStockSecurityData data) {
        fragment.binding.container.removeAllViewsInLayout();
        fragment.showLastDealRate(data);
        fragment.showLastDealTime(data);

        if (!TextUtils.isEmpty(data.getFirstSecurity().getBaseRateChange())) {
            StockDataRowView row = fragment.addRow();
            row.setTitle(fragment.getString(R.string.gto_etf_foreign_rate_in_points));
            row.setValue(false, data.getFirstSecurity().getBaseRateChange());
        }

        fragment.showOpenRate(data);
        fragment.showDailyLowRate(data);
        fragment.showDailyHighRate(data);
        fragment.showLockRate(data);

        if (!TextUtils.isEmpty(data.getFirstSecurity().getAPAY())) {
            StockDataRowView row = fragment.addRow();
            row.setValue(false, data.getFirstSecurity().getAPAY());
            row.setTitle(fragment.getResources().getString(R.string.gto_stock_more_data_title6));
        }

        fragment.showForeignBursa(data);
    }
}
