/*
 * Handles the continue button on the terms screen. When the activity's service level data needs
 * authentication, it shows the header progress bar and starts TransmitSecondAuthenticationActivity
 * for a result with request code 21. That launch passes a journey id, the authentication timestamp
 * and a screen type as extras. Otherwise it submits the service level at once.
 */
package app.dalradex.screens;

import android.content.Intent;
import android.view.View;

import com.evnenix.ui.update_service_level.DalraDexMainActivity;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

public class TermsContinueClickListener implements View.OnClickListener {
    public final TermsFragment fragment;

    public TermsContinueClickListener(TermsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DalraDexMainActivity.ConfirmFragmentListener listener =
                (DalraDexMainActivity.ConfirmFragmentListener) fragment.callback;

        if (listener.activity.serviceLevelData.isNeedAuth()) {
            listener.activity.fibiHeader.setProgressBarVisibility(true);
            listener.activity.serviceLevelData.getAutTimestamp();

            Intent intent = new Intent(listener.activity, TransmitSecondAuthenticationActivity.class);
            intent.putExtra("JORNEY_ID", "DalraDex");
            intent.putExtra("TIME_STAMP", listener.activity.serviceLevelData.getAutTimestamp());
            intent.putExtra("SCREEN_TYPE",
                    "TransmitAuthFull"
            );
            // Android delivers the outcome to the activity's onActivityResult with request code
            // 21.
            listener.activity.startActivityForResult(intent, 21);
        } else DalraDexMainActivity.submitServiceLevelFor(listener.activity);
    }
}
