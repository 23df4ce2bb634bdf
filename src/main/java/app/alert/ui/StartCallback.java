package app.alert.ui;

import m.b_2;
import m.d_2;
import m.u;

public class StartCallback implements d_2<Void> {
    public final AlartAdapter adapter;

    public StartCallback(AlartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(b_2<Void> call, u<Void> response) {
        // When response.a() holds, onChanged runs, which in AlartListFragment reloads the whole
        // list.
        if (response.a()) {
            adapter.onChanged.run();
        }
    }

    @Override
    public void a(b_2<Void> call, Throwable t) {

    }
}
