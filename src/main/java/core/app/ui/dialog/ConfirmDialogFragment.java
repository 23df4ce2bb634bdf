package core.app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding2.DashboardBaseBinding;
import app.ui.alert.ConsumeTouchListener;
import app.ui.base.PermissionFragment;

import com.evnenix.R;

/**
 * A two-button alert built from texts: a header, a message, a cancel and a confirm button. The
 * close icon counts as cancel. The listener is kept in a field, not in the arguments, so the host
 * sets it again after recreation.
 */
public class ConfirmDialogFragment extends PermissionFragment {

    public DashboardBaseBinding binding;
    public ConfirmActionListener listener;

    public interface ConfirmActionListener {
        void onCancel();

        void onConfirm();
    }

    public static ConfirmDialogFragment newInstance(String header, String message, String cancel, String confirm, ConfirmActionListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString("HEADER_KEY", header);
        bundle.putString("MESSAGE_KEY", message);
        bundle.putString("CANCEL_KEY", cancel);
        bundle.putString("CONFIRM_KEY", confirm);
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (DashboardBaseBinding) DataBindingUtil.inflate(inflater, R.layout.buttons_alert_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.setBackgroundColor(getResources().getColor(R.color.transmit_alert_backgroung));
        Bundle args = requireArguments();
        binding.firstContainer.setVisibility(View.VISIBLE);
        binding.firstTitle.setVisibility(View.VISIBLE);
        binding.firstTitle.setText(args.getString("HEADER_KEY"));
        binding.thirdTitle.setText(args.getString("MESSAGE_KEY"));
        binding.secondTitle.setVisibility(View.GONE);
        binding.secondIcon.setVisibility(View.GONE);
        binding.thirdIcon.setVisibility(View.GONE);
        binding.nestedBinding.primaryButton.setText(args.getString("CONFIRM_KEY"));
        binding.nestedBinding.primaryButton.setOnClickListener(new ConfirmClickListener());
        binding.nestedBinding.secondaryButton.setVisibility(View.VISIBLE);
        binding.nestedBinding.secondaryButton.setText(args.getString("CANCEL_KEY"));
        binding.nestedBinding.secondaryButton.setOnClickListener(new CancelClickListener());
        binding.firstIcon.setOnClickListener(new CancelClickListener());
        binding.firstIcon.setContentDescription(getString(R.string.conDesc_close) + ", ");
        // Touches on the alert's background do not reach the screen below it.
        binding.rootLayout.setOnTouchListener(ConsumeTouchListener.INSTANCE);
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (listener != null)
                listener.onConfirm();
        }
    }

    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (listener != null)
                listener.onCancel();
        }
    }
}
