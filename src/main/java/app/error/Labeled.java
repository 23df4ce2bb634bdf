/*
 * Declares a single accessor, getKey, returning a string key.
 */
package app.error;

public interface Labeled {
    String getKey();
}
