/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package app.gto.portfolio;

public class EmptyMarker
{
}
