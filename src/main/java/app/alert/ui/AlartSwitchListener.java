/*
 * Reacts to an AlartAdapter row switch by asking the server to start the alert with that id when
 * checked and stop it when unchecked. On success, StartCallback or StopCallback runs the adapter's
 * onChanged, which reloads the alert list.
 */
package app.alert.ui;

import android.widget.CompoundButton;

import app.intent.ViewUtils;

import app.model.Alert;

public class AlartSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AlartAdapter adapter;
    public final Alert alert;

    public AlartSwitchListener(AlartAdapter adapter, Alert alert) {
        this.adapter = adapter;
        this.alert = alert;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ViewUtils.getApi(adapter.context)
                    .startAlart(alert.id)
                    .enqueue(new StartCallback(adapter));
        } else {
            ViewUtils.getApi(adapter.context)
                    .stopAlart(alert.id)
                    .enqueue(new StopCallback(adapter));
        }
    }
}
