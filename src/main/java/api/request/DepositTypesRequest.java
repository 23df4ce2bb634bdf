/*
 * Sends "getDepositTypes" and delivers to a DepositTypeSelectionFragment held as the listener.
 * Success is posted to the fragment's activity UI thread as a ShowDepositTypesRunnable. An error
 * is written straight to the fragment's header.
 */
package api.request;

import app.network.result.NetworkResult;
import app.deposit.ui.DepositTypeSelectionFragment;
import app.deposit.ShowDepositTypesRunnable;

import com.evnenix.data.DepositTypesData;

public class DepositTypesRequest extends BaseRequest<DepositTypesData> {

    public DepositTypesRequest.DepositTypesListener listener;

    public DepositTypesRequest(DepositTypesRequest.DepositTypesListener listener) {
        super(DepositTypesData.class, "getDepositTypes");
        this.listener = listener;
    }

    @Override
    public void deliverData() {
        if (listener != null) {
            DepositTypesData data = getData();
            // The listener is cast to DepositTypeSelectionFragment, so any other
            // DepositTypesListener throws ClassCastException here and in deliverResult.
            DepositTypeSelectionFragment fragment = (DepositTypeSelectionFragment) listener;
            androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
            // only post the result while the fragment is still attached
            if (activity != null && fragment.isAdded()) {
                activity.runOnUiThread(new ShowDepositTypesRunnable(fragment, data, activity));
            }
        }
    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        if (listener != null)
            ((DepositTypeSelectionFragment) listener).header.setErrorMessage(errorResult);
    }

    /**
     * Empty marker; its implementer must be a DepositTypeSelectionFragment.
     */
    public interface DepositTypesListener {
    }

}
