package c.i.a.a.m.b;

import android.graphics.PointF;

/**
 * STAND-IN under its obfuscated name for a class of the Play services vision library, which is
 * not served for this host (see OBFUSCATED.md: c.i.a.a.h / c.i.a.a.m are its barcode and face
 * classes). Without Play services no detector is operational.
 * This is a detected face: a() = its position, c = width, d = height.
 */
public class a_2 {
    public final PointF position = new PointF();
    public float c;
    public float d;

    public PointF a() {
        return position;
    }
}
