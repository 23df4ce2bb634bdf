/*
 * A compound input field made of a font-aware edit text inside a sized content layout, a left slot
 * for an extra view, and an error row hidden until setErrorMessage is called. Each constructor
 * runs readAttributes, initViews and applyStyle in that order, because applyStyle needs both the
 * values read from XML (or the defaults when there are no attributes) and the views inflated by
 * initViews. Text changes go to an optional TextChangeListener together with the view's tag. When
 * hint-on-focus is set, focus changes switch between left-aligned text and a right-aligned hint
 * with the left slot visible.
 */
package com.evnenix.ui.views.edit_text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;


import app.main.ui.widgets.edittext.EditTextClickListener;
import app.ui.widgets.listeners.input.EditTextCallback;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontEditText;

public class FibiEditText extends RelativeLayout {

    public View rootView;
    public FibiFontEditText editText;
    public RelativeLayout leftLayout;
    public RelativeLayout contentLayout;
    /**
     * These fields are filled by readAttributes but reach the views only in applyStyle, so
     * changing them later has no effect unless applyStyle runs again.
     */
    public int height;
    public String fontFamily;
    public int textSize;
    public int textColor;
    public String hint;
    public int hintColor;
    public String fontStyle;
    public int hintSize;
    public int maxLength;
    public boolean hintOnFocus;
    public boolean leftHidden;
    public TextChangeListener textChangeListener;
    public RelativeLayout errorLayout;
    public String errorMessage;
    public int errorTextSize;
    public int errorTextColor;
    public TextView errorText;
    public String inputType;

