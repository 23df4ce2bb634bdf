package c.j.a.a;

import java.util.HashMap;

/**
 * A request's parameters: names and values sent with the call (the app names this class
 * RequestParams). The map is a; the other fields are the same map under the names the callers use.
 */
public class a_2 {

    public final HashMap<String, String> a = new HashMap<>();
    public final HashMap<String, String> values = a;
    public final HashMap<String, String> params = a;
    public final HashMap<String, String> fields = a;
    public final HashMap<String, String> map = a;
    public final HashMap<String, String> headers = a;
    public final HashMap<String, String> urlParams = a;
}
