/*
 * Shows a right-to-left row of four checkable text boxes inflated from a layout, and tracks two
 * separate marks on them: a checked box, changed by taps and by code, and a selected box, changed
 * only by code. initViews must run first, since every other method reaches the boxes through the
 * fields it fills. getBoxView maps each BoxPosition to its box, and getBoxAt maps indices 0..3 to
 * positions. One shared click listener keeps at most one box checked and reports the old and new
 * checked positions, with the current selection, to the registered listener. Both marks and the
 * uncheck flag survive recreation through BoxSavedState.
 */
package com.evnenix.ui.views;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import app.ui.listeners2.FourBoxesPickerViewCreator;
import app.navigation.SpanUtils;

import com.evnenix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays up to 4 boxes based on the contents of a <p>List</p>.
 * Each box is a {@link CheckedTextView}.
 * <p></p>
 * This view keeps two states:
 * <ul>
 *     <li> The {@link #checkedBox}: at most one box, set by user interaction or by code.</li>
 *     <li> The {@link #selectedBox}: at most one box, set by code.</li>
 * </ul>
 */

public class FourBoxesPickerView extends LinearLayout {

    /*Variables*/
    public FibiCheckedTextView firstBox;
    public FibiCheckedTextView secondBox;
    public FibiCheckedTextView thirdBox;
    public FibiCheckedTextView fourthBox;

    /**
     * Called after every tap; may be null, in which case taps still change the checked box without
     * any callback.
     */
    public BoxSelectionListener listener;
    /**
     * Holds the four boxes in BOX1..BOX4 order, so a box's index here equals its getBoxAt index;
     * the position getters rely on this.
     */
    public ArrayList<FibiCheckedTextView> boxViews;
    /**
     * When true, a tap on the checked box unchecks it; when false, a tap always leaves the tapped
     * box checked.
     */
    public boolean shouldEnableUncheck = true;

    /**
     * Either may be null, meaning no box carries that mark; checkedBox is rewritten by taps and by
     * setBoxChecked, selectedBox only by setBoxSelected.
     */
    public BoxPosition selectedBox, checkedBox;

    /*Init/constructors*/
    //region Life-cycle
    public final void initViews() {

        setOrientation(HORIZONTAL);
        setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // LayoutTransition animates the row when a box changes visibility, as setBoxText does.
        setLayoutTransition(new LayoutTransition());
        //Inflate xml
        LayoutInflater.from(getContext())
                .inflate(R.layout.picker_view, this, true);

        // The casts require the inflated layout to hold these four ids as FibiCheckedTextView
        // views.
        firstBox = (FibiCheckedTextView) findViewById(R.id.pickerViewBox_01);
        secondBox = (FibiCheckedTextView) findViewById(R.id.pickerViewBox_02);
        thirdBox = (FibiCheckedTextView) findViewById(R.id.pickerViewBox_03);
        fourthBox = (FibiCheckedTextView) findViewById(R.id.pickerViewBox_04);

        //Tags
        firstBox.setTag(BoxPosition.BOX1);
        // The click listener reads these tags back to turn the tapped view into its BoxPosition.
        secondBox.setTag(BoxPosition.BOX2);
        thirdBox.setTag(BoxPosition.BOX3);
        fourthBox.setTag(BoxPosition.BOX4);

        // Four buttons click listener
        setListeners(new BoxClickListener());

        //Collect boxes
        boxViews = new ArrayList<FibiCheckedTextView>();
        boxViews.add(firstBox);
        boxViews.add(secondBox);
        boxViews.add(thirdBox);
        boxViews.add(fourthBox);
    }

    /**
     * Reads the styled attributes by raw index and applies each one only to the boxes visible at
     * the moment of the call, so boxes that a later setBoxText makes visible keep their layout
     * defaults. Only the two constructors that receive attributes call it, after initViews.
     */
    public final void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs,
                                                                          R.styleable.FourBoxesPickerView,
                                                                          0, 0);

        // A true value switches each visible box to wrap-content width with zero weight via
        // setBoxWrapContent.
        boolean wrapContent = attributes.getBoolean(3, false);
        if (wrapContent)
            for (BoxPosition boxPos : getDisplayedBoxes())
                setBoxWrapContent(boxPos, true);

        // -1 marks a dimension attribute as not set; getDimension returns a float that is
        // truncated to whole pixels.
        int minHeight = (int) attributes.getDimension(0, -1);
        if (minHeight != -1)
            for (BoxPosition boxPos : getDisplayedBoxes())
                getBoxView(boxPos).setMinHeight(minHeight);

        int minWidth = (int) attributes.getDimension(1, -1);
        if (minWidth != -1)
            for (BoxPosition boxPos : getDisplayedBoxes())
                getBoxView(boxPos).setMinWidth(minWidth);

        // A true value centres the text of each visible box.
        if (attributes.getBoolean(2, false))
            for (BoxPosition boxPos : getDisplayedBoxes())
                getBoxView(boxPos).setGravity(Gravity.CENTER);


        // The TypedArray must be recycled once all values are read.
        attributes.recycle();
    }

    /**
     * Built from code this view gets no attributes, so only initViews runs.
     */
    public FourBoxesPickerView(Context context) {
        super(context);
        initViews();
    }

    public FourBoxesPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyAttributes(context, attrs);
    }

    public FourBoxesPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        applyAttributes(context, attrs);
    }

    //endregion

    //region Helpers

    private void setListeners(BoxClickListener boxListener) {
        // One listener instance serves all four boxes; it tells them apart by reference and by
        // tag.
        firstBox.setOnClickListener(boxListener);
        secondBox.setOnClickListener(boxListener);
        thirdBox.setOnClickListener(boxListener);
        fourthBox.setOnClickListener(boxListener);
    }

    //endregion

    //region Setters

    /**
     * Set the box contents by position
     *
     * @param boxContent empty string will change visibility of the (hidden) box to <p>View.INVISIBLE</p>
     */
    public FourBoxesPickerView setBoxText(BoxPosition boxPos, String boxContent) {

        // Null or empty text only hides the box with INVISIBLE, so it keeps its space in the row.
        // A later non-empty text updates the text and makes the box visible again.
        CheckedTextView box = getBoxView(boxPos);
        if (!TextUtils.isEmpty(boxContent)) {
            box.setText(boxContent);
            box.setVisibility(View.VISIBLE);
        } else
            box.setVisibility(View.INVISIBLE);

        return this;
    }

    /**
     * Passing -1 for both paddings leaves padding as it is and changes only the width rule.
     */
    public FourBoxesPickerView setBoxWrapContent(BoxPosition boxPos, boolean wrapContent) {
        return setBoxLayout(boxPos, wrapContent, -1, -1);
    }


    /**
     * Padding values are in dips, and -1 keeps the box's current value; one horizontal value is
     * used for left and right and one vertical for top and bottom. For example, paddingHori 8 and
     * paddingVert -1 set left and right to 8dp in pixels, while top and bottom both take the
     * current top padding. wrapContent false leaves the layout params untouched.
     */
    public FourBoxesPickerView setBoxLayout(BoxPosition boxPos, boolean wrapContent, int paddingHori, int paddingVert) {

        CheckedTextView box = getBoxView(boxPos);
        if (wrapContent) {
            // The cast assumes the box's parent is a LinearLayout.
            LinearLayout.LayoutParams boxParams = (LayoutParams) box.getLayoutParams();
            boxParams.width = LayoutParams.WRAP_CONTENT;
            // Weight is zeroed so the LinearLayout does not stretch the box past its content
            // width.
            boxParams.weight = 0;
            box.setLayoutParams(boxParams);
        }

        if ((paddingHori != -1) || (paddingVert != -1)) { //Having dummy -1 for current padding
            int newPaddingH = ((paddingHori == -1) ? box.getPaddingLeft() : SpanUtils.dpToPx(getResources(), paddingHori));
            int newPaddingV = ((paddingVert == -1) ? box.getPaddingTop() : SpanUtils.dpToPx(getResources(), paddingVert));
            box.setPadding(newPaddingH, newPaddingV, newPaddingH, newPaddingV);
        }

        return this;
    }

    /**
     * Method for the picker view to assign its textViews
     * This would assign all from box01, to box04 from the list, boxes that receive an empty or missing text become invisible
     */
    public FourBoxesPickerView setContents(List<String> contents) {
        //Enforce max 4 contents
        if (contents.size() > 4) {
            new Exception("4 contents at most");
            return this;
        }

        // More than four entries leave every box unchanged. Otherwise each position, in
        // declaration order, takes the entry at the same index, and positions past the end of the
        // list get null, which hides them. For example, [A, B] fills BOX1 and BOX2 and makes BOX3
        // and BOX4 invisible.
        int counter = 0;
        for (BoxPosition key : BoxPosition.values()) {
            String boxContent = ((counter >= contents.size()) ? null : contents.get(counter));
            setBoxText(key, boxContent);
            counter++;
        }

        return this;
    }

    /**
     * index goes through getBoxAt, so 0 means BOX1 and 3 means BOX4.
     */
    public void setCheckedByIndex(int index, boolean isChecked) {
        setBoxChecked(getBoxAt(index), isChecked);
    }

    /**
     * Set specific view checked
     */
    public void setBoxChecked(BoxPosition boxPos, boolean isChecked) {
        // The field is set to boxPos whatever isChecked is, and every other box is unchecked, so
        // at most one view stays checked.
        CheckedTextView box = getBoxView(boxPos);
        checkedBox = boxPos;
        // Inside this loop, checkedBox names each box view and hides the field of the same name.
        for (CheckedTextView checkedBox : boxViews) {
            checkedBox.setChecked(checkedBox == box ? isChecked : false);
        }
    }

    /**
     * Set the specific view selected
     */
    public void setSelectedByIndex(int index, boolean isSelected) {
        // An index outside 0..3 yields null from getBoxAt, which setBoxSelected ignores.
        setBoxSelected(getBoxAt(index), isSelected);
    }

    public void setBoxSelected(BoxPosition boxPos, boolean isSelected) {
        if (boxPos == null)
            return;

        CheckedTextView box = getBoxView(boxPos);
        // Like setBoxChecked, this records boxPos whatever isSelected is and clears the selected
        // state of every other box; checked states are not touched.
        selectedBox = boxPos;
        for (CheckedTextView checkedBox : boxViews) {
            checkedBox.setSelected(checkedBox == box ? isSelected : false);
        }
    }

    public void setListener(BoxSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * On default this is set to true: The user can deselect (uncheck) the same tab(box)
     */
    public void setShouldEnableUncheck(boolean shouldEnableUncheck) {
        this.shouldEnableUncheck = shouldEnableUncheck;
    }

    //endregion

    //region Getter

    public final FibiCheckedTextView getBoxView(BoxPosition boxPos) {

        switch (boxPos) {
            case BOX1:
                return firstBox;
            case BOX2:
                return secondBox;
            case BOX3:
                return thirdBox;
            case BOX4:
                return fourthBox;
        }

        return null;
    }

    /**
     * Maps 0..3 to BOX1..BOX4 and returns null for any other index, negatives included.
     */
    public final BoxPosition getBoxAt(int index) {
        switch (index) {

            case 0:
                return BoxPosition.BOX1;

            case 1:
                return BoxPosition.BOX2;

            case 2:
                return BoxPosition.BOX3;

            case 3:
                return BoxPosition.BOX4;
        }

        return null;
    }

    public String getBoxText(BoxPosition boxPos) {
        return getBoxView(boxPos).getText().toString();
    }

    /**
     * Visibility is read live from the views, so INVISIBLE and GONE boxes are both left out; the
     * list follows position order.
     */
    public ArrayList<BoxPosition> getDisplayedBoxes() {
        ArrayList<BoxPosition> visibleBoxes = new ArrayList<BoxPosition>();

        for (BoxPosition pos : BoxPosition.values())
            if (getBoxView(pos).getVisibility() == View.VISIBLE)
                visibleBoxes.add(pos);

        return visibleBoxes;
    }

    /**
     * Get the box last set by {@link #setBoxSelected(BoxPosition, boolean)}
     */
    public BoxPosition getSelectedBox() {
        return selectedBox;
    }

    public int getSelectedBoxPosition() {
        // -1 when no box is selected, else the same 0..3 index that getBoxAt accepts.
        if (selectedBox == null)
            return -1;
        return boxViews.indexOf(getBoxView(selectedBox));
    }

    public String getSelectedBoxText() {
        return this.getBoxView(selectedBox).getText().toString();
    }

    public BoxPosition getCheckedBox() {
        return checkedBox;
    }

    public int getCheckedBoxPosition() {
        if (checkedBox == null)
            return -1;
        return boxViews.indexOf(getBoxView(checkedBox));
    }

    public String getCheckedBoxText() {
        // Returns an empty string rather than failing when nothing is checked.
        return ( (checkedBox != null) ? this.getBoxView(checkedBox).getText().toString() : "");
    }



    //endregion

    //region Inner difinitions

    private class BoxClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // The old value is captured before any change so the listener can compare old and new.
            BoxPosition lastChecked = getCheckedBox();

            CheckedTextView clickedView = (FibiCheckedTextView) v;
            // Every other checked box is cleared first, so at most one box stays checked after the
            // tap.
            for (CheckedTextView checkedBox : boxViews) {
                if (checkedBox != clickedView)
                    if (checkedBox.isChecked())
                        checkedBox.setChecked(false);
            }

            // Example: BOX2 is checked and tapped again; with uncheck enabled it toggles off and
            // checkedBox becomes null, while with uncheck disabled BOX2 stays checked.
            if (shouldEnableUncheck)
                clickedView.toggle();
            else
                clickedView.setChecked(true);

            // The position comes from the tag set in initViews; an unchecked result clears the
            // field.
            checkedBox = (clickedView.isChecked()
                              ? (BoxPosition) (clickedView.getTag())
                              :
                              null);

            // The listener gets the previous checked box, the new one and the unchanged selection;
            // taps never alter the selected box.
            if (listener != null)
                listener.onSelectionChanged(lastChecked, getCheckedBox(), getSelectedBox());

        }
    }

    public static enum BoxPosition {
        BOX1, BOX2, BOX3, BOX4
    }

    /**
     * oldChecked and newChecked may be null and may be equal, for example when a tap keeps the
     * same box checked with uncheck disabled.
     */
    public interface BoxSelectionListener {
        public void onSelectionChanged(BoxPosition oldChecked, BoxPosition newChecked, BoxPosition selected);
    }

    //endregion

    //region SaveInstanceState

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new BoxSavedState(this, superState);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // States not made by this view, such as a plain superclass state, go straight to the
        // superclass.
        if (!(state instanceof BoxSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        BoxSavedState boxSavedState = (BoxSavedState) state;
        super.onRestoreInstanceState(boxSavedState.getSuperState());
        shouldEnableUncheck = boxSavedState.uncheckEnabled;
        // setBoxSelected ignores a null saved selection; a saved box is marked selected again.
        setBoxSelected(boxSavedState.selectedBox, true);
        // A null checked box is skipped here, so restore never calls setBoxChecked with null.
        if (boxSavedState.checkedBox != null)
            setBoxChecked(boxSavedState.checkedBox, true);
    }

    //endregion

    @Override
    public void setEnabled(boolean enabled) {

        // The enabled state is pushed to each box so disabled boxes stop reacting to taps.
        super.setEnabled(enabled);
        firstBox.setEnabled(enabled);
        secondBox.setEnabled(enabled);
        thirdBox.setEnabled(enabled);
        fourthBox.setEnabled(enabled);
    }

    //region BoxSavedState
    public static final class BoxSavedState extends BaseSavedState implements Parcelable {

        public boolean uncheckEnabled;
        public BoxPosition selectedBox, checkedBox;

        /**
         * Fields are read in the same order writeToParcel writes them: selected, then checked,
         * then the uncheck flag as a byte.
         */
        public BoxSavedState(Parcel parcel) {
            super(parcel);
            selectedBox = (BoxPosition) parcel.readSerializable();
            checkedBox = (BoxPosition) parcel.readSerializable();
            uncheckEnabled = parcel.readByte() != 0;
        }

        public BoxSavedState(FourBoxesPickerView pickerView, Parcelable superState) {
            super(superState);
            // Captures the view's two marks and its uncheck flag at save time.
            selectedBox = pickerView.getSelectedBox();
            checkedBox = pickerView.getCheckedBox();
            uncheckEnabled = pickerView.shouldEnableUncheck;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Enum values go through writeSerializable, which also carries null for an empty mark.
            out.writeSerializable(selectedBox);
            out.writeSerializable(checkedBox);
            out.writeByte((byte) (uncheckEnabled ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The framework recreates saved states through this static CREATOR field.
         */
        public static final Creator<BoxSavedState> CREATOR = new FourBoxesPickerViewCreator();

    }
    //endregion

}
