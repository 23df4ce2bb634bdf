/*
 * Parcelable collection of future-transfer items. It lets a cancel screen be started for one
 * chosen item, carrying the shared transfer data and a statuses string with it. getCount and
 * getItem expose the list through the ZenItemCollection interface, wrapping each item in
 * ObvaRoZenData. writeToParcel and the Parcel constructor must keep the same field order.
 */
package app.obvaro.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import zen.ZenItemCollection;
import zen.ZenItemHolder;
import zen.ZenItemType;

import com.evnenix.data.future_transfers.ObvaRoData;
import com.evnenix.data.future_transfers.ObvaRoDataItem;
import com.evnenix.data.future_transfers.ObvaRoZenData;
import com.evnenix.ui.future_transfers.EvnoTraCancelActivity;

import java.util.List;

public class ObvaRoCancelParams extends ZenItemCollection {

    /**
     * Parcelable requires this static CREATOR; it rebuilds instances through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ObvaRoCancelParams> CREATOR = new ObvaRoCancelParamsCreator();

    public ObvaRoCancelParams(ObvaRoData transferData, List<ObvaRoDataItem> items, String statuses) {
        super(ZenItemType.TYPE_FUTURE_TRANSFER);
        this.statuses = statuses;
        this.transferData = transferData;
        this.items = items;
    }

    public String statuses;
    public List<ObvaRoDataItem> items;
    public ObvaRoData transferData;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ZenItemHolder getItem(int index) {
        // Builds a new wrapper on every call, so callers get no shared holder; an index outside
        // 0..size-1 throws from List.get.
        return new ObvaRoZenData(items.get(index));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // itemType is written ahead of the fields that the Parcel constructor reads after
        // super(in). Reordering any of these writes breaks reading.
        dest.writeSerializable(itemType);
        dest.writeString(statuses);
        dest.writeParcelable(transferData, flags);
        dest.writeList(items);
    }

    /**
     * position indexes items and must be in range. The item is wrapped in ObvaRoZenData
     * and read back through getItem.
     */
    public void startCancelActivity(Context context, androidx.fragment.app.Fragment source, int requestCode, int position) {
        Intent intent = new Intent(context, EvnoTraCancelActivity.class);
        intent.putExtra("EXTRA_FUTURE_TRANSFER_DATA", transferData);
        intent.putExtra("EXTRA_FUTURE_TRANSFER_DATA_ITEM", new ObvaRoZenData(items.get(position)).getItem());
        intent.putExtra("EXTRA_PARAM_STATUSES", statuses);

        // The result comes back to the source fragment's onActivityResult under requestCode.
        source.startActivityForResult(intent, requestCode);
    }

    public ObvaRoCancelParams(Parcel in) {
        super(in);
        statuses = in.readString();
        transferData = in.readParcelable(ObvaRoData.class.getClassLoader());
        // Uses ObvaRoDataItem's class loader so the list elements written by writeList can be
        // rebuilt.
        items = in.readArrayList(ObvaRoDataItem.class.getClassLoader());
    }
}
