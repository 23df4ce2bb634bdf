/*
 * Handles the stop-alert reply. On a successful status it runs the adapter's onChanged so the list
 * reloads with the new inactive state. Other statuses and failures do nothing.
 */
package app.alert.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StopCallback implements Callback<String> {
    public final AlartAdapter adapter;

    public StopCallback(AlartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            adapter.onChanged.run();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {

    }
}
