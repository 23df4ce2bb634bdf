/*
 * A deferred UI action: it keeps a ConfirmRecommendationCallback and a NetworkResult, and when run
 * it shows that result as an error in the header of the callback's activity.
 */
package app.oblania.recommend;

import com.evnenix.ui.oblania.OblaniaActivity;

import app.network.result.NetworkResult;

public class ErrorMessageRunner implements Runnable {

	public final OblaniaActivity.ConfirmRecommendationCallback owner;
	public final NetworkResult errorMessage;

	public ErrorMessageRunner(OblaniaActivity.ConfirmRecommendationCallback owner, final NetworkResult errorMessage) {
		this.owner = owner;
		this.errorMessage = errorMessage;
	}

	@Override
	public void run() {
		// The header is looked up from the activity at run time, not at construction.
		OblaniaActivity.getFibiHeader(owner.activity).setErrorMessage(errorMessage);
	}
}
