package com.evnenix.ui.views.error_view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.List;

/**
 * The red error line under a form: hidden until an error is shown, then it shows the message in
 * its text line. Hiding clears the text.
 */
public class FibiErrorView extends LinearLayout {

    public FibiFontTextView errorText;

    public FibiErrorView(Context context) {
        this(context, null);
    }

    public FibiErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        errorText = new FibiFontTextView(context);
        errorText.setTextColor(Color.RED);
        errorText.setGravity(Gravity.START);
        addView(errorText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void showError(CharSequence message) {
        errorText.setText(message);
        setContentDescription(message);
        setVisibility(VISIBLE);
    }

    /** Shows each message's text on its own line. */
    public void setRTLMessages(List<BaseMessageEntity.MessagesEntity> messages) {
        StringBuilder text = new StringBuilder();
        if (messages != null) {
            for (BaseMessageEntity.MessagesEntity entity : messages) {
                if (entity == null || entity.value == null) {
                    continue;
                }
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(entity.value);
            }
        }
        if (text.length() > 0) {
            showError(text.toString());
        } else {
            hideError();
        }
    }

    public CharSequence getErrorText() {
        return errorText.getText();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void hideError() {
        errorText.setText("");
        setContentDescription(null);
        setVisibility(GONE);
    }
}
