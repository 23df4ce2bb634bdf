/*
 * Question-icon listener for SellEditDialog that alternates questionLayout between shown and
 * hidden using the expanded flag. Starting from false, the first tap hides the panel and sets the
 * flag true, and the next tap shows it and sets the flag false.
 */
package levent.ui.dialog;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {
    public final SellEditDialog dialog;

    public ToggleClickListener(final SellEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        if (SellEditDialog.isExpanded(dialog)) {
            SellEditDialog.getQuestionLayout(dialog).setVisibility(View.VISIBLE);
            SellEditDialog.setExpanded(dialog, false);
        } else {
            SellEditDialog.getQuestionLayout(dialog).setVisibility(View.GONE);
            SellEditDialog.setExpanded(dialog, true);
        }
    }
}
