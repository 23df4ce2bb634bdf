/*
 * Fetches AdData for one screen placement and reports to an AdListener. The caller passes a
 * listener to the constructor, then calls setPlacement and, if needed, setMessageCode, which write
 * into the RequestParams map from getRequestParams. The two overridden delivery hooks send
 * getData() to onSuccess or the NetworkResult to onError, and do nothing when the listener is
 * null.
 */
package api.request;

import android.os.Build;

import androidx.annotation.NonNull;

import app.network.result.NetworkResult;

import app.http.client.params.RequestParams;

import com.evnenix.data.AdData;

public class AdRequest
		extends BaseRequest<AdData>
{
	/**
	 * Each placement holds the code that setPlacement sends as ezorCode.
	 */
	public enum AdPlacement
	{
		HOME_TEASER("1010"),
		HOME_POPUP("1011"),
		HOME_MIDDLE("1012"),
		HOME_BOTTOM("1013"),
		CREDIT_CARDS_EMPTY_WORLD("1014"),
		DEPOSITS_EMPTY_WORLD("1015"),
		FOREIGN_EMPTY_WORLD("1016"),
		LOANS_EMPTY_WORLD("1017"),;

		public String assiciatedCode;

		AdPlacement(final String associatedCode)
		{
			this.assiciatedCode = associatedCode;
		}
	}

	public AdListener listener;

	public interface AdListener
	{
		void onSuccess(final AdData AdData);

		void onError(final NetworkResult error);
	}

	/**
	 * Calling this again replaces all four entries, because put overwrites an existing key.
	 */
	public void setPlacement(final AdPlacement adPlacement)
	{
		final RequestParams requestParams = this.getRequestParams();

		requestParams.values.put("ezorCode", adPlacement.assiciatedCode);
		requestParams.values.put("appVer", "6.0.23");
		requestParams.values.put("osVer", Build.VERSION.RELEASE);
		requestParams.values.put("device", "android");
	}

	public void setMessageCode(@NonNull final String messageCode)
	{
		this.getRequestParams().values.put("message_code", messageCode);
	}

	public AdRequest(@NonNull final AdListener listener)
	{
		super(AdData.class, "getYozmaBanner");

		this.listener = listener;
	}

	@Override
	public void deliverResult(final NetworkResult result)
	{
		if (this.listener != null)
		{
			this.listener.onError(result);
		}
	}

	@Override
	public void deliverData()
	{
		final AdData adData = this.getData();

		if (this.listener != null)
		{
			this.listener.onSuccess(adData);
		}
	}
}
