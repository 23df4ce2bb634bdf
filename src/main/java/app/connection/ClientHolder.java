package app.connection;

/**
 * A single process-wide holder; client is null until something assigns it.
 */
public class ClientHolder {
    public static final ClientHolder INSTANCE = new ClientHolder();
    public f.a.b.b_2.a_2 client;
}
