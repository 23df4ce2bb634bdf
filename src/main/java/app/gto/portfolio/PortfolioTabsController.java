/*
 * Sets up the portfolio page's main tab strip and, on each selection, swaps the fragment's
 * presenter while keeping the same bound views. The constructor loads the tab names from
 * resources, pairs them with two selector drawables and registers TabSelectionListener. On
 * selection the current presenter is unbound, a presenter for the chosen tab replaces it, and the
 * new presenter is bound to the old holder.
 */
package app.gto.portfolio;

import android.content.Context;

import app.databinding2.GtoPortfolioBinding;

import com.evnenix.R;
import com.google.android.material.tabs.TabLayout;

public class PortfolioTabsController {

    public interface TabsListener {
    }

    public Context context;
    public GtoPortfolioBinding binding;
    public TabsListener listener;

    public PortfolioTabsController(GtoPortfolioBinding binding, TabsListener listener) {
        context = binding.getRoot().getContext();
        this.binding = binding;
        this.listener = listener;
        String[] tabNames = context.getResources().getStringArray(R.array.gto_my_portfolio_main_tabs_list);
        this.binding.mainTabView.addTabs(tabNames, new int[] { R.drawable.gto_my_portfolio_tab_selector, R.drawable.gto_my_portfolio_perform_tab_selector});
        this.binding.mainTabView.setBackground(context.getResources().getDrawable(R.drawable.gto_my_portfolio_main_tabs_background));
        this.binding.mainTabView.addOnTabSelectedListener(this.new TabSelectionListener());
    }

    private class TabSelectionListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            binding.mainTabView.selectTabAt(tab.getPosition());
            if (listener != null) {
                int position = tab.getPosition();
                // The listener is cast to GtoPortfolioFragment.TabListener to reach the fragment,
                // so it must be that type.
                GtoPortfolioFragment fragment = ((GtoPortfolioFragment.TabListener) listener).fragment;
                // unbind the current page and bind the page of the selected tab to the same views
                PortfolioFragmentBase.PortfolioViewHolder holder = fragment.presenter.binding;
                fragment.presenter.onUnbindViewHolder(holder);
                // Positions 0 and 1 pick the two presenters; any other position keeps the current
                // presenter and rebinds it.
                if (position == 0) {
                    fragment.presenter = new PortfolioPresenter(fragment);
                } else if (position == 1) {
                    fragment.presenter = new GtoPortfolioPresenter(fragment);
                }
                fragment.showLoading();
                // host is set before binding because onBindViewHolder checks it to show loading
                // and to reload on panel taps.
                fragment.presenter.host = fragment;
                fragment.presenter.onBindViewHolder(holder, null);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
