package com.evnenix.ui.views.edit_text;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Password field with a four-step strength bar in the left layout: a strength of 0 to 4 fills
 * that many steps, from red for weak to green for strong.
 */
public class FibiPasswordStrengthEditText extends FibiEditText {

    private static final int[] STRENGTH_COLORS = {Color.RED, Color.rgb(0xFF, 0x98, 0x00), Color.rgb(0xCD, 0xDC, 0x39), Color.rgb(0x3B, 0xA5, 0x5C)};

    public LinearLayout strengthBar;
    public int passwordStrength;

    public FibiPasswordStrengthEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FibiPasswordStrengthEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FibiPasswordStrengthEditText(Context context) {
        super(context);
    }

    /**
     * This runs from the superclass constructor, so strengthBar must keep having no initializer.
     */
    @Override
    public void initViews(AttributeSet attrs, Context context) {
        super.initViews(attrs, context);
        strengthBar = new LinearLayout(context);
        strengthBar.setOrientation(LinearLayout.HORIZONTAL);
        int size = (int) (6 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < STRENGTH_COLORS.length; i++) {
            View step = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size * 2, size);
            params.setMargins(size / 3, 0, size / 3, 0);
            strengthBar.addView(step, params);
        }
        leftLayout.addView(strengthBar);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        setPasswordStrength(0);
    }

    /** Always a password field, whatever the inputType attribute says. */
    @Override
    public void applyInputType() {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void setPasswordStrength(int strength) {
        passwordStrength = Math.max(0, Math.min(STRENGTH_COLORS.length, strength));
        int color = passwordStrength == 0 ? Color.LTGRAY : STRENGTH_COLORS[passwordStrength - 1];
        for (int i = 0; i < strengthBar.getChildCount(); i++) {
            strengthBar.getChildAt(i).setBackgroundColor(i < passwordStrength ? color : Color.LTGRAY);
        }
        strengthBar.setContentDescription(String.valueOf(passwordStrength));
    }
}
