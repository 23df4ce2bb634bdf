/*
 * Frame layout that keeps a checked flag and copies it into the activated and selected states, so
 * state-list drawables on the layout can show it. setChecked and toggle call the listener only
 * when the flag really changes.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

public class CheckableFrameLayout extends FrameLayout implements Checkable  {

    public CompoundButton.OnCheckedChangeListener checkedChangeListener;
    public boolean checked;

    public CheckableFrameLayout(Context context, AttributeSet attrs, int theme) {
        super(context, attrs, theme);
    }

    public CheckableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableFrameLayout(Context context) {
        super(context);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean b) {
        // Setting the current value returns early, with no state change and no listener call.
        if (checked!=b) {
            checked = b;
            setActivated(checked);
            setSelected(checked);
        }
        else
        {
            return;
        }

        if(checkedChangeListener!=null){
            // There is no CompoundButton here, so the listener gets null as its button argument.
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
