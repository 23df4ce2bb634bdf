package app.renvevio.overview

import android.os.Parcel
import android.os.Parcelable

/**
 * What the overview shows, kept across its refreshes and handed to it in its arguments: the
 * multi-switch position, the tab, the picked base asset and expiration (indexes into their
 * filter lists), the main scroll position and whether only in-the-money rows are shown.
 */
class RenvevioMode() : Parcelable {
    var switchPosition = 0
    var tabPosition = 0
    var stockIndex = 0
    var periodIndex = 0
    var scrollY = 0
    var checked = false

    constructor(parcel: Parcel) : this() {
        switchPosition = parcel.readInt()
        tabPosition = parcel.readInt()
        stockIndex = parcel.readInt()
        periodIndex = parcel.readInt()
        scrollY = parcel.readInt()
        checked = parcel.readInt() == 1
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(switchPosition)
        dest.writeInt(tabPosition)
        dest.writeInt(stockIndex)
        dest.writeInt(periodIndex)
        dest.writeInt(scrollY)
        dest.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RenvevioMode> {
            override fun createFromParcel(parcel: Parcel): RenvevioMode = RenvevioMode(parcel)

            override fun newArray(size: Int): Array<RenvevioMode?> = arrayOfNulls(size)
        }
    }
}
