/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package app.parcel;

public class ParcelAccessTag {
}
