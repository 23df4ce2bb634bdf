/*
 * Parcelable.Creator that rebuilds FibiHeader.SavedState from a parcel. newArray uses its
 * parameter as the array length.
 */
package header;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.ui.views.fibi_header.FibiHeader;

public final class HeaderStateCreator implements Parcelable.Creator {

     public Object[] newArray(int viewId) {
          return new FibiHeader.SavedState[viewId];
     }

     public Object createFromParcel(Parcel parcel) {
          return new FibiHeader.SavedState(parcel);
     }
}
