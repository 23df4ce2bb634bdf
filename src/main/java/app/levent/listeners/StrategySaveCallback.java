package app.levent.listeners;

import android.app.Activity;
import android.widget.Toast;

import app.levent.NavigationHelper;

import com.example.levent.levent.activities.CreateStrategyActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server's answer to the summary's save (addStrategy or editStrategy): once it took the
 * strategy, the wizard closes with RESULT_OK, so the dashboard reloads its list.
 */
public class StrategySaveCallback<T> implements Callback<T> {

    public final CreateStrategyActivity activity;

    public StrategySaveCallback(CreateStrategyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        NavigationHelper.getInstance().refresh();
        if (response.isSuccessful()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Toast.makeText(activity.getBaseContext(), t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
