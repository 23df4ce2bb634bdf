/*
 * Rebuilds TransferHistoryItem objects through its Parcel constructor and makes arrays of them;
 * TransferHistoryItem.CREATOR is an instance of it.
 */
package app.transfer.steps;

import android.os.Parcel;
import android.os.Parcelable;

public final class TransferRowCreator implements Parcelable.Creator<TransferHistoryItem>
{
    @Override
    public TransferHistoryItem createFromParcel(Parcel parcel)
    {
        return new TransferHistoryItem(parcel);
    }

    @Override
    public TransferHistoryItem[] newArray(int size)
    {
        return new TransferHistoryItem[size];
    }
};
