/*
 * On a focus change, switches the stop-price inputs to the percent side. It clears the price
 * field, greys the price title, highlights the percent title in blue with white text, and sets
 * lineMode to true.
 */
package app.ui.listeners;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;

import com.example.levent.levent.R;

public class FocusToggleListener implements View.OnFocusChangeListener {
    public final StopPricePercentFragment host;
    public final Resources resources;

    public FocusToggleListener(StopPricePercentFragment host, Resources resources) {
        this.host = host;
        this.resources = resources;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        host.editablePriceEdit.setText("");
        host.priceTitle.setBackground(resources.getDrawable(R.drawable.levent_custom_grey_button));
        host.priceTitle.setTextColor(Color.BLACK);
        host.percentTitle.setBackground(resources.getDrawable(R.drawable.levent_full_custom_blue_button));
        host.percentTitle.setTextColor(Color.WHITE);
        host.lineMode = true;
    }
}
