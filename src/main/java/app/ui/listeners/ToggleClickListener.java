/*
 * Flips the backtesting chart's candleMode. The right button looks selected when candleMode
 * becomes true, and the left one when it becomes false. The chart is then redrawn at the same
 * scroll position and zoom.
 */
package app.ui.listeners;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.example.levent.levent.R;

public class ToggleClickListener implements View.OnClickListener {

	public final BacktestingFragment owner;
	public final Button rightButton;
	public final Resources resources;
	public final Button leftButton;

	public ToggleClickListener(BacktestingFragment owner, Button rightButton, Resources resources, Button leftButton) {
		this.owner = owner;
		this.rightButton = rightButton;
		this.resources = resources;
		this.leftButton = leftButton;
	}

	@Override
    public void onClick(View v) {
        // The check uses the value before the flip, so a tap while candleMode is true turns it off
        // and selects the left button.
        if (this.owner.candleMode) {
            rightButton.setBackground(resources.getDrawable(R.drawable.levent_unselected_right));
            rightButton.setTextColor(Color.BLACK);
            leftButton.setBackground(resources.getDrawable(R.drawable.levent_selected_left));
            leftButton.setTextColor(Color.WHITE);
            this.owner.candleMode = false;
        } else {
            rightButton.setBackground(resources.getDrawable(R.drawable.levent_selected_right));
            rightButton.setTextColor(Color.WHITE);
            leftButton.setBackground(resources.getDrawable(R.drawable.levent_unselected_left));
            leftButton.setTextColor(Color.BLACK);
            this.owner.candleMode = true;
        }
        // Passes true as the last argument, while BacktestCandlesCallback passes false after
        // loading.
        this.owner.updateVisibleRange(this.owner.scrollItem, this.owner.zoom, true);
    }

}
