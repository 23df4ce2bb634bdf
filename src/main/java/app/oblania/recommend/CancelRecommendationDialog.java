/*
 * A two-button confirmation dialog built on BaseDialogFragment, bound to a host activity that must
 * implement CancelDialogListener. onCreateView fills the title and button labels, and then the
 * base class builds the frame. setupContent inflates the subtitle body into the base centre
 * layout. The first button acts like the Back key, and the second reports the confirmation to the
 * host. The listener is held only from onAttach to onDetach.
 */
package app.oblania.recommend;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import app.dialog.BaseDialogFragment;
import app.intent.ViewUtils;

public class CancelRecommendationDialog extends BaseDialogFragment {

    /**
     * Set in onAttach and cleared in onDetach; onClick dereferences it, so a confirmation tap
     * works only while the dialog is attached.
     */
    public CancelDialogListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the activity reference once the fragment leaves it.
        listener = null;
    }

    @Override
    public void setupContent() {
        // With a non-null root, inflate attaches the layout to centerLayout and returns that root,
        // so the subtitle lookup searches inside centerLayout.
        final View contentView = layoutInflater.inflate(R.layout.oblania_cancel_recommendation_dialog_fragment, centerLayout);
        ((FibiFontTextView) contentView.findViewById(R.id.oblania_cancel_recomm_dialog_subtitle)).setText(getString(R.string.oblania_cancel_recommendation_dialog_subtitle));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A host that cannot take the callback fails here, at attach time, and not later on a
        // button tap.
        if (activity instanceof CancelDialogListener) {
            listener = (CancelDialogListener) activity;
        } else {
            throw new RuntimeException(activity + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(final View v) {
        // The base class handles the click first; only the two dialog button IDs are acted on
        // below, and any other ID is ignored.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.dialogButton1:
                // Goes through the activity's own back handling.
                getActivity().onBackPressed();
                break;
            case R.id.dialogButton2:
                listener.onCancelConfirmed();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewUtils.setupRootView(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), getActivity());

        // These base fields are assigned before super.onCreateView runs, so they are in place
        // while the frame is built.
        title = getString(R.string.oblania_cancel_recommendation_dialog_title);
        buttonText = getString(R.string.back);
        button2Text = getString(R.string.oblania_cancel_recommendation_dialog_title);

        final View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    public interface CancelDialogListener {
        void onCancelConfirmed();
    }


}
