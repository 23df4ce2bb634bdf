package c.i.a.a.h;

/**
 * STAND-IN under its obfuscated name for a class of the Play services vision library, which is
 * not served for this host (see OBFUSCATED.md: c.i.a.a.h / c.i.a.a.m are its barcode and face
 * classes). Without Play services no detector is operational.
 * This is the barcode detector options: a = the barcode formats wanted.
 */
public class aa {
    public int a;
}
