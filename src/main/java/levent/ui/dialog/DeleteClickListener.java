package levent.ui.dialog;

import android.view.View;

/**
 * Removes the dialog's strategy from whichever detail-screen slot holds it. First is checked
 * before second, and at most one slot is cleared.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final SellEditDialog dialog;

    public DeleteClickListener(final SellEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // detailScreen must be set before the delete icon is tapped.
        if (SellEditDialog.getDetailScreen(dialog).strategy.first != null
                && SellEditDialog.getDetailScreen(dialog).strategy.first.equals(dialog.instrument)) {
            SellEditDialog.getDetailScreen(dialog).strategy.first = null;
            SellEditDialog.getDetailScreen(dialog).secondStatus.setVisibility(View.INVISIBLE);
            SellEditDialog.getDetailScreen(dialog).symbolTitle.setVisibility(View.INVISIBLE);
            // Emptying first sets goToFirst to true, while emptying second sets it to false.
            // pairResult is dropped whenever either slot is emptied.
            SellEditDialog.getDetailScreen(dialog).goToFirst = true;
            if (SellEditDialog.getDetailScreen(dialog).strategy.pairResult != null)
                SellEditDialog.getDetailScreen(dialog).strategy.pairResult = null;
        } else if (SellEditDialog.getDetailScreen(dialog).strategy.second != null
                && SellEditDialog.getDetailScreen(dialog).strategy.second.equals(dialog.instrument)) {
            SellEditDialog.getDetailScreen(dialog).strategy.second = null;
            SellEditDialog.getDetailScreen(dialog).firstStatus.setVisibility(View.INVISIBLE);
            SellEditDialog.getDetailScreen(dialog).symbolTitleSecond.setVisibility(View.INVISIBLE);
            SellEditDialog.getDetailScreen(dialog).goToFirst = false;
            if (SellEditDialog.getDetailScreen(dialog).strategy.pairResult != null)
                SellEditDialog.getDetailScreen(dialog).strategy.pairResult = null;
        }

        // Runs whether or not either slot matched.
        dialog.dismiss();
    }
}
