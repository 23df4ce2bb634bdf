package app.loans.branchstatuses;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.loans.CalbeTixStatusesItemData;
import com.evnenix.data.loans.CalbeTixStatusesZenData;

import java.util.ArrayList;

import zen.ZenItemCollection;
import zen.ZenItemHolder;
import zen.ZenItemType;

public class CalbeTixZenList extends ZenItemCollection {

    public String zenKey;

    public CalbeTixZenList(ArrayList<CalbeTixStatusesItemData> items, String zenKey) {
        super(ZenItemType.TYPE_ACCEPT_BRANCH_LOAN);
        this.items=items;
        this.zenKey= zenKey;
    }

    public ArrayList<CalbeTixStatusesItemData> items;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ZenItemHolder getItem(int position) {
        return new CalbeTixStatusesZenData(zenKey, items.get(position));
    }


    public static final Parcelable.Creator<CalbeTixZenList> CREATOR = new ZenDataCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(itemType);
        dest.writeTypedList(items);
        dest.writeString(zenKey);
    }

    public CalbeTixZenList(Parcel in){
        super(in);
        this.items= in.createTypedArrayList(CalbeTixStatusesItemData.CREATOR);
        this.zenKey= in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
