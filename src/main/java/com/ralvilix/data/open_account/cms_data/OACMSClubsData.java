/*
 * Holds the clubs list from a JSON payload, with Gson filling the public fields by their
 * @SerializedName keys, and parcels it so it can be passed between Android components. The root
 * parcels its list of ClubItem. Each ClubItem parcels its plain fields and then its MoreInfo, and
 * MoreInfo parcels two strings and a string list, so the whole tree is written and rebuilt
 * depth-first. Each Parcel constructor must read fields in exactly the order its writeToParcel
 * wrote them.
 */
package com.ralvilix.data.open_account.cms_data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.data.open_account.cms.OACMSClubsDataCreator;
import app.data.open_account.cms.OACMSClubItemCreator;
import app.data.open_account.cms.OACMSClubMoreInfoCreator;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OACMSClubsData implements Parcelable {

    @Keep
    @SerializedName(value = "clubs")
    public List<ClubItem> clubs;

    public OACMSClubsData(Parcel in) {
        // Reads the list that writeTypedList wrote, building each element with ClubItem.CREATOR. A
        // null list was written as a count of -1 and comes back null, while an empty list comes
        // back as an empty ArrayList.
        clubs = in.createTypedArrayList(ClubItem.CREATOR);
    }

    public static final Creator<OACMSClubsData> CREATOR = new OACMSClubsDataCreator();

    @Override
    public int describeContents() {
        // Zero because no field carries a file descriptor.
        return 0;
    }

    public List<ClubItem> getClubs() {
        return clubs;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(clubs);
    }

    public static class ClubItem implements Parcelable {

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
        @SerializedName(value = "show_in_intro")
        public boolean show_in_intro;
        @Keep
        @SerializedName(value = "show_in_process")
        public boolean show_in_process;
        @Keep
        @SerializedName(value = "icon")
        public String icon;
        @Keep
        @SerializedName(value = "more_info")
        public MoreInfo more_info;

        /**
         * Reads in the same order as writeToParcel: three strings, two booleans, the icon string,
         * then the nested MoreInfo. Moving any line here without the matching write shifts every
         * later field.
         */
        public ClubItem(Parcel in) {
            id = in.readString();
            title = in.readString();
            subtitle = in.readString();
            // Parcel.readBoolean and writeBoolean exist only from Android API level 29.
            show_in_intro = in.readBoolean();
            show_in_process = in.readBoolean();
            icon = in.readString();
            // MoreInfo's class loader lets the Parcel resolve the class name that writeParcelable
            // stored; a null more_info reads back as null.
            more_info = in.readParcelable(MoreInfo.class.getClassLoader());
        }

        public static final Creator<ClubItem> CREATOR = new OACMSClubItemCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public MoreInfo getMoreInfo() {
            return more_info;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public boolean isShowInIntro() {
            return show_in_intro;
        }

        public boolean isShowInProcess() {
            return show_in_process;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(subtitle);
            dest.writeBoolean(show_in_intro);
            dest.writeBoolean(show_in_process);
            dest.writeString(icon);
            dest.writeParcelable(more_info, flags);
        }

        public static class MoreInfo implements Parcelable {

            @Keep
            @SerializedName(value = "title")
            public String title;
            @Keep
            @SerializedName(value = "note")
            public String note;
            @Keep
            @SerializedName(value = "data")
            public List<String> data;

            public MoreInfo(Parcel in) {
                title = in.readString();
                note = in.readString();
                // Pairs with writeStringList; a null data list reads back as null.
                data = in.createStringArrayList();
            }

            public static final Creator<MoreInfo> CREATOR = new OACMSClubMoreInfoCreator();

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
                dest.writeString(title);
                dest.writeString(note);
                dest.writeStringList(data);
            }
        }
    }
}
