/*
 * Supplies the Parcelable.Creator that DepositItem publishes as its CREATOR. createFromParcel
 * hands a non-null Parcel to DepositItem's reading constructor, a null one throws
 * NullPointerException, and newArray allocates a null-filled array.
 */
package app.account;

import android.os.Parcel;
import android.os.Parcelable;

import app.account.DepositsResponse.DepositsMessage.DepositItem;
import kotlin.jvm.internal.Intrinsics;

public final class DepositItemCreator implements Parcelable.Creator<DepositItem> {
    public DepositItemCreator() {
    }

    public DepositItem createFromParcel(Parcel source) {
        if (source != null) {
            return new DepositItem(source);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "source");
        throw null;
    }

    public DepositItem[] newArray(int size) {
        return new DepositItem[size];
    }
}
