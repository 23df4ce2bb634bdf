package app.store;

import app.emv2.EmvApplicationActivator;

import java.util.ArrayList;
import java.util.List;

/**
 * The card store's payment application entries, in the order of their rank.
 */
public final class ApplicationEntries {
    public final List<ApplicationEntry> entries = new ArrayList<>();

    /** The rank of the application's entry, or -1 when it has none. */
    public final short indexOf(EmvApplicationActivator application) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).aid.equals(application.getAid())) {
                return (short) i;
            }
        }
        return -1;
    }

    /** The application's entry, or null when it has none. */
    public final ApplicationEntry find(EmvApplicationActivator application) {
        short index = indexOf(application);
        return index < 0 ? null : entries.get(index);
    }
}
