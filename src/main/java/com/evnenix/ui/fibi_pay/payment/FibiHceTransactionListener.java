/*
 * Handles the wallet SDK's contactless (HCE) payment events. At transaction start it opens a new
 * WalletManager connection; when credentials are needed it prompts the customer with a builder
 * chosen by the first allowed method; on completion or error it packs the result into Intent
 * extras for FibiPaymentActivity. A result is shown by launching that activity directly below
 * Android Q or while the app is foreground or visible, and otherwise by posting a notification
 * that opens it. The Context from the latest callback is kept in a field that the notification
 * helpers read. cancelTransaction and setCredentials act only when a manager exists and is marked
 * connected.
 */
package com.evnenix.ui.fibi_pay.payment;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.evnenix.R;

import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.WelvivikErrorCode;
import fr.welvivik.sdk.WalletManager;
import fr.welvivik.sdk.WalletManagerCallback;
import fr.welvivik.sdk.authentication.CustomerAuthenticationCredentials;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethod;
import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationPromptBuilder;
import fr.welvivik.sdk.authentication.prompt.CustomerConsentPromptBuilder;
import fr.welvivik.sdk.authentication.prompt.DeviceBiometricCustomerAuthenticationPromptBuilder;
import fr.welvivik.sdk.authentication.prompt.PinCustomerAuthenticationPromptBuilder;
import fr.welvivik.sdk.authentication.prompt.ScreenUnlockCustomerAuthenticationPromptBuilder;
import fr.welvivik.sdk.exception.WalletValidationException;
import fr.welvivik.sdk.transaction.hce.HceTransaction;
import fr.welvivik.sdk.transaction.hce.HceTransactionListener;

import java.text.NumberFormat;
import java.util.Date;
import java.util.List;

public class FibiHceTransactionListener extends HceTransactionListener {

    /**
     * Extra keys and status values for Intents sent to FibiPaymentActivity; within this class only
     * PAYMENT_STATUS_START and PAYMENT_STATUS_DONE are written under PAYMENT_STATUS.
     */
    public static final String AUTHENTICATION_METHOD_LIST = "AUTHENTICATION_METHOD_LIST";
    public static final String CHECKOUT_DECLINED_REASON = "CHECKOUT_DECLINED_REASON";
    public static final String CHECKOUT_UNKNOWN_REASON_CODE = "CHECKOUT_UNKNOWN_REASON_CODE";
    public static final int DEVICE_UNLOCK = 1;
    public static final String DISPLAY_PAYMENT = "DISPLAY_PAYMENT";
    /**
     * Serves as both the notify() id and the PendingIntent request code. Each new payment
     * notification therefore replaces the previous one, and with FLAG_UPDATE_CURRENT the shared
     * PendingIntent carries the newest extras.
     */
    public static final int FIBI_PAY_PAYMENT_NOTIFICATION_ID = 11;
    public static final String PAYMENT_ALLOWED_EMV_APPS = "PAYMENT_ALLOWED_EMV_APP";
    public static final String PAYMENT_AMOUNT = "PAYMENT_AMOUNT";
    public static final String PAYMENT_CURRENCY = "PAYMENT_CURRENCY";
    public static final String PAYMENT_ERROR = "PAYMENT_ERROR";
    public static final String PAYMENT_ERROR_CODE = "PAYMENT_ERROR_CODE";
    public static final String PAYMENT_ERROR_CODE_TYPE = "PAYMENT_ERROR_CODE_TYPE";
    public static final String PAYMENT_ERROR_STRING = "PAYMENT_ERROR_STRING";
    public static final String PAYMENT_LAST_DIGITS = "PAYMENT_MERCHANT_NAME";
    public static final String PAYMENT_MERCHANT_LOGO_URL = "PAYMENT_MERCHANT_LOGO_URL";
    public static final String PAYMENT_MODE_CHECKOUT = "PAYMENT_MODE_CHECKOUT";
    public static final String PAYMENT_STATUS = "PAYMENT_STATUS";
    public static final int PAYMENT_STATUS_AUTHENTICATION_NOT_SET = 4;
    public static final int PAYMENT_STATUS_AUTHENTICATION_REQUIRED = 2;
    public static final int PAYMENT_STATUS_AUTHENTICATION_SET = 3;
    public static final int PAYMENT_STATUS_CHECKOUT_UNKNOWN = 4;
    public static final int PAYMENT_STATUS_DONE = 1;
    public static final int PAYMENT_STATUS_START = 0;
    public static final String TAG = "HceTransactionListener";
    public static final String TRANSACTION_TYPE = "TRANSACTION_TYPE";
    public static final String TRANSACTION_TYPE_CHECKOUT = "checkout";

