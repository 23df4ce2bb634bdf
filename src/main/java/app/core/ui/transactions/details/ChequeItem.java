/*
 * Holds a cheque transaction's reference and request date next to the wrapped transaction, for the
 * cheque detail screen and its image request. Its fields are parcelled after the base class data,
 * in the same order the Parcel constructor reads them: reference, then date.
 */
package app.core.ui.transactions.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.R;
import com.evnenix.data.TransactionItem;

public class ChequeItem extends TransactionItemBase
{

    public static final Parcelable.Creator<ChequeItem> CREATOR = new ChequeItemCreator();
    public String reference;
    public String date;

    public ChequeItem(Parcel parcel)
    {
        super(parcel);
        reference = parcel.readString();
        date = parcel.readString();
    }

    public ChequeItem(TransactionItem transactionitem)
    {
        super(transactionitem);
        reference = transactionitem.getReference();
        // Kept as the transaction gives it; ChequeFragment sends this string unchanged in its
        // image request.
        date = transactionitem.getRequestDate();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public int getIconResource()
    {
        return R.drawable.osh_check_icon_zen;
    }

    public String getReference()
    {
        return reference;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        super.writeToParcel(parcel, i);
        parcel.writeString(reference);
        parcel.writeString(date);
    }
}
