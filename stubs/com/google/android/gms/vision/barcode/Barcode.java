// Stand-in for Google Play services' vision library (not served): a detected barcode.
package com.google.android.gms.vision.barcode;

public class Barcode {

    public static final int QR_CODE = 256;

    public String rawValue;
}
