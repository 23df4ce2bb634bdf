/*
 * Fills one security card, made of a buy row and a sell row with three label-and-value items each,
 * from page data, heat-map data or a portfolio holding. Each bind writes the items, stores the
 * security number and name for the click handlers, sets the six description resource fields, and
 * then calls updateContentDescriptions, which reads the text just written, so that order matters.
 * Each bind then sets the write and notification buttons, reattaches the action listener and
 * underlines the graph hint. Holders are recycled, so every bind overwrites the visibility a
 * previous bind left.
 */
package app.gto.overview.rows;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.GtoCardBinding;
import app.navigation.AmountFormatter;
import app.ui.accessibility.AccessibilityDescriptionBuilder;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoHeatMapData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoPageData;
import com.evnenix.data.capital_market_gto.GtoMyPortfolioData;
import com.evnenix.ui.levent.FibiLeventActivity;

import java.util.Map;

public class GtoSecurityHolder extends RecyclerView.ViewHolder
{
    public GtoCardBinding binding;
    public Context context;
    public String securityNumber;
    public String securityName;
    public GtoSecurityActionListener listener;
    /**
     * These hold string resource ids for each item's spoken description, in row order. Each bind
     * sets them to match what the item shows, and updateContentDescriptions consumes them.
     */
    public int numberDescRes;
    public int baseRateDescRes;
    public int dailyLowDescRes;
    public int dailyHighDescRes;
    public int dailyRevenueDescRes;
    public int turnoverDescRes;

    public GtoSecurityHolder(GtoCardBinding binding, Context context, GtoSecurityActionListener listener)
    {
        super(binding.getRoot());

        this.binding = binding;
        this.context = context;
        this.listener = listener;
    }

    /**
     * The heat-map security is passed where a page security is expected, so it is a subtype. Its
     * weight makes the third sell item show weight instead of turnover.
     */
    public void bindHeatMapSecurity(ZalreVikGtoHeatMapData.Security security)
    {
        String weight = security.getWeight();

        bindPageSecurity(security, weight);
    }

    public final void bindPageSecurity(ZalreVikGtoPageData.Security security, String weight)
    {
        // stockNumber and no read the same key: one fills the first buy item, and the other is
        // stored for clicks.
        final String stockNumber = security.getKey();
        final String no = security.getKey();
        this.securityNumber = no;
        final String hebName = security.getHebName();
        this.securityName = hebName;

        final Resources resources = context.getResources();

        binding.buyBinding.firstItem.setTextValue(resources.getString(R.string.gto_security_number), stockNumber);
        final String baseRate = security.getBaseRate();
        final String baseRateTitle = resources.getString(R.string.gto_index_base_rate);
        binding.buyBinding.secondItem.setLabelAndValue(baseRateTitle, baseRate);

        final String dailyLowestRate = security.getDailyLowestRate();
        final String dailyLowTitle = resources.getString(R.string.gto_index_daily_lower_rate);
        binding.buyBinding.thirdItem.setLabelAndValue(dailyLowTitle, dailyLowestRate);

        final String dailyHighestRate = security.getDailyHighestRate();
        final String dailyHighTitle = resources.getString(R.string.gto_index_daily_highest_rate);
        binding.sellBinding.firstItem.setLabelAndValue(dailyHighTitle, dailyHighestRate);

        final String dailyNisRevenue = security.getDailyNISRevenue();
        final String dailyRevenueTitle = resources.getString(R.string.gto_index_daily_nis_ravenue);
        binding.sellBinding.secondItem.setLabelAndValue(dailyRevenueTitle, dailyNisRevenue);

        // A non-null weight is formatted to two decimals and wrapped in the percent format string;
        // null shows daily turnover instead. The same weight goes to updateContentDescriptions so
        // that the spoken label matches the item shown.
        if (weight != null)
        {
            final String weightValue = AmountFormatter.formatAmount(weight, 2);
            final String weightTitle = resources.getString(R.string.gto_index_weight);
            final String weightPercentage = resources.getString(R.string.gto_indexes_chart_value_percent, weightValue);
            binding.sellBinding.thirdItem.setTextValue(weightTitle, weightPercentage);
        }
        else
        {
            final String dailyTurnOver = security.getDailyTurnover();
            final String dailyTurnoverTitle = resources.getString(R.string.gto_index_daily_turnover);
            binding.sellBinding.thirdItem.setLabelAndValue(dailyTurnoverTitle, dailyTurnOver);
        }

        // These must be set before updateContentDescriptions, which pairs them with the item text.
        numberDescRes = R.string.conDesc_GtoOverviewStockListNumber;
        baseRateDescRes = R.string.conDesc_GtoOverviewStockListBaseRate;
        dailyLowDescRes = R.string.conDesc_GtoOverviewStockListDailyBaseLow;
        dailyHighDescRes = R.string.conDesc_GtoOverviewStockListDailyBaseHigh;
        dailyRevenueDescRes = R.string.conDesc_GtoOverviewStockListDailyBaseRavenue;
        turnoverDescRes = R.string.conDesc_GtoOverviewStockListDailyTurnOver;
        updateContentDescriptions(weight);

        // Page and heat-map rows never offer the write option or notifications. This resets visibility
        // that a portfolio bind may have set on a recycled holder.
        binding.writeOptionButton.setVisibility(View.GONE);
        binding.notificationsButton.setVisibility(View.GONE);
        attachClickListeners();
        applyGraphHint();
    }

