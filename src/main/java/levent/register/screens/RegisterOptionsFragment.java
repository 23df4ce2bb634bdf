/*
 * First registration screen, offering continue-as-guest, register, a tutorial video and a
 * service-level update link. onCreate reads the service level from the "EXTRA_FLAG_TNAY_SAF"
 * argument. onViewCreated wires each control and sets its state from that value and from
 * showGuestButton, so both must be ready before the view is created. Each listener-driven action
 * casts registrationListener to the activity's RegisterStep1Listener and does nothing while it is
 * null; the tutorial link alone needs no listener.
 */
package levent.register.screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.navigation.NativeAction;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.levent.registration.FibiLeventRegisterActivity;

public class RegisterOptionsFragment extends PermissionFragment {

    //FLAGS
    public boolean showGuestButton;

    /**
     * Raw service-level string from the arguments; only "1" and "2" change the view state.
     */
    public String serviceLevel;

    /**
     * Must be a RegisterStep1Listener, the type that every click handler casts it to.
     */
    public RegisterOptionsListener registrationListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be set before onCreate. A missing key leaves serviceLevel null, which
        // matches neither level.
        serviceLevel = getArguments().getString("EXTRA_FLAG_TNAY_SAF");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levent_register_fragment, container, false);
    }

    public interface RegisterOptionsListener {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Continue guest login button
        View continueGuestButton = view.findViewById(R.id.levent_register_continue_guest_button);
        // Read once at view creation, so changing showGuestButton later does not affect this view.
        if (showGuestButton) {
            continueGuestButton.setOnClickListener(new ContinueGuestClickListener());
        } else {
            // GONE also removes the button's space from the layout.
            continueGuestButton.setVisibility(View.GONE);
        }

        // Register button
        View registerButton = view.findViewById(R.id.levent_register_register_button);
        registerButton.setOnClickListener(new RegisterClickListener());

        // Tutorial video
        View tutorialVideoButton = view.findViewById(R.id.leventRegister_tutorialVideoTV);
        tutorialVideoButton.setOnClickListener(new TutorialVideoClickListener());

        // Service level update button
        TextView dalraDexView =
                view.findViewById(R.id.levent_register_update_service_level_view);
        dalraDexView.setOnClickListener(new DalraDexClickListener());

        // Underline the text
        SpannableString content = new SpannableString(getActivity()
                .getString(R.string.levent_register_update_service_level));
        // The underline spans the whole string, from 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        dalraDexView.setText(content);

        // Set state
        boolean serviceLevel1 = "1".equals(serviceLevel);
        boolean serviceLevel2 = "2".equals(serviceLevel);
        registerButton.setEnabled(serviceLevel1);
        dalraDexView.setVisibility(serviceLevel2 ? View.VISIBLE : View.INVISIBLE);
    }

    public static RegisterOptionsListener getListener(RegisterOptionsFragment x) {
        return x.registrationListener;
    }

    private class ContinueGuestClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (getListener(RegisterOptionsFragment.this) != null) {
                FibiLeventRegisterActivity.RegisterStep1Listener listener =
                        (FibiLeventRegisterActivity.RegisterStep1Listener) getListener(RegisterOptionsFragment.this);

                // Guest registration is offered only when getRamatSherut() is "2" or "3".
                boolean canRegisterGuest =
                        FibiLeventRegisterActivity.getAccountDetails(listener.activity).getRamatSherut().contentEquals("2") ||
                                FibiLeventRegisterActivity.getAccountDetails(listener.activity).getRamatSherut().contentEquals("3");

                if (canRegisterGuest) {
                    //Prompt to register guest for push
                    FibiLeventRegisterActivity.showGuestRegister(listener.activity,
                            FibiLeventRegisterActivity.getAccountDetails(listener.activity).getFlagTnaySaf());
                } else {
                    // Otherwise the activity closes with result 3 and
                    // "EXTRA_IS_GUEST_PUSH_CONFIRMED" set to false, so the caller learns that
                    // guest push was not confirmed.
                    Intent data = new Intent();
                    data.putExtra("EXTRA_IS_GUEST_PUSH_CONFIRMED", false);
                    listener.activity.setPersistentResult(3, data);
                    listener.activity.finish();
                }
            }
        }
    }

    private class RegisterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (getListener(RegisterOptionsFragment.this) != null) {
                FibiLeventRegisterActivity.RegisterStep1Listener listener =
                        (FibiLeventRegisterActivity.RegisterStep1Listener) getListener(RegisterOptionsFragment.this);
                FibiLeventRegisterActivity.navigateToStep2(listener.activity);
            }
        }
    }

    private class DalraDexClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (getListener(RegisterOptionsFragment.this) != null) {
                FibiLeventRegisterActivity.RegisterStep1Listener listener =
                        (FibiLeventRegisterActivity.RegisterStep1Listener) getListener(RegisterOptionsFragment.this);

                // finish() only marks the activity to close; the next line still runs on it, so
                // the update screen starts as this one leaves.
                listener.activity.finish();
                // The intent carries only an action string, so the system resolves the target from
                // that action.
                listener.activity.startActivity(new Intent(NativeAction.ACTION_UPDATE_SERVICE_LEVEL.toString()));
            }
        }
    }

    private class TutorialVideoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse(getString(R.string.levent_registration_url_video_in_youtube_app)));

            Intent browser = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(RegisterOptionsFragment.this.getString(
                            R.string.levent_registration_url_video_link)));

            // Tries the first video URL; if no app can handle it, ActivityNotFoundException falls
            // back to the second link. Both intents are built before either is tried.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                startActivity(browser);
            }
        }
    }
}