    /**
     * Overwritten by onTransactionStart, onCredentialsRequired and onTransactionError;
     * setNotificationWithIntent, assignToChannel and getCurrentStrTime read it.
     */
    public Context context;
    /**
     * Reset to false before every connect(); cancelTransaction and setCredentials do nothing
     * unless it is true.
     */
    public boolean isWalletManagerConnected;
    public NotificationManager notificationsManager;

    public WalletManager walletManager;
    /**
     * A single callback instance, bound to this listener, is handed to every WalletManager created
     * in onTransactionStart.
     */
    public final WalletManagerCallback walletManagerCallback = new WalletConnectionCallback(this);


    /**
     * Points the intent at FibiPaymentActivity and posts it as notification
     * FIBI_PAY_PAYMENT_NOTIFICATION_ID. The collapsed and expanded custom layouts both show msg
     * and the current time, and tapping the notification fires the intent through a
     * TaskStackBuilder PendingIntent.
     */
    public final void setNotificationWithIntent(final Intent intent, final String msg) {
        intent.setComponent(new ComponentName(context.getApplicationContext(), FibiPaymentActivity.class));

        // NEW_TASK is needed because the activity is started from outside an Activity context;
        // SINGLE_TOP lets an instance already on top receive the new extras.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Must be assigned before assignToChannel runs below, because that method calls
        // createNotificationChannel on this field.
        notificationsManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        final TaskStackBuilder stackBuilder = TaskStackBuilder.create(context.getApplicationContext());
        stackBuilder.addNextIntent(intent);
        final PendingIntent pendingIntentFinal = stackBuilder.getPendingIntent(FIBI_PAY_PAYMENT_NOTIFICATION_ID, PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews mBigContentView = new RemoteViews(context.getPackageName(), R.layout.customnotification);
        RemoteViews mContentView = new RemoteViews(context.getPackageName(), R.layout.customnotificationsmall);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id));

