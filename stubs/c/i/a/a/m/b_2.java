package c.i.a.a.m;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * STAND-IN under its obfuscated name for a class of the Play services vision library, which is
 * not served for this host (see OBFUSCATED.md: c.i.a.a.h / c.i.a.a.m are its barcode and face
 * classes). Without Play services no detector is operational.
 * This is the detector's frame: a = its metadata (a = width, b = height), b = the image data,
 * c = a bitmap.
 */
public class b_2 {
    public static class a_2 {
        public int a;
        public int b;
    }

    public final a_2 a = new a_2();
    public ByteBuffer b;
    public Bitmap c;

    public b_2(Object unused) {
    }
}
