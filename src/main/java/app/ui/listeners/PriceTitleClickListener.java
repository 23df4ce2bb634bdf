package app.ui.listeners;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;

import com.example.levent.levent.R;

/**
 * Chooses price input: highlights the price title, the reverse of PercentTitleClickListener, and moves focus to the price field.
 */
public class PriceTitleClickListener implements View.OnClickListener {
    public final StopPricePercentFragment host;
    public final Resources resources;

    public PriceTitleClickListener(StopPricePercentFragment host, Resources resources) {
        this.host = host;
        this.resources = resources;
    }

    @Override
    public void onClick(View v) {
        host.priceTitle.setBackground(resources.getDrawable(R.drawable.levent_full_custom_blue_button));
        host.priceTitle.setTextColor(Color.WHITE);
        host.percentTitle.setBackground(resources.getDrawable(R.drawable.levent_custom_grey_button));
        host.percentTitle.setTextColor(Color.BLACK);
        host.lineMode = false;
        host.editablePriceEdit.requestFocus();
    }
}
