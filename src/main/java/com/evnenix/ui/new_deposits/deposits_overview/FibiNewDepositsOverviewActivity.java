/*
 * Shows the deposits and savings overview. onCreate gets NewDepositsViewModel, asks it to load the
 * overview, and observes both the overview LiveData and the result LiveData whose values go to
 * setErrorMessage. OverviewResultObserver either shows an error line linking to the depositing
 * screen, or puts a DepositsOverviewFragment in currentScreenLayout whose update callback calls
 * loadOverview. loadOverview clears the view model and repeats the load without saved state. It
 * runs on restart while the foreground flag is set, on a new intent carrying
 * REFRESH_OVERVIEW_EXTRA, and on each account change after the first.
 */
package com.evnenix.ui.new_deposits.deposits_overview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Observer;

import androidx.fragment.app.Fragment;

import app.account.DepositSummaryResponse;
import app.network.NetworkViewModel;
import app.network.result.NetworkResult;
import app.deposit.action.NewDepositsViewModel;
import app.deposit.action.DepositsOverviewFragment;
import app.ui.base.BaseActivity;
import app.navigation.NativeAction;
import app.navigation.SpannableTextBuilder;

import com.evnenix.FibiApplication;

public final class FibiNewDepositsOverviewActivity extends BaseActivity {

    public static final String REFRESH_OVERVIEW_EXTRA;

    /**
     * Makes onAccountChanged skip its first call; every later account change reloads the overview.
     */
    public boolean firstLoad = true;

    /**
     * Fully qualified fragment class name, used as the key when the overview fragment goes into
     * its container.
     */
    public final String fragmentClassName;

    public NewDepositsViewModel overviewViewModel;

    /**
     * Passes each network result from the view model to setErrorMessage.
     */
    private final class ErrorObserver implements Observer {

        @Override
        public void onChanged(Object o) {
            NetworkResult result = (NetworkResult) o;
            FibiNewDepositsOverviewActivity.this.setErrorMessage(result);
        }
    }

    /**
     * Ignores which span was tapped and opens the screen whose intent action is the
     * ACTION_DEPOSIT_DEPOSITING string.
     */
    public final class DepositingClickListener implements SpannableTextBuilder.OnSpanClickListener {
        @Override
        public void onSpanClick(View textView, int spanNumber) {
            startActivity(new Intent(NativeAction.ACTION_DEPOSIT_DEPOSITING.toString()));
        }
    }

    public final class DepositsUpdateListener implements DepositsOverviewFragment.OverviewCallback {
        @Override
        public void onDepositsUpdated() {
            loadOverview();
        }
    }

    public static final String getRefreshOverviewExtra() {
        return REFRESH_OVERVIEW_EXTRA;
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // The flag is reset before the reload, so one return to the foreground triggers one
        // reload; a restart without the flag set reloads nothing.
        if (FibiApplication.appContext.isInForeground()) {
            FibiApplication.appContext.setInForeground(false);
            this.loadOverview();
        }
    }


    /** Intent extra that asks the activity to reload the overview */
    static {
        REFRESH_OVERVIEW_EXTRA = "EXTRA_REFRESH_OVERVIEW";
    }

    public FibiNewDepositsOverviewActivity() {
        this.fragmentClassName = DepositsOverviewFragment.class.getName();
    }


    /*********************************************************************************************/
    /* Abstract metghods Implementation                                                          */
    /*********************************************************************************************/

    @Override
    public NativeAction getCurrentAction() {
        return NativeAction.ACTION_DEPOSIT_AND_SAVING;
    }

    @Override
    public int getContextMenuItemsRes() {
        return 0;
    }

    @Override
    public int getActionNamesRes() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.headerTitleText.setText(getString(com.evnenix.R.string.new_deposits_overview_main_header_title));
        this.initChatButton();

        this.setProgressBarVisibile(true);

        // ViewModelProviders.of(this) returns the same instance for this activity across
        // configuration changes, and savedInstanceState is handed to loadOverview below.
        ViewModel overviewViewModel = androidx.lifecycle.ViewModelProviders.of(this).get(NewDepositsViewModel.class);
        this.overviewViewModel = (NewDepositsViewModel) overviewViewModel;

