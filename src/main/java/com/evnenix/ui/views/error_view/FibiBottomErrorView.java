package com.evnenix.ui.views.error_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.evnenix.ui.views.fonts.FibiFontTextView;

import errorview.BottomErrorClickListener;

/**
 * The error bar at the bottom of a screen: a message and, when one is set, an underlined action
 * that a tap on the bar runs. Hidden until an error is shown.
 */
public class FibiBottomErrorView extends LinearLayout {

    public FibiFontTextView messageText;
    public FibiFontTextView actionText;
    public View.OnClickListener actionListener;

    /** Sets the message and the optional action, then shows the bar. */
    public class Builder {
        private CharSequence message;
        private CharSequence action;
        private View.OnClickListener listener;

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setAction(CharSequence action, View.OnClickListener listener) {
            this.action = action;
            this.listener = listener;
            return this;
        }

        public void show() {
            showError(message, action, listener);
        }
    }

    public FibiBottomErrorView(Context context) {
        this(context, null);
    }

    public FibiBottomErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        messageText = new FibiFontTextView(context);
        messageText.setTextColor(Color.RED);
        addView(messageText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        actionText = new FibiFontTextView(context);
        actionText.setPaintFlags(actionText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        addView(actionText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new BottomErrorClickListener(this));
        setVisibility(GONE);
    }

    public Builder builder() {
        return new Builder();
    }

    public void showError(CharSequence message) {
        showError(message, null, null);
    }

    public void showError(CharSequence message, CharSequence action, View.OnClickListener listener) {
        messageText.setText(message);
        actionListener = listener;
        actionText.setText(action);
        actionText.setVisibility(action != null && action.length() > 0 ? VISIBLE : GONE);
        setContentDescription(action == null ? message : message + " " + action);
        setVisibility(VISIBLE);
    }

    public static boolean isClickEnabled(FibiBottomErrorView view) {
        return view.getVisibility() == VISIBLE && view.actionListener != null;
    }

    public void handleClick() {
        actionListener.onClick(this);
    }

    public void hideError() {
        messageText.setText("");
        actionText.setText("");
        actionListener = null;
        setContentDescription(null);
        setVisibility(GONE);
    }
}
