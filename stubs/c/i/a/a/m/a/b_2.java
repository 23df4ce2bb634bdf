package c.i.a.a.m.a;

import android.util.SparseArray;

import c.i.a.a.h.ca;

/**
 * STAND-IN under its obfuscated name for a class of the Play services vision library, which is
 * not served for this host (see OBFUSCATED.md: c.i.a.a.h / c.i.a.a.m are its barcode and face
 * classes). Without Play services no detector is operational.
 * This is the barcode detector: a(frame) detects the codes in a frame, a() releases it.
 */
public class b_2 {
    public final ca detector;

    public b_2(ca detector, Object unused) {
        this.detector = detector;
    }

    public SparseArray<a_2> a(c.i.a.a.m.b_2 frame) {
        if (!detector.isOperational()) {
            throw new IllegalStateException("Barcode detector is not operational");
        }
        return new SparseArray<>();
    }

    public void a() {
    }
}
