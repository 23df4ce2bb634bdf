package app.zalrevik.fragments;

import android.view.View;

/**
 * Click listener to handle back button in the details view.
 * Passes the back press to the parent activity.
 */

public class DetailsBackClickListener implements View.OnClickListener {
    public final ZalreVikDetailsFragment fragment;

    public DetailsBackClickListener(ZalreVikDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Uses the same path as the system back key, so the activity's back handling applies here
        // too.
        fragment.getActivity().onBackPressed();

    }
}
