package c.j.a;

import app.http.Task;

import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * The request queue under its short name: c sends a request (app.network2.RequestQueue does the
 * work), and l keeps the session's cookies.
 */
public abstract class c_2 {

    public final CookieManager l = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    public abstract void c(Task<?> request);
}
