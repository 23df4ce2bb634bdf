package c.j.a.a;

import java.util.HashMap;

/**
 * A request's parameters: names and values sent with the call (the app names this class
 * RequestParams and its map values).
 */
public class a_2 {

    public final HashMap<String, String> a = new HashMap<>();
}
