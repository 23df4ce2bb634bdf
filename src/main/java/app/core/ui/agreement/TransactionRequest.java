package app.core.ui.agreement;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.sms_agreement.AcceptSMSAgreementActivity;

/**
 * The agreement was accepted: one button closes the screen, whose result (3) is already set.
 */
public class TransactionRequest extends PermissionFragment {

    public SuccessListener listener;

    /**
     * Marker; the listener must be the activity's AcceptSuccessListener.
     */
    public interface SuccessListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        Button closeButton = new Button(getActivity());
        closeButton.setText(R.string.general_ok);
        closeButton.setOnClickListener(v -> {
            if (listener != null) {
                ((AcceptSMSAgreementActivity.AcceptSuccessListener) listener).activity.finish();
            }
        });
        layout.addView(closeButton);
        return layout;
    }
}
