/*
 * Parcelable creator that rebuilds a NavigationDrawerFooterItemView.FooterItemSavedState from a
 * Parcel and creates typed arrays of it, so the footer view's saved state can be restored.
 */
package app.navigation_drawer;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.ui.navigation_drawer.NavigationDrawerFooterItemView;

public final class FooterItemCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new NavigationDrawerFooterItemView.FooterItemSavedState(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new NavigationDrawerFooterItemView.FooterItemSavedState[size];
    }
}
