/*
 * Loads BannersData from the getBanners endpoint and reports to the listener given at
 * construction, doing nothing when that field is null.
 */
package api.request;

import androidx.annotation.NonNull;

import app.entrance.BannersViewModel;
import app.network.result.NetworkResult;

import com.evnenix.data.BannersData;

public class BannersRequest
		extends BaseRequest<BannersData>
{
	public BannersListener listener;
	public static String nativeBannerId = "MTF_NATIVE_1002";
	public interface BannersListener
	{
	}

	/**
	 * Both hooks cast the listener to BannersViewModel.BannersLoadCallback, so a listener that
	 * does not implement that callback throws ClassCastException.
	 */
	@Override
	public void deliverResult(final NetworkResult networkResult)
	{
		if (this.listener != null)
		{
			((BannersViewModel.BannersLoadCallback) this.listener)
					.bannersTaskCancelled();
		}
	}

	@Override
	public void deliverData()
	{
		if (this.listener != null)
		{
			final BannersData bannersData = this.getData();

			((BannersViewModel.BannersLoadCallback) this.listener)
					.onBannersLoaded(bannersData);
		}
	}

	public BannersRequest(@NonNull final BannersListener listener)
	{
		super(BannersData.class, "getBanners");
		this.listener = listener;
	}
}
