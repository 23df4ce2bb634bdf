/*
 * A deferred UI action: it keeps a RegistrationCallback and a NetworkResult, and when run it
 * passes the result to setErrorMessage on the callback's activity.
 */
package app.oblania.recommend;

import com.evnenix.ui.finnovest.OblaniaMainActivity;

import app.network.result.NetworkResult;

public class MainErrorMessageRunner implements Runnable {

	public final OblaniaMainActivity.RegistrationCallback owner;
	public final NetworkResult errorMessage;

	public MainErrorMessageRunner(OblaniaMainActivity.RegistrationCallback owner, final NetworkResult errorMessage) {
		this.owner = owner;
		this.errorMessage = errorMessage;
	}

	@Override
	public void run() {
		owner.activity.setErrorMessage(errorMessage);
	}
}
