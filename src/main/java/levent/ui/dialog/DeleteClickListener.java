/*
 * Handles SellEditDialog's delete icon. It finds which leg of the detail screen's strategy equals
 * the dialog's instrument, empties that leg, hides two views and clears the tertiary leg, then
 * dismisses. The primary leg is checked first, so when both legs match only the primary is
 * removed. When neither matches, the dialog simply closes.
 */
package levent.ui.dialog;

import android.view.View;

public class DeleteClickListener implements View.OnClickListener {
    public final SellEditDialog dialog;

    public DeleteClickListener(final SellEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Every step reaches the detail screen through getDetailScreen, so the dialog's
        // detailScreen must be assigned before this runs.
        if (SellEditDialog.getDetailScreen(dialog).strategy.primary != null
                && SellEditDialog.getDetailScreen(dialog).strategy.primary.equals(dialog.instrument)) {
            SellEditDialog.getDetailScreen(dialog).strategy.primary = null;
            SellEditDialog.getDetailScreen(dialog).secondStatus.setVisibility(View.INVISIBLE);
            SellEditDialog.getDetailScreen(dialog).symbolTitle.setVisibility(View.INVISIBLE);
            // Emptying the primary leg sets goToFirst to true, emptying the secondary sets it to
            // false. The tertiary leg is dropped whenever either slot is emptied.
            SellEditDialog.getDetailScreen(dialog).goToFirst = true;
            if (SellEditDialog.getDetailScreen(dialog).strategy.tertiary != null)
                SellEditDialog.getDetailScreen(dialog).strategy.tertiary = null;
        } else if (SellEditDialog.getDetailScreen(dialog).strategy.secondary != null
                && SellEditDialog.getDetailScreen(dialog).strategy.secondary.equals(dialog.instrument)) {
            SellEditDialog.getDetailScreen(dialog).strategy.secondary = null;
            SellEditDialog.getDetailScreen(dialog).firstStatus.setVisibility(View.INVISIBLE);
            SellEditDialog.getDetailScreen(dialog).symbolTitleSecond.setVisibility(View.INVISIBLE);
            SellEditDialog.getDetailScreen(dialog).goToFirst = false;
            if (SellEditDialog.getDetailScreen(dialog).strategy.tertiary != null)
                SellEditDialog.getDetailScreen(dialog).strategy.tertiary = null;
        }

        // Runs on every path, whether or not a leg was removed.
        dialog.dismiss();
    }
}
