/*
 * Shows the customer's branch loan request statuses and handles the actions taken on them.
 * onCreate sets up the header and the view model, then watches two streams. The statuses list adds
 * the statuses fragment when it arrives, and network results become header error messages.
 * showInfoDialog opens item details for a position. A result under request code 2 then either
 * opens the cancel fragment for that position or starts the loan request screen, filled from that
 * item, and closes this one. Listener fields on recreated fragments are set again in
 * onRestoreInstanceState, and the view model saves its state along with the activity.
 */
package com.evnenix.ui.loans.loans_request.branch_loan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;

import app.databinding.BaseFibiActivity;
import app.network.result.NetworkResult;
import calbetix.cancel.CalbeTixCancelFragment;
import app.loans.branchstatuses.CalbeTixStatusesFragment;
import app.loans.branchstatuses.CalbeTixStatusesFragment.CalbeTixStatusesListener;
import app.loans.branchstatuses.CalbeTixStatusesViewModel;
import app.loans.branchstatuses.CalbeTixZenList;
import app.intent.ViewUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.loans.CalbeTixStatusesItemData;
import com.evnenix.ui.loans.loans_request.LoansRequestMainActivity;
import com.evnenix.ui.views.fibi_header.FibiHeader;

import java.util.ArrayList;

public class BranchLoansStatusesActivity extends BaseFibiActivity {

    /**
     * Public so getViewModel and the inner listeners can reach it; ViewModelProviders returns the
     * same instance for this activity across recreation.
     */
    public CalbeTixStatusesViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_activity);

        fibiHeader = (FibiHeader) findViewById(R.id.fibiHeader);
        fibiHeader.setIsBackButton(false);
        // The value returned by setHeaderTitle is cast to the application object to reach the data
        // repository that supplies the subtitle text.
        String pinCode = ((FibiApplication) ViewUtils.setHeaderTitle(this, R.string.branch_loans_statuses_title, fibiHeader)).getDataRepository().getHeaderSubtitle();
        fibiHeader.setSubtitle(pinCode);
        fibiHeader.setProgressBarVisibility(true);

        viewModel = ViewModelProviders.of(this).get(CalbeTixStatusesViewModel.class);
        // savedInstanceState goes to loadStatuses and is also kept by the observer, so a recreated
        // activity does not add a second statuses fragment.
        viewModel.loadStatuses(savedInstanceState).observe(this, new StatusesObserver(savedInstanceState));
        viewModel.getResultLiveData().observe(this, new ErrorObserver());
    }

    public static CalbeTixStatusesViewModel getViewModel(BranchLoansStatusesActivity activity) {
        return activity.viewModel;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Fragments recreated by the FragmentManager come back with their listener fields unset,
        // since those are plain references assigned in code; they are found by their class-name
        // tags and given fresh listeners bound to this activity instance.
        CalbeTixStatusesFragment fragment = (CalbeTixStatusesFragment) getSupportFragmentManager().findFragmentByTag(CalbeTixStatusesFragment.class.getName());
        CalbeTixCancelFragment cancelFragment = (CalbeTixCancelFragment) getSupportFragmentManager().findFragmentByTag(CalbeTixCancelFragment.class.getName());
        if (fragment != null) {
            fragment.listener = new InfoDialogListener();
        }
        if (cancelFragment != null) {
            cancelFragment.host = new StatusesActionListener();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing here replaces the default back handling, so fragment back stack entries are
        // not popped first.
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The view model writes its state into the bundle that loadStatuses receives again in
        // onCreate after recreation.
        viewModel.saveState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled and any other non-OK results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 2:
                // Extra "2" holds the item position, defaulting to -1 when absent; boolean extra
                // "1" picks the cancel path over continuing the request.
                int position = data.getIntExtra("2", -1);
                if (data.getBooleanExtra("1", false)) {
                    fibiHeader.setProgressBarVisibility(true);
                    // The header progress bar is switched on before the cancel fragment appears,
                    // with a new host bound to this activity.
                    CalbeTixCancelFragment fragment = CalbeTixCancelFragment.newInstance(new StatusesActionListener(), position);
                    showFragment(CalbeTixCancelFragment.class.getName(), fragment);
                } else {
                    CalbeTixStatusesItemData requestData = viewModel.getItems().get(position);
                    // The chosen item's approved amount, period, goal, client code, interest and
                    // request number fill the loan request screen, and this screen then finishes
                    // so back does not return to the list.
                    Intent intent = LoansRequestMainActivity.createCalbeTixIntent(
                            this,
                            requestData.getApprovedAmount(),
                            requestData.getApprovedPeriodLength(),
                            requestData.getLoanGoal(),
                            requestData.getClientCode(),
                            requestData.getInterestInPercent(),
                            requestData.getRequestNo());
                    startActivity(intent);
                    finish();
                }
        }
    }

    private class StatusesObserver implements Observer<ArrayList<CalbeTixStatusesItemData>> {
        /**
         * Non-null only until the first delivery after recreation, after which deliveries add the
         * fragment.
         */
        public Bundle savedInstanceState;

        public StatusesObserver(Bundle savedInstanceState) {
            this.savedInstanceState = savedInstanceState;
        }

        @Override
        public void onChanged(ArrayList<CalbeTixStatusesItemData> data) {
            // After a state restore the fragment already exists, so only the first delivery is skipped
            if (savedInstanceState != null) {
                savedInstanceState = null;
                return;
            }

            CalbeTixStatusesFragment fragment = new CalbeTixStatusesFragment();
            fragment.listener = new InfoDialogListener();
            showFragmentInMain(CalbeTixStatusesFragment.class.getName(), fragment, false);
            viewModel.getStatuses().removeObserver(this);
        }
    }

    private class ErrorObserver implements Observer<NetworkResult> {

        @Override
        public void onChanged(NetworkResult result) {
            // Each network result from the view model is handed straight to the header for
            // display.
            fibiHeader.setErrorMessage(result);
        }
    }

    public class InfoDialogListener extends HeaderCallbacks implements CalbeTixStatusesListener {

        @Override
        public void showInfoDialog(int position) {
            // Wraps the whole current item list with the branch loan title so the details screen
            // can open at the tapped position.
            CalbeTixZenList zenList = new CalbeTixZenList(viewModel.getItems(), BranchLoansStatusesActivity.this.getString(R.string.loan_from_branch_fibi_header_title));
            ViewUtils.openItemDetails(BranchLoansStatusesActivity.this, null, position, null, zenList);
        }
    }

    public class StatusesActionListener extends HeaderCallbacks implements CalbeTixCancelFragment.CalbeTixHost {
        /**
         * Gives code holding this host a reference to the enclosing activity.
         */
        public final BranchLoansStatusesActivity activity = BranchLoansStatusesActivity.this;
    }
}
