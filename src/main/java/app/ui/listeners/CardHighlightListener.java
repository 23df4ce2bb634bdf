package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * Click on the "more" card of a compare pair: fills it, clears the "less" card, and makes the next
 * Condition a "more" one (first argument 0).
 */
public class CardHighlightListener implements View.OnClickListener {
    public final IndicatorChartFragment fragment;
    public final CardView moreIcon;
    public final CardView lessIcon;

    public CardHighlightListener(IndicatorChartFragment fragment, CardView moreIcon, CardView lessIcon) {
        this.fragment = fragment;
        this.moreIcon = moreIcon;
        this.lessIcon = lessIcon;
    }

    @Override
    public void onClick(View v) {
        moreIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        lessIcon.setCardBackgroundColor(Color.WHITE);
        IndicatorChartFragment.setFirstLoad(fragment, true);
    }
}
