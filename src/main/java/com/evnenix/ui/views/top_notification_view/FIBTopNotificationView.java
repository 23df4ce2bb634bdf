package com.evnenix.ui.views.top_notification_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import app.ui.notification.TopNotificationAnimationListener;

import com.evnenix.ui.views.fonts.FibiFontTextView;

/**
 * A notice that slides down from the top of a screen. While it slides it is animating, and a
 * new notice waits for the slide to end.
 */
public class FIBTopNotificationView extends FrameLayout {

    public FibiFontTextView messageText;
    public boolean animating;

    public FIBTopNotificationView(Context context) {
        this(context, null);
    }

    public FIBTopNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        messageText = new FibiFontTextView(context);
        addView(messageText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public static void setAnimating(FIBTopNotificationView view, boolean animating) {
        view.animating = animating;
    }

    /** Shows the message, sliding the notice down from above its place. */
    public void show(CharSequence message) {
        if (animating) {
            return;
        }
        messageText.setText(message);
        setVisibility(VISIBLE);
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        slide.setDuration(300);
        slide.setAnimationListener(new TopNotificationAnimationListener(this));
        animating = true;
        startAnimation(slide);
    }

    public Integer title;

    public void setTitle(Integer title) {
        this.title = title;
    }

    /** The icon stands at the message's end; 0 shows none. */
    public void setIcon(int icon) {
        messageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
    }

    /** Shows the title set before. */
    public void show() {
        show(title != null ? getContext().getString(title) : null);
    }

    /** Hides the notice after the delay in seconds, sliding it up when animate is true. */
    public void hide(boolean animate, long delaySeconds) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (animate) {
                    Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
                    slide.setDuration(300);
                    startAnimation(slide);
                }
                setVisibility(GONE);
            }
        }, delaySeconds * 1000);
    }
}
