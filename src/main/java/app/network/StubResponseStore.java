package app.network;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;

/**
 * Holds canned response bodies by name and serves them as UTF-8 streams.
 */
public class StubResponseStore {

	/** The instance. */
	public static StubResponseStore instance;

	/** The responses. */
	public HashMap<String, String> responses;

	/**
	 * Gets the single instance of StubResponseStore.
	 *
	 * @return single instance of StubResponseStore
	 */
	public static synchronized StubResponseStore getInstance() {
		// Synchronized, so concurrent first calls share one instance. The public constructor can
		// still create others.
		if (instance == null) {
			instance = new StubResponseStore();
		}
		return instance;
	}

	/**
	 * Instantiates a new stub response store.
	 */
	public StubResponseStore() {
		responses = new HashMap<>();
	}

	/**
	 * Open stream.
	 *
	 * @param name the name
	 * @return the input stream
	 */
	public InputStream openStream(String name) {
		// An unknown name returns null rather than an empty stream.
		if (responses.containsKey(name)) {
			return new ByteArrayInputStream(responses.get(name).getBytes(Charset.forName("UTF-8")));
		}
		return null;
	}
}
