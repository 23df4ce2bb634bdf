/*
 * A deferred UI action: it keeps a StatusCallback and a NetworkResult, and when run it hands the
 * result to setErrorMessage on the callback's activity.
 */
package app.oblania.recommend;

import com.evnenix.ui.finnovest.OblaniaMainActivity;

import app.network.result.NetworkResult;

public class StatusErrorMessageRunner implements Runnable {

	public final OblaniaMainActivity.StatusCallback owner;
	public final NetworkResult errorMessage;

	public StatusErrorMessageRunner(OblaniaMainActivity.StatusCallback owner, final NetworkResult errorMessage) {
		this.owner = owner;
		this.errorMessage = errorMessage;
	}

	@Override
	public void run() {
		owner.activity.setErrorMessage(errorMessage);
	}
}
