package app.core.ui.contact;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.PermissionFragment;

import com.evnenix.R;

/**
 * The second authentication did not validate: the message and a button that closes the screen.
 */
public class ValidateFragment extends PermissionFragment {

    public ValidateListener validateListener;

    /**
     * Marker; the activity's ValidateDialogListener.
     */
    public interface ValidateListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView messageText = new TextView(getActivity());
        messageText.setText(R.string.transmit_second_authentication_validation_error);
        layout.addView(messageText);
        Button closeButton = new Button(getActivity());
        closeButton.setText(R.string.general_close);
        closeButton.setOnClickListener(v -> getActivity().finish());
        layout.addView(closeButton);
        return layout;
    }
}
