/*
 * Maps each SDK authenticator type to its display resources: a title string, a list icon, a larger
 * alert image, a session-type tag and a URL string resource. The adapter finds a constant by
 * appending getTypeSuffix to the SDK type's name, so each constant name must be that name plus
 * "Type". getUrlByStringType finds a constant by its title resource to get the URL that the info
 * button opens and that registration receives.
 */
package app.authentication;

import com.evnenix.R;
import com.ts.mobile.sdk.AuthenticatorType;

public enum AuthenticatorTypeInfo {

    /**
     * Password and OTP carry 0 for both the alert image and the URL, meaning no resource; FaceID
     * and Face share one URL resource.
     */
    PasswordType(AuthenticatorType.Password, R.string.transmit_login_password,
            R.drawable.transmit_password_icon, 0, "PASSWORD_SESSION_TYPE", 0),

    FaceIDType(AuthenticatorType.FaceID, R.string.transmit_face_id_title,
            R.drawable.transmit_scan_avatar_icon, R.drawable.transmit_face_scan_big,
            "FACEID_SESSION_TYPE", R.string.transmit_face_id_url),

    PatternType(AuthenticatorType.Pattern, R.string.transmit_pattern_title,
            R.drawable.transmit_pattern_icon, R.drawable.transmit_pattern_big,
            "PATTERN_SESSION_TYPE", R.string.transmit_pattern_url),

    FingerprintType(AuthenticatorType.Fingerprint, R.string.transmit_finger_print_title,
            R.drawable.transmit_finger_print_icon, R.drawable.transmit_finger_print_big,
            "FINGERPRINT_SESSION_TYPE", R.string.transmit_finger_print_url),

    FaceType(AuthenticatorType.Face, R.string.transmit_face_title,
            R.drawable.transmit_scan_avatar_icon, R.drawable.transmit_face_scan_big,
            "FACE_SESSION_TYPE", R.string.transmit_face_id_url),

    DeviceBiometricsType(AuthenticatorType.DeviceBiometrics, R.string.transmit_biometrics_title,
            R.drawable.transmit_biometric_icon, R.drawable.transmit_biometric_big,
            "BIOMETRICS_SESSION_TYPE", R.string.transmit_biometric_url),

    OtpType(AuthenticatorType.Otp, R.string.transmit_otp_title,
            R.drawable.transmit_otp_icon, 0, "OTP_SESSION_TYPE", 0);

    public final AuthenticatorType type;
    public final int stringResource;
    public final int drawable;
    public final int alertDrawable;
    public final String sessionType;
    public int url;

    AuthenticatorTypeInfo(AuthenticatorType type, int stringResource, int drawable, int alertDrawable, String sessionType, int url) {
        this.type = type;
        this.stringResource = stringResource;
        this.drawable = drawable;
        this.alertDrawable = alertDrawable;
        this.sessionType = sessionType;
        this.url = url;
    }

    /**
     * Joined to an AuthenticatorType name to form a constant name, for example Fingerprint becomes
     * "FingerprintType".
     */
    public static String getTypeSuffix() {
        return "Type";
    }

    /**
     * Scans the constants in declaration order and returns the URL of the first whose title
     * resource equals the argument, or 0 when none does; Password and OTP match but also give 0.
     */
    public static int getUrlByStringType(int stringResource) {
        for (int i = 0; i < values().length; i++) {
            if (AuthenticatorTypeInfo.values()[i].getStringResource() == stringResource) {
                return AuthenticatorTypeInfo.values()[i].getUrl();
            }
        }
        return 0;
    }

    public int getAlertDrawable() {
        return alertDrawable;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getSessionType() {
        return sessionType;
    }

    public int getStringResource() {
        return stringResource;
    }

    public AuthenticatorType getType() {
        return type;
    }

    public int getUrl() {
        return url;
    }

}
