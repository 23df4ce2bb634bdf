package app.home.cards;

import android.view.View;

/**
 * A tap on the badge view goes to the view's listener; without one it does nothing.
 */
public class BadgeClickListener implements View.OnClickListener {

    public final BadgeImageView view;

    public BadgeClickListener(BadgeImageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.getViewListener() != null) {
            view.getViewListener().onBadgeClicked();
        }
    }
}
