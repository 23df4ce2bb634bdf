/*
 * An empty public class in the trade package, with no members.
 */
package app.zalrevik.trade;

public class EmptyHolder {
}
