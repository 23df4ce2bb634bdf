/*
 * Renders one club item's more-info block. onCreateView reads the item back from the arguments,
 * which newInstance stores under the key shared with ClubsFragment. It shows the note as a
 * subtitle, adds one tag view per data string, and shows or hides the title. requireArguments
 * throws if no arguments were set, so the fragment must be created through newInstance and not
 * through the plain constructor.
 */
package ui.account.clubs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding2.OpenAccountClubsBinding;
import app.intent.ViewUtils;

import openaccount.widgets.ClubTagView;

import com.ralvilix.data.open_account.cms_data.OACMSClubsData;

/**
 * Shows the subtitle, tags and title of a club's more-info section.
 */
public class ClubDetailFragment extends Fragment{
    /**
     * Filled in onCreateView from the arguments. It stays null until then, or if the bundle holds
     * no item under the key.
     */
    public OACMSClubsData.ClubItem clubItem;
    public OpenAccountClubsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        this.binding = OpenAccountClubsBinding.inflate(inflater, container, false);


        Bundle arguments = this.requireArguments();
        if(arguments != null){
            this.clubItem = arguments.getParcelable( ClubsFragment.CLUBS_DATA_PARAMS_BUNDLE_KEY);

            if(this.clubItem != null){

                String subtitle = this.clubItem.getMoreInfo().getNote();
                // There is no else branch here, so a null or empty note leaves subtitleText at its
                // layout's default visibility.
                if(subtitle != null && !subtitle.isEmpty()){
                    this.binding.subtitleText.setVisibility(View.VISIBLE);
                    this.binding.subtitleText.setText(subtitle);
                }

                // Tags are added after whatever children rootLayout already has, in list order.
                // Each onCreateView inflates a fresh binding, so recreating the view does not
                // duplicate them.
                for(String tag : this.clubItem.getMoreInfo().getData()){
                    ClubTagView tagView = new ClubTagView(this.getContext());
                    tagView.setText(tag);
                    this.binding.rootLayout.addView(tagView);
                }
                String title = this.clubItem.getMoreInfo().getTitle();
                if(title != null && !title.isEmpty()){
                    this.binding.titleText.setVisibility(View.VISIBLE);
                    this.binding.titleText.setText(title);
                }else{
                    // The title is hidden explicitly when it is null or empty, unlike the
                    // subtitle.
                    this.binding.titleText.setVisibility(View.GONE);
                }
            }
        }

        return this.binding.getRoot();
    }


    public static ClubDetailFragment newInstance(OACMSClubsData.ClubItem clubItem){
        Bundle args = ViewUtils.bundleParcelable(ClubsFragment.CLUBS_DATA_PARAMS_BUNDLE_KEY, clubItem);
        ClubDetailFragment fragment = new ClubDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
