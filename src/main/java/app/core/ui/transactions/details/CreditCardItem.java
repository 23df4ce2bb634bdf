/*
 * Keeps a credit-card transaction's reference and the last four characters of its card field for
 * the credit-card detail screen. Both strings are parcelled after the base data, in the same order
 * the Parcel constructor reads them.
 */
package app.core.ui.transactions.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.R;
import com.evnenix.data.TransactionItem;

public class CreditCardItem extends TransactionItemBase
{

    public static final Parcelable.Creator<CreditCardItem> CREATOR = new CreditCardItemCreator();
    public String reference;
    public String lastFourDigits;

    public CreditCardItem(Parcel parcel)
    {
        super(parcel);
        reference = parcel.readString();
        lastFourDigits = parcel.readString();
    }

    public CreditCardItem(TransactionItem transactionitem)
    {
        super(transactionitem);
        reference = transactionitem.getReference();
        lastFourDigits = transactionitem.getPtkodzehut();
        // Keeps the last four characters, so a 16-character value yields indices 12 to 15. A value
        // shorter than four characters makes substring throw StringIndexOutOfBoundsException.
        lastFourDigits = lastFourDigits.substring(lastFourDigits.length() - 4, lastFourDigits.length());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public int getIconResource()
    {
        return R.drawable.osh_credit_icon_zen;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        super.writeToParcel(parcel, i);
        parcel.writeString(reference);
        parcel.writeString(lastFourDigits);
    }
}
