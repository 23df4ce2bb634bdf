package c.i.a.a.h;

import android.content.Context;

/**
 * STAND-IN under its obfuscated name for a class of the Play services vision library, which is
 * not served for this host (see OBFUSCATED.md: c.i.a.a.h / c.i.a.a.m are its barcode and face
 * classes). Without Play services no detector is operational.
 * This is the native barcode detector; it is never operational here.
 */
public class ca {
    public final Context context;
    public final aa options;

    public ca(Context context, aa options) {
        this.context = context;
        this.options = options;
    }

    public boolean isOperational() {
        return false;
    }
}
