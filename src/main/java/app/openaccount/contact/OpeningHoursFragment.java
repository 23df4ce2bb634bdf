/*
 * Shows an opening-hours screen whose only control is a close button, wired in onCreateView to
 * OpeningHoursClickListener. onAttach requires the host context to implement
 * OpeningHoursFragmentListener and stores it, and onDetach clears it. The click listener reads it
 * through the static getListener.
 */
package app.openaccount.contact;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding2.OpeningHoursBinding;
import app.openaccount.base.OpenAccountBaseFragment;

public class OpeningHoursFragment extends OpenAccountBaseFragment {

    public OpeningHoursBinding binding;

    public OpeningHoursFragmentListener listener;


    public OpeningHoursFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with an empty arguments Bundle; nothing in this class reads from it.
     */
    public static OpeningHoursFragment newInstance() {
        OpeningHoursFragment fragment = new OpeningHoursFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = OpeningHoursBinding.inflate(inflater, container, false);

        this.binding.closeButton.setOnClickListener(new OpeningHoursClickListener(this));
        return this.binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public String getTrackScreenName() {
        // No screen name is reported for tracking.
        return null;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Fails with a RuntimeException at attach time when the host does not implement the
        // listener.
        if (!(context instanceof OpeningHoursFragmentListener)) {
            throw new RuntimeException(context + " must implement RalviLixOpeningHoursFragmentsListener");
        } else {
            this.listener = (OpeningHoursFragmentListener) context;
        }
    }

    /**
     * Static accessor used by OpeningHoursClickListener; it returns null while the fragment is
     * detached.
     */
    public static OpeningHoursFragmentListener getListener(OpeningHoursFragment fragment) {
        return fragment.listener;
    }

    public interface OpeningHoursFragmentListener {
        void onOpeningHoursRequested();
    }
}
