/*
 * Empty public class in the otp package, with no members.
 */
package app.pay.wallet.otp;

public class OtpSyntheticMarker {
}
