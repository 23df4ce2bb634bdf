/*
 * Shows the screen that follows a completed registration, with a show mails button and a
 * screenshot button. The host activity becomes the listener on attach and is cleared on detach.
 * RegistrationDoneClickListener reads it through getListener to report onShowMailsClicked.
 * Screenshots cover the activity's header first and this fragment's main layout second.
 */
package app.syrerio.registration;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;

import app.dialog.base.BaseScreenshotFragment;

import java.util.ArrayList;
import app.navigation.ScreenshotHelper;

public class RegistrationDoneFragment extends BaseScreenshotFragment {

    public FibiFontButton showMailsButton;
    public RegistrationDoneFragment.RegistrationDoneListener listener;

    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets() {
        ArrayList<ScreenshotHelper.ScreenshotTarget> targets = new ArrayList<>();
        View header = this.getActivity().findViewById(R.id.fibiHeader);
        targets.add(new ScreenshotHelper.ScreenshotTarget(header));
        View mainLayout = this.getView().findViewById(R.id.online_mail_register_done_main_layout);
        targets.add(new ScreenshotHelper.ScreenshotTarget(mainLayout));
        return targets;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // From here on, getListener returns null until the fragment attaches again.
        this.listener = null;
    }

    public static RegistrationDoneFragment.RegistrationDoneListener getListener(RegistrationDoneFragment fragment) {
        return fragment.listener;
    }

    @Override
    public int getTitleResource() {
        return R.string.online_mail;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any host that does not implement RegistrationDoneListener makes attaching throw a
        // RuntimeException built from the activity's string form.
        if(activity instanceof RegistrationDoneFragment.RegistrationDoneListener) {
            this.listener = (RegistrationDoneFragment.RegistrationDoneListener)activity;
        } else {
            throw new RuntimeException(ViewUtils.appendValueWithSuffix(activity, new StringBuilder(), " must implement OnFragmentInteractionListener"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.online_mail_registration_done_fragment, container, false);
        this.showMailsButton = (FibiFontButton)view.findViewById(R.id.online_mail_show_mails_layout);
        // The screenshot button is set up on the inflated view before the show mails click handler
        // is attached. Both steps need that view.
        this.setupScreenshotButton(view, R.id.screenshotButton);
        this.showMailsButton.setOnClickListener(new RegistrationDoneClickListener(this));
        return view;
    }

    public interface RegistrationDoneListener {

        void onShowMailsClicked();
    }
}
