package app.ui.listeners;

import android.widget.Toast;

import java.util.List;

import app.levent.NavigationHelper;
import app.intent.ViewUtils;
import app.model.Instrument;

public class SecondStepInstrumentsCallback implements m.d_2<List<Instrument>> {

    public final SecondStepFragment owner;

    public SecondStepInstrumentsCallback(SecondStepFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(m.b_2<List<Instrument>> call, m.u<List<Instrument>> response) {
        NavigationHelper.getInstance().refresh();
        SecondStepFragment.setInstruments(owner, response.b);
        // Loading is hidden before the null check, so it closes on both outcomes.
        owner.hideLoading();
        if (SecondStepFragment.getInstruments(owner) != null) {
            SecondStepFragment.showInstruments(owner);
        } else {
            // A null body shows a long error toast instead of the list.
            ViewUtils.showToast(owner, "לא ניתן להשלים את הפעולה", Toast.LENGTH_LONG);
        }
    }

    @Override public void a(m.b_2<List<Instrument>> call, Throwable t) {
        // The failure message is read but not shown, and the loading indicator stays up.
        t.getMessage();
    }

}
