/*
 * Parcelable creator for OACMSServicesData.ServiceItem.DataItem.CommentItem; createFromParcel
 * passes the Parcel to the CommentItem constructor, and newArray allocates a CommentItem array of
 * the requested size.
 */
package app.data.open_account.cms;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.open_account.cms_data.OACMSServicesData;

// Parcelable

public final class OACMSServiceCommentItemCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new OACMSServicesData.ServiceItem.DataItem.CommentItem(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new OACMSServicesData.ServiceItem.DataItem.CommentItem[size];
    }
}
