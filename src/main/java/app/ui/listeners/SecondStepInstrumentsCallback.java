/*
 * Delivers instruments to a SecondStepFragment. The response body is stored as its instruments,
 * even when null, and the loading indicator is hidden on every outcome. With data the search list
 * is refreshed; without it a long error toast appears.
 */
package app.ui.listeners;

import android.widget.Toast;

import java.util.List;

import app.levent.NavigationHelper;
import app.intent.ViewUtils;
import app.model.Instrument;

public class SecondStepInstrumentsCallback implements retrofit2.Callback<List<Instrument>> {

    public final SecondStepFragment owner;

    public SecondStepInstrumentsCallback(SecondStepFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(retrofit2.Call<List<Instrument>> call, retrofit2.Response<List<Instrument>> response) {
        NavigationHelper.getInstance().refresh();
        SecondStepFragment.setInstruments(owner, response.body());
        // Hidden before the branch, so a filled body and a null body both clear the loading state.
        owner.hideLoading();
        if (SecondStepFragment.getInstruments(owner) != null) {
            SecondStepFragment.refreshSearchList(owner);
        } else {
            ViewUtils.showToast(owner, "לא ניתן להשלים את הפעולה", Toast.LENGTH_LONG);
        }
    }

    @Override public void onFailure(retrofit2.Call<List<Instrument>> call, Throwable t) {
        // On failure the loading indicator is hidden and a long error toast is shown.
        t.getMessage();
        owner.hideLoading();
        ViewUtils.showToast(owner, "לא ניתן להשלים את הפעולה", Toast.LENGTH_LONG);
    }

}
