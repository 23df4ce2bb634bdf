/*
 * Start button handler for DisclosureActivity. Once a disclosure has loaded, it starts the
 * strategy directly when the strategy's isHfc flag is set, and otherwise asks for order
 * confirmation by strategy id. With no disclosure, it shows a short toast and closes the screen.
 */
package app.levent.listeners;

import android.view.View;
import android.widget.Toast;

import app.model.ComplexStrategy;

import com.example.levent.levent.activities.DisclosureActivity;

/**
 * OnClickListener Start strategy button
 */
public class DisclosureStartListener implements View.OnClickListener {

    public final DisclosureActivity activity;

    public DisclosureStartListener(DisclosureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // DisclosureStrategyCallback fills disclosure, so a click before that response arrives
        // ends the screen.
        if (activity.disclosure != null){
            ComplexStrategy strategy = activity.strategy;
            boolean isHfc = strategy.isHfc;
            if (isHfc){
                DisclosureActivity.invokeStartStrategy(activity, strategy);
            } else  {
                DisclosureActivity.invokeConfirmOrder(activity,strategy.id);
            }
        } else {
            Toast.makeText(activity.getBaseContext(), "You can`t start the strategy", Toast.LENGTH_SHORT).show();
            activity.finish();
        }

    }

}
