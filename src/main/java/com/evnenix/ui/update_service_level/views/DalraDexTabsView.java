/*
 * A row of four tab buttons for picking a level within a window that starts at startNumber. The
 * container inflates the buttons, labels them, and routes their clicks through one handler, which
 * updates chosenLevel and notifies the ChangeListener. Separate setters mark the current level,
 * limit how many tabs are visible, and move the window. Only chosenLevel is kept across view state
 * save and restore.
 */
package com.evnenix.ui.update_service_level.views;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.parcel.DalraDexTabsCreator;

import com.evnenix.R;

public class DalraDexTabsView extends FrameLayout {


    /**
     * An absolute level, compared against startNumber plus a tab's index.
     */
    public int chosenLevel;
    public DalraDexTabButton []tabButtons;
    public ChangeListener onChangeListener;
    public LayoutInflater inflater;
    public int startNumber;


    public DalraDexTabsView(Context context) {
        this(context, null, 0);
    }

    public DalraDexTabsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DalraDexTabsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.update_service_levels_tabs_view, this);
        // The order of these ids sets the index of each tab, which the level math in this class
        // depends on.
        tabButtons = new DalraDexTabButton[] {
                findViewById(R.id.dalraDexTabView_1),
                findViewById(R.id.dalraDexTabView_2),
                findViewById(R.id.dalraDexTabView_3),
                findViewById(R.id.dalraDexTabView_4)
        };

        DalraDexTabButton.TabClickListener listener = new TabClickHandler();

        for (int i = 0; i < tabButtons.length; i++) {
            // Labels start at "1".."4"; setStartFromNumber later replaces both labels and
            // positions.
            tabButtons[i].setButtonText("" + (i+1));
            if (!isInEditMode())
            {
                tabButtons[i].setTabClickListener(listener);
            }
        }
    }

    public void setOnChangeListener(ChangeListener changeListener) {
        this.onChangeListener = changeListener;
    }

    public void setChosenLevel(int level) {
        // Repeated values are ignored, so the 0 default cannot be selected with setChosenLevel(0)
        // before something else is chosen.
        if (level == chosenLevel)
            return;
        chosenLevel = level;

        for (int i = 0; i < tabButtons.length; i++) {
            // Example: startNumber 3 and chosenLevel 5 select only the tab at index 2, whose label
            // is "5".
            tabButtons[i].setSelected(startNumber + i == chosenLevel);
        }
    }

    public void setCurrentLevel(int level)
    {
        for (int i = 0; i < tabButtons.length; i++)
        {
            DalraDexTabButton view = tabButtons[i];
            // Marks the tab for the level passed in, under the same startNumber rule; it does not
            // touch the selection.
            view.setYellowPartVisibility(level == startNumber + i);
        }
    }

    public void setButtonsRevealLimit(int toNumber) {

        // Example: toNumber 2 gives limit 1, so indices 0 and 1 are visible and 2 and 3 are
        // hidden. INVISIBLE keeps their space in the layout.
        int limit = toNumber - 1;

        for(int i = 0; i < tabButtons.length; i++) {
            tabButtons[i].setVisibility(i > limit ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public int getChosenLevel() {
        return chosenLevel;
    }

    /**
     * Does not reselect or re-mark tabs; call setChosenLevel and setCurrentLevel again after
     * moving the window.
     */
    public void setStartFromNumber(int startNumber) {
        this.startNumber = startNumber;

        for(int i = 0; i < tabButtons.length; i++) {
            DalraDexTabButton tabButton = tabButtons[i];
            tabButton.setButtonText(String.valueOf(startNumber + i));
            tabButtons[i].setPosition(startNumber + i);
        }
    }

    public class TabClickHandler implements DalraDexTabButton.TabClickListener
    {
        @Override public void tabClicked(int position)
        {
            // Because setChosenLevel returns early on a repeat value, clicking the already chosen
            // tab still notifies the listener, with the same level.
            setChosenLevel(position);
            if (onChangeListener != null)
            {
                onChangeListener.levelChanged(chosenLevel);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state this class did not save goes to the parent unchanged.
        if(!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Only the selection comes back; startNumber, labels and the current-level marks must be
        // set again by the owner.
        setChosenLevel(savedState.selectedLevel);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new SavedState(this, superState);
    }

    public interface ChangeListener {
        void levelChanged(int nextChosenLevel);
    }

    public static final class SavedState extends BaseSavedState implements Parcelable
    {
        /**
         * The CREATOR must rebuild instances by reading fields in the order writeToParcel writes
         * them.
         */
        public  static final Parcelable.Creator<SavedState> CREATOR = new DalraDexTabsCreator();
        public int selectedLevel;

        public SavedState(Parcel in) {
            super(in);
            selectedLevel = in.readInt();
        }

        public SavedState(DalraDexTabsView view, Parcelable state) {
            super(state);
            selectedLevel = view.chosenLevel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Written after the parent state, matching the read order in the Parcel constructor.
            out.writeInt(selectedLevel);
        }
    }

}
