/*
 * Renders the moreInfo block of a track item that newInstance parcels into the arguments. The note
 * and the title are each shown only when non-empty. Each string in the data list becomes a
 * ClubTagView in tracksContainer. TrackDetailFragment creates this fragment as its child for the
 * same item.
 */
package app.openaccount.tracks.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding2.OpenAccountTracksBinding;
import app.intent.ViewUtils;
import openaccount.widgets.ClubTagView;

import androidx.fragment.app.Fragment;

import com.ralvilix.data.open_account.cms_data.OACMSTracksData;

import java.util.List;

public class TrackItemFragment extends Fragment {

    public OACMSTracksData.Tracks.Items trackItem;
    public OpenAccountTracksBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = OpenAccountTracksBinding.inflate(inflater, container, false);

        Bundle arguments = this.requireArguments();
        if (arguments != null) {
            trackItem = (OACMSTracksData.Tracks.Items) arguments.getParcelable("TRACKS_DATA_PARAMS_BUNDLE_KEY");

            // Without a track item or its moreInfo, nothing is filled and the views keep their
            // inflated state.
            if (trackItem != null && trackItem.getMoreInfo() != null) {
                String value = trackItem.getMoreInfo().getNote();
                // Visibility changes only for non-empty text; otherwise the view stays as the
                // layout defines it.
                if (value != null && !value.isEmpty()) {
                    binding.tracksValue.setVisibility(View.VISIBLE);
                    binding.tracksValue.setText(value);
                }

                String title = trackItem.getMoreInfo().getTitle();
                if (title != null && !title.isEmpty()) {
                    binding.tracksTitle.setVisibility(View.VISIBLE);
                    binding.tracksTitle.setText(title);
                }

                List<String> items = trackItem.getMoreInfo().getData();
                if (items != null) {
                    // Tags are appended in list order, and an empty list adds none.
                    for (String tag : items) {
                        ClubTagView clubTagView = new ClubTagView(getContext());
                        clubTagView.setText(tag);
                        binding.tracksContainer.addView(clubTagView);
                    }
                }
            }
        }

        return binding.getRoot();
    }

    public static TrackItemFragment newInstance(OACMSTracksData.Tracks.Items typeItem) {
        // Same key that onCreateView reads and that TrackDetailFragment uses.
        Bundle args = ViewUtils.bundleParcelable("TRACKS_DATA_PARAMS_BUNDLE_KEY", typeItem);
        TrackItemFragment fragment = new TrackItemFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
