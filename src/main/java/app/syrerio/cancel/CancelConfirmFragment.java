/*
 * Shows the cancellation confirmation screen and passes a tap on its confirm button to the hosting
 * activity. The activity becomes the listener when the fragment attaches and is cleared on detach.
 * ConfirmCancelClickListener reads it through the static getListener accessor, so the tap reaches
 * the activity only while the fragment is attached.
 */
package app.syrerio.cancel;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.intent.ViewUtils;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;

public class CancelConfirmFragment extends PermissionFragment {

    /**
     * Assigned in onCreateView from the inflated layout, so it is null until the view exists.
     */
    public FibiFontButton confirmButton;
    public CancelConfirmFragment.CancelConfirmListener listener;


    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference lets the activity be released, and getListener returns null from
        // here on.
        this.listener = null;
    }

    public static CancelConfirmFragment.CancelConfirmListener getListener(CancelConfirmFragment fragment) {
        return fragment.listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement CancelConfirmListener. Any other activity makes attaching throw
        // a RuntimeException whose message starts with the activity's string form.
        if(activity instanceof CancelConfirmFragment.CancelConfirmListener) {
            this.listener = (CancelConfirmFragment.CancelConfirmListener)activity;
        } else {
            throw new RuntimeException(ViewUtils.appendValueWithSuffix(activity, new StringBuilder(), " must implement OnFragmentInteractionListener"));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.online_mail_cancel_confirm_fragment, container, false);
        this.confirmButton = (FibiFontButton)view.findViewById(R.id.online_mail_cancel_confirm_button);
        this.confirmButton.setOnClickListener(new ConfirmCancelClickListener(this));
        return view;
    }

    public interface CancelConfirmListener {

        void onCancelConfirmed();
    }
}
