package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

/** The server sends flags and amounts as text; the response parsers read them through these adapters. */
public class ServerValueDeserializersTest {

    static class Flags {
        Boolean active;
        Double amount;
    }

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Boolean.class, new BooleanDeserializer())
            .registerTypeAdapter(Double.class, new DoubleDeserializer())
            .create();

    @Test
    public void flagsAreTrueOnlyForOneOrTrue() {
        assertEquals(true, gson.fromJson("{\"active\":\"1\"}", Flags.class).active);
        assertEquals(true, gson.fromJson("{\"active\":\"TRUE\"}", Flags.class).active);
        assertEquals(false, gson.fromJson("{\"active\":\"0\"}", Flags.class).active);
        assertEquals(false, gson.fromJson("{\"active\":\"yes\"}", Flags.class).active);
    }

    @Test
    public void emptyAmountIsNullAndTextIsANumber() {
        assertNull(gson.fromJson("{\"amount\":\"\"}", Flags.class).amount);
        assertEquals(12.5, gson.fromJson("{\"amount\":\"12.5\"}", Flags.class).amount, 0);
    }
}
