/*
 * Handles a successful registration response on the registration activity and chooses its next
 * step. It always hides the progress bar. When the response carries a message, it saves the
 * account menus, stores the response on the activity and branches on the activity's current
 * request step. Before transmit authentication, it either launches that authentication or sends
 * the after-step request directly. After it, it either opens the success screen or cancels and
 * finishes the activity.
 */
package app.oblania.registration;

import android.app.Activity;
import android.content.Intent;

import com.evnenix.FibiApplication;
import com.evnenix.data.OblaniaRegistrationData;
import com.evnenix.ui.finnovest.Registration.OblaniaRegistrationActivity;
import com.evnenix.ui.oblania.success.OblaniaSuccessActivity;

public class RegistrationSuccessRunnable implements Runnable {

  public final OblaniaRegistrationActivity activity;
  public final OblaniaRegistrationData data;

  public RegistrationSuccessRunnable(OblaniaRegistrationActivity activity, OblaniaRegistrationData data) {
    this.activity = activity;
    this.data = data;
  }

  @Override
  public void run() {
    activity.fibiHeader.setProgressBarVisibility(false);

    if (data.getMessage() != null) {
      FibiApplication.instance.getDataRepository().saveAccountMenus(data.getAccountMenusivug());
      activity.registrationData = data;
      // handle steps
      if (activity.requestStep == OblaniaRegistrationActivity.RequestStep.OblaniaRegistrationRequestBeforeTransmitAuth) {
        // Only the exact string "1" starts transmit authentication; null or any other value skips
        // it.
        if (data.getIsNeedTransmitauth() != null && data.getIsNeedTransmitauth().equals("1")) {
          // next step
          activity.launchTransmitAuthIntent();
        } else {
          // skip next step
          activity.sendRegistrationRequest(OblaniaRegistrationActivity.RequestStep.OblaniaRegistrationRequestAfterTransmitAuth);
        }
      } else {
        // transmit auth was last step
          // if the registration status update is "0", show oblania success
          // else, go back to account menu
        if (data.getUpdateRegistrationStatus() != null && data.getUpdateRegistrationStatus().equals("0")) {
          Intent intent = new Intent(activity, OblaniaSuccessActivity.class);
          intent.putExtra("Oblania_Success_Mode", OblaniaSuccessActivity.OblaniaSuccessMode.OblaniaRegistration);
          // The registration mode's code is used as the request code, so the result comes back to
          // the activity with that code.
          activity.startActivityForResult(intent, OblaniaSuccessActivity.OblaniaSuccessMode.OblaniaRegistration.code());
        } else {
          // return to parent activity (account menu)
          activity.setResult(Activity.RESULT_CANCELED);
          activity.finish();
        }
      }
    }
  }
}
