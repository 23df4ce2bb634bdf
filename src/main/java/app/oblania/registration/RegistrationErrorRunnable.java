/*
 * Reports a failed registration request on the registration activity. It shows the network result
 * as the header's error message and sets the activity result to RESULT_CANCELED, but does not
 * finish the activity.
 */
package app.oblania.registration;

import android.app.Activity;

import app.network.result.NetworkResult;

import com.evnenix.ui.finnovest.Registration.OblaniaRegistrationActivity;

public class RegistrationErrorRunnable implements Runnable {
  public final OblaniaRegistrationActivity activity;
  public final NetworkResult errorMessage;

  public RegistrationErrorRunnable(OblaniaRegistrationActivity activity, NetworkResult errorMessage) {
    this.activity = activity;
    this.errorMessage = errorMessage;
  }

  @Override
  public void run() {
    activity.fibiHeader.setErrorMessage(errorMessage);
    activity.setResult(Activity.RESULT_CANCELED);
  }
}
