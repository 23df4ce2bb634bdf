/*
 * Shows a result popup with a main image, an optional title and an optional success or failure
 * indicator, all configured from the arguments written by newInstance. The callback is not kept in
 * the arguments but in the listener field. A click on the close icon or on the content layout
 * calls listener.onConfirm; the fragment does not remove itself.
 */
package app.ui.alert;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.databinding2.PopupIconsBindingBase;
import app.ui.base.PermissionFragment;

import com.evnenix.R;

public class ResultAlertFragment extends PermissionFragment {

    /**
     * A title of 0 means no title. For example, newInstance(img, true, true, 0, cb) shows img with
     * the success indicator and no title text.
     */
    public static ResultAlertFragment newInstance(int mainImage, boolean success, boolean showIndicator, int title, ResultCallback listener) {
        Bundle bundle = new Bundle();
        bundle.putInt("MAIN_IMAGE", mainImage);
        bundle.putInt("TITLE_KEY", title);
        bundle.putBoolean("IS_SUCCESS", success);
        bundle.putBoolean("SHOW_INDICATOR", showIndicator);

        ResultAlertFragment fragment = new ResultAlertFragment();
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    public ResultCallback listener;

    /**
     * Calls only onConfirm; any dismissal is left to the callback, and nothing happens when
     * listener is null.
     */
    private class ResultCloseListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    public interface ResultCallback {
        void onConfirm();
    }


    public PopupIconsBindingBase binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.no_buttons_alert_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ConstraintLayout dialogView = view.findViewById(R.id.mainDialogLayout);

        view.setBackgroundColor(getResources().getColor(R.color.transmit_alert_backgroung));

        int title = getArguments().getInt("TITLE_KEY");
        // With 0, the title view keeps the visibility and text it has in the layout.
        if (title != 0) {
            binding.titleView.setText(title);
            binding.titleView.setVisibility(View.VISIBLE);

        }

        binding.firstIcon.setOnClickListener(new ResultAlertFragment.ResultCloseListener());
        getContext();
        binding.firstIcon.setContentDescription(new StringBuilder().append(getString(R.string.conDesc_close)).append(", ").toString());

        int mainImage = getArguments().getInt("MAIN_IMAGE");
        boolean success = getArguments().getBoolean("IS_SUCCESS");
        // The indicator drawable is chosen by IS_SUCCESS only when SHOW_INDICATOR is true;
        // otherwise the second icon is removed from the layout.
        if (getArguments().getBoolean("SHOW_INDICATOR")) {
            binding.secondIcon.setImageResource(success ? R.drawable.transmit_success_indicator : R.drawable.transmit_fail_indicator);
        } else {
            binding.secondIcon.setVisibility(View.GONE);
        }
        binding.fourthIcon.setImageResource(mainImage);
        // newInstance does not write SHOW_HEADER_IMAGE, so with its arguments getBoolean returns
        // false and the third icon keeps its layout visibility.
        if (getArguments().getBoolean("SHOW_HEADER_IMAGE")) {
            binding.thirdIcon.setVisibility(View.VISIBLE);
        }
        // A separate listener instance with the same behaviour, so a tap anywhere on the content
        // also confirms.
        binding.contentLayout.setOnClickListener(new ResultAlertFragment.ResultCloseListener());
    }
}
