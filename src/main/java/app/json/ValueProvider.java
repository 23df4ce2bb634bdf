/*
 * Generic supplier interface: getValue returns a value of type O.
 */
package app.json;

public interface ValueProvider<O> {
    O getValue();
}
