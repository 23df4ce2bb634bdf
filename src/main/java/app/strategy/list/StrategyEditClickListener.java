/*
 * Opens the strategy editor for the row at the captured position, but only when the stored
 * permission preference is true; otherwise the click does nothing. The chosen strategy is also
 * stored in owner.strategy, and status 1 opens the editor in admin-edit mode.
 */
package app.strategy.list;

import android.view.View;

import com.example.levent.levent.activities.CreateStrategyActivity;

public class StrategyEditClickListener implements View.OnClickListener {

    public final StrategyAdapter owner;
    public final int position;

    public StrategyEditClickListener(StrategyAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!owner.prefs.getBoolean("leventPermission", false)) {
            return;
        }
        owner.strategy = owner.strategies.get(position);
        boolean isAdminEdit = owner.strategies.get(position).status == 1;
        CreateStrategyActivity.startEdit(owner.callback, 0, owner.strategy, isAdminEdit);
    }
}
