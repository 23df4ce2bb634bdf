/*
 * A TabLayout forced to right-to-left layout whose tabs use a custom view with a title and an
 * indicator. A TabViewHolder stored as each custom view's tag lets the selection listener switch
 * the title's color, font and size and show or hide the indicator. The styling values are read
 * once, in initAttrs. Tabs built by setTabs or setupWithViewPager go through setupTab, which
 * starts each tab in the unselected style. The listener ignores tabs that have no custom view.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.google.android.material.R;
import com.google.android.material.tabs.TabLayout;

public class FibiTabLayoutView extends TabLayout {

    public String unselectedFont;
    public String selectedFont;
    public int selectedTextSize;
    public int selectedTextColor;
    public int tabIndicatorColor;
    public int unselectedTextSize;
    public int unselectedTextColor;

    public FibiTabLayoutView(Context context, AttributeSet attrs) {
        // Uses the material tabStyle attribute for defaults, reads the custom attributes, then
        // forces right-to-left layout.
        super(context, attrs, R.attr.tabStyle);
        initAttrs(context, attrs);
        setLayoutDirection(LAYOUT_DIRECTION_RTL);
    }

    public FibiTabLayoutView(Context context) {
        super(context);
        initAttrs(context, null);
        setLayoutDirection(LAYOUT_DIRECTION_RTL);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {

        // No default style is passed; with the one-argument constructor attrs is null, so every
        // getter below returns its default.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.evnenix.R.styleable.FibiTabLayoutView);


        selectedTextColor = typedArray.getColor(1, Color.WHITE);
        unselectedTextColor = typedArray.getColor(5, Color.WHITE);

        tabIndicatorColor = typedArray
                .getColor(2
                        , getContext().getResources().getColor(com.evnenix.R.color.t2));


        // The fallback 10 is a raw pixel count, not dp.
        selectedTextSize = typedArray
                .getDimensionPixelSize(3, 10);

        unselectedTextSize = typedArray
                .getDimensionPixelSize(6, 10);

        selectedFont = typedArray.getString(0);
        unselectedFont = typedArray.getString(4);
        // Selected tabs fall back to reforma_medium and unselected tabs to reforma_regular.
        if (selectedFont == null)
            selectedFont = getContext().getString(com.evnenix.R.string.reforma_medium);

        if (unselectedFont == null)
            unselectedFont = getContext().getString(com.evnenix.R.string.reforma_regular);

        // On each selection change this listener restyles the tabs involved through their holders.
        addOnTabSelectedListener(new TabSelectionListener());

    }

    private class TabSelectionListener implements OnTabSelectedListener {

        public TabSelectionListener() {

        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tabs without a custom view have no holder to restyle, so they are skipped.
            if (tab.getCustomView() == null)
                return;

            TabViewHolder holder = (TabViewHolder) tab.getCustomView().getTag();
            setTabSelected(holder);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getCustomView() == null)
                return;

            TabViewHolder holder = (TabViewHolder) tab.getCustomView().getTag();
            setTabUnselected(holder);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }


    public void setTabSelected(TabViewHolder holder) {
        holder.indicator.setVisibility(View.VISIBLE);
        holder.indicator.setBackgroundColor(tabIndicatorColor);
        holder.title.setTextColor(selectedTextColor);

        holder.title.setFont(selectedFont);
        holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
    }

    public void setTabUnselected(TabViewHolder holder) {
        // INVISIBLE keeps the indicator's space, so the title does not move when the selection
        // changes.
        holder.indicator.setVisibility(View.INVISIBLE);
        holder.title.setTextColor(unselectedTextColor);
        holder.title.setFont(unselectedFont);
        holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
    }

    public void setTabs(String[] titles) {
        // Each new tab is inserted at index 0, so titles ["A","B","C"] end up as C at 0, B at 1
        // and A at 2.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = newTab();
            setupTab(tab, titles[i], i);
            addTab(tab, 0);
        }

        // Adds another TabSelectionListener next to the one from initAttrs; both apply the same
        // styles.
        addOnTabSelectedListener(new TabSelectionListener());

    }

    public void setupTab(TabLayout.Tab tab, CharSequence title, int i) {
        // Inflates the tab item layout as the tab's custom view.
        tab.setCustomView(com.evnenix.R.layout.fibi_tab_item_view);
        TabViewHolder holder = new TabViewHolder();
        holder.title = tab.getCustomView().findViewById(com.evnenix.R.id.tab_text);
        holder.indicator = tab.getCustomView().findViewById(com.evnenix.R.id.tab_indicator);
        // This tag is how the listener and selectTabAt find the title and indicator later.
        tab.getCustomView().setTag(holder);
        holder.title.setText(title);
        setTabUnselected(holder);
    }


    /**
     * index must name an existing tab. select() fires the listener. A tab with no custom view is
     * skipped there, so it is built here and given the selected style directly.
     */
    public void selectTabAt(int index) {
        TabLayout.Tab tab = getTabAt(index);
        tab.select();

        if (tab.getCustomView() == null)
            setupTab(tab, tab.getText(), index);

        TabViewHolder holder = (TabViewHolder) tab.getCustomView().getTag();
        setTabSelected(holder);

    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // Passes autoRefresh true. The parent builds tabs from the pager, and the loop then gives
        // each one a custom view using its page title.
        super.setupWithViewPager(viewPager, true);
        for (int i = 0; i < getTabCount(); i++) {
            TabLayout.Tab tab = getTabAt(i);
            setupTab(tab, tab.getText(), i);
        }
    }

    public class TabViewHolder {
        public FibiFontTextView title;
        public View indicator;
    }
}
