/*
 * Shows one menu bubble made of a text and an icon: initView inflates the layout into this view
 * and keeps references to both children, and the setters write into them.
 */
package com.ralvilix.ui.custom_views.bubbles_menu_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnenix.R;

public class BubbleView extends LinearLayout {
    public TextView textView;
    public ImageView iconView;
    public View rootView;


    public BubbleView(Context context) {
        super(context);
        initView(null, 0);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    public final void initView(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attach set to true adds the inflated children here, so the returned
        // view is this view itself.
        rootView = inflater.inflate(R.layout.sample_bubble_view, this, true);
        textView = rootView.findViewById(R.id.bubbleText);
        iconView = rootView.findViewById(R.id.bubbleIcon);
    }

    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Takes a drawable resource id; both setters do nothing when the child was not found in the
     * layout.
     */
    public void setIcon(int icon) {
        if (iconView != null) {
            iconView.setImageResource(icon);
        }
    }
}
