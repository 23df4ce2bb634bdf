package c.j.a.a;

import app.http.client.params.ParamsHolder;

/**
 * The app's JSON body of one object (ParamsHolder) under its short name.
 */
public class b_2 extends ParamsHolder {

    public b_2(Object source) {
        super(source);
    }
}
