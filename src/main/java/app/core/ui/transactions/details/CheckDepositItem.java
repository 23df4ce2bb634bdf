/*
 * Wraps one deposited cheque from a check-details list together with its transaction, so the
 * cheque screens can show it. Amount and reference come from the cheque entity rather than the
 * transaction. The entity travels in the parcel right after the fields written by ChequeItem.
 */
package app.core.ui.transactions.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.CheckDetailsListData;
import com.evnenix.data.ChequeData;
import com.evnenix.data.TransactionItem;

public class CheckDepositItem extends ChequeItem
{

    public static final Parcelable.Creator<CheckDepositItem> CREATOR = new CheckDepositItemCreator();
    public CheckDetailsListData.CheckEntity checkEntity;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public String getAmount()
    {
        return checkEntity.getSchumAmchaa();
    }

    @Override
    public String getDate()
    {
        // The date line is the check-deposit date prefix string, two spaces, then the
        // transaction's full account key.
        return (new StringBuilder()).append(FibiApplication.instance.getString(R.string.zen_check_deposit_date_prefix)).append("  ").append(item.getFullAccountKey()).toString();
    }

    @Override
    public int getIconResource()
    {
        return R.drawable.osh_check_icon_zen;
    }

    @Override
    public String getReference()
    {
        return checkEntity.getMisparAmchaa();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        super.writeToParcel(parcel, i);
        // The entity must be written after super's fields because the Parcel constructor reads it
        // back at that same position.
        parcel.writeParcelable(checkEntity, i);
    }

    public CheckDepositItem(Parcel parcel)
    {
        super(parcel);
        // Read back with ChequeData's class loader, in the slot writeToParcel filled last.
        checkEntity = (CheckDetailsListData.CheckEntity)parcel.readParcelable(ChequeData.class.getClassLoader());
    }

    public CheckDepositItem(TransactionItem transactionitem, CheckDetailsListData.CheckEntity checkentity )
    {
        super(transactionitem);
        checkEntity = checkentity;
    }
}
