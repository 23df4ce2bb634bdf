/*
 * An EditText that blocks emoji input, switches between separate fonts and sizes for empty and
 * filled text, and forwards editor-action, focus and pre-IME key events to its own listener
 * interfaces. loadAttributes runs from the attribute-taking constructors: it appends
 * CharacterTypeFilter and reads the fonts. It adds FontSwitchingTextWatcher, which re-picks the
 * font on each text change and forwards onTextChanged to an optional textWatcher, and it registers
 * the view as its own editor-action listener. requestFocus can refuse one focus request and
 * announce a search headline instead. setCursorDrawableColor recolors the cursor through
 * reflection.
 */
package com.evnenix.ui.views.fonts;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.listeners2.NoOpEditorListener;
import app.main.ui.widgets.base.BaseEditText;
import app.navigation.SpanUtils;

import com.evnenix.R;

import java.lang.reflect.Field;

public class FibiFontEditText extends BaseEditText implements TextView.OnEditorActionListener{

    /**
     * Captured at the end of loadAttributes so setHintVisibility(true) can restore it; with the
     * context-only constructor it stays null.
     */
    public CharSequence hintText;
    public EditorActionListener editorActionListener;
    public FocusChangedListener focusChangedListener;
    public KeyPreImeListener keyPreImeListener;
    public String filledTextFont;
    public String emptyTextFont;
    /**
     * Both sizes are in pixels; emptyTextSize falls back to filledTextSize when the attribute is
     * absent.
     */
    public int filledTextSize;
    public int emptyTextSize;
    public boolean useHintTextColor;
    /**
     * One-shot flag: requestFocus clears it after refusing a single request.
     */
    public boolean ignoreFocusRequest = false;
    public IgnoreFocusRequestListener ignoreFocusRequestListener;
    /**
     * Not registered as a TextWatcher; only onTextChanged reaches it, forwarded by
     * FontSwitchingTextWatcher, and beforeTextChanged and afterTextChanged are never called on it.
     */
    public TextWatcher textWatcher;

    /** Listeners implement the method under either of its two names. */
    public interface FocusChangedListener {
        /**
         * Only this method is called by the view, so a listener overriding both methods gets only
         * this one; a listener overriding neither does nothing.
         */
        default void onFocusChanged(boolean hasFocus, int direction, Rect previouslyFocusedRect) {
            onFocusChanged2(hasFocus, direction, previouslyFocusedRect);
        }

        default void onFocusChanged2(boolean hasFocus, int direction, Rect previouslyFocusedRect) {
        }
    }

    public interface IgnoreFocusRequestListener {/*type only*/}

    public FibiFontEditText(Context context) {
        super(context);
    }