    public void bindPortfolioSecurity(GtoMyPortfolioData.Security security, String amountHuhen, Map<String, String> exchangeTypes)
    {
        final String no = security.getNo();
        this.securityNumber = no;
        final String hebName = security.getName();
        this.securityName = hebName;

        // The holding's share of amountHuhen, as a percentage. Values of 2500 and 10000 give 0.25
        // * 100 = 25.0, which String.valueOf renders as "25.0" before it is formatted to two
        // decimals.
        double value = AmountFormatter.parseAmount(security.getShoviAchzakot()) / AmountFormatter.parseAmount(amountHuhen) * 100;
        String valueAsString = String.valueOf(value);
        String tempStringPercentage = AmountFormatter.formatAmount(valueAsString, 2);

        final Resources resources = context.getResources();

        binding.buyBinding.firstItem.setTextValue(resources.getString(R.string.gto_security_number), no);

        final String amount = security.getKamut();
        final String amountTitle = resources.getString(R.string.gto_my_portfolio_quantity);
        binding.buyBinding.secondItem.setLabelAndValue(amountTitle, amount);

        // An empty formatted result leaves the value blank rather than wrapping nothing in the
        // percent format.
        if(tempStringPercentage.isEmpty())
        {
            binding.buyBinding.thirdItem.setTextValue(context.getResources().getString(R.string.gto_my_portfolio_percent), "");
        }
        else
        {
            binding.buyBinding.thirdItem.setTextValue(context.getResources().getString(R.string.gto_my_portfolio_percent), context.getResources().getString(R.string.gto_indexes_chart_value_percent, tempStringPercentage));
        }

        final String shinuyShaarAlutMutamPercentage = security.getShaarAlutMutam();
        // Only a numeric value is formatted and given a currency. The security's currency, or an
        // empty key when it is null, is looked up in exchangeTypes, and the result, which is null
        // when the key is absent, is set on the amount view. Non-numeric text is shown as
        // received.
        boolean userOne = AmountFormatter.isNumeric(shinuyShaarAlutMutamPercentage);
        if (userOne)
        {
            String amountKey = security.getCurrency() != null ? security.getCurrency() : "";
            String checkedAmountValue = shinuyShaarAlutMutamPercentage;
            String shinuyShaarAlutMutamNew = AmountFormatter.formatAmount(checkedAmountValue, 2);

            binding.sellBinding.firstItem.setLabelAndValue(context.getResources().getString(R.string.gto_my_portfolio_change), shinuyShaarAlutMutamNew);
            String exchangeTypeKey = amountKey;
            final String exchangeType = exchangeTypes.get(exchangeTypeKey);
            binding.sellBinding.firstItem.getAmountTextView().setSpecifiedCurrency(exchangeType);
        }
        else
        {
            binding.sellBinding.firstItem.setTextValue
                    (context.getResources().getString(R.string.gto_my_portfolio_change), shinuyShaarAlutMutamPercentage);
        }

        // The second sell item shows the numeric change as a percent value formatted to two
        // decimals.
        String checkedAmountValue = security.getShinuyShaarAlutMutamNum();
        String shinuyShaarAlutMutamNewPercent = AmountFormatter.formatAmount(checkedAmountValue, 2);

        binding.sellBinding.secondItem.setPercentValue
                (context.getResources().getString(R.string.gto_my_portfolio_change_in_shekel2), shinuyShaarAlutMutamNewPercent);

        // The portfolio card reuses the page fields for other items: quantity, percent and change
        // take the slots of base rate, daily low and daily high. turnoverDescRes is 0, and because
        // null is passed as the weight, that 0 is the id used for the third sell item.
        numberDescRes = R.string.conDesc_GtoOverviewStockListNumber;
        baseRateDescRes = R.string.conDesc_MyPortfolio_Quantity;
        dailyLowDescRes = R.string.conDesc_MyPortfolio_Percent;
        dailyHighDescRes = R.string.conDesc_MyPortfolio_Change;
        dailyRevenueDescRes = R.string.gto_my_portfolio_change_in_shekel1;
        turnoverDescRes = 0;

        updateContentDescriptions(null);
        updateWriteButtonVisibility(security);
        attachClickListeners();
        applyGraphHint();
    }

