/*
 * A SwitchCompat that remembers the last listener it was given, so setCheckedNotify can change the
 * checked state silently by detaching that listener around the change and then reattaching it.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.SwitchCompat;

public class FibiSwitch extends SwitchCompat {

    public OnCheckedChangeListener checkedListener;

    public FibiSwitch(Context context, AttributeSet attrs) {
        // Uses appcompat's switchStyle theme attribute for default styling.
        super(context, attrs, R.attr.switchStyle);
    }

    public FibiSwitch(Context context) {
        super(context);
    }

    public FibiSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCheckedNotify(boolean checked, boolean notify) {
        if (!notify) {
            // Detached through super so that checkedListener still holds the listener to reattach
            // afterwards.
            super.setOnCheckedChangeListener(null);
            super.setChecked(checked);
            super.setOnCheckedChangeListener(checkedListener);
        } else {
            super.setChecked(checked);
        }

    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);

    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
        // Stored so that setCheckedNotify can restore it after a silent change.
        this.checkedListener = listener;
    }
}
