/*
 * Starts the strategy at the captured position when the permission preference is true; otherwise a
 * long toast is shown and nothing is sent. A strategy that requires disclosure first goes to the
 * disclosure screen, carried as the "model" extra with request code 0. Any other strategy is sent
 * straight to the server, and StrategyStartCallback reloads the list on success.
 */
package app.strategy.list;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.model.ComplexStrategy;

import app.intent.ViewUtils;

import com.example.levent.levent.activities.DisclosureActivity;

public class StrategyStartClickListener implements View.OnClickListener {

    public final StrategyAdapter owner;
    public final int position;

    public StrategyStartClickListener(StrategyAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (owner.prefs.getBoolean("leventPermission", false)) {
            ComplexStrategy strategy = owner.strategies.get(position);
            if (strategy.requiresDisclosure) {
                Intent intent = new Intent(owner.context, DisclosureActivity.class);
                intent.putExtra("model", owner.strategies.get(position));
                // The adapter's callback launches the screen, so the activity result is delivered
                // to the callback, not to this listener.
                owner.callback.startActivityForResult(intent, 0, null);
            } else
                ViewUtils.getApi(owner.context).startStrategy(strategy).enqueue(new StrategyStartCallback(owner));
        } else
            Toast.makeText(owner.context, "אין הרשאה להפעלת אסטרטגיות", Toast.LENGTH_LONG).show();
    }
}
