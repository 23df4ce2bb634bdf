/*
 * Dialog that reports the outcome of a service level submission, using DalraDexData read from its
 * "EXTRA_DATA" argument. setupContent inflates the body into the base dialog's center layout and
 * fills it in either an error form or a success form. Clicking the dialog button finishes the
 * whole activity, and the close button is made invisible.
 */
package app.dalradex.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.BaseDialogFragment;

import com.evnenix.R;
import com.evnenix.data.update_service_level.DalraDexData;

/**
 * Fragment dialog that show the result of submitting the update service level.
 */
public class ResultDialogFragment extends BaseDialogFragment {
    public DalraDexData resultData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultData = (DalraDexData) getArguments().getParcelable("EXTRA_DATA");
    }

    @Override
    public void setupContent() {
        // Either error flag selects the error form: the success text is hidden, the message detail
        // is shown and the X icon is used. With neither flag, the new level is formatted into
        // newDalraDex, the success text is shown and the V icon is used.
        boolean showError = resultData.hasStandardError() || resultData.hasFatalError();

        View customView = layoutInflater.inflate(R.layout.update_service_level_step3_dialog_fragment, centerLayout, true);

        TextView centerText = customView.findViewById(R.id.dalraDexStep3_CenterText);
        ImageView icon = customView.findViewById(R.id.dalraDexStep3_Icon);

        customView.findViewById(R.id.dalraDexStep3_SuccessText)
                .setVisibility(showError ? View.GONE : View.VISIBLE);
        centerText.setText(
                showError ? resultData.getMessageDetail() :
                        getString(R.string.newDalraDex, resultData.getNewLevel())
        );
        icon.setImageDrawable(getResources().getDrawable(
                showError ? R.drawable.alret_circle_x_icon :
                        R.drawable.alret_circle_v_icon
        ));
    }

    @Override
    public void onClick(View view) {
        // Only the view with id dialogButton reacts to clicks.
        if (view.getId() == R.id.dialogButton)
            getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeButton.setVisibility(View.INVISIBLE);
    }
}
