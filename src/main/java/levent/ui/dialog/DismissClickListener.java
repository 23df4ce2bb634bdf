/*
 * Close-icon listener for BenchmarkSearchDialog: it dismisses the dialog, then selects tab index 1
 * of the shared mainScreen when that is set.
 */
package levent.ui.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final BenchmarkSearchDialog dialog;

    public DismissClickListener(final BenchmarkSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (BenchmarkSearchDialog.mainScreen != null) {
            BenchmarkSearchDialog.mainScreen.tabLayout.getTabAt(1).select();
        }
    }
}
