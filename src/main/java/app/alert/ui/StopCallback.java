package app.alert.ui;

import m.b_2;
import m.d_2;
import m.u;

public class StopCallback implements d_2<String> {
    public final AlartAdapter adapter;

    public StopCallback(AlartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(b_2<String> call, u<String> response) {
        // When response.a() holds, onChanged runs, which in AlartListFragment reloads the whole
        // list.
        if (response.a()) {
            adapter.onChanged.run();
        }
    }

    @Override
    public void a(b_2<String> call, Throwable t) {

    }
}
