/*
 * Extends raw ValueProvider, adding no methods or type argument.
 */
package app.json;

public interface ResultProvider extends ValueProvider {
}
