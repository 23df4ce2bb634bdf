/*
 * Base for the stock analysis list adapters: it owns the header row at adapter position 0 and
 * leaves every other row to a subclass through createRow, getRowType, getRowCount, bindRowState
 * and bindRow. The header shows a tab strip built from tabTitles and selectedTab, the company or
 * fund activity text, and a column of figures taken from the first security. Row indexes handed to
 * subclasses are one less than adapter positions, and the child count adds one for the header.
 * Choosing another tab replaces the SecurityAnalysisFragment's current page after detaching the
 * old page's LiveData observers, then binds the new page to the same view holder.
 */
package app.gto.stock.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import app.databinding2.CommentsClarificationsBinding;
import gto.stock.datarow.StockDataRowView;

import collapsible.CollapsibleAdapter;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockCompanyData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockSecurityData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData;
import com.google.android.material.tabs.TabLayout;

public abstract class StockAnalysisAdapter extends CollapsibleAdapter {
	/**
	 * Tab index the header selects when it is created; the tab listener only reads it, to skip the
	 * tab already shown.
	 */
	public int selectedTab;
	/**
	 * Must be set before the header holder is created, because its constructor hands these titles
	 * to the tab strip.
	 */
	public String[] tabTitles;
	/**
	 * Set through setSecurity; the header reads only its first security.
	 */
	public ZalreVikGtoStockSecurityData security;
	/**
	 * Must be non-null when the header binds for a stock type outside the three ETF types, since
	 * its company is read without a check.
	 */
	public ZalreVikGtoStockCompanyData company;
	/**
	 * Given in the constructor and replaced by the parent view's context on each
	 * onCreateViewHolder call.
	 */
	public Context context;

	/**
	 * Read only by the tab listener, which casts it to AbstractStockTabFragment; while it is null,
	 * choosing a tab switches no page.
	 */
	public AnalysisSwitchListener listener;
	/**
	 * The header calls equals on it, so it must be set before the header binds.
	 */
	public ZalreVikGtoStockTypeCheckData.StockType stockType;
	/**
	 * The header holder most recently created by onCreateViewHolder.
	 */
	public HeaderViewHolder header;

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		context = parent.getContext();
		LayoutInflater inflater =
				(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		switch (viewType) {
			case 0:
				CommentsClarificationsBinding binding = DataBindingUtil.inflate(inflater,
						R.layout.gto_stock_security_analysis_header_layout, parent, false);
				header = new HeaderViewHolder(binding);

				return header;
			default:
				// Every non-zero type goes to the subclass.
				return createRow(parent, viewType);
		}
	}

	public void setCompany(ZalreVikGtoStockCompanyData company) {
		this.company = company;
		notifyDataSetChanged();
	}

	public void setSecurity(ZalreVikGtoStockSecurityData security) {
		this.security = security;
		notifyDataSetChanged();
	}

	public StockAnalysisAdapter(Context context) {
		this.context = context;
	}

	/*the header takes adapter position 0, so rows are shifted by one*/
	@Override
	public final void bindCollapsedItem(RecyclerView.ViewHolder holder, int parentPosition, int childPosition) {
		// Example: a parentPosition of 5 and a childPosition of 5 reach bindRow as 4 and 4.
		bindRow(holder, parentPosition - 1, childPosition - 1);
	}

	@Override
	public final void bindExpandedItem(RecyclerView.ViewHolder holder, int parentPosition, boolean isSelected) {
		int adapterPosition = toAdapterPosition(parentPosition);
		// For a parentPosition in selectedPositions the type comes from getItemViewTypeFor;
		// otherwise getItemCountFor gives 0 for adapter position 0 and else getRowType of the
		// adapter position minus one, so adapter position 3 gives getRowType(2).
		int itemType = selectedPositions.contains(parentPosition) ?
				getItemViewTypeFor(parentPosition, adapterPosition - 1) : getItemCountFor(adapterPosition);

		switch (itemType) {
			case 0:
				HeaderViewHolder.bindHeader((HeaderViewHolder) holder);
				break;
			default:
				// Any non-zero type is a subclass row, bound with the row index parentPosition -
				// 1.
				bindRowState(holder, parentPosition - 1, isSelected);
				break;
		}
	}

