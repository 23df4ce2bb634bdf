package app.callback3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A pushed authentication request is taken once: a known or handled serial counts as a duplicate. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EntryStoreTest {

    private static AuthToken token(long serial, Date expiry) {
        return new AuthToken(serial, AuthType.STRONG, new Date(), expiry, null);
    }

    @Test
    public void aSavedOrHandledRequestIsADuplicate() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(EntryStore.hasEntry(context, token(7, null)));
        assertTrue(EntryStore.saveEntry(context, token(7, null)));
        assertTrue(EntryStore.hasEntry(context, token(7, null)));

        EntryStore.addId(context, 7L);
        EntryStore.removeId(context, 7L);
        assertTrue(EntryStore.hasEntry(context, token(7, null)));

        EntryStore.clearIds(context);
        assertFalse(EntryStore.hasEntry(context, token(7, null)));
    }

    @Test
    public void expiredRequestsAreDroppedAndTheRestKeptByKind() {
        Context context = RuntimeEnvironment.getApplication();
        EntryStore.saveEntry(context, token(1, new Date(System.currentTimeMillis() - 1000)));
        EntryStore.saveEntry(context, token(2, null));
        EntryStore.removeExpired(context);
        assertEquals(1, EntryStore.getEntries(context).size());
        assertEquals(2, EntryStore.getEntriesByType(context, AuthType.STRONG).iterator().next().getSerial());
    }
}
