/*
 * Singleton slot for shared socket.io IO.Options; it stays null until something assigns it.
 */
package app.connection;

import io.socket.client.IO;

public class ClientHolder {
    public static final ClientHolder INSTANCE = new ClientHolder();
    public IO.Options client;
}
