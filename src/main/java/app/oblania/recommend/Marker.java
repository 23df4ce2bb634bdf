/*
 * An empty interface with no members; it only adds a type that classes can implement.
 */
package app.oblania.recommend;

public interface Marker {
}
