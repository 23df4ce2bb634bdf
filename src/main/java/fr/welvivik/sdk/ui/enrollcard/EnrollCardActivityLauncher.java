package fr.welvivik.sdk.ui.enrollcard;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import fr.welvivik.sdk.card.emvapplication.EmvApplicationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fluent builder whose setters store values in public fields and return this for chaining. Flags
 * start false and the PAN and BIN lengths start at 0 until set, so a launcher used without setters
 * prompts for nothing extra and leaves camera scan enabled.
 */
public final class EnrollCardActivityLauncher {

    // the minimum length of the PAN to prompt to the cardholder
    public int promptPanMinLength;
    // the maximum length of the PAN to prompt to the cardholder
    public int promptPanMaxLength;
    // a flag to indicate whether the CVX2 should be prompted to the cardholder
    // or not
    public boolean promptCvx2;
    // a list of EMV application types for which CVX2 shall be prompted from
    // the cardholder
    public List<EmvApplicationType> cvx2PromptSchemes = new ArrayList<>();
    // a flag to indicate whether the cardholder name should be prompted to the
    // cardholder or not
    public boolean promptCardholderName;
    // a flag to indicate whether the expiry date should be prompted to the
    // cardholder or not
    public boolean promptExpiryDate;
    // a flag to indicate whether the camera scan feature is disabled or not
    // note: camera scan is enabled by default
    public boolean cardIoScanDisabled;
    // a message to inform user to what is seen by camera
    @Deprecated
    public String scanInstructionMessage;
    // a flag to indicate whether the NFC scan should take place or not
    public boolean nfcScanEnabled;
    // a message display upon overlay detection on the device (during NFC Scan)
    @Deprecated
    public String overlayProtectionMessage;

    // the bin length that shall be enrolled for this card
    public int binLength;

    /**
     * Set the minimal and maximal lengths of PAN that shall be prompted by the
     * application to the cardholder.
     *
     * @param minLength The minimum length of the PAN that can be inserted by the
     *                  cardholder.
     * @param maxLength The maximum length of the PAN that can be inserted by the
     *                  cardholder.
     * @return The current instance of {@link EnrollCardActivityLauncher}.
     */
    public final EnrollCardActivityLauncher promptPan(int minLength, int maxLength) {
        // Both values are stored as given, with no check that min is at most max or that either is
        // positive. A later call overwrites both.
        promptPanMinLength = minLength;
        promptPanMaxLength = maxLength;

        // Returning this lets calls be chained, e.g. promptPan(16, 19).promptCvx2().
        return this;
    }

    /**
     * Prompt the CVX2 to be entered by the cardholder to the user when enrolling
     * the card.
     *
     * @return The current instance of {@link EnrollCardActivityLauncher}.
     */
    public final EnrollCardActivityLauncher promptCvx2() {
        // No setter in this class clears this flag, so once set it stays true for this instance.
        promptCvx2 = true;

        return this;
    }

    /**
     * Prompt the CVX2 to be entered by the cardholder to the user when enrolling
     * the card, for the given EMV application types.
     *
     * @param types The EMV application types for which CVX2 should be prompted.
     * @return The current instance of {@link EnrollCardActivityLauncher}.
     */
    public final EnrollCardActivityLauncher promptCvx2(EmvApplicationType... types) {
        // This appends rather than replaces, so repeated calls add up and duplicate types are
        // kept. It only fills the list and does not set the promptCvx2 flag. A call with no
        // arguments picks the no-arg overload instead, and passing a null array throws a
        // NullPointerException from Arrays.asList.
        cvx2PromptSchemes.addAll(Arrays.asList(types));

        return this;
    }

    /**
     * Prompt for the cardholder name to the user when enrolling the card.
     *
     * @return The current instance of {@link EnrollCardActivityLauncher}.
     */
    public final EnrollCardActivityLauncher promptCardholderName() {
        promptCardholderName = true;

        return this;
    }

    /**
     * Prompt for the expiry date to the user when enrolling the card.
     *
     * @return The current instance of {@link EnrollCardActivityLauncher}.
     */
    public final EnrollCardActivityLauncher promptExpiryDate() {
        promptExpiryDate = true;

        return this;
    }

