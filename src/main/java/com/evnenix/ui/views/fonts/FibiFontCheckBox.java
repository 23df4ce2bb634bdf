/*
 * An AppCompat checkbox that applies a font from a styled attribute, lets callers change the
 * checked state without firing the listener, and reports whether a state restore is in progress.
 * Restoring checked state goes through setChecked, which fires the listener.
 * onRestoreInstanceState raises restoringState around the super call, so a listener can check
 * isRestoringState to tell a restore apart from a user tap.
 */
package com.evnenix.ui.views.fonts;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.navigation.SpanUtils;

public class FibiFontCheckBox extends AppCompatCheckBox {

    /** indicating if we are restoring the checkbox state */
    public boolean restoringState = false;
    /**
     * Copy of the registered listener, needed because setCheckedSilently must reattach it and the
     * platform has no getter.
     */
    public OnCheckedChangeListener checkedChangeListener;

    public FibiFontCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.checkboxStyle);
        loadAttributes(attrs);
    }

    public FibiFontCheckBox(Context context) {
        super(context);
    }

    public FibiFontCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    public void loadAttributes(AttributeSet attrs){
        if (!isInEditMode()) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, com.evnenix.R.styleable.FibiFontCheckBox);
            String filledTextFont = a.getString(0);
            if (filledTextFont != null) {
                setFont(filledTextFont);
            }
            a.recycle();
        }
    }

    public void setCheckedSilently(boolean checked, boolean notifyListener){

        if(!notifyListener) {
            super.setOnCheckedChangeListener(null);
            super.setChecked(checked);
            super.setOnCheckedChangeListener(checkedChangeListener);
        }
        else{
            super.setChecked(checked);
        }
    }

    /**
     * @return true when checkbox's state is being restored.
     */
    public boolean isRestoringState() {
        return restoringState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The flag is true only while super runs; an exception from super would leave it set.
        restoringState = true;
        super.onRestoreInstanceState(state);
        restoringState = false;
    }

    public void setFont(int resId){
        String font = getResources().getString(resId);
        setFont(font);
    }

    public void setFont(String font){
        SpanUtils.applyFont(this, font);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
        checkedChangeListener = listener;
    }
}
