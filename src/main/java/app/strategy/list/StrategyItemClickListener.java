/*
 * Handles a tap on a strategy row by preparing that row's delete dialog. A dialog is shown only
 * when the stored permission preference is true; without it a long toast appears instead.
 */
package app.strategy.list;

import android.view.View;
import android.widget.Toast;

public class StrategyItemClickListener implements View.OnClickListener {

    public final StrategyAdapter owner;
    public final int position;

    public StrategyItemClickListener(StrategyAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        boolean permitted = owner.prefs.getBoolean("leventPermission", false);
        // Runs before the permission check, so the dialog is prepared even when nothing is shown
        // afterwards.
        owner.showDeleteDialog(position);

        if (permitted) {
            // Status 1 (not running) opens the delete confirmation built above instead of owner.dialog.
            if (owner.strategies.get(position).status == 1)
                owner.dialogBuilder.show();
            else owner.dialog.show();
        } else Toast.makeText(owner.context, "לקריאה בלבד", Toast.LENGTH_LONG).show();
    }
}
