/*
 * Loads OpenAppealsData and passes it to the listener, which is cast to
 * BaseWorldActivity.OpenAppealsCallback.
 */
package api.request;

import androidx.annotation.NonNull;

import app.network.result.NetworkResult;
import app.ui.base.BaseWorldActivity;

import com.evnenix.data.OpenAppealsData;

public class OpenAppealsRequest
		extends BaseRequest<OpenAppealsData>
{
	public OpenAppealsListener listener;

	public interface OpenAppealsListener
	{
	}

	/**
	 * A failure clears the open appeals through resetOpenAppeals, and the error itself is not
	 * passed on.
	 */
	@Override
	public void deliverResult(final NetworkResult result)
	{
		if (this.listener != null)
		{
			((BaseWorldActivity.OpenAppealsCallback) this.listener).resetOpenAppeals();
		}
	}

	@Override
	public void deliverData()
	{
		if (this.listener != null)
		{
			((BaseWorldActivity.OpenAppealsCallback) this.listener)
					.onOpenAppealsLoaded(this.getData());
		}
	}

	public OpenAppealsRequest(@NonNull final OpenAppealsListener listener)
	{
		super(OpenAppealsData.class,
		      "getWizdivurOpenAppeals"
		);

		this.listener = listener;
	}
}
