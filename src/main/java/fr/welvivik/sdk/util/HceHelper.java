package fr.welvivik.sdk.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import fr.welvivik.exposed.WelvivikHostApduService;

import app.payment.mapping.WalletController;
import app.json.DeviceInfo;
import app.error.ApplicationHolder;
import app.components.ComponentToggler;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper providing useful functions and listeners to manipulate state of HCE on the device.
 */
public final class HceHelper {

    public static final String TAG = "HceHelper";

    public static final String NFC_STATUS_BROADCAST_ACTION = "android.nfc.action.ADAPTER_STATE_CHANGED";

    public static final List<NfcStatusListener> NFC_STATUS_LISTENERS = new ArrayList<>();

    public static final BroadcastReceiver NFC_STATUS_BROADCAST_RECEIVER = new BroadcastReceiver() {

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (!NFC_STATUS_BROADCAST_ACTION.equals(intent.getAction())) {
                return;
            }

            if (NFC_STATUS_LISTENERS.size() == 0) {
                context.unregisterReceiver(NFC_STATUS_BROADCAST_RECEIVER);
                return;
            }

            int state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, 0);
            switch (state) {
                case 0:
                case 2:
                    break;
                case 1:
                    for (NfcStatusListener nfcStatusListener : NFC_STATUS_LISTENERS) {
                        if (nfcStatusListener == null) {
                            continue;
                        }

                        nfcStatusListener.onNfcDeactivated();
                    }
                    break;
                case 3:
                    for (NfcStatusListener nfcStatusListener : NFC_STATUS_LISTENERS) {
                        if (nfcStatusListener == null) {
                            continue;
                        }

                        nfcStatusListener.onNfcActivated();
                    }
                    break;
            }
        }
    };

    /**
     * Disables Android Service providing HCE in the SDK.
     *
     * @param context Activity context to access Android package's components.
     */
    public static void disableHceService(Context context) {
        ApplicationHolder applicationHolder = ApplicationHolder.INSTANCE;
        // Keeps ComponentToggler's counters in step.
        ComponentToggler.flowState = (ComponentToggler.flowCounter + 75) % 128;

        Class hceServiceClass = applicationHolder.getComponentClass();
        if (hceServiceClass == null) {
            ComponentToggler.flowState = (ComponentToggler.flowCounter + 55) % 128;
            return;
        }

        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, hceServiceClass), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        ComponentToggler.flowCounter = (ComponentToggler.flowState + 19) % 128;
    }

    /**
     * Enables Android Service providing HCE in the SDK.
     *
     * @param context Activity context to access Android package's components.
     */
    public static void enableHceService(Context context) {
        ApplicationHolder cApplicationHolder = ApplicationHolder.INSTANCE;
        // Keeps ComponentToggler's counters in step.
        ComponentToggler.flowState = (ComponentToggler.flowCounter + 23) % 128;

        Class hceServiceClass = cApplicationHolder.getComponentClass();
        if (hceServiceClass == null) {
            ComponentToggler.flowState = (ComponentToggler.flowCounter + 41) % 128;
            return;
        }

        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, hceServiceClass), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        ComponentToggler.flowState = (ComponentToggler.flowCounter + 35) % 128;
    }

    /**
     * Check if NFC hardware is present and enabled on the device.
     *
     * @param context Android context.
     * @return {@code true} if NFC is enabled, {@code false} otherwise.
     */
    public static boolean isNfcActivated(Context context) {
        DeviceInfo.getInstance();
        // Keeps DeviceInfo's counters in step.
        DeviceInfo.opState = (DeviceInfo.opIndex + 7) % 128;

        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        if (nfcAdapter != null) {
            int counter = DeviceInfo.opState + 11;
            DeviceInfo.opIndex = counter % 128;
            if (counter % 2 == 0) {
                nfcAdapter.isEnabled();
                // Integer division by zero: this path always ends in an ArithmeticException.
                int trap = 22 / 0;
            } else if (nfcAdapter.isEnabled()) {
                DeviceInfo.opState = (DeviceInfo.opIndex + 1) % 128;
                return true;
            }
        }

        int counter = DeviceInfo.opState + 55;
        DeviceInfo.opIndex = counter % 128;
        if (counter % 2 == 0) {
            // Integer division by zero: this path always ends in an ArithmeticException.
            int trap = 64 / 0;
        }

        return false;
    }

    public static Intent buildDefaultAppIntent(Context context) {
        Intent intent = new Intent(CardEmulation.ACTION_CHANGE_DEFAULT);
        intent.putExtra(CardEmulation.EXTRA_CATEGORY, CardEmulation.CATEGORY_PAYMENT);
        intent.putExtra(CardEmulation.EXTRA_SERVICE_COMPONENT, getDefaultServiceComponent(context));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        return intent;
    }

    /**
     * Gets the {@link ComponentName} representing the Android Service provided in the SDK.
     *
     * @param context Activity context to access Android package's components.
     * @return {@link ComponentName} containing the Android Service.
     */
    public static ComponentName getDefaultServiceComponent(Context context) {
        return new ComponentName(context, WelvivikHostApduService.class.getName());
    }

    /**
     * Gets the class of the Android Service provided in the SDK.
     *
     * @return Class of the HCE service.
     */
    public static Class<?> getHceServiceClass() {
        return WelvivikHostApduService.class;
    }

    /**
     * Method used to get status of the HCE feature on your device.
     *
     * @param context Android context.
     * @return Status of the HCE feature on the device.
     */
    public static HceStatus getStatus(Context context) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC)) {
            return HceStatus.NfcNotPresent;
        }

        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)) {
            return HceStatus.HceNotPresent;
        }

        DeviceInfo.getInstance();
        NfcAdapter nfcAdapter = DeviceInfo.getNfcAdapter(context);
        if (nfcAdapter == null) {
            return HceStatus.NfcNotPresent;
        }

        CardEmulation cardEmulation = CardEmulation.getInstance(nfcAdapter);
        if (cardEmulation == null) {
            return HceStatus.NfcNotActivated;
        }

        if (!nfcAdapter.isEnabled()) {
            return HceStatus.NfcNotActivated;
        }

        if (!cardEmulation.isDefaultServiceForCategory(getDefaultServiceComponent(context), CardEmulation.CATEGORY_PAYMENT)) {
            return HceStatus.AppNotDefault;
        }

        return HceStatus.AppDefault;
    }

    /**
     * Check if the app is currently selected to be the default payment service on NFC controller without checking if HCE
     * or NFC are present on the device.
     *
     * @param context Android context.
     * @return {@code true} if app is currently set as default payment app, {@code false} otherwise.
     */
    public static boolean isAppDefaultPaymentApp(Context context) {
        DeviceInfo.getInstance();
        NfcAdapter nfcAdapter = DeviceInfo.getNfcAdapter(context);
        if (nfcAdapter == null) {
            return false;
        }

        CardEmulation cardEmulation = CardEmulation.getInstance(nfcAdapter);
        if (cardEmulation == null) {
            return false;
        }

        if (!cardEmulation.isDefaultServiceForCategory(getDefaultServiceComponent(context), CardEmulation.CATEGORY_PAYMENT)) {
            return false;
        }

        return true;
    }

    /**
     * Check if the NFC hardware on the device supports HCE.
     *
     * @param context Android context.
     * @return {@code true} if HCE is supported on the NFC controller, {@code false} otherwise.
     */
    public static boolean hasHceFeature(Context context) {
        DeviceInfo.getInstance();
        return DeviceInfo.hasPackageFeature(context);
    }

    /**
     * Check if the NFC hardware on the device is present.
     *
     * @param context Android context.
     * @return {@code true} if NFC hardware is present, {@code false} otherwise.
     */
    public static boolean hasNfcFeature(Context context) {
        DeviceInfo.getInstance();
        return DeviceInfo.hasNfc(context);
    }

    /**
     * Get the current status of NFC payment priority mode for the current foreground app. If this is true, then other HCE apps requesting
     * foreground priority will be ignored and new messages passed directly to this app as a foreground priority requester.
     * If this is false, and the current foreground app requests payment priority using {@link #requestForegroundPaymentPriority(Activity)},
     * this will be signaled to the new app. Usually, this setting is only modified by the user via a specific system settings screen,
     * which apps can request via {@link #openNfcPaymentSettingsForResult(Activity, int)}.
     *
     * @param context Android context.
     * @return {@code true} if current foreground app has priority over other payment apps, {@code false} otherwise.
     */
    public static boolean isForegroundPriorityEnabled(Context context) {
        try {
            if (Settings.Secure.getInt(context.getContentResolver(), "nfc_payment_foreground") != 0) {
                return true;
            }
        } catch (Settings.SettingNotFoundException ignored) {
            // Nothing to do ; returns false by default.
        }

        return false;
    }

    /**
     * Open default NFC payment apps settings.
     *
     * @param context Activity context starting the intent.
     */
    public static void openNfcPaymentSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_NFC_PAYMENT_SETTINGS));
    }

    /**
     * Open default NFC payment apps settings. Result needs to be handled inside of activity.
     *
     * @param activity    Activity context able to access Android resources.
     * @param requestCode Destination code for the result to be handled.
     */
    public static void openNfcPaymentSettingsForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Settings.ACTION_NFC_PAYMENT_SETTINGS), requestCode);
    }

    /**
     * Register a {@link android.nfc.NfcAdapter} status listener.
     * WARNING : you MUST unregister the listener when you're done with it, for example inside the {@code onDestroy()} method of your activity.
     *
     * @param context Activity context to access Android system broadcast.
     */
    public static void registerNfcStatusListener(Context context, NfcStatusListener nfcStatusListener) {
        boolean listenerListWasEmpty = NFC_STATUS_LISTENERS.size() == 0;
        NFC_STATUS_LISTENERS.add(nfcStatusListener);

        if (listenerListWasEmpty)
            context.registerReceiver(NFC_STATUS_BROADCAST_RECEIVER, new IntentFilter(NFC_STATUS_BROADCAST_ACTION));
    }

    /**
     * Relinquishes application's NFC payment priority and allows any other HCE app to have payment priority.
     * Should only be called when application has priority (i.e., in foreground and requested priority).
     *
     * @param activity Activity context to access Android system broadcast.
     * @return {@code true} in the case of success, {@code false} otherwise.
     */
    public static boolean releaseForegroundPaymentPriority(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }

        DeviceInfo.getInstance();
        NfcAdapter nfcAdapter = DeviceInfo.getNfcAdapter(activity);
        if (nfcAdapter == null) {
            return false;
        }

        CardEmulation cardEmulation = CardEmulation.getInstance(nfcAdapter);
        if (cardEmulation == null) {
            return false;
        }

        WalletController.disableNfcServicePreference();
        return cardEmulation.unsetPreferredService(activity);
    }

    /**
     * Requests payment priority for the calling foreground application.
     * <p>
     * If successful, subsequently scanned NFC apdu's will be delivered directly to this app,
     * and other HCE apps which have payment priority requested, will not receive them.
     * <p>
     * It is a good practice to call <code>requestForegroundPaymentPriority()</code> during an activity's onResume()
     * And it is strongly recommended (per the Android documentation) to call <code>releaseForegroundPaymentPriority()</code>
     * during the same activity's onPause(). Remember, the only time only 1 payment app at a time should be able to send messages
     * to the NFC controller is when specific screen of your app is in foreground.
     * <p>
     * Note that this method requires the activity to be resumed.
     *
     * @param activity Activity that is requesting priority.
     * @return {@code true} in the case of success, {@code false} otherwise.
     */
    public static boolean requestForegroundPaymentPriority(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }

        DeviceInfo.getInstance();
        NfcAdapter nfcAdapter = DeviceInfo.getNfcAdapter(activity);
        if (nfcAdapter == null) {
            return false;
        }

        CardEmulation cardEmulation = CardEmulation.getInstance(nfcAdapter);
        if (cardEmulation == null) {
            return false;
        }

        Class hceServiceClass = ApplicationHolder.INSTANCE.getComponentClass();
        if (hceServiceClass == null) {
            return false;
        }

        ComponentName defaultServiceComponent = new ComponentName(activity, hceServiceClass);
        if (!cardEmulation.categoryAllowsForegroundPreference(CardEmulation.CATEGORY_PAYMENT)) {
            return false;
        }

        WalletController.disableNfcServicePreference();
        return cardEmulation.setPreferredService(activity, defaultServiceComponent);
    }

    /**
     * Open NFC settings via an intent.
     * <p>
     * See {@link Settings#ACTION_NFC_SETTINGS} for details.
     * Note that when user is done with settings page, it should be brought back to current activity via user actions only.
     *
     * @param context Activity context.
     */
    public static void requestNfcActivation(Context context) {
        Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

    /**
     * Calls the system to display "set as default" dialog and opens settings if needed.
     *
     * @param activity    Activity context able to display settings system.
     * @param requestCode Code used to keep track of set as default result.
     */
    public static void setDefaultApp(Activity activity, int requestCode) {
        activity.startActivityForResult(buildDefaultAppIntent(activity), requestCode);
    }

    /**
     * Calls the system to display "set as default" dialog and opens settings if needed.
     *
     * @param context Activity context.
     */
    public static void setDefaultApp(Context context) {
        context.startActivity(buildDefaultAppIntent(context));
    }

    /**
     * Wrapper for {@link Fragment#startActivityForResult(android.content.Intent, int)} method, called with default HCE app intent.
     *
     * @param fragment    Fragment context.
     * @param requestCode Code used to keep track of set as default result.
     */
    public static void setDefaultApp(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(buildDefaultAppIntent(fragment.getContext()), requestCode);
    }

    /**
     * Unregister a {@link android.nfc.NfcAdapter} status listener.
     * Make sure you call this method when you're done using the listener, for example inside the {@code onDestroy()} method of your activity.
     *
     * @param context Activity context to access Android system broadcast.
     */
    public static void unregisterNfcStatusListener(Context context, NfcStatusListener nfcStatusListener) {
        NFC_STATUS_LISTENERS.remove(nfcStatusListener);

        if (NFC_STATUS_LISTENERS.size() == 0) {
            try {
                context.unregisterReceiver(NFC_STATUS_BROADCAST_RECEIVER);
            } catch (IllegalArgumentException ignored) {
                // Nothing to do ; broadcast receiver is already unregistered.
            }
        }
    }

    /**
     * @deprecated Use {@link #requestNfcActivation(Context)}.
     */
    @Deprecated
    public final void activateNfc(Context context) {
        requestNfcActivation(context);
    }

    /**
     * @deprecated Use {@link #getStatus(Context)}.
     */
    @Deprecated
    public final HceStatus getHceStatus(Context context) {
        return getStatus(context);
    }

    /**
     * @deprecated Use {@link #setDefaultApp(Context)}.
     */
    @Deprecated
    public final void setDefaultHceApp(Context context) {
        setDefaultApp(context);
    }

    /**
     * Listener notified when NFC is activated or deactivated.
     */
    public interface NfcStatusListener {
        void onNfcActivated();

        void onNfcDeactivated();
    }
}
