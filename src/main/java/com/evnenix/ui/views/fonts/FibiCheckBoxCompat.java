/*
 * An AppCompat checkbox that applies a font named by a styled attribute and can change its checked
 * state without firing its listener. The overridden setOnCheckedChangeListener records the
 * listener so that setCheckedSilently can detach and reattach it around a setChecked call.
 */
package com.evnenix.ui.views.fonts;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.navigation.SpanUtils;

public class FibiCheckBoxCompat extends AppCompatCheckBox {

    public OnCheckedChangeListener checkedChangeListener;

    public FibiCheckBoxCompat(Context context, AttributeSet attrs) {
        // Passes the AppCompat checkboxStyle attribute as the default style, so XML-inflated boxes
        // get the themed checkbox look.
        super(context, attrs, R.attr.checkboxStyle);
        loadAttributes(attrs);
    }

    public FibiCheckBoxCompat(Context context) {
        // Skips loadAttributes, so no custom font is applied.
        super(context);
    }

    public FibiCheckBoxCompat(Context context, AttributeSet attrs, int defStyleAttr) {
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
            // The platform offers no getter for the listener, so the copy saved in
            // checkedChangeListener is reattached after the silent change.
            super.setOnCheckedChangeListener(null);
            super.setChecked(checked);
            super.setOnCheckedChangeListener(checkedChangeListener);
        }
        else{
            super.setChecked(checked);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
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
