package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.UserPermissions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the user's Levent permissions in the "leventPrefs" preferences, where the instrument
 * list reads them.
 */
public class ProfilePermissionsCallback implements Callback<UserPermissions> {
    public final DashboardFragment owner;

    public ProfilePermissionsCallback(DashboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<UserPermissions> call, Response<UserPermissions> response) {
        UserPermissions permissions = response.body();
        if (!response.isSuccessful() || permissions == null || owner.getActivity() == null) {
            return;
        }
        SharedPreferences prefs = DashboardFragment.setPrefs(owner,
                owner.getActivity().getSharedPreferences("leventPrefs", Context.MODE_PRIVATE));
        prefs.edit()
                .putBoolean("bankEmployee", permissions.bankEmployee)
                .putBoolean("shortPermission", permissions.shortPermission)
                .putBoolean("leventPermission", permissions.levelServicePermission)
                .apply();
    }

    @Override
    public void onFailure(Call<UserPermissions> call, Throwable t) {
    }
}
