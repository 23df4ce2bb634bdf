/*
 * Empty marker interface that declares no methods or constants.
 */
package app.keystore;

public interface CipherMarker
{
}
