/*
 * Provides a phone prefix input with two modes chosen by israeliFlag: a text label backed by a
 * spinner of preset prefixes, or a free-text field. The flag decides which widget is visible and
 * which one setValue and getValue use, so it must be set before a value is written. When the
 * free-text field loses focus, a PhonePrefixEditListener is told. The flag and the current value
 * are saved and restored as a Parcelable.
 */
package com.evnenix.ui.views.update_contact_details;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.adapters.ListSpinnerAdapter;
import app.ui.contact.PhonePrefixClickListener;
import app.ui.contact.PhonePrefixItemSelectedListener;
import app.ui.contact.PhonePrefixStateCreator;

import com.evnenix.R;
import com.evnenix.ui.views.FibiSpinner;
import com.evnenix.ui.views.fonts.FibiFontEditText;

import java.util.ArrayList;
import java.util.List;

public class PhonePrefixEditView extends RelativeLayout {

    public View rootView;

    public FibiSpinner prefixSpinner;
    public TextView prefixTextView;
    public FibiFontEditText editText;
    public LinearLayout comboLayout;
    /**
     * False until setIsIsraeliNumber is called, so a new view starts in free-text mode.
     */
    public boolean israeliFlag;
    public List<String> prefixList;
    /**
     * Set after a saved state is restored; other classes read and write it through the static
     * accessors.
     */
    public boolean restored;
    public PhonePrefixEditListener phonePrefixEditListener;
    public ArrayAdapter<String> prefixAdapter;
    public View focusableView;

    public PhonePrefixEditView(Context context) {
        super(context);
        initViews(null, context);
    }

    public PhonePrefixEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs, context);
    }

    public PhonePrefixEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(attrs, context);
    }

    /**
     * Enables the free-text field and this layout; the spinner and label are not changed here.
     */
    @Override
    public void setEnabled(boolean enabled) {
        editText.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    /**
     * Writes only the free-text field, whatever the current mode.
     */
    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * Null is ignored. In Israeli mode the label shows the value and the spinner selects its index
     * in prefixList, or index 0 when it is not found. With list ["050", "052"] and value "054",
     * the label reads "054" while the spinner sits on "050". Otherwise the value goes to the
     * free-text field.
     */
    public void setValue(String value) {
        if (value == null) {
            return;
        }
        if (israeliFlag) {
            prefixTextView.setText(value);
            int pos = 0;
            for (int i = 0; i < prefixList.size(); ++i) {
                String s = prefixList.get(i);
                if (value.equals(s)) {
                    pos = i;
                    break;
                }
            }            

            prefixSpinner.selectPosition(pos, false);
        }
        else {
            editText.setText(value);
        }
    }

    /**
     * Replaces the list and builds a new adapter over it, so the spinner shows the same list
     * object this view holds.
     */
    public void setPrefsList(List<String> prefsList) {
        this.prefixList = prefsList; 
        prefixAdapter = new ListSpinnerAdapter<String>(getContext(), this.prefixList);
        prefixAdapter.notifyDataSetChanged();
        prefixSpinner.setAdapter(prefixAdapter);
    }

    /**
     * Reads only the widget of the current mode; the other widget's text is ignored.
     */
    public String getValue() {
        String result;
        if (israeliFlag) {
            result = prefixTextView.getText().toString();
        } else {
            result = editText.getText().toString();
        }
        return result;
    }

    public final void updateVisibility() {
        comboLayout.setVisibility(israeliFlag ? View.VISIBLE : View.GONE);
        editText.setVisibility(israeliFlag ? View.GONE : View.VISIBLE);
    }

    /**
     * Children are looked up only outside the layout editor preview; in the preview these fields
     * stay null.
     */
    public void initViews(AttributeSet attrs, Context context) {
        LayoutInflater inflater =
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.fibi_phone_prefix_view, this, true);

        if (!isInEditMode()) {
            comboLayout = (LinearLayout) rootView.findViewById(R.id.phonePrefixComboLayout);
            prefixTextView = (TextView) rootView.findViewById(R.id.phonePrefixTextView);
            editText = (FibiFontEditText) rootView.findViewById(R.id.phonePrefixEditText);
            editText.setOnFocusChangedListener(new FocusChangedHandler());
            prefixSpinner = (FibiSpinner) rootView.findViewById(R.id.phonePrefixSpinner);
            focusableView = rootView.findViewById(R.id.focusableView);
            
            setOnClickListener(new PhonePrefixClickListener(this, context));

            // Starts with an empty list until setPrefsList supplies the prefixes.
            prefixList = new ArrayList<>();
            prefixAdapter = new ListSpinnerAdapter<String>(getContext(), prefixList);
            prefixSpinner.setAdapter(prefixAdapter);
    
            prefixSpinner.setSelection(0);

            prefixSpinner.setOnItemSelectedListener(new PhonePrefixItemSelectedListener(this));
            // Tapping the label opens the spinner.
            prefixTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                prefixSpinner.performClick();
                }
            });
            // Applies the initial free-text mode, since israeliFlag is still false here.
            updateVisibility();
        }
    }

    /**
     * Notifies the listener only when the free-text field loses focus and a listener is set.
     */
    private class FocusChangedHandler implements FibiFontEditText.FocusChangedListener {
        @Override
        public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
            if (!focused) {
                if (phonePrefixEditListener != null) {
                    String s = editText.getText().toString();
                    phonePrefixEditListener.onFocusLost();
                }
            }
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return new PhonePrefixSavedState(this, super.onSaveInstanceState());
    }

    public static boolean isRestored(PhonePrefixEditView view) {
        return view.restored;
    }

    public static void setRestored(PhonePrefixEditView view, boolean restored) {
        view.restored = restored;
    }

    public static TextView getPrefixTextView(PhonePrefixEditView view) {
        return view.prefixTextView;
    }

    public static List<String> getPrefixList(PhonePrefixEditView view) {
        return view.prefixList;
    }

    /**
     * The mode is restored before the value, because setValue writes to a different widget in each
     * mode.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof PhonePrefixSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        PhonePrefixSavedState ss = (PhonePrefixSavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());
        setIsIsraeliNumber(ss.israeliFlag);
        setValue(ss.value);
        restored = true;
    }
    
    /**
     * The flag is written as one byte, 1 for true and 0 for false, followed by the value string,
     * and read back in that order.
     */
    public static class PhonePrefixSavedState extends BaseSavedState {

        public boolean israeliFlag;
        public String value;

        public PhonePrefixSavedState(Parcel source) {
            super(source);
            israeliFlag = source.readByte() == 1;
            value = source.readString();
        }

        public PhonePrefixSavedState(PhonePrefixEditView view, Parcelable superState) {
            super(superState);
            israeliFlag = view.israeliFlag;
            value = view.getValue();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeByte(israeliFlag ? (byte)1 : 0);
            out.writeString(value);
        }

        public static final Parcelable.Creator<PhonePrefixSavedState> CREATOR =
                new PhonePrefixStateCreator();
    }

    /**
     * Changing the mode also swaps which widget is visible.
     */
    public void setIsIsraeliNumber(boolean israeliFlag) {
        this.israeliFlag = israeliFlag;
        updateVisibility();
    }

    public void setPhonePrefixEditListener(PhonePrefixEditListener listener) {
        this.phonePrefixEditListener = listener;
    }

    /**Listener interface for the editting done in this custom view.
     */
    public static interface PhonePrefixEditListener {
        public void onFocusLost();
    }
}
