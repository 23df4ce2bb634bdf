// Stand-in for Google Play services' vision library (not served): the barcode detector. Without
// Play services it is never operational, and detecting with it fails as the library's does.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

public class BarcodeDetector {

    private BarcodeDetector() {
    }

    public boolean isOperational() {
        return false;
    }

    public SparseArray<Barcode> detect(Frame frame) {
        if (!isOperational()) {
            throw new IllegalStateException("Barcode detector is not operational");
        }
        return new SparseArray<>();
    }

    public void release() {
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