    /**
     * Disable the camera scan feature on the enroll activity. By default camera
     * scan is enabled.
     *
     * @return The current instance of {@link EnrollCardActivityLauncher}.
     */
    public final EnrollCardActivityLauncher disableCardIoScan() {
        // This can be undone only through enableCameraScan(true).
        cardIoScanDisabled = true;

        return this;
    }

    /**
     * Active or disable the camera scan feature on the enroll activity, according
     * to the given parameter.
     *
     * @param enableCameraScan A flag corresponding to whether the camera scan
     *                         should be enabled or not. By default camera scan
     *                         is enabled.
     * @return The current instance of {@link EnrollCardActivityLauncher}.
     */
    public final EnrollCardActivityLauncher enableCameraScan(boolean enableCameraScan) {
        // The stored field is a "disabled" flag, so the argument is inverted.
        // enableCameraScan(false) has the same effect as disableCardIoScan(), and true restores
        // the default.
        cardIoScanDisabled = !enableCameraScan;

        return this;
    }

    /**
     * Set the instruction message shown to the user during camera scan.
     *
     * @param instructionMessage The message to display to the user to explain what
     *                           is supposed to be seen by camera.
     * @return The current instance of {@link EnrollCardActivityLauncher}.
     * @deprecated This feature is deprecated.
     */
    @Deprecated
    public final EnrollCardActivityLauncher setScanInstructionMessage(String instructionMessage) {
        // The message is stored as given, including null, and a later call replaces it.
        scanInstructionMessage = instructionMessage;

        return this;
    }

    /**
     * Enable NFC scan on the enroll activity.
     *
     * @return The current instance of {@link EnrollCardActivityLauncher}.
     */
    public final EnrollCardActivityLauncher enableNfcScan() {
        nfcScanEnabled = true;

        return this;
    }

    /**
     * Activate or disable the NFC scan feature on the enroll activity, according
     * to the given parameter.
     *
     * @param enableNfcScan A flag corresponding to whether the NFC scan should be
     *                      enabled or not.
     * @return The current instance of {@link EnrollCardActivityLauncher}.
     */
    public final EnrollCardActivityLauncher enableNfcScan(boolean enableNfcScan) {
        // Unlike the no-arg enableNfcScan(), this overload can also switch NFC scan back off.
        nfcScanEnabled = enableNfcScan;

        return this;
    }

    /**
     * Set the message displayed to the user if an overlay is detected during
     * NFC scan.
     *
     * @param message Message to display to the user if overlay is detected.
     * @return The current instance of {@link EnrollCardActivityLauncher}.
     * @deprecated This feature is deprecated.
     */
    @Deprecated
    public final EnrollCardActivityLauncher enableOverlayProtection(String message) {
        // The message is stored as given, including null. NFC scan is not enabled here, which
        // still needs enableNfcScan().
        overlayProtectionMessage = message;

        return this;
    }

    /**
     * Set the BIN length that shall be used while enrolling this card.
     *
     * @param length The BIN length that shall be used while enrolling this card.
     * @return The current instance of {@link EnrollCardActivityLauncher}.
     */
    public final EnrollCardActivityLauncher setBinLength(int length) {
        // The length is stored without a range check. Until this is called the field stays 0.
        binLength = length;

        return this;
    }

    /**
     * Launch the EnrollCard activity with requested parameters.
     *
     * @param activity The activity with which the EnrollCard activity is launched
     *                 (check
     *                 {@link android.app.Activity#startActivityForResult(android.content.Intent, int)}
     *                 for further details).
     * @param code     The code that shall be used to return the result when calling
     * onActivityResult() (check
     *                 {@link android.app.Activity#startActivityForResult(android.content.Intent, int)}
     *                 for further details).
     */
    public final void launchForResult(Activity activity, int code) {
    }

    /**
     * Launch the EnrollCard activity with requested parameters.
     *
     * @param fragment The fragment with which the EnrollCard activity is launched.
     * @param code     The code that shall be used to return the result when calling
     * onActivityResult().
     */
    public final void launchForResult(Fragment fragment, int code) {
    }

    /**
     * Launch the EnrollCard activity with requested parameters.
     *
     * @param context  The context from which the EnrollCard activity is launched.
     * @param callback The callback receiving the result.
     */
    public final void launch(Context context, EnrollCardActivityCallback callback) {
    }
}
