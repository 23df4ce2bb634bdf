/*
 * Wraps a data-bound button layout in a frame so screens can place it as one view; click listeners
 * and enabled state are forwarded to the inner action button rather than applied to the frame.
 */
package com.ralvilix.ui.custom_views.bottom_button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ButtonBaseBinding;

import com.evnenix.R;

public class RalviLixBottomButton extends FrameLayout {
    public ButtonBaseBinding binding;

    public RalviLixBottomButton(Context context) {
        super(context);
    }

    public RalviLixBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public RalviLixBottomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    /**
     * The binding exists only after this runs, and only the constructors taking attributes call
     * it; the forwarding methods need it.
     */
    public final void initBinding() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.open_account_bottom_button_view, this, true);
    }

    /**
     * Set on click listener to the button
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        binding.actionButton.setOnClickListener(onClickListener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        binding.actionButton.setEnabled(enabled);
    }

    /**
     * Same effect as setEnabled: only the inner button changes.
     */
    public void setEnable(boolean enable) {
        binding.actionButton.setEnabled(enable);
    }
}
