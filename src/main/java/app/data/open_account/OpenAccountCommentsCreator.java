/*
 * Parcelable creator for the Comments type nested under BaseOpenAccountResponseData's Error,
 * Sections and Document; it reads one instance from a Parcel through that class's constructor and
 * allocates typed arrays.
 */
package app.data.open_account;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

// Parcelable
public final class OpenAccountCommentsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new BaseOpenAccountResponseData.Error.Sections.Document.Comments(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new BaseOpenAccountResponseData.Error.Sections.Document.Comments[size];
    }
}
