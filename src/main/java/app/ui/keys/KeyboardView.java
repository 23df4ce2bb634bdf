package app.ui.keys;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A PIN keyboard: ten digit keys, a delete key and an extra key, in rows of three. The digits
 * can be shuffled over the keys.
 */
public final class KeyboardView extends LinearLayout {
    public static final char[] keyChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
    public KeyListener listener;
    public final List<KeyView> keys = new ArrayList<>();
    public ImageButton deleteKey;
    public Button extraKey;

    public interface KeyListener {
        void enterDigit(char digit);

        void extraButtonPressed();

        void removeDigit();
    }

    /**
     * A digit key: it enters the digit at its index in the key characters.
     */
    public static final class KeyView extends Button {
        public final int index;

        public KeyView(Context context, int index) {
            super(context);
            this.index = index;
        }
    }

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = null;
        int digit = 0;
        for (int position = 0; position < 12; position++) {
            if (position % 3 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            LayoutParams cell = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            if (position == 9) {
                this.extraKey = new Button(context);
                this.extraKey.setOnClickListener(new ReloadClickListener(this));
                row.addView(this.extraKey, cell);
            } else if (position == 11) {
                this.deleteKey = new ImageButton(context);
                this.deleteKey.setOnClickListener(new ActionClickListener(this));
                row.addView(this.deleteKey, cell);
            } else {
                KeyView key = new KeyView(context, digit++);
                key.setOnClickListener(new KeyboardClickListener(this));
                this.keys.add(key);
                row.addView(key, cell);
            }
        }
        showKeys();
    }

    public static KeyListener getListener(KeyboardView keyboardView) {
        return keyboardView.listener;
    }

    public static char[] getKeyChars() {
        return keyChars;
    }

    public final void setListener(KeyListener listener) {
        this.listener = listener;
    }

    public final void setStyle(int textColor, int deleteIconRes, boolean extraEnabled) {
        for (KeyView key : this.keys) {
            key.setTextColor(textColor);
        }
        this.deleteKey.setImageResource(deleteIconRes);
        this.extraKey.setEnabled(extraEnabled);
    }

    /**
     * Shuffles the digits over the keys.
     */
    public final void scramble() {
        List<Character> digits = new ArrayList<>();
        for (char c : keyChars) {
            digits.add(c);
        }
        Collections.shuffle(digits);
        for (int index = 0; index < keyChars.length; index++) {
            keyChars[index] = digits.get(index);
        }
        showKeys();
    }

    private void showKeys() {
        for (KeyView key : this.keys) {
            key.setText(String.valueOf(keyChars[key.index]));
        }
    }
}
