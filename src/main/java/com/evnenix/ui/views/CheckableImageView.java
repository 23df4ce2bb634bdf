/*
 * Image view with a checked flag, whose first value comes from the android checked attribute of
 * CompoundButton and which drawables see as state_checked. setChecked refreshes the drawable state
 * and calls the listener only on a real change. The flag survives recreation through SavedState,
 * which writes it as one byte after the base view state.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;

import app.ui.listeners2.CheckableImageViewCreator;

public class CheckableImageView extends ImageView implements Checkable {

  /**
   * Added to the drawable state while checked, so selectors can match state_checked.
   */
  public static final int[] checkedState = {android.R.attr.state_checked};

  public CompoundButton.OnCheckedChangeListener checkedChangeListener;
  public boolean checked;

  public CheckableImageView(Context context) {
    this(context, null);
  }

  public CheckableImageView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public CheckableImageView(Context context, AttributeSet attributeSet, int themeStyle) {
    super(context, attributeSet, themeStyle);
    int checkedAttrName = 0;
    int[] checkedAttrs = new int[0];
    // the checked attribute of CompoundButton is looked up through reflection
    try {
      // android.R.styleable is not public API, so its fields are read by reflection; if that
      // fails, the lookup falls back to an empty attribute array and index 0.
      Class styleableClass = Class.forName("android.R$styleable");
      checkedAttrs = (int[]) styleableClass.getField("CompoundButton").get(styleableClass);
      checkedAttrName = styleableClass.getField("CompoundButton_checked").getInt(styleableClass);
    } catch (Exception e) {
      e.printStackTrace();
    }
    TypedArray a = context.obtainStyledAttributes(attributeSet, checkedAttrs,
            themeStyle, 0);
    checked = a.getBoolean(checkedAttrName, false);
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    // Asks for one extra slot so the checked state can be merged in below.
    final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (isChecked())
      mergeDrawableStates(drawableState, checkedState);
    return drawableState;
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // A state not written by this view goes to the superclass unchanged.
    if (!(state instanceof SavedState)) {
      super.onRestoreInstanceState(state);
      return;
    }

    SavedState ss = (SavedState) state;
    super.onRestoreInstanceState(ss.getSuperState());
    // Goes through setChecked, so the drawable state refreshes and the listener fires if the value
    // differs.
    setChecked(ss.checked);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    Parcelable parcelable = super.onSaveInstanceState();
    return new SavedState(this, parcelable);
  }

  @Override
  public void setChecked(boolean isChecked) {
    if (checked != isChecked) {
      checked = isChecked;
      refreshDrawableState();
    } else
      return;

    if (checkedChangeListener != null)
      checkedChangeListener.onCheckedChanged(null, checked);
  }

  public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    checkedChangeListener = listener;
  }

  @Override
  public void toggle() {
    setChecked(!checked);
  }

  public static class SavedState extends View.BaseSavedState {

    /**
     * Reading must mirror writeToParcel: base state first, then the single checked byte.
     */
    public static final Creator<SavedState> CREATOR = new CheckableImageViewCreator();

    public boolean checked;

    public SavedState(CheckableImageView checkableImageView, Parcelable superState) {
      super(superState);
      checked = readChecked(checkableImageView);
    }

    public static boolean isCheckedState(SavedState savedState) {
      return savedState.checked;
    }

    public SavedState(Parcel in) {
      super(in);
      // Any nonzero byte reads as checked, which matches the 1 or 0 written in writeToParcel.
      checked = (in.readByte() != 0);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
      super.writeToParcel(parcel, i);
      parcel.writeByte((byte) (checked ? 1 : 0));
    }
  }

  public static boolean readChecked(CheckableImageView checkableImageView) {
    return checkableImageView.checked;
  }
}