	@Override
	public final int getChildCount() {
		// One extra for the header: a subclass reporting 7 rows gives 8.
		return getRowCount() + 1;
	}

	/**
	 * Gives the type for a row index below the header; a type of 0 would be taken for the header
	 * both when creating and when binding.
	 */
	public abstract int getRowType(int position);

	public abstract void bindRowState(RecyclerView.ViewHolder holder, int position, boolean flag);

	/**
	 * Number of rows below the header, used by getChildCount.
	 */
	public abstract int getRowCount();

	public abstract void bindRow(RecyclerView.ViewHolder holder, int position, int childPosition);

	/**
	 * Receives every view type except 0.
	 */
	public abstract RecyclerView.ViewHolder createRow(ViewGroup parent, int viewType);

	@Override
	public final int getItemCountFor(int position) {
		switch (position) {
			case 0:
				return 0;
			default:
				return getRowType(position - 1);
		}
	}

	public interface AnalysisSwitchListener {}

	private class HeaderViewHolder extends RecyclerView.ViewHolder {
		public CommentsClarificationsBinding binding;

		public HeaderViewHolder(CommentsClarificationsBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			// tabTitles and selectedTab are read here, when the holder is created, so later
			// changes to them do not reach an existing header.
			binding.tabLayout.setTabs(tabTitles);
			binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
			// If selectTabAt notifies the listener, selecting selectedTab fails the listener's
			// different-tab check and triggers no page switch.
			binding.tabLayout.addOnTabSelectedListener(new TabChangeListener());
			binding.tabLayout.selectTabAt(selectedTab);
		}

		public static void bindHeader(HeaderViewHolder holder) {
			// security stays null when the adapter has none; the ETF branch and the figure rows
			// both skip on null.
			ZalreVikGtoStockSecurityData.Security security = null;
			if (holder.outer().security != null) {
				security = holder.outer().security.getFirstSecurity();
			}

			holder.binding.commentsView.hideTitle();
			int sectionVisibility = View.GONE;
			// For the three ETF types the activity text comes from the first security; for any
			// other type it comes from the company data. stockType must be non-null for these
			// equals calls.
			if (holder.outer().stockType.equals(ZalreVikGtoStockTypeCheckData.StockType.ETF_IL_EQUITY) ||
					holder.outer().stockType.equals(ZalreVikGtoStockTypeCheckData.StockType.ETF_FOREIGN) ||
					holder.outer().stockType.equals(ZalreVikGtoStockTypeCheckData.StockType.ETF_IL_FUND)) {
				if (security != null && security.getCompanyActivity() != null) {
					sectionVisibility = View.VISIBLE;
					holder.binding.commentsView.setDirectionalText(security.getCompanyActivity(), 2);
					holder.binding.titleText.setText(holder.outer().context.getResources().getString(R.string.gto_stock_company_activity));

				}
			} else {
				// TextUtils.isEmpty treats null and empty text alike, so either hides the section;
				// company itself is not checked.
				if (holder.outer().company.getCompany() != null && !TextUtils.isEmpty(holder.outer().company.getCompany().getCompanyActivity())) {
					sectionVisibility = View.VISIBLE;
					holder.binding.commentsView.setDirectionalText(holder.outer().company.getCompany().getCompanyActivity(), 2);
					holder.binding.titleText.setText(holder.outer().context.getResources().getString(R.string.gto_stock_company_profile));
				}
			}

			// Title and text are shown or hidden together; GONE remains when no activity text was
			// found.
			holder.binding.titleText.setVisibility(sectionVisibility);
			holder.binding.commentsView.setVisibility(sectionVisibility);

			if (security != null) {
				// Clearing first stops rows from piling up when the header is bound again; with a
				// null security the old rows stay.
				holder.binding.container.removeAllViewsInLayout();
				if (security.getBranchNumAsMeta() != null) {
					StockDataRowView branch = holder.addRow();
					branch.setText(security.getBranchNumAsMeta());
					branch.setTitle(holder.outer().context.getResources().getString(R.string.gto_stock_activity_branch));
				}

				if (security.getCurrentMarketWorth() != null) {
					StockDataRowView marketWorth = holder.addRow();
					marketWorth.setValue(false, security.getCurrentMarketWorth());
					marketWorth.setTitle(holder.outer().context.getResources().getString(R.string.gto_stock_value));
				}

				if (security.getIssuedFortune() != null) {
					StockDataRowView issuedFortune = holder.addRow();
					issuedFortune.setValueWithDigits(false, security.getIssuedFortune(), 0);
					issuedFortune.setTitle(holder.outer().context.getResources().getString(R.string.gto_stock_trade_capital));
				}

				if (security.getListedFortune() != null) {
					StockDataRowView listedFortune = holder.addRow();
					listedFortune.setValueWithDigits(false, security.getListedFortune(), 0);
					listedFortune.setTitle(holder.outer().context.getResources().getString(R.string.gto_stock_issued_capital));
					listedFortune.hideChangeView();
				}
			}
		}

