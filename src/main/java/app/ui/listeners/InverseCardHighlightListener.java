package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * Click on the "less" card of a compare pair: fills it, clears the "more" card, and makes the next
 * Condition a "less" one (first argument 1).
 */
public class InverseCardHighlightListener implements View.OnClickListener {
    public final IndicatorChartFragment fragment;
    public final CardView moreIcon;
    public final CardView lessIcon;

    public InverseCardHighlightListener(IndicatorChartFragment fragment, CardView moreIcon, CardView lessIcon) {
        this.fragment = fragment;
        this.moreIcon = moreIcon;
        this.lessIcon = lessIcon;
    }

    @Override
    public void onClick(View v) {
        lessIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        moreIcon.setCardBackgroundColor(Color.WHITE);
        IndicatorChartFragment.setFirstLoad(fragment, false);
    }
}
