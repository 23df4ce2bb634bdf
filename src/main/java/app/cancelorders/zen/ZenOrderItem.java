/*
 * Presents an OrderItem in the ZenTransactionData form used by the detail screens, supplying its
 * amount, time, action and an icon chosen by order type. For parceling, writeToParcel writes the
 * base fields first and the OrderItem after them. The Parcel constructor reads them back in the
 * same order, and CREATOR hands that work to OrderItemCreator.
 */
package app.cancelorders.zen;

import android.os.Parcel;
import android.os.Parcelable;

import zen.ZenTransactionData;

import com.evnenix.R;
import com.evnenix.data.OrderItem;

public class ZenOrderItem extends ZenTransactionData {

    public OrderItem orderItem;

    public ZenOrderItem(OrderItem orderItem) {
        this.orderItem = orderItem;
    }

    public ZenOrderItem(Parcel parcel) {
        // The base fields are read first to match the write order in writeToParcel; otherwise the
        // OrderItem would be read from the wrong position.
        super(parcel);
        this.orderItem = parcel.readParcelable(OrderItem.class.getClassLoader());
    }

    @Override
    public String getAmount() {
        return orderItem.getAmount();
    }

    @Override
    public String getSignFlag() {
        // Orders carry no sign, so an empty flag is returned.
        return "";
    }

    @Override
    public String getDate() {
        // The order's time field is returned as the date.
        return orderItem.getTime();
    }

    @Override
    public int getIconResource() {
        int icon;
        // The type string is parsed as an integer and matched to a drawable: for example, 410
        // gives the cheque icon, unlisted types get the generic icon, and a non-numeric type
        // throws NumberFormatException.
        int type = Integer.parseInt(orderItem.getType());
        switch (type) {
            case 20:
                icon = R.drawable.osh_snifomat_icon_zen;
                break;
            case 30:
                icon = R.drawable.osh_security_in_icon_zen;
                break;
            case 40:
                icon = R.drawable.cancel_quatevik_icon_zen;
                break;
            case 410:
                icon = R.drawable.cancel_cheque_icon_zen;
                break;
            case 10:
                icon = R.drawable.zen_transfer_icon;
                break;
            case 15:
                icon = R.drawable.cancel_pikdonot_zen_icon;
                break;
            case 16:
                icon = R.drawable.cancel_open_account_icon;
                break;
            case 14:
                icon = R.drawable.loans_zen_icon;
                break;
            case 60:
                icon = R.drawable.cancel_funds_icon_zen;
                break;
            default:
                icon = R.drawable.cancel_generic_icon_zen;
        }
        return icon;
    }

    @Override
    public String getTitle() {
        return orderItem.getAction();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(this.orderItem, i);
    }

    public static final Parcelable.Creator<ZenOrderItem> CREATOR = new OrderItemCreator();
}
