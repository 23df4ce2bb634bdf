package com.evnenix.ui.new_deposits.to_deposit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.account.InterestResponse;
import app.account.SuggestionResponse.SuggestionMessage.CampaignItem;
import app.account.SuggestionResponse.SuggestionMessage.RankedItem;
import app.deposits.detail.BackClickListener;
import app.deposits.detail.DepositDetailsFragment;
import app.deposits.detail.DepositsToDepositViewModel;
import app.deposits.detail.LoadingFragment;
import app.deposits.detail.SearchResultsFragment;
import app.deposits.ui.interest.InterestDepositViewModel;
import app.deposits.ui.interest.InterestPopupFragment;
import app.navigation.NativeAction;
import app.network.result.NetworkResult;
import app.ui.base.BaseActivity;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.depositing.FibiNewDepositsDepositingActivity;

/**
 * The new deposit's first screen (action DEPOSIT_DEPOSITING): the recommended campaigns and the
 * deposit search (LoadingFragment), the search results (SearchResultsFragment) and the details of
 * one deposit or campaign (DepositDetailsFragment). Choosing a deposit opens the depositing flow
 * (FibiNewDepositsDepositingActivity) for its sugbaka, product number and sugPik.
 */
public final class FibiNewDepositsToDepositActivity extends BaseActivity {

    public DepositsToDepositViewModel viewModel;
    public InterestDepositViewModel interestViewModel;

    /** The deposit last chosen from a results list. */
    public RankedItem pik;

    public final String detailsTag = DepositDetailsFragment.class.getName();
    public final String searchResultsTag = SearchResultsFragment.class.getName();

    @Override
    public NativeAction getCurrentAction() {
        return NativeAction.ACTION_DEPOSIT_DEPOSITING;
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
    public String getContextMenuTitle() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.headerTitleText.setText(getString(R.string.new_deposits_depositing_header_title));
        this.setProgressBarVisibile(true);

        viewModel = androidx.lifecycle.ViewModelProviders.of(this).get(DepositsToDepositViewModel.class);
        viewModel.getResultLiveData().observe(this, new ErrorObserver());
        interestViewModel = androidx.lifecycle.ViewModelProviders.of(this).get(InterestDepositViewModel.class);
        interestViewModel.getResultLiveData().observe(this, new ErrorObserver());

        // The recommended campaigns and the search filters; the fragment asks for them itself.
        showScreen(this, R.id.currentScreenLayout, LoadingFragment.class.getName(),
                LoadingFragment.newInstance(new LoadingListener()), false);
    }

