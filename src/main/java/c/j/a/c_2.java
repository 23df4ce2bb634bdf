package c.j.a;

import app.http.Task;

/**
 * The request queue under its short name: c sends a request (app.network2.RequestQueue does the
 * work).
 */
public abstract class c_2 {

    public abstract void c(Task<?> request);
}
