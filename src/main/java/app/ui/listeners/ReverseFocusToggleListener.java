/*
 * On a focus change, switches the stop-price inputs to the price side, mirroring
 * FocusToggleListener. It clears the percent field, highlights the price title in blue with white
 * text, greys the percent title, and sets lineMode to false.
 */
package app.ui.listeners;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;

import com.example.levent.levent.R;

public class ReverseFocusToggleListener implements View.OnFocusChangeListener {
    public final StopPricePercentFragment host;
    public final Resources resources;

    public ReverseFocusToggleListener(StopPricePercentFragment host, Resources resources) {
        this.host = host;
        this.resources = resources;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        host.editablePercentEdit.setText("");
        host.priceTitle.setBackground(resources.getDrawable(R.drawable.levent_full_custom_blue_button));
        host.priceTitle.setTextColor(Color.WHITE);
        host.percentTitle.setBackground(resources.getDrawable(R.drawable.levent_custom_grey_button));
        host.percentTitle.setTextColor(Color.BLACK);
        host.lineMode = false;
    }
}
