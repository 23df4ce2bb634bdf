/*
 * Supplies the Parcelable.Creator that WithdrawnItem publishes as its CREATOR. createFromParcel
 * hands a non-null Parcel to WithdrawnItem's constructor, which reads date then sum, a null Parcel
 * throws NullPointerException, and newArray allocates a null-filled array.
 */
package app.account;

import android.os.Parcel;
import android.os.Parcelable;

import app.account.WithdrawalsResponse.WithdrawalsMessage.WithdrawnItem;
import kotlin.jvm.internal.Intrinsics;

public final class WithdrawnItemCreator implements Parcelable.Creator<WithdrawnItem> {
    public WithdrawnItemCreator() {
    }

    public WithdrawnItem createFromParcel(Parcel source) {
        if (source != null) {
            return new WithdrawnItem(source);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "source");
        throw null;
    }

    public WithdrawnItem[] newArray(int size) {
        return new WithdrawnItem[size];
    }
}