    public FibiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The order matters: readAttributes fills the fields that applyStyle applies to views
        // created in initViews.
        readAttributes(attrs);
        initViews(attrs, context);
        applyStyle();
    }

    public FibiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initViews(attrs, context);
        applyStyle();
    }

    public FibiEditText(Context context) {
        super(context);
        // With null attributes, readAttributes uses its resource-default branch.
        readAttributes(null);
        initViews(null, context);
        applyStyle();
    }

    public void applyStyle() {
        applyInputType();
        // The params object is set back on the layout so the new height triggers a relayout.
        contentLayout.getLayoutParams().height = height;
        contentLayout.setLayoutParams(contentLayout.getLayoutParams());
        editText.setTextColor(textColor);
        editText.setHint(hint);
        editText.setHintTextColor(hintColor);
        // Hint size and text size are passed separately; hint size defaults to the resolved text
        // size.
        editText.setFonts(fontStyle, hintSize, fontFamily, textSize);
        errorText.setText(errorMessage);
        errorText.setTextSize(TypedValue.COMPLEX_UNIT_PX, errorTextSize);
        errorText.setTextColor(errorTextColor);
        // The length filter is set only when maxLength differs from the resource value meaning no
        // limit; setFilters replaces any filters already on the edit text.
        if (maxLength != this.getResources().getInteger(R.integer.unlimited_max_length)) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        
        // The focus listener is installed only when hint-on-focus is set at construction time.
        if (hintOnFocus) {
        	editText.setOnFocusChangedListener(new FocusChangeListener());
        }
        
    	if (leftHidden) {
    		alignLeft();
    	}
    }

    public void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Each styleable value is read by index with a resource default, and the array is
            // recycled once all reads are done.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FibiEditText);
            height = (int) typedArray.getDimension(5, this.getResources().getDimension(R.dimen.edit_text_height));
            fontFamily = typedArray.getString(1);
            textSize = (int) typedArray.getDimension(14, this.getResources().getDimensionPixelSize(R.dimen.edit_text_size));
            textColor = typedArray.getInteger(13, this.getResources().getColor(R.color.t4));
            hint = typedArray.getString(6);
            hintColor = typedArray.getInteger(7, this.getResources().getColor(R.color.t4));
            fontStyle = typedArray.getString(8);
            // Read after textSize, so its fallback is the text size already resolved.
            hintSize = (int) typedArray.getDimension(9, textSize);
            hintOnFocus = typedArray.getBoolean(11, false);
            leftHidden = typedArray.getBoolean(0, false);
            errorTextSize = (int) typedArray.getDimension(4, this.getResources().getDimension(R.dimen.error_text_size));
            errorTextColor = typedArray.getInteger(3, this.getResources().getColor(R.color.t1));
            inputType = typedArray.getString(10);
            maxLength = typedArray.getInteger(12, this.getResources().getInteger(R.integer.unlimited_max_length));
            typedArray.recycle();
        } else {
            // Without attributes every value comes from resources: the hint is empty and the input
            // type is plain text.
            height = (int) this.getResources().getDimension(R.dimen.edit_text_height);
            textSize = (int) this.getResources().getDimension(R.dimen.edit_text_size);
            textColor = this.getResources().getColor(R.color.t4);
            hint = "";
            hintColor = this.getResources().getColor(R.color.t4);
            fontStyle = null;
            hintSize = textSize;
            hintOnFocus = false;
            errorMessage = "";
            errorTextSize = (int) this.getResources().getDimension(R.dimen.error_text_size);
            errorTextColor = this.getResources().getColor(R.color.t1);
            maxLength = this.getResources().getInteger(R.integer.unlimited_max_length);
            inputType = TextInputType.TEXT.toString();
        }
		// fontFamily can still be null here, either because the XML attribute is absent or because
		// the no-attributes branch never sets it, so it falls back to the regular font string.
		if (fontFamily == null) {
			fontFamily = getResources().getString(R.string.assistant_regular);
		}
    }

    public void initViews(AttributeSet attrs, Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this layout itself, so the lookups below search
        // this view.
        rootView = inflater.inflate(R.layout.fibi_edit_text, this, true);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.FibiEditTextLayout);
        
        editText = (FibiFontEditText) rootView.findViewById(R.id.FibiEditText);
        editText.addTextChangedListener(new TextChangeWatcher());
        editText.setEditTextListener(new EditTextCallback(FibiEditText.this));
        
        // Clicks on the whole compound view, not just the inner edit text, go to
        // EditTextClickListener.
        this.setOnClickListener(new EditTextClickListener(FibiEditText.this, context));

        leftLayout = (RelativeLayout) rootView.findViewById(R.id.leftLayoutFibiEditText);
        errorLayout = (RelativeLayout) rootView.findViewById(R.id.errorLayoutFibiEditTextView);
        errorText = (TextView) rootView.findViewById(R.id.errorTextViewFibiEditTextView);

        // The error row starts hidden; setErrorMessage is what shows it.
        errorLayout.setVisibility(View.GONE);
    }

    /**
     * Used to add view to the left side of the edit text
     */
    public void addLeftView(View view, RelativeLayout.LayoutParams layoutParams) {
        // Replaces any previous left view, so the slot holds at most one view added this way.
        leftLayout.removeAllViews();
        leftLayout.addView(view, layoutParams);
    }

    public void setTextChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public void hideError() {
        errorLayout.setVisibility(GONE);
    }

    public void hideLeft() {
        leftLayout.setVisibility(GONE);
    }

    public void clearTextChangeListener() {
        this.textChangeListener = null;
    }

    public FibiFontEditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enables or disables the inner edit text and the container together, so a disabled field
        // also stops the container's click listener.
        editText.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    public void setErrorMaxLines(int maxLines) {
        errorText.setMaxLines(maxLines);
        // A single line is used only for exactly 1; above 1, the height is set to wrap content so
        // extra lines are not clipped by the height from the layout.
        errorText.setSingleLine(maxLines == 1);
        if (maxLines > 1) {
            errorText.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            errorText.requestLayout();
        }
    }

    public void setErrorMessage(String message) {
        // Each call shows the error row, even for an empty message.
        if (errorLayout != null && errorText != null) {
            errorLayout.setVisibility(VISIBLE);
            errorText.setText(message);
        }
    }

    /**
     * Used to set view to the left side of the edit text
     */
    public void setLeftView(View view) {
        leftLayout.removeAllViews();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        leftLayout.addView(view, layoutParams);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener editorActionListener) {
        editText.setOnEditorActionListener(editorActionListener);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public class TextChangeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        	if (FibiEditText.this.textChangeListener != null) {
        		// The view's tag is passed as the id so one listener can tell several fields
        		// apart.
        		FibiEditText.this.textChangeListener.onTextChanged(charSequence, start, before, count, getTag());
        	}
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

    }
    
    /**
     * The string names are the accepted inputType values; equals(String) compares against them
     * case-sensitively and returns false for null.
     */
    public enum TextInputType {
    	TEXT("text"), NUMBER("number"), PASSWORD("password");
    	
    	public final String name;
    	
    	TextInputType(final String name) {
    		this.name = name;
    	}

    	public boolean equals(final String other) {
    		if (other == null) {
    			return false;
    		} else {
    			return this.name.equals(other);
    		}
    	}

    	@Override
    	public String toString() {
    		return this.name;
    	}
    	
    }

    public void applyInputType() {
    	// Used for null, empty or "text": a text class with the visible-password variation and the
    	// no-suggestions flag.
    	int fontType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
    	if ((inputType != null) && (inputType.length() > 0) && !TextInputType.TEXT.equals(inputType)) {
    		if (TextInputType.NUMBER.equals(inputType)) {
    			fontType = InputType.TYPE_CLASS_NUMBER;
    		} else if (TextInputType.PASSWORD.equals(inputType)) {
    			fontType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    		} else {
    			// An unrecognized name, such as "email", returns without calling setInputType, so
    			// the edit text keeps the input type it already had.
    			return;
    		}
    	}
    	
    	editText.setInputType(fontType);
    }
    
    public class FocusChangeListener implements FibiFontEditText.FocusChangedListener {

		@Override
		public void onFocusChanged(boolean hasFocus, int direction,
				Rect previouslyFocusedRect) {
			if (hintOnFocus) {
				// Either focus or existing text counts as in use: text aligns left and the left
				// slot hides; only an empty, unfocused field goes right, shows the slot and gets
				// its hint back.
				if (editText.isFocused() || (editText.getText().length() > 0)) {
					alignTextLeft(FibiEditText.this);
					editText.setHintVisibility(false);
				} else {
					alignTextRight(FibiEditText.this);
					editText.setHintVisibility(true);
					editText.setHint(getHint(FibiEditText.this));
				}
			}
		}
    	
    }
    
    /**
     * Same effect as alignTextLeft on this view; applyStyle calls it once when leftHidden is set.
     */
    public final void alignLeft() {
		editText.setGravity(Gravity.LEFT);
		leftLayout.setVisibility(View.GONE);
    }
    
    /**
     * Static helpers that let other code read or change this view's state.
     */
    public static void alignTextLeft(final FibiEditText fibiEditText) {
		fibiEditText.editText.setGravity(Gravity.LEFT);
		fibiEditText.leftLayout.setVisibility(View.GONE);
    }
    
    public static void alignTextRight(final FibiEditText fibiEditText) {
		fibiEditText.editText.setGravity(Gravity.RIGHT);
		fibiEditText.leftLayout.setVisibility(View.VISIBLE);
    }
    
    public static boolean isHintOnFocus(FibiEditText fibiEditText) {
		return fibiEditText.hintOnFocus;
	}
    
	public static String getHint(FibiEditText fibiEditText) {
		return fibiEditText.hint;
	}
	
    public static TextChangeListener getTextChangeListener(FibiEditText fibiEditText) {
		return fibiEditText.textChangeListener;
	}

	public interface TextChangeListener {
        void onTextChanged(CharSequence charSequence, int start, int before, int count, Object id);
    }

}
