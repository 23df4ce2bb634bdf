package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class FibiSpinner extends AppCompatSpinner {

    /**
     * Called on every setSelection, even when the position is already selected.
     */
    public OnItemSelectedListener sameSelectionListener;

    public FibiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Selects the item at the given position, optionally without notifying the listeners
     *
     * @param position the position to be set selection at
     * @param notify whether to notify the listener to the change
     */
    public void selectPosition(int position, boolean notify) {
        OnItemSelectedListener onItemSelectedListener = getOnItemSelectedListener();
        OnItemSelectedListener onItemSameSelectionListener = sameSelectionListener;

        // Both listeners are detached only for this one setSelection and restored afterwards.
        if (!notify) {
            setOnItemSelectedListener(null);
            setOnItemSelectedEvenIfSameSelected(null);
        }

        setSelection(position);

        setOnItemSelectedListener(onItemSelectedListener);
        setOnItemSelectedEvenIfSameSelected(onItemSameSelectionListener);
    }

    public void setOnItemSelectedEvenIfSameSelected(OnItemSelectedListener listener) {
        sameSelectionListener = listener;
    }

    /**
     * Forces the listener to receive callback when the posed index is the same as the current
     * selected item index
     */
    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        if (sameSelectionListener != null)
            sameSelectionListener.onItemSelected(null, null, position, 0);
    }


}
