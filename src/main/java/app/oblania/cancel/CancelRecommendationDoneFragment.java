/*
 * Shows a confirmation screen whose message text comes from the fragment arguments and whose
 * single back button reports to the host activity. onAttach requires the activity to implement
 * OnCancelListener and stores it, and onDetach clears it, so the listener is set only while the
 * fragment is attached. onCreate reads the message before onCreateView puts it into the text view.
 * The click listener built in onCreateView reads the listener through getListener at click time,
 * not when the view is created.
 */
package app.oblania.cancel;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.intent.ViewUtils;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class CancelRecommendationDoneFragment extends PermissionFragment {
    /**
     * Key under which callers put the message string into the arguments Bundle that onCreate
     * reads.
     */
    public static String MESSAGE_KEY = "MSG";

    public String message;
    public OnCancelListener listener;

    public FibiFontTextView messageView;
    public LinearLayout backButton;

    public CancelRecommendationDoneFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments the message stays null.
        if (args != null) {
            message = args.getString(MESSAGE_KEY);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public static OnCancelListener getListener(CancelRecommendationDoneFragment fragment) {
        return fragment.listener;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // A host that is not an OnCancelListener fails with a RuntimeException during attach.
        if (context instanceof OnCancelListener) {
            listener = (OnCancelListener) context;
        } else {
            throw new RuntimeException(ViewUtils.buildMessage(context, new StringBuilder(),
                    " must implement OnFragmentInteractionListener"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.oblania_cancel_recommendation_done_fragment, container, false);
        messageView = (FibiFontTextView) root.findViewById(R.id.success_msg_text_view);
        messageView.setText(message);

        backButton = (LinearLayout) root.findViewById(R.id.cancel_recomm_back_to_status_button);
        backButton.setOnClickListener(new CancelButtonClickListener(CancelRecommendationDoneFragment.this));
        return root;
    }

    public interface OnCancelListener {
        void onBackToStatus();
    }
}