    @Override
    public void onBackPressed() {
        // Back from the last pushed screen returns to the first one, which has no back button.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            setBackButtonState(this, false);
        }
        super.onBackPressed();
    }

    /** Opens the depositing flow for the chosen product. */
    public final void openDeposit(String sugbaka, String misparMutzar, String sugPik, RankedItem pik) {
        Intent intent = new Intent(this, FibiNewDepositsDepositingActivity.class);
        intent.putExtra("EXTRA_SUGBAKA", sugbaka);
        intent.putExtra("EXTRA_MISPAR_MUTZAR", misparMutzar);
        intent.putExtra("EXTRA_SUGPIK", sugPik);
        intent.putExtra("EXTRA_PIK", pik);
        startActivity(intent);
    }

    public static final void showScreen(FibiNewDepositsToDepositActivity activity, int containerId, String tag,
                                        Fragment fragment, boolean isBackStacking) {
        activity.showFragmentInContainer(containerId, tag, fragment, isBackStacking);
    }

    public static final String getDetailsTag(FibiNewDepositsToDepositActivity activity) {
        return activity.detailsTag;
    }

    public static final InterestDepositViewModel getInterestViewModel(FibiNewDepositsToDepositActivity activity) {
        return activity.interestViewModel;
    }

    public static final void setBackButtonState(FibiNewDepositsToDepositActivity activity, boolean shown) {
        if (shown) {
            activity.setLeftButton(R.drawable.back_arrow, activity.getString(R.string.conDesc_back),
                    new BackClickListener(activity));
        } else {
            activity.leftButton.setVisibility(View.GONE);
        }
    }

    public static final void setPik(FibiNewDepositsToDepositActivity activity, RankedItem pik) {
        activity.pik = pik;
    }

    /** A campaign's "to deposit" button: the depositing flow for the campaign. */
    public static final void setMivtzaAndOpen(FibiNewDepositsToDepositActivity activity, CampaignItem mivtza) {
        activity.openDeposit(mivtza.type, mivtza.number, mivtza.name, null);
    }

    /** A result's details: the deposit's details screen, whose button opens the depositing flow. */
    public static final void setPikAndOpen(FibiNewDepositsToDepositActivity activity, RankedItem pik) {
        activity.pik = pik;
        DepositDetailsFragment details = DepositDetailsFragment.newInstance(activity.new DepositDetailsCallback(pik), pik);
        showScreen(activity, R.id.currentScreenLayout, activity.detailsTag, details, true);
        setBackButtonState(activity, true);
    }

    private final class ErrorObserver implements Observer {
        @Override
        public void onChanged(Object o) {
            setProgressBarVisibile(false);
            setErrorMessage((NetworkResult) o);
        }
    }

    /** Loading and errors of the screens go to this activity's progress bar and error line. */
    public class ScreenListener {
        public final FibiNewDepositsToDepositActivity activity = FibiNewDepositsToDepositActivity.this;

        public void indicateLoading(boolean indicate) {
            activity.indicateLoading(indicate);
        }

        public void showFibiError(NetworkResult error) {
            activity.showFibiError(error);
        }
    }

    public final class LoadingListener extends ScreenListener implements LoadingFragment.LoadingCallback {
    }

    public final class DepositSelectionCallback extends ScreenListener implements SearchResultsFragment.SearchResultsListener {
        /** A result's "to deposit" button. */
        public void onDepositSelected(RankedItem pik) {
            setPik(activity, pik);
            activity.openDeposit(pik.typeCode, pik.number, pik.schCode, pik);
        }
    }

    /** The details screen of a deposit (pik) or, in the subclasses, of a campaign. */
    public class DepositDetailsCallback extends ScreenListener implements DepositDetailsFragment.DepositDetailsListener {
        public final RankedItem pik;

        public DepositDetailsCallback(RankedItem pik) {
            this.pik = pik;
        }

        /** The details screen's button: type is the sugbaka, number the product, id the sugPik. */
        public void onDetailsConfirmed(String type, String number, String id) {
            activity.openDeposit(type, number, id, pik);
        }
    }

    public class DepositItemCallback extends DepositDetailsCallback {
        public final CampaignItem mivtza;

        public DepositItemCallback(CampaignItem mivtza) {
            super(null);
            this.mivtza = mivtza;
        }
    }

    public final class CampaignDetailsListener extends DepositItemCallback {
        public CampaignDetailsListener(CampaignItem mivtza) {
            super(mivtza);
        }
    }

    /**
     * A search with the filters' positions (type, period, interest): the results screen, fed by
     * the view model's search.
     */
    public final class SearchRequest {
        public SearchRequest(int typePosition, int periodPosition, int interestPosition) {
            indicateLoading(true);
            viewModel.loadDeposits(String.valueOf(typePosition), String.valueOf(periodPosition),
                    String.valueOf(interestPosition));
            SearchResultsFragment results = SearchResultsFragment.Companion.newInstance(new DepositSelectionCallback(),
                    typePosition, periodPosition, interestPosition);
            showScreen(FibiNewDepositsToDepositActivity.this, R.id.currentScreenLayout, searchResultsTag, results, true);
            setBackButtonState(FibiNewDepositsToDepositActivity.this, true);
        }
    }

    /** The interest rates of a deposit, shown in the interest popup over the screen. */
    public final class DetailsObserver implements Observer {
        public final RankedItem pik;

        public DetailsObserver(RankedItem pik) {
            this.pik = pik;
        }

        @Override
        public void onChanged(Object result) {
            InterestPopupFragment interestFragment = InterestPopupFragment.newInstance(pik != null ? pik.fullName : null,
                    (InterestResponse) result);
            interestFragment.setCallback(new PopupCloseListener());
            String tag = InterestPopupFragment.class.getName();
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.add(android.R.id.content, interestFragment, tag);
            t.addToBackStack(tag);
            t.commit();
        }
    }

    private final class PopupCloseListener implements InterestPopupFragment.Callback {
        @Override
        public void onSelected() {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
