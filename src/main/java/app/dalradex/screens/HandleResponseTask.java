/*
 * Runnable that routes a submit result. A successful NetworkResult passes its payload to the
 * owner's showServiceLevelResult. A failed one goes to the activity header as an error message,
 * and the header's back button is turned off.
 */
package app.dalradex.screens;

import com.evnenix.data.update_service_level.DalraDexData;
import com.evnenix.ui.update_service_level.DalraDexMainActivity;

import app.network.result.NetworkResult;

public class HandleResponseTask implements Runnable {
    public final DalraDexMainActivity.SubmitResultCallback owner;
    public final NetworkResult response;

    public HandleResponseTask(DalraDexMainActivity.SubmitResultCallback owner, NetworkResult response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // On success the payload must be DalraDexData, or the cast throws.
        if (this.response.isSuccess())
            owner.showServiceLevelResult((DalraDexData) this.response.response);
        else {
            owner.activity.fibiHeader.setErrorMessage(this.response);
            owner.activity.fibiHeader.setIsBackButton(false);
        }
    }
}
