/*
 * Retrofit callback for a stop request with no response body. After the session refresh, success
 * shows the stopped-strategy message and closes the DisclosureActivity. An error response is
 * parsed as JSON, and its message field is shown before the screen closes.
 */
package app.levent.listeners;

import android.widget.Toast;

import app.levent.NavigationHelper;

import com.example.levent.levent.R;
import com.example.levent.levent.activities.DisclosureActivity;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DisclosureStopResponseCallback  implements Callback<Void>{


    public final DisclosureActivity activity;

    public DisclosureStopResponseCallback(DisclosureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        NavigationHelper.getInstance().refresh();
        if(response.isSuccessful()){
            Toast.makeText(activity, activity.getString(R.string.levent_the_strategy_was_stopped),Toast.LENGTH_LONG).show();
            response.toString();
            activity.finish();
        }else {
            try{
                // If the error body is missing, is not JSON or has no message field, the
                // exception's message is shown instead and the screen stays open.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity.getApplicationContext(),jsonObject.getString("message"),Toast.LENGTH_LONG).show();
                activity.finish();
            }catch (Exception e){
                Toast.makeText(activity.getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {

    }
}
