/*
 * Declares an empty class with no fields, methods or behavior.
 */
package app.syrerio.cancel;

public class SyreRioCancelMarker {}
