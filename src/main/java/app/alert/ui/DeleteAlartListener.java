/*
 * Deletes an alert from a row's delete button. It sends the delete request, then removes the row
 * from filteredAlarts at once without waiting for the reply. On success, DeleteCallback runs
 * onChanged, which reloads both lists from the server.
 */
package app.alert.ui;

import android.view.View;

import app.intent.ViewUtils;

import app.model.Alert;

public class DeleteAlartListener implements View.OnClickListener {
    public final AlartAdapter adapter;
    public final Alert alert;
    public final int position;

    @Override
    public void onClick(View v) {
        ViewUtils.getApi(adapter.context)
                .deleteAlart(alert.id)
                .enqueue(new DeleteCallback(adapter));

        adapter.filteredAlarts.remove(position);
        // notify observers that one item was removed at this position
        adapter.notifyItemRangeRemoved(position, 1);
        // Rebinds the rows from the removed position onward, so their new delete listeners capture
        // the shifted positions.
        adapter.notifyItemRangeChanged(position, adapter.filteredAlarts.size());
    }

    public DeleteAlartListener(AlartAdapter adapter, Alert alert, int position) {
        this.adapter = adapter;
        this.alert = alert;
        this.position = position;
    }
}
