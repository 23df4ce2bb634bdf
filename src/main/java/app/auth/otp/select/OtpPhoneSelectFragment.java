/*
 * Shows the OTP delivery targets as a list, lets the user pick one and then request a code. The
 * host session sets targets, host and listener before the view is created. onCreateView splits
 * targets into SMS and voice-call lists and shows the SMS list first. When the switch changes, the
 * adapter's list is swapped. A tapped row is looked up in whichever list the switch shows and
 * stored on the OtpSession. The button then completes that session's pending input with a
 * target-selection request.
 */
package app.auth.otp.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.session.OtpSession;
import app.auth.session.TransmitLoginActivity;
import app.databinding2.AbstractLoginSwitchBinding;
import app.session.AnalyticsTracker;
import app.ui.base.PermissionFragment;

import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.authentication_methods.FibiAuthenticationMethodsActivity;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.OtpChannel;
import com.ts.mobile.sdk.OtpTarget;
import com.ts.mobile.sdk.TargetBasedAuthenticatorInput;

import java.util.ArrayList;
import java.util.List;

public class OtpPhoneSelectFragment extends PermissionFragment implements TargetAdapter.TargetSelectionListener {

    /**
     * Set by the creator before onCreateView, which iterates it, so it must not be null by then.
     */
    public List<OtpTarget> targets;
    /**
     * Refilled from targets on each onCreateView; row indices match this list while the switch is
     * at position 1.
     */
    public List<OtpTarget> smsTargets = new ArrayList<>();
    public List<OtpTarget> voiceCallTargets = new ArrayList<>();
    public TransmitLoginActivity host;
    public RecyclerView recyclerView;

    /**
     * Must be an OtpSession, because row selection and the send button both cast it to one.
     */
    public OtpSessionListener listener;
    public AbstractLoginSwitchBinding binding;
    public OtpPhoneSelectFragment() {
    }

    /**
     * Builds a spoken label from a fixed prefix, the last four characters of maskedPhone, and a
     * "chosen" suffix only when isSelected is true. For example, "***1234" has lastIndex 6, so the
     * loop appends characters 3, 4, 5 and 6, giving "1234". A string shorter than four characters
     * adds no digits at all.
     */
    public void setMaskedPhoneDescription(final String maskedPhone, View target, boolean isSelected) {
        StringBuilder contentDescription = new StringBuilder();
        contentDescription.append(getString(R.string.conDesc_otp_phone_number)).append(", ");
        int lastIndex = maskedPhone.length() - 1;
        // Read out the last four characters of the phone number
        if (lastIndex >= 3) {
            for (int offset = 3; offset >= 0; offset--) {
                contentDescription.append(maskedPhone.charAt(lastIndex - offset));
            }
        }
        contentDescription
                .append(isSelected ?
                        getString(R.string.conDesc_otp_phone_number_chosen) : "")
                .append(", ");
        target.setContentDescription(contentDescription.toString());
    }

    public interface OtpSessionListener {
    }

    @Override
    public void onTargetSelected(int targetIndex) {
        OtpTarget target;

        // The switch position decides which list the row index refers to, so it must agree with
        // the list the adapter currently shows.
        if (binding.loginSwitch.getSelectedPosition() == 1) {
            target = smsTargets.get(targetIndex);
        }
        else {
            target = voiceCallTargets.get(targetIndex);
        }
        ((OtpSession) listener).selectedTarget = target;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.otp_select_phone_fragment, container, false);

        // Cleared first so a recreated view does not duplicate entries; targets on any channel
        // other than SMS or voice call are dropped.
        smsTargets.clear();
        voiceCallTargets.clear();
        for (int i = 0; i < targets.size(); i++) {
            OtpTarget target = targets.get(i);
            if (target.getChannel().equals(OtpChannel.Sms)) {
                smsTargets.add(target);
            } else if (target.getChannel().equals(OtpChannel.VoiceCall)) {
                voiceCallTargets.add(target);
            }
        }

        recyclerView = binding.list;
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(new TargetAdapter(smsTargets, this));

        binding.loginSwitch.setTitlesResources(getResources()
                .getStringArray(R.array.new_login_restore_password_switch_array));

        // Position 1 is the SMS side, matching the adapter's initial list; it is set before the
        // selection listener is attached.
        binding.loginSwitch.setSelectedPosition(1);
        binding.loginSwitch.setOnSelectionChangedListener(position -> {
            TargetAdapter adapter = (TargetAdapter) recyclerView.getAdapter();
            List<OtpTarget> clone;
            if (position == 1) {
                if (adapter == null)
                    return;
                clone = smsTargets;
            } else {
                if (adapter == null)
                    return;
                clone = voiceCallTargets;
            }
            // The adapter gets the list reference itself, so it shows the same list objects this
            // fragment holds.
            adapter.targets = clone;
            adapter.notifyDataSetChanged();
        });

        // Nothing is sent until a row has been tapped; the stored target is wrapped as a
        // target-selection input and completes the session's pending future.
        binding.button.setOnClickListener(view -> {
            OtpSession session = (OtpSession) listener;
            OtpTarget selected = session.selectedTarget;
            if (selected != null) {
                String piwikMessage = session.host.getString(R.string.piwik_otp_send_code_button,
                        selected.getChannel().toString());
                AnalyticsTracker.getInstance().sendEvent("Authenticators", "Button", piwikMessage, 0f);
                session.pendingInput.complete(InputOrControlResponse.createInputResponse(
                        TargetBasedAuthenticatorInput.createTargetSelectionRequest(session.selectedTarget)));
            }
        });

        // Registers the root with the host under the detail tag, the same tag the session uses
        // when it pops back to the authenticator list.
        host.addBackStackListener(binding.getRoot(), FibiAuthenticationMethodsActivity.authenticatorsDetailTag);

        return binding.getRoot();
    }
}
