/*
 * Parcelable.Creator for AccountStatusInfo that rebuilds an instance through its Parcel
 * constructor and allocates typed arrays; AccountStatusInfo.CREATOR holds an instance of it.
 */
package app.account;

import android.os.Parcel;

public final class AccountStatusInfoCreator
        implements android.os.Parcelable.Creator
{

    @Override
    public final AccountStatusResponse.AccountStatusInfo createFromParcel(Parcel parcel)
    {
        return new AccountStatusResponse.AccountStatusInfo(parcel);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new AccountStatusResponse.AccountStatusInfo[i];
    }

    public AccountStatusInfoCreator()
    {
    }
}
