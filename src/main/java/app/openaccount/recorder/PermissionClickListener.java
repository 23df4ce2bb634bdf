/*
 * Record button handler that only asks for the microphone and storage permissions. The fragment's
 * permission result callback then starts or stops the take.
 */
package app.openaccount.recorder;

import android.view.View;

public class PermissionClickListener implements View.OnClickListener {
    public final OpenAccountRecorderFragment owner;

    public PermissionClickListener(OpenAccountRecorderFragment openAccountRecorderFragment) {
        owner = openAccountRecorderFragment;
    }

    @Override
    public void onClick(View v) {
                      OpenAccountRecorderFragment.requestAudioPermission(owner);
    }
}
