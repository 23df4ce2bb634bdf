/*
 * Dismisses the InstrumentInfoDialog it was built with; that dialog attaches it to its close icon.
 */
package levent.ui.dialog;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final InstrumentInfoDialog dialog;

    public CloseClickListener(final InstrumentInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
