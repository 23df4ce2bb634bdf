/*
 * Stops the strategy at the captured position when the permission preference is true; otherwise a
 * long toast is shown and no request is sent. For a strategy with status 2, one of two toasts
 * appears first. The choice depends on whether the adapter's trading-hours check passes for the
 * primary instrument's start and end times.
 */
package app.strategy.list;

import android.view.View;
import android.widget.Toast;

import app.intent.ViewUtils;

public class StrategyStopClickListener implements View.OnClickListener {

    public final StrategyAdapter owner;
    public final int position;

    public StrategyStopClickListener(StrategyAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (owner.prefs.getBoolean("leventPermission", false)) {
            // Status only decides whether a toast comes first; the stop request below is sent for
            // every status.
            if (owner.strategies.get(position).status == 2) {
                if (owner.isWithinTradingHours(owner.strategies.get(position).primary.instrument.startTime, owner.strategies.get(position).primary.instrument.endTime))
                    Toast.makeText(owner.context, "נשלחה בקשה לסגירת הפוזיציה", Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(owner.context, "הבורסה סגורה כעת. האסטרטגיה תעצור ללא שליחת הוראות לסגירתה", Toast.LENGTH_LONG).show();
            }
            int id = owner.strategies.get(position).id;
            // StrategyStopCallback reloads the list once the server replies successfully.
            ViewUtils.getApi(owner.context).stopStrategy(id).enqueue(new StrategyStopCallback(owner));
        } else
            Toast.makeText(owner.context, "לא ניתן לשנות או לערוך, קובץ לקריאה בלבד", Toast.LENGTH_LONG).show();
    }
}
