/*
 * Fills a vertical list with label and value rows describing one security, picking the rows by the
 * stock type passed in the arguments. onCreate reads the type and a dual flag, then observes the
 * view model's security data. Each delivery clears the list and rebuilds it through
 * SecurityDataObserver, which switches on the type's ordinal to one of the add builders. In one
 * branch the builder waits for a second lookup by base asset, which SecurityUpdateObserver
 * handles. Every row goes through addRow, which keeps rowCount so the empty-data text can be set
 * afterwards.
 */
package app.gto.stock;

import app.core.ui.market.gto.stock.StockProfileViewModel;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import app.databinding.ErrorListener;
import app.databinding2.StockMoreDataFragmentBinding;
import app.navigation.DatePattern;
import app.navigation.SpannableTextBuilder;
import app.ui.base.PermissionFragment;
import gto.stock.datarow.StockDataRowView;
import app.intent.ViewUtils;
import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockSecurityData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData.StockType;

/**
 * Lists the additional data rows of a security; which rows are shown depends on its stock type.
 */
public class StockMoreDataFragment extends PermissionFragment {


    /**
     * Last security payload delivered to SecurityDataObserver. onCreateView replays it, and
     * addRedemptionDate and addDerivativeRows read their security from it, so it must be set
     * before those run.
     */
    public ZalreVikGtoStockSecurityData stockData;
    public StockMoreDataFragmentBinding binding;
    public StockType stockType;
    /**
     * Read from the "StockTypeDuali" argument; when true, arbitrage and rate rows are added after
     * the type-specific rows.
     */
    public boolean dualFlag;
    public StockProfileViewModel viewModel;
    /**
     * Optional; the loading state is switched on in onCreate only when this is set before then,
     * and every later switch-off is skipped while it is null.
     */
    public ErrorListener loadingIndicator;

    /**
     * Number of rows added since the last rebuild. Only addRow increments it and
     * SecurityDataObserver resets it; it decides whether the empty-data text is shown.
     */
    public int rowCount = 0;
    /**
     * Adds a titled plain-text row, or nothing when text is null or empty, so absent fields leave
     * no gap in the list.
     */
    public final void addTextRow(String text, int titleRes) {
        if (!TextUtils.isEmpty(text)) {
            StockDataRowView row = addRow();
            row.setTitle(getResources().getString(titleRes));
            row.setText(text);
        }
    }
    /**
     * Same skip rule as addTextRow, but the value goes through setValue with the given flag passed
     * on unchanged.
     */
    public final void addFlaggedRow(String text, int titleRes, boolean flag) {
        if (!TextUtils.isEmpty(text)) {
            StockDataRowView row = addRow();
            row.setTitle(getResources().getString(titleRes));
            row.setValue(flag, text);
        }
    }

