/*
 * Flips a popup view: GONE becomes VISIBLE, and VISIBLE or INVISIBLE becomes GONE.
 */
package app.alert.ui;

import android.view.View;

public class PopupToggleListener implements View.OnClickListener {
    public final View popup;

    public PopupToggleListener(AlartDetailFragment fragment, View popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.setVisibility(popup.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }
}