        mBuilder.setSmallIcon(R.drawable.android_notification_icon);
        mBuilder.setContentTitle(context.getResources().getString(R.string.app_name));

        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(pendingIntentFinal);
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        mBuilder.setContent(mContentView);
        // Notification channels exist only from Android O (API 26). The channel whose id the
        // builder names is created before the notification is posted; if a channel with that id
        // already exists, it is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            assignToChannel();
        }

        Notification notif = mBuilder.build();
        notif.flags |= Notification.FLAG_SHOW_LIGHTS;
        notif.bigContentView = mBigContentView;

        // Both RemoteViews get the same icon, message and hour, and are filled before notify()
        // posts the notification.
        final String hour = getCurrentStrTime();
        mContentView.setImageViewResource(R.id.imagenotileft, R.drawable.ic_launcher);
        mContentView.setTextViewText(R.id.msgtxt, msg);
        mContentView.setTextViewText(R.id.msghour, hour);

        mBigContentView.setImageViewResource(R.id.imagenotileft, R.drawable.ic_launcher);
        mBigContentView.setTextViewText(R.id.msgtxt, msg);
        mBigContentView.setTextViewText(R.id.msghour, hour);
        notificationsManager.notify(FIBI_PAY_PAYMENT_NOTIFICATION_ID, notif);
    }

    /**
     * Creates a high-importance channel named after the app, under the same id the builder in
     * setNotificationWithIntent uses; notificationsManager must already be set.
     */
    private void assignToChannel() {
        String channelId = context.getString(R.string.default_notification_channel_id);
        CharSequence channelName = context.getString(R.string.app_name);
        int importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
        notificationsManager.createNotificationChannel(notificationChannel);
    }

    //PUBLIC METHODS

    // Cancel actual NFC transaction
    public final void cancelTransaction() {
        // Skipped when there is no manager or it is not marked connected. A
        // WalletValidationException is printed and swallowed, so callers get no failure signal.
        try {
            if (walletManager != null && isWalletManagerConnected) {
                walletManager.cancelOngoingTransaction();
            }
        } catch (WalletValidationException e) {
            e.printStackTrace();
        }
    }

    //Returns current system time as String object
    private String getCurrentStrTime() {
        // Follows the device's 12/24-hour setting: 14:05 gives "14:05" in 24-hour mode and "2:05
        // PM" in 12-hour mode with an English locale.
        java.text.DateFormat dateFormat = DateFormat.getTimeFormat(context);
        return dateFormat.format(new Date());
    }

    private int getPaymentTextError(WelvivikErrorCode errorCode) {
        String message = "getPaymentTextError() -  WelvivikErrorCode: " + errorCode;

        // The mapping depends on the declaration order of WelvivikErrorCode. Ordinals 4 and 5 give
        // the internal error title; every other code gives the general error.
        int ordinal = errorCode.ordinal();
        return ordinal != 0 && (ordinal == 4 || ordinal == 5) ? R.string.fibi_pay_wallet_internal_error_title
                : R.string.fibi_pay_wallet_payment_general_error;
    }

    // Set Credentials Callback to WalletManager
    public final void setCredentials(CustomerAuthenticationCredentials credentials) {
        // Uses the same connected-manager condition as cancelTransaction; a validation failure is
        // printed and dropped.
        try {
            if (walletManager != null && isWalletManagerConnected) {
                walletManager.setCustomerCredentialsForTransaction(credentials);
            }
        } catch (WalletValidationException e) {
            e.printStackTrace();
        }
    }


    // Check if app is in foreground
    public boolean isForegrounded() {
        // getMyMemoryState fills in this process's importance, and a visible but unfocused process
        // also counts as foregrounded.
        final ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);

        return appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }


    //** Welvivik code */

    // transaction active
    @Override
    public void onTransactionStart(Context context) {
        this.context = context;

        final KeyguardManager myKM = (KeyguardManager) this.context.getSystemService(Context.KEYGUARD_SERVICE);
        // On a locked device the payment screen appears at once with PAYMENT_STATUS_START; on an
        // unlocked one only the connection below is made.
        if (myKM.inKeyguardRestrictedInputMode()) {
            final Intent intent = new Intent();
            intent.putExtra(PAYMENT_STATUS, PAYMENT_STATUS_START);
            // Android 10 (Q) and later restrict activity starts from the background, so from Q on
            // a background app posts a notification instead. The same test recurs in
            // onTransactionDone and onTransactionError.
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) || isForegrounded()) {
                FibiPaymentActivity.launch(context, intent);
            } else {
                setNotificationWithIntent(intent, context.getString(R.string.fibi_pay_notification_text));
            }
            try {
                // Each transaction start replaces walletManager with a fresh instance and clears
                // the connected flag first, so cancel and credential calls wait until the new
                // connection is marked connected.
                isWalletManagerConnected = false;
                walletManager = new WalletManager(context, walletManagerCallback, null);
                walletManager.connect();
            } catch (WalletValidationException e) {
                e.printStackTrace();
            }
        } else {
            try {
                isWalletManagerConnected = false;
                walletManager = new WalletManager(context, walletManagerCallback, null);
                walletManager.connect();
            } catch (WalletValidationException e) {
                e.printStackTrace();
            }
        }
    }

    // credential required
    @Override
    public void onCredentialsRequired(Context context, List<CustomerAuthenticationMethod> allowedCustomerAuthenticationMethods, final HceTransaction transaction) {
        this.context = context;
        try {
            String message = "onCustomerCredentialsRequired() - transaction: " + transaction;
            // Only the first allowed method is used; an empty list makes get(0) throw
            // IndexOutOfBoundsException, which the WalletValidationException catch does not
            // handle.
            final CustomerAuthenticationMethod customerAuthenticationMethod = allowedCustomerAuthenticationMethods.get(0);

            // Currency formatted amount
            final NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance();
            currencyFormatter.setCurrency(transaction.getCurrency());
            final String formattedAmount = currencyFormatter.format(transaction.getAmount());

            final CustomerAuthenticationPromptBuilder customerAuthenticationPromptBuilder;
            // Chosen by the method type's ordinal: 0 gives a PIN builder, 1 device biometric, 2
            // screen unlock and 3 consent. Any other ordinal throws a RuntimeException that
            // escapes this callback.
            switch (customerAuthenticationMethod.getType().ordinal()) {
                case 0:
                    customerAuthenticationPromptBuilder = new PinCustomerAuthenticationPromptBuilder()
                            .setTitle(formattedAmount)
                            .setSubtitle("");
                    break;

                case 1:
                    customerAuthenticationPromptBuilder = new DeviceBiometricCustomerAuthenticationPromptBuilder()
                            .setTitle(formattedAmount)
                            .setSubtitle("");
                    break;

                case 2:
                    customerAuthenticationPromptBuilder = new ScreenUnlockCustomerAuthenticationPromptBuilder()
                            .setTitle(formattedAmount)
                            .setSubtitle("");
                    break;

                case 3:
                    customerAuthenticationPromptBuilder = new CustomerConsentPromptBuilder()
                            .setTitle(formattedAmount)
                            .setSubtitle("");
                    break;
                default:
                    throw new RuntimeException("unsupported customer authentication method");
            }

            // The customer's answer goes to an AuthPromptCallback bound to this listener.
            customerAuthenticationMethod.promptCustomer(context, customerAuthenticationPromptBuilder.build(), new AuthPromptCallback(this));
        } catch (WalletValidationException e) {
            e.printStackTrace();
        }
    }

    // transaction success
    @Override
    public void onTransactionDone(Context context, final HceTransaction transaction) {

        String message = "onTransactionDone() - transaction: " + transaction;

        transaction.getTransactionType();
        final Intent intent = new Intent();
        // The extras carry status DONE, the amount as a double, the currency, the transaction
        // type, and the card's last digits under the key held by PAYMENT_LAST_DIGITS.
        intent.putExtra(PAYMENT_STATUS, PAYMENT_STATUS_DONE);
        intent.putExtra(PAYMENT_AMOUNT, transaction.getAmount().doubleValue());
        intent.putExtra(PAYMENT_CURRENCY, transaction.getCurrency());
        intent.putExtra(TRANSACTION_TYPE, transaction.getTransactionType());
        intent.putExtra(PAYMENT_LAST_DIGITS, transaction.getCardLastDigits());

        // This callback does not store its context, so the notification path reads the context
        // field set by an earlier callback.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) || isForegrounded()) {
            FibiPaymentActivity.launch(context, intent);
        } else {
            setNotificationWithIntent(intent, context.getString(R.string.fibi_pay_notification_text));
        }
    }

    // error
    @Override
    public void onTransactionError(Context context, WelvivikError error) {
        String message = "onTransactionError() -  error: " + error.toString();
        this.context = context;

        // Activation-required errors are not reported
        if (error.getCode() == WelvivikErrorCode.ActivationRequired) {
            return;
        }

        // The error intent has no PAYMENT_STATUS extra. It holds the error code's name and the
        // full error text, then follows the same launch-or-notify rule.
        final Intent intent = new Intent();
        intent.putExtra(PAYMENT_ERROR_CODE_TYPE, error.getCode().toString());
        intent.putExtra(PAYMENT_ERROR_STRING, error.toString());
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) || isForegrounded()) {
            FibiPaymentActivity.launch(context, intent);
        } else {
            setNotificationWithIntent(intent, context.getString(R.string.fibi_pay_notification_text));
        }
    }
}
