/*
 * Shows the title of one CMS track item passed in the arguments and embeds a TrackItemFragment
 * with that item's details in a child container. newInstance parcels the item under a key that
 * onCreateView reads back into trackItem. The child is added later, through
 * ShowTrackDetailRunnable posted on contentLayout, and replaces whatever levelsFrame held. The
 * close button reports onRetry to the host, which must implement TrackDetailListener or attaching
 * fails.
 */
package app.openaccount.tracks.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding2.OpenAccountServicesLevelsBinding;
import app.intent.ViewUtils;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.ralvilix.data.open_account.cms_data.OACMSTracksData;

public class TrackDetailFragment extends Fragment {

    public OACMSTracksData.Tracks.Items trackItem;

    public OpenAccountServicesLevelsBinding binding;
    public TrackDetailListener listener;

    public static TrackDetailFragment newInstance(OACMSTracksData.Tracks.Items typeItem) {
        // The key must match the one read in onCreateView and the one TrackItemFragment uses for
        // the same item.
        Bundle args = ViewUtils.bundleParcelable("TRACKS_DATA_PARAMS_BUNDLE_KEY", typeItem);
        TrackDetailFragment fragment = new TrackDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static OACMSTracksData.Tracks.Items getTrackItem(TrackDetailFragment fragment) {
        return fragment.trackItem;
    }

    public static void showTrackDetailIn(TrackDetailFragment fragment, OACMSTracksData.Tracks.Items items) {
        fragment.showTrackDetail(items);
    }

    public static TrackDetailListener getListener(TrackDetailFragment fragment) {
        return fragment.listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof TrackDetailListener)) {
            throw new RuntimeException(context
                    + " must implement RalviLixTracksFragmentListener");
        } else {
            listener = (TrackDetailListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = OpenAccountServicesLevelsBinding.inflate(inflater, container, false);

        Bundle arguments = this.requireArguments();
        if (arguments != null) {
            trackItem = (OACMSTracksData.Tracks.Items) arguments.getParcelable("TRACKS_DATA_PARAMS_BUNDLE_KEY");

            if (trackItem != null) {
                String title = trackItem.getTitle();
                binding.titleText.setText(title);
                binding.descriptionText.setVisibility(View.GONE);
                // Posted rather than run now, so the child replace happens after onCreateView has
                // returned the view that holds levelsFrame.
                binding.contentLayout.post(new ShowTrackDetailRunnable(this));
            }
        }

        binding.closeButton.setOnClickListener(new TrackDetailBackListener(this));

        return binding.getRoot();
    }

    public final void showTrackDetail(OACMSTracksData.Tracks.Items trackItem) {
        if (trackItem != null) {
            // A null item adds no child.
            TrackItemFragment fragment = TrackItemFragment.newInstance(trackItem);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            // replace removes any child already in levelsFrame, so repeated calls leave only one.
            // commit applies the change asynchronously.
            ft.replace(binding.levelsFrame.getId(), fragment, null);
            ft.commit();
        }

    }

    public interface TrackDetailListener {
        void onRetry();
    }
}
