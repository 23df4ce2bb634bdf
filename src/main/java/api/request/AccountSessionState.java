package api.request;

import android.content.Intent;

import com.evnenix.FibiApplication;

/**
 * What the app does when the server answers that the session is no longer valid.
 */
public class AccountSessionState {

    /**
     * Opens the "auto network disconnect" dialog screen, whose OK logs out and goes back to login.
     */
    public static void handleAutoDisconnect() {
        Intent intent = new Intent();
        intent.setClassName(FibiApplication.instance, "com.evnenix.ui.shared.NativeDialogActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FibiApplication.instance.startActivity(intent);
    }
}