    /**
     * Creates a row and appends it at the bottom of dataListLayout, so rows appear in call order;
     * binding must already be inflated. Every row added in this class passes through here, which
     * keeps rowCount in step with the list.
     */
    public final StockDataRowView addRow() {
        StockDataRowView row = new StockDataRowView(getContext());
        binding.dataListLayout.addView(row);
        rowCount++;
        return row;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows loading before the first security delivery; one of the observers switches it off
        // once rows are built.
        if (loadingIndicator != null) {
            loadingIndicator.indicateLoading(true);
        }
        Bundle arguments = getArguments();
        // Without arguments, stockType stays null and dualFlag stays false.
        if (null != arguments) {
            stockType = (StockType) arguments.getSerializable("StockType");
            dualFlag = (boolean) arguments.getSerializable("StockTypeDuali");
        }

        // The security data is observed with the fragment lifecycle, so values arrive only while
        // the fragment is started, which is after onCreateView has set binding.
        viewModel = (StockProfileViewModel) ViewUtils.getViewModel(this, StockProfileViewModel.class);
        viewModel.loadSecurity().observe(this, new SecurityDataObserver());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gto_stock_more_data_fragment, container, false);
        // When only the view is rebuilt, LiveData does not deliver an unchanged value to an
        // observer that already received it, so the stored payload is replayed here to fill the
        // new layout.
        if (stockData != null) {
            new SecurityDataObserver().onChanged(stockData);
        }
        return binding.getRoot();
    }

    /**
     * Shows the empty-data text when no row was added. For example, a security whose fields are
     * all empty leaves rowCount at 0, so the text is visible.
     */
    private void updateFilterVisibility() {
        if (rowCount == 0) {
            binding.emptyDataTxt.setVisibility(View.VISIBLE);
        } else {
            binding.emptyDataTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the whole list for each delivered payload. A null first security leaves the list
     * empty and touches neither the loading indicator nor the empty text.
     */
    private class SecurityDataObserver implements Observer {
        @Override
        public void onChanged(Object data) {
            stockData = (ZalreVikGtoStockSecurityData) data;
            ZalreVikGtoStockSecurityData.Security securityData = stockData.getFirstSecurity();
            // Counter and views are reset together so repeated deliveries do not stack rows from
            // older payloads.
            rowCount = 0;
            binding.dataListLayout.removeAllViewsInLayout();

            if (securityData != null) {
                // Cleared only in the branch that defers rows to a second request, so the loading
                // indicator stays on until SecurityUpdateObserver finishes.
                boolean loadingDone = true;

                // cases are the declaration positions of the stock type
                switch (stockType.ordinal()) {
                    case 0:
                    case 1:
                        addMoreData(securityData);
                        break;
                    case 2:
                        // With a base asset code, leverage is first taken from a second lookup and
                        // the derivative details are added later. Without one, the details are
                        // added at once from the current security.
                        if (!TextUtils.isEmpty(securityData.getBaseAssetCode())) {
                            loadingDone = false;
                            viewModel.loadSecurityByBaseAsset(securityData.getBaseAssetCode()).observe(StockMoreDataFragment.this, new SecurityUpdateObserver());
                        } else {
                            addDerivativeDetails(securityData);
                        }
                        break;
                    case 3:
                        addSecurityRates();
                        break;
                    case 4:
                        addDerivativeRows();
                        break;
                    case 5:
                        addDerivativeFields(securityData);
                        break;
                    case 7:
                        addEtfFields(securityData, stockData);
                        break;
                    case 9:
                    case 11:
                    case 13:
                        addStockDetails(securityData);
                        break;
                    // Other ordinals add no type-specific rows; only the dual-flag rows, if any,
                    // follow.
                    default:

                }
                // Added after the type-specific rows; in the deferred branch they come before the
                // derivative details, which arrive later.
                if (dualFlag) {
                    addArbitrageFields(securityData);
                }
                if (loadingDone && loadingIndicator != null) {
                    loadingIndicator.indicateLoading(false);
                }
                // Also runs in the deferred branch, so the empty text can show until the update
                // observer recounts.
                updateFilterVisibility();
            }
        }
    }

    /**
     * Completes the deferred branch. It copies leverage from the base-asset result onto the
     * security held in stockData and appends derivative details without clearing existing rows. It
     * then recounts and ends the loading state.
     */
    private class SecurityUpdateObserver implements Observer {
        @Override
        public void onChanged(Object data) {
            ZalreVikGtoStockSecurityData detailedStockData = (ZalreVikGtoStockSecurityData) data;
            ZalreVikGtoStockSecurityData.Security securityData = stockData.getFirstSecurity();
            ZalreVikGtoStockSecurityData.Security securityDataUpdate = detailedStockData.getFirstSecurity();
            // If either payload has no first security, no details are added, but visibility and
            // loading are still settled.
            if (securityData != null && securityDataUpdate != null) {
                securityData.setLeverage(securityDataUpdate.getLeverage());
                addDerivativeDetails(securityData);
            }
            updateFilterVisibility();
            if (loadingIndicator != null) {
                loadingIndicator.indicateLoading(false);
            }
        }
    }

    /**
     * Rows for the ETF branch; the rate and rate date come from the top-level payload rather than
     * from the security.
     */
    public final void addEtfFields(ZalreVikGtoStockSecurityData.Security securityData, ZalreVikGtoStockSecurityData stockData) {
        addFlaggedRow(securityData.getManagementFee(), R.string.gto_fund_management_fee, true);
        addFlaggedRow(securityData.getMarketWorth(), R.string.gto_stock_value_usd, false);
        addTextRow(securityData.getBloombergAssetClassDescription(), R.string.gto_etf_bloomberg_asset);
        addTextRow(securityData.getBloombergGeographicFocusClassDescription(), R.string.gto_etf_bloomberg_geographic);
        addTextRow(securityData.getMorningStarCategoryClassDescription(), R.string.gto_etf_morning_star);
        addTextRow(stockData.getShaarYatzig(), R.string.gto_etf_foreign_currency_rate);
        addTextRow(securityData.getStockType(), R.string.gto_etf_foreign_stock_type);
        addTextRow(securityData.getManagerName(), R.string.gto_fund_manager_name);
        addIssuingDate(securityData);
        addTextRow(securityData.getReferenceIndexName(),R.string.gto_fund_reference_index);
        addFlaggedRow(securityData.getPublicHoldingsValue(), R.string.gto_etf_foreign_total_holdings_value, false);
        addRateDate(stockData);
    }

    /**
     * Currency rate row followed by its date, both read from stockData, which must already be set.
     */
    public final void addSecurityRates() {
        addTextRow(stockData.getShaarYatzig(), R.string.gto_etf_foreign_currency_rate);
        addRateDate(stockData);
    }

    /**
     * For types other than EQUITY_IL and ETF_IL_EQUITY, this also adds market worth, English
     * symbol, rates and BEPS. For those two types only the shared ratio rows appear.
     */
    private void addMoreData(ZalreVikGtoStockSecurityData.Security securityData) {
        if (!(stockType.equals(StockType.EQUITY_IL) || stockType.equals(StockType.ETF_IL_EQUITY))) {
            addFlaggedRow(securityData.getMarketWorth(), R.string.gto_stock_value_usd, false);
            addTextRow(securityData.getEngSymbol(), R.string.gto_stock_hebrew_symbol);
            addSecurityRates();
        }
        addFlaggedRow(securityData.getPTNE(), R.string.gto_stock_more_data_title1, false);
        addFlaggedRow(securityData.getPTSL(), R.string.gto_stock_more_data_title2, false);
        addFlaggedRow(securityData.getCurrency(), R.string.gto_stock_more_data_title3, false);

        // BEPS uses the same type condition as above, combined with the emptiness check in one
        // test.
        if (!(stockType.equals(StockType.EQUITY_IL) || stockType.equals(StockType.ETF_IL_EQUITY)) && !TextUtils.isEmpty(securityData.getBEPS())) {
            StockDataRowView row = addRow();
            row.setValue(false, securityData.getBEPS());
            row.setTitle(getString(R.string.gto_stock_more_data_title7));
        }

        addFlaggedRow(securityData.getPTBO(), R.string.gto_stock_more_data_title4, false);
        addFlaggedRow(securityData.getETBA(), R.string.gto_stock_more_data_title5, false);
        addFlaggedRow(securityData.getAPAY(), R.string.gto_stock_more_data_title6, true);
    }

    private void addStockDetails(ZalreVikGtoStockSecurityData.Security securityData) {
        addIssuingDate(securityData);

        // Non-MAKAM types show the sub type when it is present, otherwise the type. For example,
        // an empty sub type with a set type shows the type.
        if (!(StockType.MAKAM.equals(stockType))) {
            addTextRow(!TextUtils.isEmpty(securityData.getEquitySubTypeAsMeta()) ? securityData.getEquitySubTypeAsMeta() : securityData.getEquityTypeAsMeta(), R.string.gto_stock_equity_type);
        }
        // For MAKAM, the equity type takes the slot that other types use for the Hebrew symbol.
        int titleRes = StockType.MAKAM.equals(stockType) ? R.string.gto_stock_equity_type : R.string.gto_stock_hebrew_symbol;
        String text = StockType.MAKAM.equals(stockType) ? securityData.getEquityTypeAsMeta() : securityData.getHebSymbol();
        addTextRow(text, titleRes);
        addTextRow(securityData.getLinkageCodeAsMeta(), R.string.gto_stock_linkage_code);
        String interestType = null;
        // The raw value is mapped to a localized label, ignoring case. Any other value, including
        // null, adds no row.
        if ("Fixed".equalsIgnoreCase(securityData.getInterestType())) {
            interestType = getString(R.string.gto_stock_fixed_interest_type);
        } else if ("Variable".equalsIgnoreCase(securityData.getInterestType())) {
            interestType = getString(R.string.gto_stock_variable_interest_type);
        }
        if (interestType != null)
            addTextRow(interestType, R.string.deposit_ribit_type);
        addFlaggedRow(securityData.getBondNumOfPaymentsInYear(), R.string.gto_stock_payments_per_year, false);


        // Yield rows use setPercentValue instead of setValue.
        if (!TextUtils.isEmpty(securityData.getGrossYieldToMaturity())) {
            StockDataRowView row = addRow();
            row.setPercentValue(securityData.getGrossYieldToMaturity());
            row.setTitle(getResources().getString(R.string.gto_stock_gross_yield_to_maturity));
        }
        addFlaggedRow(securityData.getGrossDuration(), R.string.gto_stock_gross_duration, false);
        addFlaggedRow(securityData.getGrossYieldCoefficient(), R.string.gto_stock_gross_yield_coefficient, false);
        addFlaggedRow(securityData.getGrossYieldToMaturityDeltaByDuration(), R.string.gto_stock_gross_yield_to_maturity_delta, false);
        // Both ratings are combined into one formatted row, and only when both are present.
        if (!TextUtils.isEmpty(securityData.getBondMidroogRank()) && !TextUtils.isEmpty(securityData.getBondMaalotRank())) {
            addTextRow(getString(R.string.gto_stock_bond, securityData.getBondMidroogRank(), securityData.getBondMaalotRank()), R.string.gto_stock_bond_maalot_rank);
        }
        // Dates are converted from GTO_ISO_TIME to DDMMYYYY_WithDots. The result goes through
        // addTextRow, so an empty result adds no row.
        addTextRow(ViewUtils.formatDate(securityData.getNextInterestDate(), DatePattern.GTO_ISO_TIME, DatePattern.DDMMYYYY_WithDots), R.string.gto_stock_next_interest_date);
        addFlaggedRow(securityData.getIssuedAndPaidUpCapital(), R.string.gto_stock_issued_and_paid_up_capital, false);

        addRedemptionDate();

        addFlaggedRow(securityData.getInterestTaxPercentage(), R.string.gto_stock_interest_tax_percentage, true);
        addFlaggedRow(securityData.getAnnualInterest(), R.string.gto_stock_annual_interest, false);
        addFlaggedRow(securityData.getNetYieldToMaturity(), R.string.gto_stock_net_yield_to_maturity, true);
        if (!TextUtils.isEmpty(securityData.getNetYieldYearHolding())) {
            StockDataRowView row = addRow();
            row.setPercentValue(securityData.getNetYieldYearHolding());
            row.setTitle(getResources().getString(R.string.gto_stock_net_yield_year_holding));
        }

        addFlaggedRow(securityData.getNetDuration(), R.string.gto_stock_net_duration, false);
        addFlaggedRow(securityData.getNetYieldCoefficient(), R.string.gto_stock_net_yield_coefficient, false);
        addFlaggedRow(securityData.getGrossAdjustedValue(), R.string.gto_stock_gross_adjusted_value, false);

        addFlaggedRow(securityData.getNextInterest(), R.string.gto_stock_next_interest, false);

        addTextRow(securityData.getCollateralSummary(), R.string.gto_stock_collateral_summary);
        addTextRow(ViewUtils.formatDate(securityData.getNextRedemptionDate(), DatePattern.GTO_ISO_TIME, DatePattern.DDMMYYYY_WithDots), R.string.gto_stock_next_redemption_date);
        addFlaggedRow(securityData.getRegisteredCapital(), R.string.gto_stock_registered_capital, false);


    }

    /**
     * Adds a formatted issue date row when the raw date is non-empty; the emptiness check is on
     * the raw value, not the formatted one.
     */
    public final void addIssuingDate(ZalreVikGtoStockSecurityData.Security securityData) {
        if (!TextUtils.isEmpty(securityData.getIssuingDate())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_stock_issuing_date));
            row.setText(ViewUtils.formatDate(securityData.getIssuingDate(), DatePattern.GTO_ISO_TIME, DatePattern.DDMMYYYY_WithDots));
        }
    }

    /**
     * Reads the redemption date from stockData's first security rather than from a parameter, so
     * stockData must hold a security here.
     */
    public final void addRedemptionDate() {
        if (!TextUtils.isEmpty(stockData.getFirstSecurity().getRedemptionDate())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_stock_redemption_date));
            row.setText(ViewUtils.formatDate(stockData.getFirstSecurity().getRedemptionDate(), DatePattern.GTO_ISO_TIME, DatePattern.DDMMYYYY_WithDots));
        }
    }

    /**
     * Arbitrage equity, currency rate and rate date rows, added for dual securities whatever their
     * type.
     */
    public final void addArbitrageFields(ZalreVikGtoStockSecurityData.Security securityData) {
        addTextRow(securityData.getArbitrageEquity(), R.string.gto_stock_arbitrage_equity);
        addTextRow(stockData.getShaarYatzig(), R.string.gto_etf_foreign_currency_rate);
        addRateDate(stockData);
    }

    public final void addRateDate(ZalreVikGtoStockSecurityData stockData) {
        if (!TextUtils.isEmpty(stockData.getShaarYatzigDate())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_etf_foreign_currency_rate_to_date));
            row.setText(ViewUtils.formatDate(stockData.getShaarYatzigDate(), DatePattern.GTO_ISO_TIME, DatePattern.DDMMYYYY_WithDots));
        }
    }

    /**
     * The order of calls is the order of rows on screen. SecurityUpdateObserver also calls this
     * after copying in the leverage.
     */
    public final void addDerivativeDetails(ZalreVikGtoStockSecurityData.Security securityData) {
        addTextRow(securityData.getContractType(), R.string.gto_derivative_contract_type);
        addFlaggedRow(securityData.getLeverage(), R.string.gto_derivative_leverage, false);

        if (!TextUtils.isEmpty(securityData.getBnSGalum())) {
            StockDataRowView row = addRow();
            // The title is built from a format resource that combines two strings, and the
            // roboto_medium resource is applied to the part matching the bns string.
            SpannableTextBuilder spannable = new SpannableTextBuilder(getString(R.string.capital_market_trade_account_type, ViewUtils.appendStringResource(this, R.string.gto_derivative_glum, ViewUtils.newStringBuilder("")), getString(R.string.gto_derivative_bns)));
            spannable.findRange(getString(R.string.gto_derivative_bns)).addStringRes(getContext(), R.string.roboto_medium);
            row.setTitle(spannable.text);
            row.setValue(false, securityData.getBnSGalum());

        }
        addFlaggedRow(securityData.getBnSTheta(), R.string.gto_derivative_theta, false);
        addFlaggedRow(securityData.getBnSVega(), R.string.gto_derivative_vega, false);
        // -1 marks an absent day count; any other value, including 0, is shown as text, so 12
        // becomes "12".
        if (securityData.getDaysToExpiration() != -1) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_derivative_days_to_expirations));
            row.setValue(false, securityData.getDaysToExpiration() + "");
        }

        addFlaggedRow(securityData.getMaterializationPrice(), R.string.gto_derivative_materialization_price, false);

        if (!TextUtils.isEmpty(securityData.getExpirationPeriodInDays())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_derivative_expiration_period));
            // A period of "7" days shows the weekly label; any other non-empty value, for example
            // "30", shows the monthly one.
            row.setText(getString(securityData.getExpirationPeriodInDays().equals("7") ? R.string.gto_derivative_expiration_period_weekly : R.string.gto_derivative_expiration_period_monthly));
        }
        addFlaggedRow(securityData.getBnSDelta(), R.string.gto_derivative_delta, false);
        addFlaggedRow(securityData.getBnSGamma(), R.string.gto_derivative_gamma, false);
        addFlaggedRow(securityData.getBnSOmega(), R.string.gto_derivative_omega, false);

        if (!TextUtils.isEmpty(securityData.getExpirationDate())) {
            StockDataRowView row = addRow();
            row.setTitle(getString(R.string.gto_derivative_expiration_date));
            row.setText(ViewUtils.formatDate(securityData.getExpirationDate(), DatePattern.GTO_ISO_TIME, DatePattern.DDMMYYYY_WithDots));
        }

    }

    /**
     * Rows for the ordinal 5 branch, all read from the given security.
     */
    public final void addDerivativeFields(ZalreVikGtoStockSecurityData.Security securityData) {
        addTextRow(securityData.getManagerName(), R.string.gto_fund_manager_name);
        addFlaggedRow(securityData.getFairValueToDate(), R.string.gto_derivative_fair_value_to_date, false);
        addFlaggedRow(securityData.getManagementFee(), R.string.gto_fund_management_fee, false);
        addTextRow(securityData.getMultiplier(), R.string.gto_derivative_multiplier);
        addTextRow(securityData.getIndexValueDeterminesForcedConversion(), R.string.gto_derivative_index_value);
        addTextRow(securityData.getDividendPaymentMechanism(), R.string.gto_derivative_dividend);
        addTextRow(securityData.getReferenceIndexName(), R.string.gto_derivative_reference_index);
        addTextRow(securityData.getReferenceCurrencyCode(), R.string.gto_derivative_reference_currency_code);
        addTextRow(securityData.getOldFactor(), R.string.gto_derivative_old_factor);

    }

    /**
     * Reads every field from stockData's first security; the exercise price uses the same title as
     * the materialization price.
     */
    private void addDerivativeRows() {
        addFlaggedRow(stockData.getFirstSecurity().getMaterializationPrice(), R.string.gto_derivative_materialization_price, false);
        addFlaggedRow(stockData.getFirstSecurity().getConversionRatePercentage(), R.string.gto_stock_conversion_rate_percentage, false);
        addFlaggedRow(stockData.getFirstSecurity().getConvertToEquityPrice(), R.string.gto_stock_convert_to_equity_price, false);
        addRedemptionDate();
        addFlaggedRow(stockData.getFirstSecurity().getExercisePrice(), R.string.gto_derivative_materialization_price, false);
    }


}
