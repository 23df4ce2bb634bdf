/*
 * Builds a tab bar in which each tab shows a custom inflated view with a title, an indicator, an
 * icon and an optional leading separator. addTabs creates each tab, loads its icon drawable,
 * styles it through setupTab and then inserts it at index 0. Because every tab goes in at index 0,
 * the array order ends up reversed in the bar: for tabs {A, B, C} the bar reads C, B, A.
 */
package com.evnenix.ui.stock.gto.my_portfolio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import app.databinding2.GtoMyPortfolioMainTabLayoutBinding;

import com.evnenix.R;
import com.evnenix.ui.views.FibiTabLayoutView;
import com.google.android.material.tabs.TabLayout;

public class FibiGTOMyPortfolioMainTabView extends FibiTabLayoutView {

    @Override
    public void setupTab(TabLayout.Tab tab, CharSequence tabTitle, int position) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);

        GtoMyPortfolioMainTabLayoutBinding tabItem;
        tabItem = DataBindingUtil.inflate(inflater,
                R.layout.gto_my_portfolio_main_tab_layout,
                null,
                false);

        tab.setCustomView(tabItem.getRoot());

        // position is the caller's index, not the tab's final slot. When called from addTabs, the
        // separator therefore goes to the first array entry, which finishes last in the bar.
        if (position == 0) {
            tabItem.startSeparator.setVisibility(VISIBLE);
        }

        TabViewHolder viewHolder = new TabViewHolder();
        viewHolder.title = tabItem.tabTitle;
        viewHolder.indicator = tabItem.tabIndicator;
        viewHolder.icon = tabItem.tabIcon;
        viewHolder.icon.setImageDrawable(tab.getIcon());
        // The holder adds the icon view to the base holder fields. It is tagged onto the custom
        // view before the first unselected styling is applied.
        tab.getCustomView().setTag(viewHolder);

        viewHolder.title.setText(tabTitle);

        setTabUnselected(viewHolder);
    }

    public void addTabs(String[] tabs, int[] icons) {
        for (int i = 0; i < tabs.length; i++) {
            TabLayout.Tab tab = newTab();
            // icons must be at least as long as tabs, or this read throws
            // ArrayIndexOutOfBoundsException.
            int icon = icons[i];
            HorizontalScrollView parent = tab.parent;
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            tab.setIcon(AppCompatResources.getDrawable(parent.getContext(), icon));
            setupTab(tab, tabs[i], i);
            addTab(tab, 0);
        }
    }

    public FibiGTOMyPortfolioMainTabView(Context context) {
        super(context);
    }

    public FibiGTOMyPortfolioMainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private class TabViewHolder extends FibiTabLayoutView.TabViewHolder {
        public ImageView icon;
    }
}
