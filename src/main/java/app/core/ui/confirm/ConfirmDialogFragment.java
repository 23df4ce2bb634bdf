package app.core.ui.confirm;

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
 * A message (MESSAGE_KEY) with a confirm and a cancel button, each handed to the listener.
 */
public class ConfirmDialogFragment extends PermissionFragment {

    public ConfirmListener listener;

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public static ConfirmDialogFragment newInstance(String message) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("MESSAGE_KEY", message);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView messageText = new TextView(getActivity());
        messageText.setText(getArguments() != null ? getArguments().getString("MESSAGE_KEY") : null);
        layout.addView(messageText);
        Button confirmButton = new Button(getActivity());
        confirmButton.setText(R.string.general_ok);
        confirmButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        layout.addView(confirmButton);
        Button cancelButton = new Button(getActivity());
        cancelButton.setText(R.string.general_close);
        cancelButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        layout.addView(cancelButton);
        return layout;
    }
}
