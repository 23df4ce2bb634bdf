/*
 * Confirms a delete from a dialog button: it reads the id of the strategy at the captured position
 * and sends the delete request, whose reply StrategyDeleteCallback handles. The which argument is
 * ignored, so any button wired to this listener deletes.
 */
package app.strategy.list;

import android.content.DialogInterface;

import app.intent.ViewUtils;

public class StrategyDeleteConfirmListener implements DialogInterface.OnClickListener {

    public final StrategyAdapter owner;
    public final int position;

    public StrategyDeleteConfirmListener(StrategyAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        int id = owner.strategies.get(position).id;
        ViewUtils.getApi(owner.context).deleteStrategy(id).enqueue(new StrategyDeleteCallback(owner));
    }
}
