/*
 * Animation callback that clears the top notification view's animating flag when an animation
 * ends. Start and repeat events are ignored, so the flag stays set through the whole run,
 * including repeats.
 */
package app.ui.notification;

import android.view.animation.Animation;

import com.evnenix.ui.views.top_notification_view.FIBTopNotificationView;

public final class TopNotificationAnimationListener implements Animation.AnimationListener {

    public final FIBTopNotificationView notificationView;

    public TopNotificationAnimationListener(FIBTopNotificationView notificationView) {
        this.notificationView = notificationView;
    }

    @Override public void onAnimationStart(Animation animation) { }
    @Override public void onAnimationRepeat(Animation animation) { }

    @Override public void onAnimationEnd(Animation animation) {
        FIBTopNotificationView.setAnimating(notificationView, false);
    }

}
