/*
 * A tab button built from an inflated layout: a text button plus a separate part whose visibility
 * the parent toggles. Each tab holds an integer position, taken from XML attributes or set by its
 * container, and reports that position to one TabClickListener when its button is clicked. Clicks
 * are wired only outside edit mode.
 */
package com.evnenix.ui.update_service_level.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DalraDexTabButton extends LinearLayout {

    /**
     * This value, not the label text, is what a click reports; the one-argument constructor leaves
     * it at 0.
     */
    public int position;
    public TabClickListener tabClickListener;
    public FibiFontTextView yellowPart;
    public FibiFontButton button;
    public DalraDexTabButton(Context context) {
        super(context);
        initView(context);
    }

    public DalraDexTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        applyAttributes(context, attrs);
    }

    public DalraDexTabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        applyAttributes(context, attrs);
    }

    public final void initView(Context context)
    {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Attaching to this view puts the layout's children under the vertical LinearLayout.
        View view = mInflater.inflate(R.layout.update_service_level_tab_button, this, true);
        yellowPart = view.findViewById(R.id.dalraDexTabViewButton_yellowPart);
        button = view.findViewById(R.id.dalraDexTabButton_Button);
        // The layout editor gets no click handler, so previews never reach the listener.
        if (!isInEditMode())
        {
            button.setOnClickListener(new ButtonClickHandler());
        }
    }

    public final void applyAttributes(Context context, AttributeSet attrs)
    {
            Resources.Theme theme = context.getTheme();
            TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.DalraDexTabButton, 0, 0);
            // Falls back to -1 when the attribute at index 0 of the styleable is missing.
            setPosition(ta.getInteger(0, -1));
    }

    public void setButtonText(String buttonText)
    {
        button.setText(buttonText);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    @Override
    public void setSelected(boolean selected)
    {
        // Only the inner button's selected state changes, so styling that depends on selection
        // comes from the button.
        button.setSelected(selected);
    }


    public void setYellowPartVisibility(boolean visible)
    {
        yellowPart.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    interface TabClickListener
    {
        void tabClicked(int position);
    }

    private class ButtonClickHandler implements View.OnClickListener
    {
        @Override public void onClick(View v)
        {
            // Throws if a click arrives before setTabClickListener has been called.
            tabClickListener.tabClicked(position);
        }
    }
}
