package app.prefs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

/** Removing a card from the wallet forgets the choices the customer made for it, and only those. */
public class SyncStateTest {

    @Test
    public void choicesForARemovedCardAreForgotten() {
        SyncState choices = new SyncState();
        choices.setDefaultCardId("gone");
        choices.setPreferredCardId("kept");
        choices.setSelectedAid("gone", "A0000000041010");
        choices.setDefault("gone", "owner", "A0000000041010");
        choices.setDefault("kept", "owner", "A0000000031010");
        choices.clearModified();

        choices.syncWith(Collections.singletonMap("kept", new Object()));

        assertTrue(choices.isModified());
        assertNull(choices.getDefaultCardId());
        assertEquals("kept", choices.getPreferredCardId());
        assertNull(choices.getSelectedAid("gone"));
        assertNull(choices.getDefault("gone", "owner"));
        assertEquals("A0000000031010", choices.getDefault("kept", "owner"));
    }
}
