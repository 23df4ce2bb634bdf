/*
 * Handles the start-alert reply. On a successful status it runs the adapter's onChanged so the
 * list reloads with the new active state. Other statuses and failures do nothing.
 */
package app.alert.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartCallback implements Callback<Void> {
    public final AlartAdapter adapter;

    public StartCallback(AlartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
            adapter.onChanged.run();
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {

    }
}
