/*
 * Sends a changePassword call and passes the outcome to
 * ChangePasswordFragment.PasswordChangeCallbacks: a failed NetworkResult goes to its
 * deliverResult, and the parsed ChangedPasswordData goes to onPasswordChanged.
 */
package api.request;

import app.network.result.NetworkResult;
import ui.changepassword.ChangePasswordFragment;
import com.evnenix.data.ChangedPasswordData;

public class ChangePasswordRequest extends BaseRequest<ChangedPasswordData>{
    /**
     * Marker interface. The listener must be a ChangePasswordFragment.PasswordChangeCallbacks, which gets
     * both outcomes, or the casts throw ClassCastException.
     */
    public interface Listener {}

    public ChangePasswordRequest.Listener listener;



    public ChangePasswordRequest(ChangePasswordRequest.Listener listener) {
        super(ChangedPasswordData.class, "changePassword");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult pResult) {
        if (listener != null) ((ChangePasswordFragment.PasswordChangeCallbacks)listener).deliverResult(pResult);
    }

    @Override
    public void deliverData() {
        // The data is read before the listener check, so getData runs even when no callback will
        // receive the result.
        ChangedPasswordData data = getData();

        if (listener != null) ((ChangePasswordFragment.PasswordChangeCallbacks)listener).onPasswordChanged(data);
    }
}
