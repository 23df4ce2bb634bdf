/*
 * Builds a compound row that inflates a key label and a value label into itself and styles both
 * from XML attributes at construction. Its setters hide a label whose text is empty. Every
 * constructor runs initView, so keyView and valueView are set before any other method is called.
 * Both label texts are saved as strings in a PairSavedState and written back on restore.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.intent.ViewUtils;
import app.ui.listeners2.PairKeyAndValueItemViewCreator;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class PairKeyAndValueItemView extends LinearLayout {

    /**
     * Both label fields are assigned in initView from the inflated layout.
     */
    public FibiFontTextView keyView;
    public FibiFontTextView valueView;

    public PairKeyAndValueItemView(Context context)
    {
        super(context);
        initView(context, null);
    }

    public PairKeyAndValueItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context, attrs);
    }

    public PairKeyAndValueItemView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this makes the inflated children part of this view, so findViewById on the
        // returned root finds them.
        View rootView = inflater.inflate(R.layout.pair_key_and_value_item_view, this, true);
        keyView = (FibiFontTextView) rootView.findViewById(R.id.keyItemTextView);
        valueView = (FibiFontTextView) rootView.findViewById(R.id.valueItemTextView);

        // attrs is null when the view is built from code with the one-argument constructor; the
        // default values passed in the lookups below then apply.
        TypedArray a = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.PairKeyAndValueItemView, 0, 0);

        // indices into R.styleable.PairKeyAndValueItemView
        keyView.setText(a.getString(3));
        valueView.setText(a.getString(7));

        // Indices 0 to 3 set the key's color, font, size and text, and indices 4 to 7 set the
        // value's in the same order.
        keyView.setFont(a.getString(1));
        valueView.setFont(a.getString(5));

        // getDimension yields pixels, so the size is applied in PX to avoid scaling it twice.
        // Unset sizes fall back to font_size_5 for the key and font_size_3 for the value.
        keyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(2, getResources().getDimension(R.dimen.font_size_5)));
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(6, getResources().getDimension(R.dimen.font_size_3)));

        // An unset color falls back to the label's current default color, keeping whatever the
        // inflated layout set.
        keyView.setTextColor(a.getColor(0, keyView.getTextColors().getDefaultColor()));
        valueView.setTextColor(a.getColor(4, valueView.getTextColors().getDefaultColor()));

        // Returns the TypedArray to the system for reuse; it must not be read after this call.
        a.recycle();
    }


    /**
     * key must be non-null, because isEmpty is called on it. An empty key hides the key label
     * instead of showing blank text, and the value is handled by setValueText.
     */
    public void setPair(String key, String value)
    {
        if (!key.isEmpty()) {
            if (!key.endsWith(":")) {
                key = ViewUtils.concatStrings(key, "");
            }
            keyView.setText(key);
            keyView.setVisibility(VISIBLE);
        } else {
            keyView.setVisibility(GONE);
        }
        setValueText(value);
    }

    public void setValueText(String value)
    {
        // Null and empty values both hide the label and leave its previous text in place.
        if (value == null || value.isEmpty()) {
            valueView.setVisibility(GONE);
        } else {
            valueView.setText(value);
            valueView.setVisibility(VISIBLE);
        }
    }

    public static class PairSavedState
            extends BaseSavedState
            implements Parcelable {

        public String keyText;
        public String valueText;

        public PairSavedState(PairKeyAndValueItemView pairView, Parcelable state)
        {
            super(state);
            // Captures the current label text, including the text of a hidden label.
            this.keyText = pairView.keyView.getText()
                    .toString();
            this.valueText = pairView.valueView.getText()
                    .toString();
        }

        public static final Creator<PairSavedState> CREATOR
                = new PairKeyAndValueItemViewCreator();

        /**
         * Reads the two strings in the order writeToParcel writes them: key first, then value.
         */
        public PairSavedState(Parcel in)
        {
            super(in);
            keyText = in.readString();
            valueText = in.readString();
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags)
        {
            super.writeToParcel(out, flags);
            out.writeString(keyText);
            out.writeString(valueText);
        }
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        Parcelable superState = super.onSaveInstanceState();
        return new PairSavedState(this, superState);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        if (!(state instanceof PairSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        PairSavedState savedState = (PairSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Only the texts are restored; each label keeps its current visibility.
        keyView.setText(savedState.keyText);
        valueView.setText(savedState.valueText);
    }
}
