/*
 * A compound view that inflates screenshot_button into itself and forwards each tap to a
 * registered ScreenshotListener. Every constructor goes through initView, which wires the click
 * handler and the text view's accessibility description.
 */
package com.evnenix.ui.shared.screenshot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.accessibility.AccessibilityUtils;

import com.evnenix.R;

public class ScreenshotButton2 extends FrameLayout {

    /**
     * The callback to be called in an OnClick event
     */
    public interface ScreenshotListener {
        public void onScreenshot();
    }

    public ScreenshotListener listener;

    public ScreenshotButton2(Context context) {
        super(context);
        initView(null);
    }

    public ScreenshotButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ScreenshotButton2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    /**
     *  Inflates the button layout and wires its click listener
     */
    public final void initView(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, inflate returns the root, so view is this FrameLayout and
        // the click listener covers the whole button.
        View view = inflater.inflate(R.layout.screenshot_button, this, true);
        view.setOnClickListener(new ScreenshotClickListener());
        View view1 = view.findViewById(R.id.screenshotButtonTextView);
        // Sets the accessibility description on the inflated text view.
        AccessibilityUtils.setButtonDescription(view1);
    }

    /**
     * Sets the listener that is notified when this button is clicked
     */
    public void setOnClickListener(ScreenshotListener listener) {
        this.listener = listener;
    }

    public class ScreenshotClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onScreenshot();
            }
        }
    }

}
