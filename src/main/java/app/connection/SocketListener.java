/*
 * Empty marker interface; SocketClient implements it, and it declares no methods.
 */
package app.connection;

public interface SocketListener {
}
