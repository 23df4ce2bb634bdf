package ui.keypad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.dralebex.KeypadBridge;
import app.json.TapListener;
import app.ui.keys.KeyboardView;
import app.ui.keys.ToastMessageAction;

import java.io.ByteArrayOutputStream;

/**
 * A PIN pad: a row of bullets for the digits entered and a keyboard. Once the PIN size is
 * reached, the passcode goes to the listener.
 */
public class Keypad extends LinearLayout {
    public KeypadListener listener;
    public KeypadConfig config;
    public final ByteArrayOutputStream passcode = new ByteArrayOutputStream();
    public final LinearLayout bullets;
    public final KeyboardView keyboard;
    public TapListener overlayAction;

    public interface KeypadListener {
        void onKeyPressed();

        void onPasscodeEntryDone(byte[] passcode);

        void onExtraButtonPressed();
    }

    public static final class KeypadConfig {
        public final int pinSize;
        public final int bulletIconRes;
        public final int colorPrimary;
        public final int colorSecondary;
        public final int digitStyle;
        public final int alphaStyle;
        public final int backgroundStyle;
        public final int deleteIconRes;
        public final int extraButton;

        public KeypadConfig(int pinSize, int bulletIconRes, int colorPrimary, int colorSecondary, int digitStyle,
                            int alphaStyle, int backgroundStyle, int deleteIconRes, int extraButton) {
            this.pinSize = pinSize;
            this.bulletIconRes = bulletIconRes;
            this.colorPrimary = colorPrimary;
            this.colorSecondary = colorSecondary;
            this.digitStyle = digitStyle;
            this.alphaStyle = alphaStyle;
            this.backgroundStyle = backgroundStyle;
            this.deleteIconRes = deleteIconRes;
            this.extraButton = extraButton;
        }
    }

    public Keypad(Context context) {
        this(context, null);
    }

    public Keypad(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.bullets = new LinearLayout(context);
        this.bullets.setOrientation(HORIZONTAL);
        addView(this.bullets, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.keyboard = new KeyboardView(context);
        addView(this.keyboard, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Ignores taps while another window covers the keypad, and shows the warning instead.
     */
    public void enableOverlayProtection(String warning) {
        this.overlayAction = new ToastMessageAction(warning);
        setFilterTouchesWhenObscured(true);
    }

    @Override
    public boolean onFilterTouchEventForSecurity(MotionEvent event) {
        if (this.overlayAction != null && (event.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) != 0) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                this.overlayAction.onTap(getContext());
            }
            return false;
        }
        return super.onFilterTouchEventForSecurity(event);
    }

    public void initializeView(KeypadListener listener, KeypadConfig config) {
        this.listener = listener;
        this.config = config;
        this.keyboard.setListener(new KeypadBridge(this, listener));
        this.keyboard.setStyle(config.colorPrimary, config.deleteIconRes, config.extraButton != 0);
        this.bullets.removeAllViews();
        for (int index = 0; index < config.pinSize; index++) {
            ImageView bullet = new ImageView(getContext());
            bullet.setImageResource(config.bulletIconRes);
            this.bullets.addView(bullet);
        }
        showBullets();
    }

    public void scramble() {
        this.keyboard.scramble();
    }

    public void resetPasscode() {
        this.passcode.reset();
        showBullets();
    }

    public void enterDigit(char digit) {
        this.listener.onKeyPressed();
        this.passcode.write(digit);
        showBullets();
        if (this.passcode.size() >= this.config.pinSize) {
            byte[] entered = this.passcode.toByteArray();
            resetPasscode();
            this.listener.onPasscodeEntryDone(entered);
        }
    }

    public void onDigitRemoved() {
        this.listener.onKeyPressed();
        byte[] entered = this.passcode.toByteArray();
        this.passcode.reset();
        if (entered.length > 0) {
            this.passcode.write(entered, 0, entered.length - 1);
        }
        showBullets();
    }

    private void showBullets() {
        for (int index = 0; index < this.bullets.getChildCount(); index++) {
            this.bullets.getChildAt(index).setAlpha(index < this.passcode.size() ? 1f : 0.3f);
        }
    }
}
