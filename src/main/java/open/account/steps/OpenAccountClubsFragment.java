/*
 * Shows club cards on an intro screen. The view is inflated through a generated binding, and
 * showClubs later adds one ClubCardView for each club flagged for the intro into the binding's
 * content layout. Tapping a card opens a more-info activity with that club item as an extra, while
 * tapping the logo goes to the host through ClubsListener. The host context must implement
 * ClubsListener, which is captured in onAttach and cleared in onDetach.
 */
package open.account.steps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding2.OpenAccountIntroClubBinding;
import app.openaccount.base.OpenAccountStepFragment;
import openaccount.clubs.ClubCardModel;
import openaccount.clubs.ClubCardView;

import com.ralvilix.data.open_account.cms_data.OACMSClubsData;
import com.ralvilix.ui.main.open_account_steps.clubs.RalviLixClubsMoreInfoActivity;

import java.util.List;

public class OpenAccountClubsFragment extends OpenAccountStepFragment implements ClubCardView.Listener {

    public ClubsListener listener;
    public OpenAccountIntroClubBinding binding;

    /**
     * Needs binding, so it must run after onCreateView. It appends cards without clearing, so a
     * second call adds every card again. Null data, a null list or an empty list add nothing.
     */
    public void showClubs(OACMSClubsData clubsData) {
        if (clubsData != null) {
            List<OACMSClubsData.ClubItem> clubItems = clubsData.getClubs();
            if (clubItems != null && !clubItems.isEmpty()) {
                for (OACMSClubsData.ClubItem data : clubItems) {

                    // Null items and items whose isShowInIntro is false are skipped. For example,
                    // three items with one flagged give one card.
                    if (data != null && data.isShowInIntro()) {
                        ClubCardModel clubCardModel = new ClubCardModel(data, false);
                        ClubCardView clubCard = new ClubCardView(getContext());
                        clubCard.bind(clubCardModel);
                        // The fragment itself takes each card's callbacks through
                        // ClubCardView.Listener, so taps land in onItemClicked.
                        clubCard.setClubCardViewListener(this);

                        binding.contentLayout.addView(clubCard);

                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OpenAccountIntroClubBinding.inflateView(inflater, container, false);

        binding.scrollView.setOnlyBottomShadow(true);

        binding.logoImage.setOnClickListener(new ClubsMoreInfoClickListener(this));

        return binding.getRoot();
    }


    @Override
    public void onItemClicked(ClubCardModel clubCardModel) {
        OACMSClubsData.ClubItem data = clubCardModel.item;
        Intent intent = new Intent(getActivity(), RalviLixClubsMoreInfoActivity.class);
        intent.putExtra("CLUBS_DATA_PARAMS_BUNDLE_KEY", data);
        // Any result comes back to this fragment under request code 55.
        startActivityForResult(intent, 55, null);
    }

    @Override
    public void onRadioChanged(ClubCardView clubCardView) {

    }

    @Override
    public String getTrackScreenName() {
        return null;
    }

    public interface ClubsListener {
        void onMoreInfoClicked();
    }

    /**
     * The arguments bundle is empty but set, so getArguments returns non-null for instances made
     * here.
     */
    public static OpenAccountClubsFragment newInstance() {
        Bundle args = new Bundle();
        OpenAccountClubsFragment fragment = new OpenAccountClubsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ClubsListener) {
            listener = (ClubsListener) context;
        } else {
            throw new RuntimeException(context + " must implement RalviLixClubsIntroFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
