/*
 * Base class for the transaction detail items: it holds the wrapped TransactionItem and returns
 * amount, date and sign from it, with the full account key serving as the date. Each subclass
 * writes and reads the parent's data first, so this item's parcel data comes before their own
 * fields.
 */
package app.core.ui.transactions.details;

import android.os.Parcel;

import zen.ZenTransactionData;

import com.evnenix.data.TransactionItem;

public abstract class TransactionItemBase extends ZenTransactionData
{

    public TransactionItem item;

    @Override
    public String getAmount()
    {
        return item.getAmount();
    }

    @Override
    public String getDate()
    {
        return item.getFullAccountKey();
    }

    @Override
    public String getSignFlag()
    {
        return item.getIsPositive();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(item, i);
    }

    public TransactionItemBase(Parcel parcel)
    {
        super(parcel);
        item = (TransactionItem)parcel.readParcelable(TransactionItem.class.getClassLoader());
    }

    public TransactionItemBase(TransactionItem transactionitem)
    {
        item = transactionitem;
    }
}