    public FibiFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public FibiFontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(attrs);
    }

    public void loadAttributes(AttributeSet attrs) {
        // block emoji characters (surrogates and other symbols)
        final InputFilter[] filters = new InputFilter[getFilters().length + 1];
        System.arraycopy(getFilters(), 0, filters, 0, getFilters().length);
        filters[getFilters().length] = new CharacterTypeFilter();
        setFilters(filters);

        if (!isInEditMode()) {
            final TypedArray estedTextAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.FibiFontEditText);
            filledTextFont = estedTextAttributes.getString(1);
            emptyTextFont = estedTextAttributes.getString(3);
            useHintTextColor = estedTextAttributes.getBoolean(5, true);
            filledTextSize = (int) getTextSize();
            // getDimension returns pixels and the cast truncates: 10.5sp at density 2 gives 21px,
            // while 10.25sp gives 20.5 and becomes 20.
            emptyTextSize = (int) estedTextAttributes.getDimension(2, filledTextSize);

            // Added before updateFont, which applies the font for the current text now, since the
            // watcher only reacts to later changes.
            addTextChangedListener(new FontSwitchingTextWatcher());
            updateFont();
            estedTextAttributes.recycle();

            if (useHintTextColor) {
                // Hint color matches the text colors unless styleable index 5 is false; the
                // default is true.
                setHintTextColor(getTextColors());
            }

            // Resolves to the platform TextView overload because this class implements
            // TextView.OnEditorActionListener, routing actions through onEditorAction to
            // editorActionListener.
            setOnEditorActionListener(this);
        }

        hintText = getHint();
    }

    public void setFonts(String emptyFont, int emptyTextSize, String filledFont, int filledTextSize) {
        this.emptyTextFont = emptyFont;
        this.emptyTextSize = emptyTextSize;
        this.filledTextSize = filledTextSize;
        this.filledTextFont = filledFont;

        updateFont();
    }

    /**
     * The empty font wins only when it is a non-empty string and the text is empty; otherwise the
     * filled font and size apply. If the chosen font is null nothing changes, not even the size.
     * Example: with both fonts set, text "" uses emptyTextSize, and typing "5" switches to
     * filledTextSize.
     */
    public final void updateFont() {
        String font = filledTextFont;
        int fontSize = filledTextSize;

        if (emptyTextFont != null && emptyTextFont.length() > 0) {
            if (getText().length() == 0) {
                font = emptyTextFont;
                fontSize = emptyTextSize;
            }
        }

        if(font == null) {
            return;
        }

        setFont(font);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(editorActionListener != null) {
            return editorActionListener.onEditorAction(v, actionId, event);
        }
        // With no listener, returning false lets the platform run its default action for the IME
        // key.
        return false;
    }

    /**
     * One-shot: while the flag is set, the next focus request is refused and the flag is cleared.
     * The listener is the search fragment, whose headline then takes the accessibility focus;
     * the fragment's activity must be present.
     */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        if (ignoreFocusRequest) {
            if (ignoreFocusRequestListener != null) {
                // The cast requires the listener to be a Fragment, and getActivity must not be
                // null at this moment.
                Fragment fragment = (Fragment) ignoreFocusRequestListener;
                View headline = fragment.getActivity().findViewById(R.id.searchStocksFrag_Headline);
                if (headline != null) {
                    headline.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }
            // Cleared whether or not a listener exists, and returns false without calling super,
            // so focus stays where it was.
            ignoreFocusRequest = false;
            return false;
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // super runs first, so the view's focused state is already updated when the listener is
        // called.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if(focusChangedListener != null) {
            focusChangedListener.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyPreImeListener != null) {
            // The listener's boolean result is ignored; super always decides whether the key is
            // consumed.
            keyPreImeListener.onKeyPreIme(keyCode, event);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Reads TextView's private cursor resource id and replaces the editor's cursor drawables with
     * two tinted copies. Any Throwable is swallowed, so where these private fields differ the call
     * leaves the cursor unchanged.
     */
    public void setCursorDrawableColor(int color) {
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            int drawableId = f.getInt(this);
            f = TextView.class.getDeclaredField("mEditor");
            f.setAccessible(true);
            Object editor = f.get(this);
            f = editor.getClass().getDeclaredField("mCursorDrawable");
            f.setAccessible(true);

            Drawable[] drawables = new Drawable[2];

            Context context = getContext();
            Resources res = context.getResources();
            // The theme-aware getDrawable overload exists only from API 21, so older versions use
            // the untheme'd call.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawables[0] = res.getDrawable(drawableId, context.getTheme());
                drawables[1] = res.getDrawable(drawableId, context.getTheme());
            } else {
                drawables[0] = res.getDrawable(drawableId);
                drawables[1] = res.getDrawable(drawableId);
            }
            // SRC_IN keeps each drawable's alpha shape and replaces its color with the given one.
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            f.set(editor, drawables);
        } catch (Throwable ignored) {
        }
    }

    /**
     * One object is registered in four roles. The focus listener is the platform View one, the
     * pre-IME listener is this class's, and the text watcher is added next to
     * FontSwitchingTextWatcher, not in its place.
     */
    public void setEditTextListener(NoOpEditorListener noOpEditorListener) {
        setOnFocusChangeListener(noOpEditorListener);
        setOnKeyPreImeListener(noOpEditorListener);
        setOnEditorActionListener(noOpEditorListener);
        addTextChangedListener(noOpEditorListener);
    }

    public void setFont(int resId) {
        String font = getResources().getString(resId);
        setFont(font);
    }

    public void setFont(String font) {
        SpanUtils.applyFont(this, font);
    }

    public void setHintVisibility(boolean isHintVisible) {
        // An empty string rather than null hides the hint.
        setHint(isHintVisible ? hintText : "");
    }

    public void setIgnoreFocusRequestOnce(boolean ignoreFocusRequest) {
        this.ignoreFocusRequest = ignoreFocusRequest;
    }

    public void setIgnoreFocusRequsetListener(IgnoreFocusRequestListener listener) {
        this.ignoreFocusRequestListener = listener;
    }

    /**
     * Stores this class's own listener only; the platform listener slot keeps this view, which
     * forwards to it.
     */
    public void setOnEditorActionListener(EditorActionListener editorActionListener) {
        this.editorActionListener = editorActionListener;
    }

    public void setOnFocusChangedListener(FocusChangedListener focusListener) {
        this.focusChangedListener = focusListener;
    }

    public void setOnKeyPreImeListener(KeyPreImeListener listener) {
        keyPreImeListener = listener;
    }

    public void setTextWatcher(TextWatcher textWatcher){
        this.textWatcher = textWatcher;
    }

    public interface EditorActionListener {
        boolean onEditorAction(TextView v, int actionId, KeyEvent event);
    }

    public interface KeyPreImeListener {
        boolean onKeyPreIme(int keyCode, KeyEvent event);
    }

    public class FontSwitchingTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Switches whenever emptyTextFont is non-null; unlike updateFont, an empty-string
            // empty font still counts here, and filledTextFont is passed even if null.
            if (emptyTextFont != null) {
                if (s.length() == 0) {
                    setFont(emptyTextFont);
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, emptyTextSize);
                } else {
                    setFont(filledTextFont);
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, filledTextSize);
                }
            }

            if(textWatcher != null){
                textWatcher.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Rejects the whole inserted chunk if any character in it is a surrogate, which is how
     * characters beyond the Basic Multilingual Plane such as most emoji arrive, or an
     * OTHER_SYMBOL. Returning "" replaces the entire source range, so pasting two digits followed
     * by one such character drops the digits too. Returning null keeps the input unchanged.
     */
    class CharacterTypeFilter implements InputFilter{
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    }
}