		public final StockDataRowView addRow() {
			// Rows use the adapter's context and are appended, so the order of addRow calls is the
			// order on screen.
			StockDataRowView row = new StockDataRowView(context);
			this.binding.container.addView(row);
			return row;
		}

		/*on a new tab, replaces the host's page with the one for that tab and rebinds it to the same view holder*/
		private class TabChangeListener implements TabLayout.OnTabSelectedListener {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Only a change of tab switches pages, and only when listener and its host2 are
				// both set.
				if (selectedTab != tab.getPosition()) {
					if (listener != null) {
						// listener must be an AbstractStockTabFragment, or the cast throws.
						AbstractStockTabFragment page = (AbstractStockTabFragment) listener;
						AbstractStockTabFragment.StockCallback callback = page.host2;
						if (callback != null) {
							// tabTypes maps tab position to page type: with tabTypes of [2, 0, 1],
							// the second tab gives 0 and a FinancialReportPage.
							int pageType = page.tabTypes.get(tab.getPosition()).intValue();
							// The callback must be a SecurityAnalysisFragment, whose page field is
							// the one replaced.
							SecurityAnalysisFragment fragment = (SecurityAnalysisFragment) callback;
							if (fragment.loadingIndicator != null) {
								fragment.loadingIndicator.indicateLoading(true);
							}

							AbstractStockTabFragment current = fragment.page;
							AbstractStockTabFragment.StockViewHolder viewHolder = current.viewHolder;
							// Detaching each recorded LiveData observer stops the old page from
							// receiving data once it is replaced.
							for (Pair pair : current.liveDataObservers) {
								((LiveData) pair.first).removeObserver((Observer) pair.second);
							}

							// Types 0 to 3 pick the new page; any other type leaves the current
							// page, now without its observers, in place.
							switch (pageType) {
								case 0:
									fragment.page = new FinancialReportPage(fragment);
									break;
								case 1:
									fragment.page = new InterestedAnalysisPage(fragment);
									break;
								case 2:
									fragment.page = new StockOverviewViewModel(fragment);
									break;
								case 3:
									fragment.page = new BondStockFragment(fragment);
									break;
							}

							fragment.page.host2 = fragment;
							// The new page is bound to the old view holder, so the layout is
							// reused rather than inflated again.
							fragment.page.onBindViewHolder(viewHolder, null);
						}
					}
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		}

		private StockAnalysisAdapter outer() {
			return StockAnalysisAdapter.this;
		}
	}
}
