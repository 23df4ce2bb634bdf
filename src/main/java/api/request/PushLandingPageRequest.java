/*
 * Loads landing page data into LandingFragment through its LandingRequestCallback, which the
 * listener must be or the casts throw ClassCastException. Both outcomes reach the UI only while
 * the fragment is added, through runOnUiThread on its activity.
 */
package api.request;

import app.network.result.NetworkResult;
import c.f.e.landing.LandingBodyUpdater;
import c.f.e.landing.LandingFragment;
import c.f.e.landing.LandingUiUpdater;
import com.evnenix.data.LandingData;

public class PushLandingPageRequest extends BaseRequest<LandingData> {
    public interface Listener {}

    public Listener listener;

    public PushLandingPageRequest(Listener listener) {
        super(LandingData.class, "getPushLandingPage");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult networkResult) {
        if (listener != null) {
            LandingFragment.LandingRequestCallback callback = (LandingFragment.LandingRequestCallback)listener;
            if (callback.getFragment().isAdded()) {
                callback.getFragment().getActivity().runOnUiThread(new LandingBodyUpdater(callback, networkResult));
            }
        }
    }

    @Override
    public void deliverData() {
        if (listener != null) {
            LandingData data = getData();
            LandingFragment.LandingRequestCallback callback = (LandingFragment.LandingRequestCallback)listener;

            // The data is stored on the fragment before the isAdded check, so it is kept even when
            // the UI update below is skipped.
            LandingFragment.setData(callback.getFragment(), data);
            if (callback.getFragment().isAdded()) {
                callback.getFragment().getActivity().runOnUiThread(new LandingUiUpdater(callback));
            }
        }
    }
}
