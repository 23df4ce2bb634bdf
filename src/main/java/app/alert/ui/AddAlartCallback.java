package app.alert.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.intent.ViewUtils;
import app.model.Alert;
import app.ui.listeners.AlertFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A saved alert closes the alert screen with RESULT_OK, so the dashboard that started it reloads
 * its alert list; a refusal shows the message the alert lists show.
 */
public class AddAlartCallback implements Callback<Alert> {
    public final AlertFragment fragment;

    public AddAlartCallback(AlertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Alert> call, Response<Alert> response) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (response.isSuccessful()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            ViewUtils.showToast(fragment, "לא ניתן להשלים את הפעולה", 1);
        }
    }

    @Override
    public void onFailure(Call<Alert> call, Throwable t) {
        if (fragment.getActivity() != null) {
            ViewUtils.showToast(fragment, "לא ניתן להשלים את הפעולה", 1);
        }
    }
}
