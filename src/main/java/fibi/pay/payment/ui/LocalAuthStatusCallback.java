package fibi.pay.payment.ui;

import android.content.Intent;
import android.os.Build;

import com.evnenix.R;
import com.evnenix.ui.fibi_pay.payment.FibiHceTransactionListener;
import com.evnenix.ui.fibi_pay.payment.FibiPaymentActivity;

import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.AsyncRequestCode;
import fr.welvivik.sdk.Wallet;
import fr.welvivik.sdk.WalletManagerCallback;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethodType;
import fr.welvivik.sdk.authentication.CustomerCredentialsRequiredReason;
import fr.welvivik.sdk.authentication.LocalAuthenticationErrorReason;

public class LocalAuthStatusCallback implements WalletManagerCallback {
    public final FibiHceTransactionListener listener;

    public LocalAuthStatusCallback(FibiHceTransactionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAsyncRequestError(AsyncRequestCode asyncRequestCode, WelvivikError welvivikError, Object o) {

    }

    @Override
    public void onAsyncRequestSuccess(AsyncRequestCode asyncRequestCode, Object o) {

    }

    @Override
    public void onConnectionError(WelvivikError welvivikError, Object o) {

    }

    @Override
    public void onConnectionSuccess(Wallet wallet, Object o) {
        listener.isWalletManagerConnected = true;
    }

    @Override
    public void onCredentialsRequired(CustomerCredentialsRequiredReason customerCredentialsRequiredReason, WelvivikError welvivikError, Object o) {

    }

    @Override
    public void onLocalAuthenticationError(CustomerAuthenticationMethodType customerAuthenticationMethodType, LocalAuthenticationErrorReason localAuthenticationErrorReason, String s, Object o) {
        final Intent finishActivityIntent = new Intent()
                .putExtra("PAYMENT_STATUS", 4);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && !listener.isForegrounded()) {
            listener.setNotificationWithIntent(finishActivityIntent,
                    listener.context.getString(R.string.fibi_pay_notification_text));
        } else {
            FibiPaymentActivity.launch(listener.context,
                    finishActivityIntent);
        }
    }

    @Override
    public void onLocalAuthenticationSuccess(CustomerAuthenticationMethodType customerAuthenticationMethodType, Object o) {
        final Intent finishActivityIntent = new Intent()
                .putExtra("PAYMENT_STATUS", 3);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && !listener.isForegrounded()) {
            listener.setNotificationWithIntent(finishActivityIntent,
                    listener.context.getString(R.string.fibi_pay_notification_text));
        } else {
            FibiPaymentActivity.launch(listener.context,
                    finishActivityIntent);
        }
    }

    @Override
    public void onProvisioningRequired(Object o) {

    }
}
