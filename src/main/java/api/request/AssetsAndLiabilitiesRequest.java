/*
 * Fetches assets and liabilities data and hands it to LiabilitiesAndAssetsActivity through its
 * LiabilitiesCallback. An error is passed to the activity's setErrorMessage. On success the loader
 * is hidden on the UI thread, and a LiabilitiesFragment built from the data is added to the
 * activity's current screen layout.
 */
package api.request;

import app.network.result.NetworkResult;
import app.core.ui.liabilities.HideLoaderRunnable;
import app.core.ui.liabilities.LiabilitiesFragment;
import androidx.fragment.app.FragmentTransaction;
import com.evnenix.R;
import com.evnenix.data.LiabilitiesAndAssetsData;
import com.evnenix.ui.liabilities_and_assets.LiabilitiesAndAssetsActivity;

public class AssetsAndLiabilitiesRequest extends BaseRequest<LiabilitiesAndAssetsData> {
    /**
     * Marker interface; the listener must be a LiabilitiesAndAssetsActivity.LiabilitiesCallback or
     * both delivery methods throw ClassCastException, and a null listener makes them no-ops.
     */
    public interface Listener {}

    public Listener listener;

    public AssetsAndLiabilitiesRequest(Listener listener) {
        super(LiabilitiesAndAssetsData.class, "getAssetsAndLiabilities");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult networkResult) {
        if (listener != null) {
            LiabilitiesAndAssetsActivity.LiabilitiesCallback callback = (LiabilitiesAndAssetsActivity.LiabilitiesCallback)listener;
            callback.activity.setErrorMessage(networkResult);
        }
    }

    @Override
    public void deliverData() {
        if (listener != null) {
            LiabilitiesAndAssetsData data = getData();
            LiabilitiesAndAssetsActivity.LiabilitiesCallback callback = (LiabilitiesAndAssetsActivity.LiabilitiesCallback)listener;
            callback.activity.runOnUiThread(new HideLoaderRunnable(callback));
            // places the liabilities screen into the current screen layout
            FragmentTransaction ft = callback.activity.getSupportFragmentManager().beginTransaction();
            ft.add(R.id.currentScreenLayout, LiabilitiesFragment.newInstance(data), null);
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, at the cost that the change can be lost when that state is restored.
            ft.commitAllowingStateLoss();

        }
    }
}
