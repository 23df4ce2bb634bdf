/*
 * Linear layout with a checked flag that is copied into the activated state only, not the selected
 * state, so activated selectors can show it. setChecked and toggle call the listener only when the
 * value changes.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public class CheckableLinearLayout extends LinearLayout implements Checkable  {

    public CompoundButton.OnCheckedChangeListener checkedChangeListener;
    public boolean checked;

    public CheckableLinearLayout(Context context, AttributeSet attrs, int theme) {
        super(context, attrs, theme);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableLinearLayout(Context context) {
        super(context);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }
    @Override
    public void setChecked(boolean b)
    {
        // Setting the current value returns early, with no state change and no listener call.
        if (checked!=b) {
            checked = b;
            setActivated(checked);
        }
        else
        {
            return;
        }

        if(checkedChangeListener!=null){
            // The button argument is null because no CompoundButton is involved.
            checkedChangeListener.onCheckedChanged(null, checked);
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener){
        checkedChangeListener = listener;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
