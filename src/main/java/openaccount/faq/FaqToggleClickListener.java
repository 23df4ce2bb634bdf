/*
 * Toggles an FAQ item open or closed when its title row is tapped. It records an analytics event
 * with the question text only when the item opens, then refreshes the item's icon and body
 * visibility.
 */
package openaccount.faq;

import android.view.View;

import app.session.AnalyticsTracker;

import com.evnenix.R;

public class FaqToggleClickListener implements View.OnClickListener {

    public final FaqItemView itemView;

    public FaqToggleClickListener(final FaqItemView view) {
        itemView = view;
    }

    @Override
    public void onClick(View view) {
        // The flag must flip before refreshExpansion, because updateExpansion reads it to choose
        // the animation and the body visibility.
        itemView.expanded = !itemView.expanded;
        // Closing an item sends no event.
        if(itemView.expanded){
            AnalyticsTracker.getInstance().sendEvent(itemView.getContext().getString(R.string.open_account_track_category_faq),
                    itemView.getContext().getString(R.string.open_account_track_open),
                    itemView.question.getText(),
                    0f);
        }
        FaqItemView.refreshExpansion(itemView);
    }
}
