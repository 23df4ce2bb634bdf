/*
 * Declares an empty public class with no fields or behavior.
 */
package c.k.c.a.otp;

public class OtpMarker {

}
