/*
 * A navigation drawer footer row: a ConstraintLayout that inflates its own icon and text layout
 * and carries a NativeAction. All three constructors run initView, which binds the child views
 * and, when XML attributes are given, applies them through the public setters. The setters keep
 * the fields and child views in step, and FooterItemSavedState reads the text and icon fields
 * through the static getters when state is saved.
 */
package com.evnenix.ui.navigation_drawer;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;



import app.navigation_drawer.FooterItemCreator;
import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class NavigationDrawerFooterItemView extends ConstraintLayout {

    public FibiFontTextView textView;

    public ImageView iconView;

    public NativeAction action;

    public int iconResId;

    public String itemText;

    public NavigationDrawerFooterItemView(Context context) {
        super(context);
        initView(null);
    }

    public NavigationDrawerFooterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public NavigationDrawerFooterItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    /**
     * Inflating with attachToRoot true makes the layout's children children of this view, so
     * findViewById on this view finds them. setAttrs must come after that, because setIcon and
     * setItemText write into those child views.
     */
    public final void initView(AttributeSet attrs) {
        setLayoutParams(new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.navigation_drawer_footer_item, this, true);
        textView = findViewById(R.id.navDrawerFooterItem_itemText);
        iconView = findViewById(R.id.navDrawerFooterItem_icon);

        if (attrs != null) {
            setAttrs(attrs);
        }
    }

    public NativeAction getAction() {
        return action;
    }



    /**
     * Resolves the name through NativeAction.getFibiActionByActionName and stores the result
     * through the overload below.
     */
    public void setFibiAction(String fibiAction) {
        NativeAction action = NativeAction.getFibiActionByActionName(fibiAction);
        setFibiAction(action);
    }

    public void setFibiAction(NativeAction action) {
        this.action = action;
    }

    public void setIcon(int iconResourceId) {
        this.iconResId = iconResourceId;
        iconView.setImageResource(iconResourceId);
    }

    public void setItemText(String text) {
        this.itemText = text;
        textView.setText(text);
    }

    private void setAttrs(AttributeSet attrs) {
        // Styleable indexes are read by position: 0 is the action name, 1 is the icon resource (-1
        // when the attribute is absent) and 2 is the item text. They must follow the index order
        // of R.styleable.NavigationDrawerFooterItemView.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.NavigationDrawerFooterItemView, 0, 0);
        this.setIcon(a.getResourceId(1, -1));
        this.setItemText(a.getString(2));
        this.setFibiAction(a.getString(0));
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Any other state type, including null or a plain superclass state, goes straight to the
        // superclass.
        if (!(state instanceof FooterItemSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        FooterItemSavedState savedState = (FooterItemSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Wraps the superclass state so the icon and text fields travel with it.
        return new FooterItemSavedState(this, superState);
    }

    /**
     * Parcelable holder for the view's state: the view constructor fills itemText and iconResId,
     * and the Parcel constructor reads back what writeToParcel wrote.
     */
    public static final class FooterItemSavedState extends BaseSavedState implements Parcelable {
        public String action;
        public String itemText;
        public int iconResId;

        public FooterItemSavedState(NavigationDrawerFooterItemView savedView, Parcelable superState) {
            super(superState);

            itemText = NavigationDrawerFooterItemView.getItemText(savedView);
            iconResId = NavigationDrawerFooterItemView.getIconResId(savedView);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Superclass data goes first, then action, itemText and iconResId. The Parcel
            // constructor must read them in this same order or the values shift.
            super.writeToParcel(dest, flags);
            dest.writeString(this.action);
            dest.writeString(this.itemText);
            dest.writeInt(this.iconResId);
        }

        public FooterItemSavedState(Parcel in) {
            super(in);
             action = in.readString();
             itemText = in.readString();
             iconResId = in.readInt();
        }

        /**
         * Android finds this static CREATOR field by name to rebuild the state from a Parcel.
         */
        public static final Parcelable.Creator<NavigationDrawerFooterItemView.FooterItemSavedState> CREATOR = new FooterItemCreator();


    }

    public static String getItemText(NavigationDrawerFooterItemView view) {
        return view.itemText;
    }

    public static int getIconResId(NavigationDrawerFooterItemView view) {
        return view.iconResId;
    }
}
