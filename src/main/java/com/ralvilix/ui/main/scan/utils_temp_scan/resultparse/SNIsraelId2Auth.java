package com.ralvilix.ui.main.scan.utils_temp_scan.resultparse;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.scan.result.SNIsraelId2AuthCreator;

@Keep
public enum SNIsraelId2Auth implements Parcelable {

    /**
     * Ordinals are the stored value: writeToParcel and both lookups use ordinal(), so reordering
     * or inserting constants changes what existing ints mean.
     */
    NOT_CHECKED,
    ISRAEL_ID2_AUTHENTICATION_PASS,
    ISRAEL_ID2_AUTHENTICATION_FAIL,
    ISRAEL_ID2_AUTHENTICATION_COULD_NOT_DECIDE;


    public static final Creator<SNIsraelId2Auth> CREATOR = new SNIsraelId2AuthCreator();

    /**
     * Compare enum to its int value
     * @param val int value to compare to
     * @return boolean compare result
     */
    public boolean Compare(int val) {
        return this.ordinal() == val;
    }

    /**
     * Return SNIsraelId2Auth according to int value
     * @param val int
     * @return SNIsraelId2Auth
     */
    public static SNIsraelId2Auth fromValue(int val) {
        for (SNIsraelId2Auth type : SNIsraelId2Auth.values()) {
            if (type.Compare(val)) {
                return type;
            }
        }
        // Negative or out-of-range ints fall back to NOT_CHECKED instead of throwing.
        return NOT_CHECKED;
    }

    /**
     * Return SNIsraelId2Auth according to string value
     * @param val String
     * @return SNIsraelId2Auth
     */
    public static SNIsraelId2Auth fromValue(String val) {

        for (SNIsraelId2Auth type : SNIsraelId2Auth.values()) {
            // Matches name() ignoring case, so null never matches, and toString output such as
            // "PASS" also yields NOT_CHECKED.
            if (type.name().equalsIgnoreCase(val)) {
                return type;
            }
        }
        return NOT_CHECKED;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    @Override
    public String toString() {
        return super.toString().replace("ISRAEL_ID2_AUTHENTICATION_", "");
    }
}
