package api.request;

import androidx.annotation.NonNull;

import app.network.result.NetworkResult;

import com.evnenix.data.OblaniaConfirmationRecommendationData;
import com.evnenix.ui.oblania.OblaniaActivity;

/**
 * Listener must also implement OblaniaActivity.ConfirmRecommendationCallback. This interface is
 * empty, and both delivery methods cast to that callback, so any other listener throws
 * ClassCastException.
 */
public class ActiveRecommendationRequest
    extends BaseRequest<OblaniaConfirmationRecommendationData>
{
	public ActiveRecommendationListener listener;

	public interface ActiveRecommendationListener
	{
	}

	/**
	 * Failure goes to errorLoadingRecommendation. With a null listener the result is dropped.
	 */
	@Override
	public void deliverResult(final NetworkResult result)
	{
		if (this.listener != null)
		{
			((OblaniaActivity.ConfirmRecommendationCallback) this.listener).errorLoadingRecommendation(result);
		}
	}

	@Override
	public void deliverData()
	{
		if (this.listener != null)
		{
			((OblaniaActivity.ConfirmRecommendationCallback) this.listener)
				.recommendationSucceed(this.getData());
		}
	}

	public ActiveRecommendationRequest(@NonNull final ActiveRecommendationListener listener)
	{
		super(OblaniaConfirmationRecommendationData.class,
		      "oblaniaActiveRecommendation"
		);

		this.listener = listener;
	}
}
