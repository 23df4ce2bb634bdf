/*
 * Declares an empty class with no fields, methods or behavior.
 */
package app.syrerio.registration;

public class SyreRioRegistrationMarker {}
