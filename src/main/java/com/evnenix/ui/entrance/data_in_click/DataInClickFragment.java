/*
 * Shows a quick-balance panel in one of four states, using the entrance activity's shared view
 * model. The states are a loading footer, an error footer, a no-balance panel (rightLayout), or a
 * ViewPager of accounts (leftLayout). Balance and result LiveData observers pass each update
 * through runOnUiThreadIfAdded into loadBalance or applyResult. Every state switch also moves
 * accessibility focus and places the visible block between the activity's account-number title and
 * its button in traversal order. Both listeners should be set through their setters before data
 * arrives, or page and click callbacks are skipped.
 */
package com.evnenix.ui.entrance.data_in_click;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.BridaVanSocratesData;
import app.databinding2.ViewPagerLayoutBinding;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import com.evnenix.ui.entrance.LoginActivity;
import com.evnenix.ui.immediate_balance.AccountPageFragment;
import com.evnenix.ui.immediate_balance.AccountPagerAdapter;
import app.ui.accessibility.AccessibilityUtils;
import ui.entrance.dataInClick.BridaVanViewModel;

import java.util.ArrayList;
import java.util.Hashtable;

public class DataInClickFragment extends PermissionFragment {
    public ViewPagerLayoutBinding binding;
    public BridaVanViewModel viewModel;
    public AccountPagerAdapter accountsAdapter;
    /**
     * Holds the same list given to the adapter, so a page index maps directly to an account
     * number. It is assigned only once messages are present, so it stays null until a full balance
     * has loaded.
     */
    public ArrayList<String> accountNumbers;
    public AccountListener accountListener;
    public PageListener pageListener;

    /**
     * Observes balance data and hands each value to loadBalance through the base class helper
     * runOnUiThreadIfAdded.
     */
    private class BalanceObserver implements Observer<BridaVanSocratesData> {
        public BalanceObserver() {
        }

        @Override
        public void onChanged(BridaVanSocratesData data) {
            runOnUiThreadIfAdded(() -> loadBalance(data));
        }
    }

    /**
     * Observes network results and hands them to applyResult the same way; a null result resets
     * the panel rather than showing an error.
     */
    private class ResultObserver implements Observer<NetworkResult> {
        public ResultObserver() {
        }

        @Override
        public void onChanged(NetworkResult result) {
            runOnUiThreadIfAdded(() -> applyResult(result));
        }
    }

    /**
     * Passed on to each new adapter so account pages report to the same listener. The title click
     * casts it to LoginActivity.DataInClickListener, so an implementer must also implement that
     * interface or the click throws ClassCastException.
     */
    public interface AccountListener extends AccountPageFragment.Listener {
    }

    /**
     * Receives the pager once an adapter is attached, then gets the page index and account number
     * for page 0 and for each later selection.
     */
    public interface PageListener {
        void onPageChanged(int currentPage, String accountNumber);

        void subscribePager(ViewPager pager);
    }

    private class PageChangeHandler implements ViewPager.OnPageChangeListener {
        public PageChangeHandler() {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int pageNumber, float p1, int p2) {
        }

        @Override
        public void onPageSelected(int pageNumber) {
            // accountNumbers is indexed by the page number; this matches the adapter because both
            // were built from the same list.
            if (pageListener != null) {
                PageListener pageListener2 = pageListener;
                String accountNumber = accountNumbers.get(pageNumber);
                pageListener2.onPageChanged(pageNumber, accountNumber);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.data_in_click_fragment, container, false);
        View view = this.binding.getRoot();
        AccessibilityUtils.setButtonDescription(binding.titleText);
        this.binding.titleText.setOnClickListener(v -> {
            DataInClickFragment.AccountListener listener = accountListener;
            if (listener != null) {
                ((LoginActivity.DataInClickListener) listener).onInfoDataServiceClicked();
            }
        });
        this.binding.viewPager.addOnPageChangeListener(new PageChangeHandler());
        // Picks the initial state before any data arrives: loading if a signature exists,
        // otherwise no balance. Later observer updates replace this state.
        if (viewModel.hasAccountSignature()) {
            showLoading();
        } else {
            this.showNoBalance();
        }
        return view;

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        View nextComponent = null;
        if (!hidden) {
            if (this.binding.rightLayout.getVisibility() == View.VISIBLE) {
                nextComponent = this.binding.centerLayout;
                ViewUtils.setAccessibilityFocus(nextComponent, this);
            } else if (this.binding.footerLayout.getVisibility() != View.VISIBLE) {
                nextComponent = this.binding.leftLayout;
                Activity v = getActivity();
                ViewUtils.setAccessibilityFocus((v.findViewById(R.id.dataInClickAccountNumberTitle)), this);
            } else {
                nextComponent = this.binding.footerLayout;
                ViewUtils.setAccessibilityFocus(nextComponent, this);
            }
            this.setAccessibilityOrder(nextComponent);
        }
    }

