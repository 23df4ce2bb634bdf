/*
 * Prepares a securities transaction for display: its reference, a short day-and-month date, and a
 * security symbol taken from the transaction when the type is a securities debit or credit.
 * Securities credit gets the incoming icon and every other type the outgoing one. All three
 * strings are parcelled after the base data, in the order the Parcel constructor reads them.
 */
package app.core.ui.transactions.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.R;
import com.evnenix.data.TransactionItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SecurityItem extends TransactionItemBase
{

    /**
     * Request dates are parsed with this dashed year-month-day pattern and shown with the dd.MM
     * pattern below, which drops the year.
     */
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final Parcelable.Creator<SecurityItem> CREATOR = new SecurityItemCreator();
    public static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd.MM");
    public String reference;
    public String displayDate;
    public String securitySymbol;

    public SecurityItem(Parcel parcel)
    {
        super(parcel);
        reference = parcel.readString();
        displayDate = parcel.readString();
        securitySymbol = parcel.readString();
    }

    public SecurityItem(TransactionItem transactionitem)
    {
        super(transactionitem);
        reference = transactionitem.getReference();
        Date date = null;
        try
        {
            date = isoDateFormat.parse(transactionitem.getRequestDate());
        }
        catch (ParseException parseexception)
        {
            parseexception.printStackTrace();
        }
        String s;
        // When the request date fails to parse, the display date is an empty string rather than
        // null.
        if (date == null)
        {
            s = "";
        } else
        {
            s = shortDateFormat.format(date);
        }
        displayDate = s;
        // Only the two securities types take the symbol from getPtkodzehut; any other type gets an
        // empty symbol.
        if (transactionitem.getTransactionType() == com.evnenix.data.TransactionItem.TransactionType.SECURITIES_DEBIT || transactionitem.getTransactionType() == com.evnenix.data.TransactionItem.TransactionType.SECURITIES_CREDIT)
        {
            securitySymbol = transactionitem.getPtkodzehut();
            return;
        } else
        {
            securitySymbol = "";
            return;
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public int getIconResource()
    {
        TransactionItem.TransactionType transactiontype = item.getTransactionType();
        com.evnenix.data.TransactionItem.TransactionType transactiontype1 = com.evnenix.data.TransactionItem.TransactionType.SECURITIES_CREDIT;
        int i = 0;
        if (transactiontype == transactiontype1)
        {
            i = R.drawable.osh_security_in_icon_zen;
        } else
        {
            i = R.drawable.osh_security_out_icon_zen;
        }
        return i;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        super.writeToParcel(parcel, i);
        parcel.writeString(reference);
        parcel.writeString(displayDate);
        parcel.writeString(securitySymbol);
    }
}
