package c.i.a.a.m.a;

/**
 * STAND-IN under its obfuscated name for a class of the Play services vision library, which is
 * not served for this host (see OBFUSCATED.md: c.i.a.a.h / c.i.a.a.m are its barcode and face
 * classes). Without Play services no detector is operational.
 * This is a detected barcode: b_6 = its raw value.
 */
public class a_2 {
    public String b_6;
}
