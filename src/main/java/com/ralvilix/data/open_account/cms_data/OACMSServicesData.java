/*
 * Holds the services list from a JSON payload, filled by Gson through @SerializedName keys, and
 * parcels it so it can be passed between Android components. The data nests three levels below the
 * root. Each ServiceItem has an id, title, note and a list of DataItem; each DataItem has a title
 * and a list of CommentItem; each CommentItem has one text string. writeToParcel walks this tree
 * depth-first, and each Parcel constructor rebuilds it in the same order using the child class's
 * CREATOR for every typed list.
 */
package com.ralvilix.data.open_account.cms_data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.data.open_account.cms.OACMSServicesDataCreator;
import app.data.open_account.cms.OACMSServiceItemCreator;
import app.data.open_account.cms.OACMSServiceDataItemCreator;
import app.data.open_account.cms.OACMSServiceCommentItemCreator;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OACMSServicesData implements Parcelable {

    @Keep
    @SerializedName(value = "services")
    public List<ServiceItem> services;

    public OACMSServicesData(Parcel in) {
        // A null services list comes back null and an empty one comes back as an empty list, since
        // writeTypedList records -1 or 0 as the count.
        services = in.createTypedArrayList(ServiceItem.CREATOR);
    }

    public static final Creator<OACMSServicesData> CREATOR = new OACMSServicesDataCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ServiceItem> getServices() {
        return services;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(services);
    }

    public static class ServiceItem implements Parcelable {

        @Keep
        @SerializedName(value = "id")
        public String id;
        @Keep
        @SerializedName(value = "title")
        public String title;
        @Keep
        @SerializedName(value = "note")
        public String note;
        @Keep
        @SerializedName(value = "data")
        public List<DataItem> data;

        /**
         * The field order here must stay id, title, note, data to match writeToParcel. Skipping
         * the note read would hand the note string to the data list.
         */
        public ServiceItem(Parcel in) {
            id = in.readString();
            title = in.readString();
            note = in.readString();
            data = in.createTypedArrayList(DataItem.CREATOR);
        }

        public static final Creator<ServiceItem> CREATOR = new OACMSServiceItemCreator();

        /**
         * Zero because the parcel holds only strings and lists, with no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public List<DataItem> getData() {
            return data;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(note);
            dest.writeTypedList(data);
        }

        public static class DataItem implements Parcelable {

            @Keep
            @SerializedName(value = "title")
            public String title;
            @Keep
            @SerializedName(value = "comments")
            public List<CommentItem> comments;

            public DataItem(Parcel in) {
                title = in.readString();
                // Example: a DataItem with three comments was written as its title, a count of 3,
                // then three texts. This call reads the count and calls CommentItem.CREATOR three
                // times.
                comments = in.createTypedArrayList(CommentItem.CREATOR);
            }

            public static final Creator<DataItem> CREATOR = new OACMSServiceDataItemCreator();

            @Override
            public int describeContents() {
                return 0;
            }

            public List<CommentItem> getComments() {
                return comments;
            }

            public String getTitle() {
                return title;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                dest.writeTypedList(comments);
            }

            public static class CommentItem implements Parcelable {

                @Keep
                @SerializedName(value = "text")
                public String text;

                /**
                 * A null text round-trips as null through readString and writeString.
                 */
                public CommentItem(Parcel in) {
                    text = in.readString();
                }

                public static final Creator<CommentItem> CREATOR = new OACMSServiceCommentItemCreator();

                @Override
                public int describeContents() {
                    return 0;
                }

                public String getText() {
                    return text;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(text);
                }
            }
        }
    }
}
