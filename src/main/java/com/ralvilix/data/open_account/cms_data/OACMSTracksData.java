/*
 * Holds a single tracks object from a JSON payload, filled by Gson through @SerializedName keys,
 * and parcels it so it can be passed between Android components. The root wraps one Tracks rather
 * than a list, and Tracks holds a list of Items plus a list of plain note strings. Each Items
 * carries an id, title, subtitle and one MoreInfoBean, whose data is a plain string list. Every
 * Parcel constructor reads fields in the order its writeToParcel writes them. Nested single
 * objects are written with writeParcelable and rebuilt through their class loader.
 */
package com.ralvilix.data.open_account.cms_data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.data.open_account.cms.OACMSTracksDataCreator;
import app.data.open_account.cms.OACMSTracksCreator;
import app.data.open_account.cms.OACMSTracksItemsCreator;
import app.data.open_account.cms.OACMSTracksMoreInfoBeanCreator;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OACMSTracksData implements Parcelable {

    @Keep
    @SerializedName(value = "tracks")
    public Tracks tracks;

    public OACMSTracksData(Parcel in) {
        // writeParcelable stores the class name, so reading needs a loader that can find Tracks. A
        // null tracks is written as a null name and read back as null, which getTracks then
        // returns.
        tracks = in.readParcelable(Tracks.class.getClassLoader());
    }

    public static final Creator<OACMSTracksData> CREATOR = new OACMSTracksDataCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public Tracks getTracks() {
        return tracks;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(tracks, flags);
    }

    public static class Tracks implements Parcelable {

        @Keep
        @SerializedName(value = "items")
        public List<Items> items;
        @Keep
        @SerializedName(value = "notes")
        public List<String> notes;

        public Tracks(Parcel in) {
            // items and notes are read in write order. An Items list written as a count of 2 is
            // rebuilt by two calls to Items.CREATOR before the notes count is read.
            items = in.createTypedArrayList(Items.CREATOR);
            // notes uses the plain string-list form, so it needs no Creator; a null list reads
            // back as null.
            notes = in.createStringArrayList();
        }

        public static final Creator<Tracks> CREATOR = new OACMSTracksCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        public List<Items> getItems() {
            return items;
        }

        public List<String> getNotes() {
            return notes;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(items);
            dest.writeStringList(notes);
        }

        public static class Items implements Parcelable {

            @Keep
            @SerializedName(value = "id")
            public String id;
            @Keep
            @SerializedName(value = "title")
            public String title;
            @Keep
            @SerializedName(value = "subtitle")
            public String subtitle;
            @Keep
            @SerializedName(value = "more_info")
            public MoreInfoBean more_info;

            /**
             * Reads three strings, then the nested bean; the order must match writeToParcel.
             */
            public Items(Parcel in) {
                id = in.readString();
                title = in.readString();
                subtitle = in.readString();
                more_info = in.readParcelable(MoreInfoBean.class.getClassLoader());
            }

            public static final Creator<Items> CREATOR = new OACMSTracksItemsCreator();

            @Override
            public int describeContents() {
                return 0;
            }

            public String getId() {
                return id;
            }

            public MoreInfoBean getMoreInfo() {
                return more_info;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getTitle() {
                return title;
            }


            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(title);
                dest.writeString(subtitle);
                // The same flags received here are passed down to the nested bean.
                dest.writeParcelable(more_info, flags);
            }

            public static class MoreInfoBean implements Parcelable {

                @Keep
                @SerializedName(value = "title")
                public String title;
                @Keep
                @SerializedName(value = "note")
                public String note;
                @Keep
                @SerializedName(value = "data")
                public List<String> data;

                /**
                 * Same layout as the clubs MoreInfo: title, note, then a string list read with
                 * createStringArrayList.
                 */
                public MoreInfoBean(Parcel in) {
                    title = in.readString();
                    note = in.readString();
                    data = in.createStringArrayList();
                }

                public static final Creator<MoreInfoBean> CREATOR = new OACMSTracksMoreInfoBeanCreator();

                @Override
                public int describeContents() {
                    return 0;
                }

                public List<String> getData() {
                    return data;
                }

                public String getNote() {
                    return note;
                }

                public String getTitle() {
                    return title;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The order title, note, data must match the MoreInfoBean Parcel constructor.
                    dest.writeString(title);
                    dest.writeString(note);
                    dest.writeStringList(data);
                }
            }
        }
    }
}
