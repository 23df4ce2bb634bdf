/*
 * Cancels a contact transfer and updates TransferToContactMainActivity through its
 * CancelTransferCallback, which the listener must be or the casts throw ClassCastException. A
 * failure is shown in the activity's header. Success rewinds the back stack and opens the history
 * view.
 */
package api.request;

import app.databinding.BaseFibiActivity;
import app.network.result.NetworkResult;
import com.evnenix.data.P2pCancelData;
import com.evnenix.ui.transfer_to_contact.TransferToContactMainActivity;

public class P2pCancelRequest extends BaseRequest<P2pCancelData> {
    public interface Listener {}

    public Listener listener;

    public P2pCancelRequest(Listener listener) {
        super(P2pCancelData.class, "P2PCancel");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult networkResult) {
        if (listener != null) {
            BaseFibiActivity activity = ((TransferToContactMainActivity.CancelTransferCallback)listener).activity;
            activity.fibiHeader.setErrorMessage(networkResult);
        }
    }

    @Override
    public void deliverData() {
        if (listener != null) {
            P2pCancelData data = getData();
            ((TransferToContactMainActivity.CancelTransferCallback)listener).activity.getSupportFragmentManager().popBackStack("TransferToContactHistoryFragmentTag", 0);
            ((TransferToContactMainActivity.CancelTransferCallback)listener).activity.getSupportFragmentManager().popBackStack();
            ((TransferToContactMainActivity.CancelTransferCallback)listener).activity.historyClick();
        }
    }
}