    /**
     * Chooses between the write option button and the notifications button by security type. sug
     * is parsed to a double before the comparison, so a type of "17" becomes 17.0 and shows the
     * write button.
     */
    private void updateWriteButtonVisibility(GtoMyPortfolioData.Security security)
    {
        double sug = AmountFormatter.parseAmount(security.getSug());

        // Security types 16, 17 and 18 show the write option button instead of the notifications button
        if (sug == 16 || sug == 17 || sug == 18)
        {
            binding.writeOptionButton.setVisibility(View.VISIBLE);
            binding.notificationsButton.setVisibility(View.GONE);
        }
        else
        {
            binding.writeOptionButton.setVisibility(View.GONE);

            // The match is exact and case-sensitive: only "True" shows notifications, whose click
            // opens a search with the security's nesymbol.
            if (security.getSmartrade().equals("True"))
            {
                binding.notificationsButton.setVisibility(View.VISIBLE);
                binding.notificationsButton.setOnClickListener(new SearchClickListener(security.getNesymbol()));
            }
            else
            {
                binding.notificationsButton.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Builds one description per row from the text the items currently display, paired with the
     * stored resource ids. Each description is set on that row's items layout, so the row is read
     * as one unit. A non-null selectedWeight swaps the third sell item's id for the weight
     * description.
     */
    public final void updateContentDescriptions(String selectedWeight)
    {
        AccessibilityDescriptionBuilder builderOne = new AccessibilityDescriptionBuilder(context);
        builderOne.addSubject(binding.buyBinding.firstItem.getAmountText(), numberDescRes);
        builderOne.addSubject(binding.buyBinding.secondItem.getAmountText(), baseRateDescRes);
        builderOne.addSubject(binding.buyBinding.thirdItem.getAmountText(), dailyLowDescRes);
        binding.buyBinding.itemsLayout.setContentDescription(builderOne.build());

        AccessibilityDescriptionBuilder builderTwo = new AccessibilityDescriptionBuilder(context);
        boolean hasWeight = selectedWeight != null;
        builderTwo.addSubject(binding.sellBinding.firstItem.getAmountText(), dailyHighDescRes);
        builderTwo.addSubject(binding.sellBinding.secondItem.getAmountText(), dailyRevenueDescRes);
        builderTwo.addSubject(binding.sellBinding.thirdItem.getAmountText(), hasWeight ? R.string.conDesc_GtoOverviewStockListWeight : turnoverDescRes);
        binding.sellBinding.itemsLayout.setContentDescription(builderTwo.build());
    }

    /**
     * The underline covers the whole string, from 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE keeps
     * text later inserted at either edge from being underlined.
     */
    public final void applyGraphHint()
    {
        Resources resources = context.getResources();

        String showGraphText = resources.getString(R.string.gto_show_graph_click);

        SpannableStringBuilder builder = new SpannableStringBuilder(showGraphText);
        int startIndex = 0;
        int endIndex = builder.length();

        UnderlineSpan UnderlineSpan = new UnderlineSpan();
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        builder.setSpan(UnderlineSpan, startIndex, endIndex, flag);

        binding.showGraphView.setText(builder);
    }

    /**
     * One listener serves four views and tells them apart by identity. Buy and sell send only the
     * number. The write option and the remaining view, the graph hint, send the name and the
     * number. Fields are read at click time, so the latest bind wins.
     */
    private class ActionClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            if (v == binding.buyButton)
            {
                listener.onPrimaryAction(securityNumber);
            }
            else if (v == binding.sellButton)
            {
                listener.onSecondaryAction(securityNumber);
            }
            else if (v == binding.writeOptionButton)
            {
                listener.onSecondaryActionWithValue(securityName, securityNumber);
            }
            else
            {
                listener.onPrimaryActionWithValue(securityName, securityNumber);
            }
        }
    }

    public final void attachClickListeners()
    {
        // A new listener replaces the earlier one on each bind. The local name hides the field
        // only inside this method, and ActionClickListener still calls the holder's field. The
        // notifications button is not wired here; only the portfolio path sets its listener.
        ActionClickListener listener = new ActionClickListener();
        binding.buyButton.setOnClickListener(listener);
        binding.sellButton.setOnClickListener(listener);
        binding.writeOptionButton.setOnClickListener(listener);
        binding.showGraphView.setOnClickListener(listener);
    }

    /**
     * Starts FibiLeventActivity from the holder's context, passing searchFlag under the
     * EXTRA_SEARCH_FLAG key.
     */
    public class SearchClickListener implements View.OnClickListener
    {
        public final String searchFlag;

        public SearchClickListener(String searchFlag)
        {
            this.searchFlag = searchFlag;
        }

        @Override
        public void onClick(View v)
        {
            final Intent intent = new Intent(context, FibiLeventActivity.class);
            intent.putExtra("EXTRA_SEARCH_FLAG", searchFlag);
            context.startActivity(intent);
        }
    }

    /**
     * Receives the card's button actions. The two plain methods get only the key, and the two
     * WithValue methods get the name first and then the key.
     */
    public interface GtoSecurityActionListener
    {
        void onPrimaryAction(String indexKey);
        void onSecondaryAction(String indexKey);
        void onPrimaryActionWithValue(String indexName, String key);
        void onSecondaryActionWithValue(String indexName, String key);
    }

}
