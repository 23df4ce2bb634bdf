/*
 * A text field that switches between a large and a small hint view, keeping the hint text and
 * typed value across state saves through HintSavedState. EditTextListener reacts to focus changes,
 * editor actions and the Back key by recomputing whether the field counts as filled, which drives
 * hint visibility. When a send-events listener is set, it also updates the owning
 * ContactDetailLineView's padding, validates the line on focus loss and refreshes the fragment's
 * continue button.
 */
package com.evnenix.ui.views.update_contact_details;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ui.details.Step2EditFragment;
import app.ui.contact.AlwaysHintedEditTextCreator;
import app.ui.widgets.listeners.input.EditTextCallback;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontEditText;

/**
 * An edit text with two hint views:
 * the main hint is shown while the field has no focus and no text,
 * the small hint is shown otherwise.
 */
public class AlwaysHintedEditText extends RelativeLayout {

    public View container;
    public FibiFontEditText editText;
    public TextView smallHintView, mainHintView;
    /**
     * True when the field is focused, holds text, or has a non-empty hint from setHintText; picks
     * which hint view shows.
     */
    public boolean hasContent;
    /**
     * Must be a ContactDetailLineView.SendEventsHandler at runtime, since EditTextListener casts
     * it to that type.
     */
    public SendEventsListener sendEventsListener;

    public interface SendEventsListener {
    }

    public void setOnEditTextSendEventsListener(SendEventsListener listener) {
        this.sendEventsListener = listener;
    }

    public AlwaysHintedEditText(Context context) {
        super(context);
        init(null, context);
    }

    public AlwaysHintedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, context);
    }

    public AlwaysHintedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, context);
    }

    public void init(AttributeSet attrs, Context context) {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        container = inflater.inflate(R.layout.fibi_always_hinted_edit_text, this, true);

        // In a layout preview, init stops here and the views and listener fields stay null.
        if (isInEditMode()) {
            return;
        }

        RelativeLayout editTextContainer =
                (RelativeLayout) container.findViewById(R.id.FibiEditTextLayout);
        this.editText = (FibiFontEditText) container.findViewById(R.id.FibiEditText);
        this.editText.setEditTextListener(new EditTextListener());

        this.smallHintView = (TextView) container.findViewById(R.id.smallHintTextView);
        this.mainHintView = (TextView) container.findViewById(R.id.mainHintTextView);


        this.hasContent = false;

        updateHintVisibility();
    }

    public FibiFontEditText getEditText() {
        return this.editText;
    }

    public String getText() {
        return this.editText.getText().toString();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Foreign state is passed up untouched, keeping compatibility with the plain base state.
        if (!(state instanceof HintSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        HintSavedState savedState_ = (HintSavedState) state;
        super.onRestoreInstanceState(savedState_.getSuperState());
        // The hint is set before the text; setHintText may mark the field filled and refresh the
        // hint views.
        setHintText(savedState_.hintText);
        setText(savedState_.text);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new HintSavedState(this, superState);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.editText.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    public void setHintText(String text) {
        this.smallHintView.setText(text);
        this.mainHintView.setText(text);

        // A non-empty hint marks the field filled, but null or empty text does not clear an
        // earlier true value.
        if (text != null && !text.isEmpty()) {
            this.hasContent = true;
        }

        updateHintVisibility();
    }

    public void setText(String text) {
        this.editText.setText(text);
    }

    public final void updateHintVisibility() {
        this.mainHintView.setVisibility(this.hasContent ? GONE : VISIBLE);
        this.smallHintView.setVisibility(this.hasContent ? VISIBLE : GONE);
    }

    public static class HintSavedState extends BaseSavedState {
        public String hintText;
        public String text;

        public HintSavedState(AlwaysHintedEditText editText, Parcelable superState) {
            super(superState);

            // The hint is read from mainHintView; setHintText keeps both hint views identical.
            this.hintText = editText.mainHintView.getText().toString();
            this.text = editText.getText();
        }

        public HintSavedState(Parcel in) {
            super(in);

            // The read order must match writeToParcel: hint first, then text.
            this.hintText = in.readString();
            this.text = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);

            dest.writeString(this.hintText);
            dest.writeString(this.text);
        }

        public static final Parcelable.Creator<HintSavedState> CREATOR = new AlwaysHintedEditTextCreator();
    }

    private class EditTextListener extends EditTextCallback {

        /**
         * A field counts as filled when focused or holding text; for example, losing focus while
         * empty hides the small hint and shows the main one, while "abc" keeps the small hint
         * visible.
         */
        public final void updateState(boolean hasFocus) {
            boolean hasContent = !AlwaysHintedEditText.this.editText.getText().toString().isEmpty();
            boolean newHasContentValue = hasFocus || hasContent;

            // Views and the line's padding are updated only when the filled state actually flips.
            if (newHasContentValue != AlwaysHintedEditText.this.hasContent) {
                AlwaysHintedEditText.this.hasContent = newHasContentValue;
                AlwaysHintedEditText.this.updateHintVisibility();

                if (AlwaysHintedEditText.this.sendEventsListener != null) {
                    ContactDetailLineView.SendEventsHandler handler = ((ContactDetailLineView.SendEventsHandler)
                            AlwaysHintedEditText.this.sendEventsListener);
                    handler.lineView.hasValue = AlwaysHintedEditText.this.hasContent;
                    handler.lineView.updateTopPadding();
                }
            }

            // On focus loss, the line is validated and the continue button is updated from the
            // result and the fragment's checkbox state, but only when the line has an editing
            // listener.
            if (!hasFocus && AlwaysHintedEditText.this.sendEventsListener != null) {
                AlwaysHintedEditText.this.editText.getText().toString();
                ContactDetailLineView.SendEventsHandler res = ((ContactDetailLineView
                        .SendEventsHandler) (AlwaysHintedEditText.this.sendEventsListener));
                boolean valid = res.lineView.validateInput();
                if (res.lineView.editingListener != null) {
                    Step2EditFragment fragment =
                            ((Step2EditFragment.LineListener) res.lineView.editingListener).fragment;
                    fragment.updateContinueButton(valid, fragment.getCheckBox().isChecked());
                }
            }
        }

        private EditTextListener() {
            super(AlwaysHintedEditText.this);
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            super.onFocusChange(view, hasFocus);
            this.updateState(hasFocus);
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Done, Send and Next hide the keyboard and are handled as a focus loss; returning
            // true reports the action as handled, and other actions return false.
            boolean res = (actionId == EditorInfo.IME_ACTION_DONE);
            res = res || (actionId == EditorInfo.IME_ACTION_SEND);
            res = res || (actionId == EditorInfo.IME_ACTION_NEXT);

            if (res) {
                ViewUtils.hideKeyboard(v.getContext(), AlwaysHintedEditText.this
                        .editText);
                this.updateState(false);
            }

            return res;
        }


        @Override
        public boolean onKeyPreIme(int keyCode, KeyEvent event) {
            // Back is handled as a focus loss and returns true; other keys return false.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                this.updateState(false);
                return true;
            }
            return false;
        }
    }
}
