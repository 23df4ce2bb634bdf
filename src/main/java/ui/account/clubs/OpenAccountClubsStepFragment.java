/*
 * Open-account step that adds one ClubCardView for each club item marked to show in the process.
 * It pre-checks the card whose id matches the club code in the loaded response. At most one card
 * is tracked in selectedCard. Radio toggles go through selectClubCard, which unchecks the previous
 * card, and link taps open the more-info activity with the item. setDataParams sends the selected
 * code or "none". The host must implement ClubsStepListener, and the continue button, the header
 * text and fetchGetData all report to it.
 */
package ui.account.clubs;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import app.databinding2.ChooseClubBinding;
import app.account2.OpenAccountViewModel;
import app.intent.ViewUtils;
import app.openaccount.base.OpenAccountStepFragment;

import com.evnenix.R;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.data.open_account.cms_data.OACMSClubsData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;
import com.ralvilix.ui.main.open_account_steps.clubs.RalviLixClubsMoreInfoActivity;

import java.util.List;

import openaccount.clubs.ClubCardModel;
import openaccount.clubs.ClubCardView;

/**
 * Open-account step that lists the clubs shown in the process
 * and lets the user select one of them.
 */
public class OpenAccountClubsStepFragment extends OpenAccountStepFragment implements ClubCardView.Listener{
    public ChooseClubBinding binding;
    /**
     * Obtained in onCreate, so it is set before onDataLoaded reads the club list from it.
     */
    public OpenAccountViewModel viewModel;

    /**
     * Written together with selectedCard in selectClubCard, where true means a card is selected.
     */
    public boolean hasSelection = false;
    /**
     * The card whose radio is currently on, or null when none is. setDataParams reads it to pick
     * the club code.
     */
    public ClubCardView selectedCard;


    /**
     * Runs after data load and after every selection change. The button shows with or without a
     * selection, since no selection sends "none".
     */
    public void animateContinueButton(){
        // When the animation ends, ShowButtonAnimatorListener makes buttonLayout visible and
        // headerText clickable.
        ViewUtils.animateHeight(binding.continueButton, 250, 0, new ShowButtonAnimatorListener());
    }


    @Override
    public void onDataLoaded(OpenAccountResponseData responseData){
        // The content is shown even when no data arrives, in which case the list stays empty.
        this.binding.contentLayout.setVisibility(View.VISIBLE);

        OACMSClubsData clubsData = this.viewModel.getClubs();

        // If the response or the club list is missing, no cards are added, but the continue button
        // still animates below.
        if(responseData != null && clubsData != null){

            String responseClubCode = responseData.getClub();
            List<OACMSClubsData.ClubItem> clubItems = clubsData.getClubs();

            if(clubItems != null && !clubItems.isEmpty()){
                for(OACMSClubsData.ClubItem clubItem : clubItems){
                    // Null items and items not flagged for the process are skipped.
                    if(clubItem != null && clubItem.isShowInProcess()){

                        // The match ignores case, so an id "gold" matches a response code "GOLD".
                        // A null response code matches nothing, leaving every card unchecked.
                        boolean isChecked = clubItem.getId().equalsIgnoreCase(responseClubCode);

                        ClubCardModel cardViewModel = new ClubCardModel(clubItem);
                        cardViewModel.checked = isChecked;


                        ClubCardView clubCardView = new ClubCardView(this.getContext());
                        clubCardView.bind(cardViewModel);
                        clubCardView.setClubCardViewListener(this);

                        if(isChecked){
                            // This goes through selectClubCard on a brand-new card, so it always
                            // selects it. If two items matched, the later one would uncheck the
                            // earlier.
                            selectClubCard(clubCardView);
                        }

                        binding.clubListLayout.addView(clubCardView);
                    }
                }
            }
        }
        animateContinueButton();
    }

    // The clubs load first (the activity's onSubmitClicked, step 12), then the step's data.
    @Override
    public boolean needsGetData(){
        return true;
    }

    @Override
    public void fetchGetData(){
        // Loading is delegated to the host. If the fragment is detached, nothing loads.
        if(this.stepListener != null){
            this.stepListener.onSubmitClicked();
        }
    }

    @Override
    public OpenAccountGetDataParams getDataParams(){
        OpenAccountGetDataParams getDataParams = new OpenAccountGetDataParams();
        // Asks for the club field, which onDataLoaded reads back through getClub to pre-check a
        // card.
        getDataParams.setClub(true);
        return getDataParams;
    }

    @Override
    public OpenAccountSetDataParams setDataParams(){
        OpenAccountSetDataParams dataParams = new OpenAccountSetDataParams();
        ClubCardView clubCardView = this.selectedCard;
        // For example, no selection, or a card without a model, gives "none", and a selected card
        // whose model code is "gold" gives "gold".
        String clubCode = (clubCardView == null || clubCardView.getViewModel() == null) ? "none" : this.selectedCard.getViewModel().code;

        dataParams.setClub(clubCode);

        return dataParams;
    }








