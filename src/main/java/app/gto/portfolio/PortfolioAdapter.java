/*
 * Abstract RecyclerView adapter that puts three fixed rows in front of the subclass's detail rows:
 * a header of portfolio amounts and changes, a sticky row whose height follows the sticky offset,
 * and a tab strip. Positions 0, 1 and 2 map to view types 0, 1 and 2. Every later position is
 * shifted down by three and handed to the subclass for its type, holder and binding. The portfolio
 * is set apart from construction, and the header binds nothing while it is null. Tab changes and
 * the tab-strip button are reported through TabSelectionListener, and selectedTab lets a rebound
 * strip restore the last tab.
 */
package app.gto.portfolio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AmountPercentBinding;
import app.databinding2.OverviewBindingBase;
import app.databinding2.TabLayoutBaseBinding;
import app.intent.ViewUtils;
import app.navigation.SpannableTextBuilder;
import collapsible.CollapsibleAdapter;
import sticky.StickyHeaderHelper;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.GtoMyPortfolioData;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Base abstract portfolio adapter
 *
 */
public abstract class PortfolioAdapter extends CollapsibleAdapter
        implements StickyHeaderHelper.StickyOffsetProvider {

    /**
     * Replaced by the parent's context on every onCreateViewHolder call, so holders use the
     * RecyclerView's context for resources rather than the one passed in.
     */
    public Context context;
    public TabSelectionListener tabListener;
    public HeaderViewHolder headerHolder;
    /**
     * The sticky row's holder, reused while its view is detached. setOffset and getOffset treat
     * null as not yet created.
     */
    public sticky.HeaderViewHolder tabsHolder;
    /**
     * The last offset from setOffset, used as the height when the sticky row is created.
     */
    public int headerHeight;

    public GtoMyPortfolioData portfolio;
    /**
     * -1 means no tab has been chosen, and then binding the strip leaves the tab layout's own
     * selection as it is.
     */
    public int selectedTab = -1;

    public PortfolioAdapter(int tabSelected, Context context) {
        this.context = context;
        this.selectedTab = tabSelected;
    }

    public void setPortfolio(GtoMyPortfolioData portfolio) {
        this.portfolio = portfolio;
    }

    @Override
    public int getChildCount() {
        // Three fixed rows come before the details, so a subclass with 4 details yields 7
        // children.
        return 3 + getDetailsCount();
    }

    public abstract int getDetailsCount();

    @Override
    public int getItemCountFor(int position) {
        // Returns the same codes bindExpandedItem derives: 0, 1 and 2 for the fixed rows, and the
        // subclass's detail type from position 3 on, with detail indices starting at 0.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position < 3) {
            return 2;
        }
        return getDetailsViewType(position - 3);
    }

    /**
     * Detail types must differ from 0, 1 and 2, or detail rows would be created and bound as fixed
     * rows.
     */
    public abstract int getDetailsViewType(int subPosition);

    @Override
    public void bindCollapsedItem(RecyclerView.ViewHolder viewHolder, int fromPosition, int toPosition) {
        // Both ends are shifted into detail indices, so positions 5 to 7 reach the subclass as 2
        // to 4.
        bindDetailsRange(viewHolder, fromPosition - 3, toPosition - 3);
    }

    public abstract void bindDetailsRange(RecyclerView.ViewHolder viewHolder, int fromPosition, int toPosition);

    @Override
    public void bindExpandedItem(RecyclerView.ViewHolder viewHolder, int position, boolean isExpanded) {
        // rows 0-2 are the header, the sticky offset row and the tabs; the rest are details
        int viewType;
        if (position == 0) {
            viewType = 0;
        } else if (position == 1) {
            viewType = 1;
        } else if (position < 3) {
            viewType = 2;
        } else {
            viewType = getDetailsViewType(position - 3);
        }
        switch (viewType) {
            case 0:
                HeaderViewHolder.bindHeader((HeaderViewHolder) viewHolder, position);
                break;
            case 1:
                // The sticky row has nothing to bind; its height is managed by setOffset.
                break;
            case 2:
                TabsViewHolder tabsViewHolder = (TabsViewHolder) viewHolder;
                // The stored tab is reapplied only when tabs exist, since TabsViewHolder shows and
                // fills the tab layout only when getTabNames is non-null.
                if (selectedTab != -1 && tabsViewHolder.outer().getTabNames() != null) {
                    tabsViewHolder.binding.tabLayout.selectTabAt(selectedTab);
                }
                Drawable icon = tabsViewHolder.outer().getIcon();
                // With no icon, the button keeps its visibility from the layout. Its listener
                // forwards clicks to onFilterClick.
                if (icon != null) {
                    tabsViewHolder.binding.closeButton.setVisibility(View.VISIBLE);
                    tabsViewHolder.binding.closeButton.setImageDrawable(icon);
                    tabsViewHolder.binding.closeButton.setContentDescription(tabsViewHolder.outer().getContentDescription());
                    tabsViewHolder.binding.closeButton.setOnClickListener(tabsViewHolder.new TabButtonClickListener());
                }
                String secondaryText = tabsViewHolder.outer().getSecondaryText();
                // getSecondaryText returns null by default, so this row stays as laid out unless a
                // subclass supplies text. The content description joins title and amount with
                // comma separators, so "A" and "B" give "A, B, ".
                if (secondaryText != null) {
                    tabsViewHolder.binding.rootLayout.setVisibility(View.VISIBLE);
                    tabsViewHolder.binding.titleText.setText(tabsViewHolder.outer().getDefaultTab());
                    tabsViewHolder.binding.amountText.setText(tabsViewHolder.outer().getSecondaryText());
                    String contentDesc = new StringBuilder()
                            .append(tabsViewHolder.binding.titleText.getText()).append(", ")
                            .append(tabsViewHolder.binding.amountText.getText()).append(", ").toString();
                    tabsViewHolder.binding.rootLayout.setContentDescription(contentDesc);
                }
                break;
            default:
                // Detail rows get their index without the three fixed rows, so position 3 is
                // detail 0.
                bindDetailsToggle(viewHolder, position - 3, isExpanded);
                break;
        }
    }

    public abstract void bindDetailsToggle(RecyclerView.ViewHolder viewHolder, int fromPosition, boolean isExpanded);

    @Override
    public void setOffset(int offset) {
        // The offset is stored even before the sticky row exists, so a row created later starts at
        // this height.
        headerHeight = offset;
        if (tabsHolder != null) {
            ViewGroup.MarginLayoutParams layoutParams = tabsHolder.layoutParams;
            layoutParams.height = headerHeight;
            tabsHolder.itemView.setLayoutParams(layoutParams);
            // Position 1 is the sticky row, and notifying it makes RecyclerView rebind it at the
            // new height.
            notifyItemChanged(1);
        }
    }

    @Override
    public int getOffset() {
        // Reports 0 until the sticky row has been created.
        return tabsHolder == null ? 0 : tabsHolder.getTopOffset();
    }

    /**
     * Tab-strip row. Tabs are read only once, in the constructor, so later changes to getTabNames
     * take effect only in a newly created holder.
     */
    private class TabsViewHolder extends RecyclerView.ViewHolder {
        public TabLayoutBaseBinding binding;

        public TabsViewHolder(TabLayoutBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            if (PortfolioAdapter.this.getTabNames() != null) {
                binding.tabLayout.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.VISIBLE);
                binding.tabLayout.setTabs(PortfolioAdapter.this.getTabNames());
                binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener());
            }
        }

        private class TabSelectedListener implements TabLayout.OnTabSelectedListener {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // A tab equal to selectedTab is ignored, so only a real change is reported.
                // selectedTab is updated before the listener runs, so the listener sees the new
                // value.
                if (selectedTab != position) {
                    selectedTab = position;
                    if (tabListener != null) {
                        tabListener.onTabChanged(selectedTab);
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

        private class TabButtonClickListener implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                if (tabListener != null) {
                    tabListener.onFilterClick();
                }
            }
        }

        private PortfolioAdapter outer() {
            return PortfolioAdapter.this;
        }
    }

    /**
     * Header row. bindHeader fills every field from the outer adapter's portfolio and does nothing
     * while that portfolio is null.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        public OverviewBindingBase binding;

        public HeaderViewHolder(OverviewBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static void bindHeader(HeaderViewHolder holder, int position) {
            if (holder.outer().portfolio != null) {
                holder.binding.amountValue.setCurrency(0);
                holder.binding.amountValue.setText(holder.outer().portfolio.getSachShoviShkl());

                holder.bindValue(holder.outer().portfolio.getOutNeIncomeSum(),
                        holder.outer().context.getResources().getColor(R.color.t2),
                        R.string.gto_my_portfolio_total_income,
                        holder.binding.subtitleText);

                holder.bindValue(holder.outer().portfolio.getSachItratMischarIsr(),
                        holder.outer().context.getResources().getColor(R.color.t1),
                        R.string.gto_my_portfolio_nis_balance, holder.binding.valueText);

                holder.bindValue(holder.outer().portfolio.getSachItratMischar(),
                        holder.outer().context.getResources().getColor(R.color.t1),
                        R.string.gto_my_portfolio_foreign_balance, holder.binding.titleText);

                FibiFontTextView detailsTitle = holder.binding.detailInclude.titleText;
                ViewUtils.setTextResource(holder.outer().context, R.string.gto_my_portfolio_total_change, detailsTitle);
                // The total-change and daily-change blocks share the AmountPercentBinding layout:
                // a title from a string resource, an arrow and percentage from bindChange, then
                // the amount.
                holder.bindChange(holder.outer().portfolio.getSachAchuzMitz(), holder.binding.detailInclude);
                holder.binding.detailInclude.amountValue.setCurrency(4);
                holder.binding.detailInclude.amountValue.setText(holder.outer().portfolio.getSachShinuyMitz());

                FibiFontTextView summaryTitle = holder.binding.summaryInclude.titleText;
                ViewUtils.setTextResource(holder.outer().context, R.string.gto_my_portfolio_daily_change, summaryTitle);
                holder.bindChange(holder.outer().portfolio.getSachAchuzYomi(), holder.binding.summaryInclude);
                holder.binding.summaryInclude.amountValue.setCurrency(4);
                holder.binding.summaryInclude.amountValue.setText(holder.outer().portfolio.getSachShinuyYomi());
            }
        }

        /**
         * Inserts the amount, wrapped in the value-and-currency resource, into the valueKeyId
         * format string, then finds that inserted part and gives it a size, font and colour. An
         * empty or null amount leaves the inserted part empty.
         */
        public final void bindValue(String amount, int color, int valueKeyId, FibiFontTextView target) {
            String dotsAndNis = "";
            if (!TextUtils.isEmpty(amount)) {
                final StringBuilder s = ViewUtils.newStringBuilder(dotsAndNis);
                dotsAndNis = s.append(outer().context.getResources().getString(R.string.gto_my_portfolio_value_and_currency, amount)).toString();
            }
            String text = outer().context.getResources().getString(valueKeyId, dotsAndNis);
            SpannableTextBuilder news = new SpannableTextBuilder(text);
            SpannableTextBuilder.SpanRange range = news.findRange(dotsAndNis);
            range.addAbsoluteSize(outer().context.getResources(), R.dimen.font_size_6);
            range.addStringRes(outer().context, R.string.roboto_regular);
            range.addColor(color);
            target.setText(news.text);
        }

        /**
         * Shows a down arrow when the change text starts with a minus sign and an up arrow
         * otherwise. A null or empty change leaves the icon and percentage untouched.
         */
        public final void bindChange(String change, AmountPercentBinding binding) {
            if (!TextUtils.isEmpty(change)) {
                int charAt = change.charAt(0);
                if (charAt == 45) { //HYPHEN-MINUS
                    binding.imageIcon.setImageResource(R.drawable.gto_index_down);
                } else {
                    binding.imageIcon.setImageResource(R.drawable.gto_index_up);
                }
                binding.imageIcon.setVisibility(View.VISIBLE);
                binding.percentValue.resetStyle();
                binding.percentValue.setText(change);
                // The arrow is hidden again when the value read back from the percentage view is
                // exactly 0.0. INVISIBLE keeps the icon's space in the layout.
                double absolutePercentage = ViewUtils.getPercentValue(binding.percentValue);
                if (absolutePercentage == 0.0d) {
                    binding.imageIcon.setVisibility(View.INVISIBLE);
                }
            }
        }

        private PortfolioAdapter outer() {
            return PortfolioAdapter.this;
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0: {
                OverviewBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.gto_my_portfolio_header_view, viewGroup, false);
                headerHolder = new HeaderViewHolder(binding);
                viewHolder = headerHolder;
                break;
            }
            case 1: {
                // The stored sticky holder is reused unless its view still has a parent. In that
                // case a new one is created at the current headerHeight and replaces it.
                if (tabsHolder == null || tabsHolder.itemView.getParent() != null) {
                    tabsHolder = sticky.HeaderViewHolder.create(viewGroup, headerHeight);
                }
                viewHolder = tabsHolder;
                break;
            }
            case 2: {
                TabLayoutBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.gto_my_portfolio_details_tabs_layout,
                            viewGroup, false);
                viewHolder = new TabsViewHolder(binding);
                break;
            }
            default: {
                // Every other type comes from the subclass, which must return holders that match
                // its getDetailsViewType codes.
                viewHolder = createDetailsHolder(viewGroup, viewType);
                break;
            }
        }
        return viewHolder;
    }

    public abstract RecyclerView.ViewHolder createDetailsHolder(ViewGroup viewGroup, int viewType);

    public int getDefaultTab() {
        return 0;
    }

    /**
     * A null result skips setting the tabs and adding the selection listener, leaving the tab
     * layout and divider at their layout visibility.
     */
    public abstract String[] getTabNames();

    public abstract Drawable getIcon();

    public abstract String getContentDescription();

    public String getSecondaryText() {
        return null;
    }

    /**
     * Callbacks for tab changes, sent only when the selected position changes, and for clicks on
     * the tab strip's icon button.
     */
    public interface TabSelectionListener {
        void onTabChanged(int position);

        void onFilterClick();
    }
}
