/*
 * Shows a buy panel and a sell panel in one layout. Each panel is an amount row with a title, a
 * quantity subtitle, a footer and a divider; the buy divider is fern and the sell divider is
 * cadmium_red. The fixed texts and colors are set once at construction. Callers then push
 * formatted strings through setBuyValues and setSellValues, which share bindValues and the
 * currency field set by setCurrency.
 */
package com.evnenix.ui.stock.gto.my_portfolio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.intent.ViewUtils;
import app.databinding2.AmountRowBinding;
import app.databinding2.GtoMyPortfolioOperationSellBuyTradeViewBinding;

import com.evnenix.R;

public class FibiGTOMyPortfolioSellBuyTradeView extends LinearLayout {

	public GtoMyPortfolioOperationSellBuyTradeViewBinding binding;
	public Context context;
	public String currency;

	public FibiGTOMyPortfolioSellBuyTradeView(Context context) {
		super(context);
		this.context = context;
		initView(null, 0);
	}

	public FibiGTOMyPortfolioSellBuyTradeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(attrs, 0);
	}

	public FibiGTOMyPortfolioSellBuyTradeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView(attrs, defStyle);
	}

	/**
	 * Inflates with attachToRoot true, so the bound layout becomes this view's child. Every
	 * constructor calls this, and all later methods rely on binding being set here.
	 */
	public void initView(AttributeSet attrs, int defStyle) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.
				LAYOUT_INFLATER_SERVICE);

		binding = DataBindingUtil.inflate(
				inflater,
				R.layout.gto_my_portfolio_operation_sell_buy_trade_view,
				this,
				true);

		ViewUtils.setTextResource(context,
				R.string.gto_my_portfolio_buy_trade_title,
				binding.firstPanel.footerText);

		ViewUtils.setTextResource(context,
				R.string.gto_my_portfolio_buy_quantity_title,
				binding.firstPanel.subtitleText);

		ViewUtils.setTextResource(context,
				R.string.gto_my_portfolio_buy_amount_title,
				binding.firstPanel.titleText);

		binding.firstPanel.divider.setBackground(context.getResources().getDrawable(R.color.fern));

		ViewUtils.setTextResource(context,
				R.string.gto_my_portfolio_sell_trade_title,
				binding.secondPanel.footerText);

		ViewUtils.setTextResource(context,
				R.string.gto_my_portfolio_sell_quantity_title,
				binding.secondPanel.subtitleText);

		ViewUtils.setTextResource(context,
				R.string.gto_my_portfolio_sell_amount_title,
				binding.secondPanel.titleText);

        binding.secondPanel.divider.setBackground(context.getResources()
                .getDrawable(R.color.cadmium_red));
	}

	public void setBuyValues(String secondAmount, String amount) {
		bindValues(secondAmount, amount, binding.firstPanel);
	}

	/**
	 * Null or empty strings leave the previous text in place rather than clearing it. The currency
	 * is applied only together with a non-empty amount and is read at call time, so setCurrency
	 * must come first; changing it later does not restyle amounts already shown. The parameter
	 * shadows the binding field and refers to a single panel's row.
	 */
	public final void bindValues(String secondAmount, String amount, AmountRowBinding binding) {
		if (secondAmount != null && !secondAmount.isEmpty()) {
			binding.secondAmountView.setText(secondAmount);
		}

		if (amount != null && !amount.isEmpty()) {
			binding.amountView.setText(amount);
			binding.amountView.setSpecifiedCurrency(currency);
		}
	}

	public void setSellValues(String secondAmount, String amount) {
		bindValues(secondAmount, amount, binding.secondPanel);
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}
}
