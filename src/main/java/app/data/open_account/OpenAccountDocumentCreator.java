/*
 * Parcelable creator for BaseOpenAccountResponseData.Error.Sections.Document; each Document is
 * rebuilt by handing the Parcel to its constructor, and newArray returns a Document array of the
 * size asked for.
 */
package app.data.open_account;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

// Parcelable
public final class OpenAccountDocumentCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new BaseOpenAccountResponseData.Error.Sections.Document(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new BaseOpenAccountResponseData.Error.Sections.Document[size];
    }
}
