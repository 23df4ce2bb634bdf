/*
 * Shows the screen that follows a completed cancellation, with a done button and a screenshot
 * button. The host activity becomes the listener on attach and is cleared on detach.
 * CancelDoneClickListener reaches it through getListener to report onCancelDone. For screenshots
 * the fragment supplies two targets in order: the activity's header view, then its own main
 * layout.
 */
package app.syrerio.cancel;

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

public class CancelDoneFragment extends BaseScreenshotFragment {

    public FibiFontButton doneButton;
    public CancelDoneFragment.CancelDoneListener listener;


    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets() {
        ArrayList<ScreenshotHelper.ScreenshotTarget> targets = new ArrayList<>();
        View header = this.getActivity().findViewById(R.id.fibiHeader);
        targets.add(new ScreenshotHelper.ScreenshotTarget(header));
        View mainlayout = this.getView().findViewById(R.id.online_mail_cancel_done_main_layout);
        targets.add(new ScreenshotHelper.ScreenshotTarget(mainlayout));
        return targets;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    public static CancelDoneFragment.CancelDoneListener getListener(CancelDoneFragment fragment) {
        return fragment.listener;
    }

    @Override
    public int getTitleResource() {
        // Returns the same title string that the registration done screen uses.
        return R.string.online_mail;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to an activity that does not implement CancelDoneListener throws a
        // RuntimeException built from the activity's string form.
        if(activity instanceof CancelDoneFragment.CancelDoneListener) {
            this.listener = (CancelDoneFragment.CancelDoneListener)activity;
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
        View mainview = inflater.inflate(R.layout.online_mail_cancel_done_fragment, container, false);
        this.doneButton = (FibiFontButton)mainview.findViewById(R.id.online_mail_cancel_done_button);
        this.doneButton.setOnClickListener(new CancelDoneClickListener(this));
        // The base class wires up the screenshot button, given the inflated view and the button's
        // id.
        this.setupScreenshotButton(mainview, R.id.screenshotButton);
        return mainview;
    }

    public interface CancelDoneListener {

        void onCancelDone();
    }
}
