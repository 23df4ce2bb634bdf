package app.ui.listeners;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;

import com.example.levent.levent.R;

/**
 * Chooses percent input: highlights the percent title, as FocusToggleListener does when the percent field takes focus, and moves focus there.
 */
public class PercentTitleClickListener implements View.OnClickListener {
    public final StopPricePercentFragment host;
    public final Resources resources;

    public PercentTitleClickListener(StopPricePercentFragment host, Resources resources) {
        this.host = host;
        this.resources = resources;
    }

    @Override
    public void onClick(View v) {
        host.percentTitle.setBackground(resources.getDrawable(R.drawable.levent_full_custom_blue_button));
        host.percentTitle.setTextColor(Color.WHITE);
        host.priceTitle.setBackground(resources.getDrawable(R.drawable.levent_custom_grey_button));
        host.priceTitle.setTextColor(Color.BLACK);
        host.lineMode = true;
        host.editablePercentEdit.requestFocus();
    }
}
