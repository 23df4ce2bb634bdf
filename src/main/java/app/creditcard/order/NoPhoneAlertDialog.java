/*
 * Shows an alert with a centered icon and a message, a single close button that finishes the
 * hosting activity, and a hidden close icon. newInstance stores the title under TITLE_KEY and the
 * message under MESSAGE. onCreate adds the button text to that same arguments bundle. Because of
 * this, arguments must be set through newInstance before the fragment is created, or
 * getArguments() returns null.
 */
package app.creditcard.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import app.databinding2.IconTextBinding;
import app.dialog.BaseAlertDialogFragment;
import app.intent.ViewUtils;

import com.evnenix.R;

public class NoPhoneAlertDialog extends BaseAlertDialogFragment {

    @Override
    public View createCenterView(FrameLayout containerView, LayoutInflater inflater) {
        IconTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.order_credit_card_alert_dialog_no_phone, containerView, false);

        binding.iconView.setImageResource(R.drawable.no_phone);
        // Reads the message stored by newInstance.
        binding.titleText.setText(getArguments().getString("MESSAGE"));
        return binding.getRoot();
    }

    @Override
    public boolean shouldCenterContent() {
        return true;
    }

    @Override
    public boolean hasTwoButtons() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes into the existing arguments bundle, so it relies on newInstance having set one.
        getArguments().putString("SINGLE_BUTTON_TEXT_KEY", getString(R.string.general_close2));
    }

    public static NoPhoneAlertDialog newInstance(String title, String message) {
        Bundle bundle = ViewUtils.bundleTwoStrings("TITLE_KEY", title, "MESSAGE", message);
        NoPhoneAlertDialog fragment = new NoPhoneAlertDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean hasTextContent() {
        // No separate text area is used, because the message is shown in the custom center view.
        return false;
    }

    @Override
    public View.OnClickListener getSingleButtonListener() {
        return v -> {
            // Closing finishes the whole activity rather than just the dialog, which ends the
            // order flow.
            getActivity().finish();
        };
    }

    @Override
    public void setupCloseButton(ImageView closeButton) {
        // INVISIBLE hides the icon but keeps its layout space. With it hidden, the single button
        // is the only way out of the dialog.
        closeButton.setVisibility(View.INVISIBLE);
    }
}
