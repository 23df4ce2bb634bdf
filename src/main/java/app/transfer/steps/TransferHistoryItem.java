/*
 * Adapts one transfer history row to the transaction-list data type, so the list can show its
 * amount, title, date and icon, and so it can be written to and read from a Parcel. The
 * fromAccount flag decides which of the row's two name fields is tried first for the title and
 * which prefix the date gets.
 */
package app.transfer.steps;

import android.os.Parcel;
import android.os.Parcelable;

import zen.ZenTransactionData;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.TransfersHistoryData;

public class TransferHistoryItem extends ZenTransactionData
{
    public TransfersHistoryData.TransferRow row;
    public boolean showDate;
    public boolean fromAccount;
    public String date;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public String getAmount()
    {
        // Commas are stripped, e.g. "1,250.00" becomes "1250.00".
        return row.getSchum().replaceAll(",", "");
    }

    @Override
    public int getIconResource()
    {
        return R.drawable.zen_transfer_icon;
    }

    @Override
    public String getSignFlag()
    {
        return "";
    }

    @Override
    public String getTitle()
    {
        // Each direction tries one name field first and falls back to the other when isUsable
        // rejects it.
        if (fromAccount)
        {
            return isUsable(row.getMutav()) ? row.getMutav() : row.getShemMutav();
        }
        else
        {
            return isUsable(row.getShemMutav()) ? row.getShemMutav() : row.getMutav();
        }
    }

    public String getDate2()
    {
        return row.getDisplayMch();
    }

    @Override
    public String getDate()
    {
        // With showDate set, the date field is wrapped in the from-account or to-account prefix
        // resource; without it, getRawAmount's value, the row's getDateHvr, is returned.
        return showDate
                ? fromAccount
                ? FibiApplication.instance.getString(R.string.zen_transfers_date_from_account_prefix, date)
                : FibiApplication.instance.getString(R.string.zen_transfers_date_to_account_prefix, date)
                : getRawAmount();
    }

    public String getPrimaryName()
    {
        return row.getData2Makor();
    }

    public String getRawAmount()
    {
        return row.getDateHvr();
    }

    public String getSecondaryName()
    {
        return row.getData2Siba();
    }

    public boolean isFromAccount()
    {
        return fromAccount;
    }

    public final boolean isUsable(String s)
    {
        return s != null && !s.isEmpty() && !s.contains("");
    }

    public TransferHistoryItem(TransfersHistoryData.TransferRow row)
    {
        this.row = row;
    }

    public TransferHistoryItem(String date, TransfersHistoryData.TransferRow row, boolean showDate, boolean isFromAccount) {
        this.date = date;
        this.row = row;
        this.showDate = showDate;
        this.fromAccount = isFromAccount;
    }

    /**
     * Fields are read after the superclass's data and in the same order writeToParcel writes them;
     * changing one order without the other shifts every later field.
     */
    public TransferHistoryItem(Parcel in)
    {
        super(in);
        row = in.readParcelable(TransfersHistoryData.TransferRow.class.getClassLoader());
        // Each boolean travels as a single byte, 1 for true and 0 for false.
        showDate = in.readByte() != 0;
        fromAccount = in.readByte() != 0;
        date = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(row, flags);
        dest.writeByte((byte) (showDate ? 1 : 0));
        dest.writeByte((byte) (fromAccount ? 1 : 0));
        dest.writeString(date);
    }

    /**
     * The platform uses this creator to rebuild items and item arrays from a Parcel.
     */
    public static final Parcelable.Creator<TransferHistoryItem> CREATOR = new TransferRowCreator();

}
