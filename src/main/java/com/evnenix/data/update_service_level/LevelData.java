/*
 * Holds one level's number and its item strings, parcelled as a string followed by a string list
 * in the same order the Parcel constructor reads them back; DalraDexData groups these by number.
 */
package com.evnenix.data.update_service_level;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LevelData implements Parcelable {
    public static final Parcelable.Creator<LevelData> CREATOR = new Parcelable.Creator<LevelData>() {
        @Override
        public LevelData createFromParcel(Parcel source) {return new LevelData(source);}

        @Override
        public LevelData[] newArray(int size) {return new LevelData[size];}
    };
    public String levelNumber;
    public ArrayList<String> levelItems;

    public String getLevelNumber() {
        return levelNumber;
    }

    public ArrayList<String> getLevelItems() {
        return levelItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.levelNumber);
        dest.writeStringList(this.levelItems);
    }

    public LevelData() {
    }

    /**
     * A null item list written here comes back as null from createStringArrayList.
     */
    public LevelData(Parcel in) {
        this.levelNumber = in.readString();
        this.levelItems = in.createStringArrayList();
    }
}