        NewDepositsViewModel newDepositsViewModel = this.overviewViewModel;
        newDepositsViewModel.
                loadOverview(savedInstanceState).
                observe(this, new OverviewResultObserver());

        // The same object is observed again as a NetworkViewModel, for its shared result LiveData.
        NetworkViewModel networkViewModel = this.overviewViewModel;
        networkViewModel.
                getResultLiveData().
                observe(this, new ErrorObserver());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent with the extra set to true reloads; a missing extra defaults to false.
        if (intent != null
                && intent.getBooleanExtra(REFRESH_OVERVIEW_EXTRA, false)) {
            this.loadOverview();
        }
    }

    @Override
    public String getContextMenuTitle() {
        return null;
    }

    public final void loadOverview() {
        this.setProgressBarVisibile(true);

        NewDepositsViewModel newDepositsViewModel = this.overviewViewModel;
        // clear() runs before the load, which gets a null Bundle instead of saved state, and fresh
        // observers are attached to the LiveData it returns.
        newDepositsViewModel.clear();

        newDepositsViewModel = this.overviewViewModel;
        newDepositsViewModel.
            loadOverview((Bundle) null).
                observe(this, new FibiNewDepositsOverviewActivity.OverviewResultObserver());

        NetworkViewModel networkViewModel = this.overviewViewModel;
        networkViewModel.
                getResultLiveData().
                observe(this, new FibiNewDepositsOverviewActivity.ErrorObserver());
    }

    private void showFragment(int targetLayoutResId, String key, Fragment fragment, boolean animate) {
        super.showFragmentInContainer(targetLayoutResId, key, fragment, animate);
    }

    public final void showErrorMessageWithLink(String message, String linkName, String errorCode) {
        String errorCodeString = errorCode;

        DepositingClickListener clickListener;
        if (errorCodeString == null || !errorCode.equals("104")) {
            clickListener = new DepositingClickListener();
        } else {
            clickListener = new DepositingClickListener();
        }
        // setErrorMessageWithLink takes the link name before the message; tapping the link opens
        // the depositing screen.
        this.setErrorMessageWithLink(linkName, message, clickListener);
    }

    @Override
    public void onAccountChanged() {
        super.onAccountChanged();
        // Example: the first call after start only sets firstLoad to false; the second and each
        // later call reload the overview.
        if (!this.firstLoad) {
            this.loadOverview();
        }
        this.firstLoad = false;
    }

    /**
     * IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS hides both layouts and their children from
     * accessibility services.
     */
    public final void updateAccessibility(boolean full) {
        // Passing true makes both layouts and their children reachable by accessibility services
        // again.
        if (full) {
            super.headerAndScreenLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            super.contextMenuLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else {
            super.headerAndScreenLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            super.contextMenuLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    /*********************************************************************************************/
    /* Inner classes                                                                             */
    /*********************************************************************************************/

    private final class OverviewResultObserver implements Observer {

        @Override
        public void onChanged(Object o) {

            // A response whose message.noDataText is non-null is shown as an error with a link.
            // Any other value, including a null response, goes to
            // DepositsOverviewFragment.newInstance.
            DepositSummaryResponse response = (DepositSummaryResponse) o;

            if (response != null && response.message.noDataText != null) {
                // There is an error message
                DepositSummaryResponse.DepositSummaryMessage msg = response.message;
                // noDataSugBakaLink arrives as errorCode, and noDataLinkName as the link text.
                FibiNewDepositsOverviewActivity.this.showErrorMessageWithLink(msg.noDataText, msg.noDataLinkName, msg.noDataSugBakaLink);
            } else {
                // No error message: show the overview
                DepositsOverviewFragment fragment = DepositsOverviewFragment.newInstance(response);
                // A change reported by the fragment reloads the whole overview through
                // loadOverview.
                fragment.listener = new FibiNewDepositsOverviewActivity.DepositsUpdateListener();

                FibiNewDepositsOverviewActivity.this.showFragment(com.evnenix.R.id.currentScreenLayout, FibiNewDepositsOverviewActivity.this.fragmentClassName, fragment, false);

                // In this class the progress bar is switched off here, on the fragment path.
                FibiNewDepositsOverviewActivity.this.setProgressBarVisibile(false);
            }
        }
    }
}
