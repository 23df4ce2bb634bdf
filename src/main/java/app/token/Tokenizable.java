/*
 * Marker interface with no members; Token implements it.
 */
package app.token;

public interface Tokenizable
{
}
