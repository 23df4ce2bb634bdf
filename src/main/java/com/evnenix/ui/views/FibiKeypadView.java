/*
 * A numeric keypad inflated from a layout. Every direct child gets one click listener that maps
 * the view id to a KeypadKey and passes its string value to an amount controller reached through
 * the listener field. The listener must be an AmountInputController.KeypadListener and be set
 * before any key is tapped, since the click handler casts it and dereferences it. Across instance
 * state, only the shouldHideDot flag is saved and restored, through SavedState.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.listeners2.AmountInputController;
import app.ui.listeners2.KeypadStateCreator;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;

public class FibiKeypadView extends ConstraintLayout {
    /**
     * Declared with the empty KeypadListener type, but the click handler casts it to
     * AmountInputController.KeypadListener.
     */
    public KeypadListener listener;
    public boolean shouldHideDot;
    /**
     * Looked up lazily the first time setShouldHideDot runs, then cached.
     */
    public FibiFontButton dotButton;

    public void setListener(KeypadListener listener) {
        this.listener = listener;
    }

    public FibiKeypadView(Context context) {
        super(context);
        initView(null);
    }

    public FibiKeypadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public FibiKeypadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public final void initView(AttributeSet attrs) {
        LayoutInflater inflater =
                (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the keypad's views become direct children of this view, which
        // the loop below walks.
        inflater.inflate(R.layout.fibi_numbers_keypad, this, true);

        // Only direct children get the listener, so keys must sit directly under the layout root.
        for (int i = 0; i < this.getChildCount(); i++)
            getChildAt(i).setOnClickListener(new KeyClickListener());

        // The one-argument constructor passes null, which leaves the dot visible and shouldHideDot
        // false.
        if (attrs != null)
            setAttrs(attrs);

    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        //create custom object with the custom properties
        FibiKeypadView.SavedState ss = new FibiKeypadView.SavedState(this, superState);

        // The wrapper carries the parent's state together with shouldHideDot.
        return ss;
    }

    private void setAttrs(AttributeSet attrs) {

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs
                , R.styleable.FibiKeypadView, 0, 0);

        // When the attribute is absent, the dot is shown.
        boolean shouldHideDot = typedArray.getBoolean(0, false);
        setShouldHideDot(shouldHideDot);
        typedArray.recycle();
    }

    public void setShouldHideDot(boolean hide) {
        shouldHideDot = hide;

        if (dotButton == null)
            dotButton = findViewById(R.id.keypadDot);

        // INVISIBLE keeps the dot's space, so the other keys do not move when it is hidden.
        dotButton.setVisibility(hide ? INVISIBLE : VISIBLE);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State of any other type goes to the parent unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        super.onRestoreInstanceState(state);

        // Applies the restored flag to the button again, since the parent restores only its own
        // state.
        setShouldHideDot(((SavedState) state).shouldHideDot);
    }

    public enum KeypadKey {
        KEY1("1"),
        KEY2("2"),
        KEY3("3"),
        KEY4("4"),
        KEY5("5"),
        KEY6("6"),
        KEY7("7"),
        KEY8("8"),
        KEY9("9"),
        KEY0("0"),
        KEY_DOT("."),
        /**
         * The delete key carries the backspace character as its value.
         */
        KEY_BACKSPACE("\b");

        public String associatedValue;

        KeypadKey(String associatedValue) {
            this.associatedValue = associatedValue;
        }
    }

    public interface KeypadListener {

    }

    private class KeyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            KeypadKey key = null;
            switch (v.getId()) {
                case R.id.keypad1:
                    key = KeypadKey.KEY1;
                    break;
                case R.id.keypad2:
                    key = KeypadKey.KEY2;
                    break;
                case R.id.keypad3:
                    key = KeypadKey.KEY3;
                    break;
                case R.id.keypad4:
                    key = KeypadKey.KEY4;
                    break;
                case R.id.keypad5:
                    key = KeypadKey.KEY5;
                    break;
                case R.id.keypad6:
                    key = KeypadKey.KEY6;
                    break;
                case R.id.keypad7:
                    key = KeypadKey.KEY7;
                    break;
                case R.id.keypad8:
                    key = KeypadKey.KEY8;
                    break;
                case R.id.keypad9:
                    key = KeypadKey.KEY9;
                    break;
                case R.id.keypad0:
                    key = KeypadKey.KEY0;
                    break;
                case R.id.keypadDot:
                    key = KeypadKey.KEY_DOT;
                    break;
                case R.id.keypadDelete:
                    key = KeypadKey.KEY_BACKSPACE;
                    break;
            }

            // Applies the key to the amount; an emptied amount is reset to "0"
            String value = key.associatedValue;
            // The amount controller is reached through this cast listener. The string returned by
            // applyKeyInput decides the branch below.
            AmountInputController.KeypadListener keypadListener =
                    (AmountInputController.KeypadListener) listener;
            String amount = keypadListener.controller.applyKeyInput(value);
            if (amount.isEmpty()) {
                AmountInputController controller = keypadListener.controller;
                controller.currentText = "0";
                controller.amountView.setText(controller.currentText);
                // After "0" is written to both the field and the view, any state listener is told
                // the amount is EMPTY; a null listener is skipped.
                AmountInputController.AmountInputListener stateListener = controller.listener;
                if (stateListener != null) {
                    stateListener.onValidationState(AmountInputController.ValidationState.EMPTY);
                }
            } else {
                // A non-empty result is handed back to the controller as the new typed text.
                keypadListener.controller.applyTypedText(amount);
            }
        }
    }

    public static class SavedState extends BaseSavedState {
        /**
         * Parcelable requires this static CREATOR field to rebuild SavedState from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new KeypadStateCreator();

        public boolean shouldHideDot;

        /**
         * Not written to the parcel, so it is null in any SavedState read back from one.
         */
        public FibiKeypadView keypadView;

        /**
         * Reads the state from the given parcel
         */
        public SavedState(Parcel source) {
            super(source);
            // Must read in the same order writeToParcel writes: the parent's data first, then one
            // byte where any nonzero value means true.
            shouldHideDot = source.readByte() != 0;
        }

        public SavedState(FibiKeypadView keypadView, Parcelable state) {
            super(state);
            this.keypadView = keypadView;
            this.shouldHideDot = keypadView.shouldHideDot;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel destination, int flags) {
            super.writeToParcel(destination, flags);

            // The boolean is stored as one byte, 1 or 0.
            byte boolVal = shouldHideDot ? (byte)1 : 0;
            destination.writeByte(boolVal);
        }
    }
}
