/*
 * A compound input view that inflates new_login_edit_text into itself, made of an input, a hint
 * label, a title label (errorText) and a clearButton. While the input is empty, focus changes and
 * setText cross-fade the hint and the title, both showing the same text. Styled attributes are
 * read by index: 0 shows clearButton, 1 sets the text colour (default white700), 2 sets the title
 * text. Focus changes are always forwarded to the FocusListener.
 */
package com.evnenix.ui.entrance.new_login.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import app.databinding2.InputFieldBinding;

public class FibiNewLoginEditText extends LinearLayout {

    public Context context;
    /**
     * Called on every focus change with no null check, so it must be set through
     * setETFocusListener before the input can take focus.
     */
    public FocusListener focusListener;
    public InputFieldBinding binding;

    public interface FocusListener {
        void onFocusChanged(boolean isActive);
    }

    private class FocusChangeHandler implements OnFocusChangeListener {
        private FocusChangeHandler() {
        }

        @Override
        public void onFocusChange(View v, boolean active) {
            focusListener.onFocusChanged(active);
            // While the field is empty, focus swaps the hint label for the floating title.
            if (binding.input.getText().toString().isEmpty()) {
                if (active) {
                    fadeOutView(binding.hintText);
                    // The title is made visible before fading in; the fades change only alpha,
                    // never visibility.
                    binding.errorText.setVisibility(VISIBLE);
                    fadeInView(binding.errorText);
                } else {
                    fadeInView(binding.hintText);
                    fadeOutView(binding.errorText);
                }

            }
        }
    }

    public FibiNewLoginEditText(Context context) {
        super(context);
        this.context = context;
        initView(null, 0);
    }

    public FibiNewLoginEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs, 0);
    }

    public FibiNewLoginEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        this.context = context;
        initView(attrs, 0);
    }

    public void initView(AttributeSet attributeSet, int styleId) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches to this LinearLayout, so the inflated fields become children of the view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.new_login_edit_text, this, true);
        binding.input.setOnFocusChangeListener(new FocusChangeHandler());

        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.FibiNewLoginEditText);
        boolean showDropDown = attributes.getBoolean(0, false);
        // Without the attribute, the button is INVISIBLE and still takes its space, unlike
        // hideExpandArrow, which uses GONE.
        binding.clearButton.setVisibility(showDropDown ? View.VISIBLE : View.INVISIBLE);
        setViewTitleText(attributes.getString(2));
        int textColor = attributes.getColor(1, getResources().getColor(R.color.white700));
        binding.input.setTextColor(textColor);
    }


    /**
     * Both labels get the same text, so the cross-fade appears to move the title between hint and
     * label positions.
     */
    private void setViewTitleText(String text) {
        binding.errorText.setText(text);
        binding.hintText.setText(text);
    }

    public void hideExpandArrow() {
        binding.clearButton.setVisibility(View.GONE);
    }

    /**
     * Always animates alpha from 0 to 1 over 300 ms, starting at 0 even if the view is already
     * fully visible.
     */
    public void fadeInView(View view) {
        final AnimatorSet textViewAnimator = new AnimatorSet();
        PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, propertyValuesHolder);
        animator.setDuration(300);
        textViewAnimator.play(animator);
        textViewAnimator.start();

    }

    /**
     * Mirrors fadeInView, from alpha 1 to 0 over 300 ms.
     */
    public final void fadeOutView(View view) {
        final AnimatorSet textViewAnimator = new AnimatorSet();
        PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofFloat("alpha", 1, 0);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, propertyValuesHolder);
        animator.setDuration(300);
        textViewAnimator.play(animator);
        textViewAnimator.start();

    }

    public EditText getEditText() {
        return binding.input;
    }

    public View getExpandArrow() {
        return binding.clearButton;
    }

    public void setETFocusListener(FocusListener focusListener) {
        this.focusListener = focusListener;
    }

    public void setExpandBtnListener(OnClickListener listener) {
        binding.clearButton.setOnClickListener(listener);
    }

    @Override
    public void setOnKeyListener(OnKeyListener listener) {
        binding.input.setOnKeyListener(listener);
    }

    /**
     * Animates only when going from empty to non-empty. For example, an empty field given "123"
     * fades the hint out and the title in, while clearing a filled field plays no fade. text must
     * be non-null.
     */
    public void setText(String text) {
        if (!text.isEmpty() &&
                binding.input.getText().toString().isEmpty()) {
            fadeOutView(binding.hintText);
            fadeInView(binding.errorText);
        }
        binding.input.setText(text);
    }

    /**
     * Sets text with no label fade, so the labels keep their current alpha.
     */
    public void setTextWithoutAnimation(String text) {
        binding.input.setText(text);
    }
}
