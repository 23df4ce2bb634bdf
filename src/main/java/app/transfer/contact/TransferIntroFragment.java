/*
 * Shows the intro screen of the transfer-to-contact flow. It inflates its layout and wires the
 * continue button in onViewCreated. A tap calls startStep1 on the activity reached through
 * introListener.
 */
package app.transfer.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.intent.ViewUtils;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.transfer_to_contact.TransferToContactMainActivity;
import com.evnenix.ui.views.fonts.FibiFontButton;

public class TransferIntroFragment extends PermissionFragment {

    public FibiFontButton continueButton;
    /**
     * Set from outside. It must be a TransferToContactMainActivity.IntroListener, and while it is
     * null the continue button does nothing.
     */
    public TransferIntroListener introListener;

    public TransferIntroFragment() {

        //set our arguments
        ViewUtils.setEmptyArguments(this);
    }

    public static TransferIntroListener getIntroListener(TransferIntroFragment fragment) {
        return fragment.introListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent. continueButton is looked up afterwards in onViewCreated,
        // which runs once this view is returned.
        return inflater.inflate(R.layout.transfer_to_contact_intro, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        continueButton = (FibiFontButton) view.findViewById(R.id.transferToContactContinueButton);
        continueButton.setOnClickListener(new ContinueClickListener());
    }

    private class ContinueClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (introListener != null) {
                ((TransferToContactMainActivity.IntroListener)introListener).activity.startStep1();
            }
        }
    }

    /**
     * Has no methods; the continue listener casts it to reach the activity.
     */
    public interface TransferIntroListener {

    }
}