    /**
     * Null or empty accounts fall back to the no-balance state. If there are accounts but no
     * messages, leftLayout is shown but the adapter and accountNumbers keep their old values.
     * Example: two accounts with messages build an adapter over both, and the page listener gets
     * subscribePager and then onPageChanged(0, first account).
     */
    public final void loadBalance(BridaVanSocratesData balanceData) {
        ArrayList<String> accounts = balanceData.getAccounts();
        this.binding.footerLayout.setVisibility(View.GONE);
        if (accounts != null && accounts.size() > 0) {
            this.binding.leftLayout.setVisibility(View.VISIBLE);
            this.binding.rightLayout.setVisibility(View.GONE);
            this.binding.footerLayout.setVisibility(View.GONE);
            Activity v = getActivity();
            ViewUtils.setAccessibilityFocus((v.findViewById(R.id.dataInClickAccountNumberTitle)), this);
            this.setAccessibilityOrder(this.binding.leftLayout);
            Hashtable<String, BridaVanSocratesData.InstantMessageEntity> messages = balanceData.getAccountsAndMessages();
            if (messages != null && messages.size() > 0) {
                this.accountNumbers = accounts;
                // A new adapter is built on every balance update, replacing the pager's previous
                // pages.
                this.accountsAdapter = new AccountPagerAdapter(getFragmentManager(), accountNumbers, messages);
                this.accountsAdapter.accountListener = accountListener;
                binding.viewPager.setAdapter(this.accountsAdapter);

                if (pageListener != null) {
                    PageListener callback = this.pageListener;
                    callback.subscribePager(this.binding.viewPager);
                    // The first page is reported here directly, so the listener learns the
                    // starting account without a page selection.
                    callback.onPageChanged(0, accountNumbers.get(0));
                }
            }
        } else {
            this.showNoBalance();
        }
    }

    /**
     * Only leftLayout is hidden here; rightLayout keeps whatever visibility it had.
     */
    public final void showLoading() {
        this.binding.footerText.setText(getString(R.string.immediate_balance_is_loading));
        this.binding.iconImage.setImageDrawable(getResources().getDrawable(R.drawable.loader));
        this.binding.footerLayout.setVisibility(View.VISIBLE);
        this.binding.leftLayout.setVisibility(View.GONE);
        ViewUtils.setAccessibilityFocus(this.binding.footerLayout, this);
        this.setAccessibilityOrder(this.binding.footerLayout);
    }

    /**
     * A non-null result shows its message with the error icon in the footer and hides both content
     * layouts.
     */
    private void applyResult(NetworkResult result) {
        if (result == null) {
            if (viewModel.hasAccountSignature()) {
                showLoading();
            } else {
                showNoBalance();
            }
        } else {
            this.binding.iconImage.setImageDrawable(getResources().getDrawable(R.drawable.login_quickview_error_icon));
            this.binding.footerLayout.setVisibility(View.VISIBLE);
            this.binding.footerText.setText(result.message);
            this.binding.leftLayout.setVisibility(View.GONE);
            this.binding.rightLayout.setVisibility(View.GONE);
            ViewUtils.setAccessibilityFocus(this.binding.footerLayout, this);
            this.setAccessibilityOrder(this.binding.footerLayout);
        }
    }

    /**
     * Hides both footer and account pager, and points focus at centerLayout inside the shown
     * rightLayout.
     */
    public final void showNoBalance() {
        this.binding.footerLayout.setVisibility(View.GONE);
        this.binding.leftLayout.setVisibility(View.GONE);
        this.binding.rightLayout.setVisibility(View.VISIBLE);
        ViewUtils.setAccessibilityFocus(this.binding.centerLayout, this);
        this.setAccessibilityOrder(this.binding.centerLayout);
    }

    public void setAccountListener(AccountListener listener) {
        this.accountListener = listener;
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    // Places the given view between the account title and the button in accessibility traversal.
    public final void setAccessibilityOrder(View nextComponent) {
        // The traversal-order setters exist only from API 22, so older devices keep the default
        // reading order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Activity v = getActivity();
            View balanceTitle = (v.findViewById(R.id.dataInClickAccountNumberTitle));
            // The title and the button belong to the activity and may be absent, so only they are
            // null-checked; the links on nextComponent are always set.
            if (balanceTitle != null) {
                balanceTitle.setAccessibilityTraversalBefore(nextComponent.getId());
            }
            nextComponent.setAccessibilityTraversalAfter(R.id.dataInClickAccountNumberTitle);
            nextComponent.setAccessibilityTraversalBefore(R.id.dataInClickButton);
            View button = (getActivity().findViewById(R.id.dataInClickButton));
            if (button != null) {
                button.setAccessibilityTraversalAfter(nextComponent.getId());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so viewModel is ready for hasAccountSignature()
        // there. The view model is the entrance's, whose panel loads the balance; with the fragment
        // as observer, LiveData values arrive only once it is started, after the binding exists.
        viewModel = ViewModelProviders.of(getActivity()).get(BridaVanViewModel.class);
        // Observing with the fragment as lifecycle owner removes these observers when the fragment
        // is destroyed.
        viewModel.getBalanceData().observe(this, new BalanceObserver());
        viewModel.getResultData().observe(this, new ResultObserver());
    }

}