    public static OpenAccountClubsStepFragment newInstance(){
        // The bundle is empty because this step takes no arguments. It reads its data from the
        // shared view model.
        Bundle args = new Bundle();

        OpenAccountClubsStepFragment fragment = new OpenAccountClubsStepFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        this.binding = ChooseClubBinding.inflate(inflater, container, false);

        this.binding.scrollView.setOnlyBottomShadow(true);

        this.binding.buttonLayout.setVisibility(View.VISIBLE);
        this.binding.continueButton.setClickable(true);


        // Both listeners hold this fragment and read stepListener at click time, so taps after
        // onDetach do nothing.
        this.binding.continueButton.setOnClickListener(new ProceedClickListener(this));
        this.binding.headerText.setOnClickListener(new DeselectClickListener(this));





        return this.binding.getRoot();
    }



    @Override
    public String getTrackScreenName(){
        return this.getString(R.string.open_account_track_step_13);
    }


    /**
     * Always valid, because choosing no club is allowed and is sent as "none".
     */
    public boolean isStepValid(){
        return true;
    }


    /**
     * Delegates to the host's onExitClicked when a listener is attached.
     */
    public void showProgress(){
        OpenAccountStepFragment.StepListener listener = this.stepListener;
        if(listener != null){
            listener.onExitClicked();
        }
    }


    /**
     * Delegates to the host's onRetryClicked when a listener is attached.
     */
    public void hideProgress(){
        OpenAccountStepFragment.StepListener listener = this.stepListener;
        if(listener != null){
            listener.onRetryClicked();
        }
    }



    @Override
    public void onItemClicked(ClubCardModel cardViewModel){
        this.trackEvent(getString(R.string.open_account_track_category_choose_clubs), getString(R.string.open_account_track_action_link), cardViewModel.title);
        OACMSClubsData.ClubItem clubItem = cardViewModel.item;

        // The item travels under the key ClubsFragment reads from its arguments. The activity is
        // started with request code 55.
        Intent intent = new Intent(getActivity(), RalviLixClubsMoreInfoActivity.class);
        intent.putExtra(ClubsFragment.CLUBS_DATA_PARAMS_BUNDLE_KEY, clubItem);
        this.startActivityForResult(intent, 55, null);


    }


    @Override
    public void onRadioChanged(ClubCardView clubCardView){
        this.trackEvent(getString(R.string.open_account_track_category_choose_clubs), getString(R.string.open_account_track_action_radio), clubCardView.getViewModel().title);
        // Every radio change is tracked first, then applied through the same toggle used at load
        // time.
        selectClubCard(clubCardView);
    }


    // Selecting the already selected card clears the selection
    public final void selectClubCard(ClubCardView clubCardView){
        // The listener is removed around setRadioState(false), so no callback from unchecking can
        // reach onRadioChanged and re-enter this method.
        if(this.selectedCard != null){
            this.selectedCard.setClubCardViewListener(null);
            this.selectedCard.setRadioState(false);
            this.selectedCard.setClubCardViewListener(this);
        }

        // For example, with A selected, tapping B unchecks A and selects B. Tapping A again
        // unchecks A and leaves nothing selected.
        if(this.selectedCard != clubCardView){
            this.hasSelection = true;
            this.selectedCard = clubCardView;
        }else{
            this.selectedCard = null;
            this.hasSelection = false;
        }
        animateContinueButton();
    }


    /**
     * A marker type that onAttach requires of the host. It adds nothing to StepListener.
     */
    public interface ClubsStepListener extends StepListener{}

    @Override
    public void onAttach(Context context){
        super.onAttach(context);



        if(context instanceof ClubsStepListener){
            // Attaching to a host that does not implement ClubsStepListener throws immediately.
            this.stepListener = (ClubsStepListener)context;
        }else{
            throw new RuntimeException(ViewUtils.appendValueWithSuffix(context, new StringBuilder(), " must implement RalviLixStepFragmentCommnlinesListener"));
        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The view model is fetched here, before any view or data callback needs it.
        this.viewModel = (OpenAccountViewModel) ViewUtils.getViewModel(this, OpenAccountViewModel.class);
    }

    @Override
    public void onDetach(){
        super.onDetach();
        // Clearing the listener here makes every later click or fetch a no-op, because all callers
        // null-check it.
        this.stepListener = null;
    }




    /**
     * The host listener set in onAttach. DeselectClickListener and ProceedClickListener read it
     * directly.
     */
    public ClubsStepListener stepListener;






    /**
     * Only the end of the animation matters, and the other callbacks are left empty.
     */
    private class ShowButtonAnimatorListener implements Animator.AnimatorListener{
        @Override
        public void onAnimationStart(Animator animation){

        }

        @Override
        public void onAnimationEnd(Animator animation){
            // The header text becomes clickable only once the button has finished animating in.
            binding.buttonLayout.setVisibility(View.VISIBLE);
            binding.headerText.setClickable(true);
        }

        @Override
        public void onAnimationCancel(Animator animation){

        }

        @Override
        public void onAnimationRepeat(Animator animation){

        }
    }
}
