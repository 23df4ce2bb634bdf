/*
 * Holds the commlines list from a JSON payload, with Gson filling the public fields by their
 * @SerializedName keys, and parcels it so it can be passed between Android components. Each
 * Commline carries strings, one MoreInfo and a list of ServiceLevels. ServiceLevels and MoreInfo
 * both hold a title, a note and two lists of one-string Data items. The two Data classes look
 * alike but are distinct types with their own CREATOR, so a list built for one cannot be read with
 * the other's creator. Commline can be changed only through its two service-level setters.
 */
package com.ralvilix.data.open_account.cms_data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.data.open_account.cms.OACMSCommlinesDataCreator;
import app.data.open_account.cms.OACMSCommlineCreator;
import app.data.open_account.cms.OACMSCommlineMoreInfoCreator;
import app.data.open_account.cms.OACMSCommlineMoreInfoDataCreator;
import app.data.open_account.cms.OACMSServiceLevelsCreator;
import app.data.open_account.cms.OACMSServiceLevelsDataCreator;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OACMSCommlinesData implements Parcelable {

    @Keep
    @SerializedName(value = "commlines")
    public List<Commline> commlines;

    public OACMSCommlinesData(Parcel in) {
        // Each Commline is rebuilt by Commline.CREATOR. A null commlines list round-trips as null,
        // and an empty one as an empty list.
        commlines = in.createTypedArrayList(Commline.CREATOR);
    }

    public static final Creator<OACMSCommlinesData> CREATOR = new OACMSCommlinesDataCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Commline> getCommlines() {
        return commlines;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(commlines);
    }

    public static class Commline implements Parcelable {

        @Keep
        @SerializedName(value = "title")
        public String title;
        @Keep
        @SerializedName(value = "subtitle")
        public String subtitle;
        @Keep
        @SerializedName(value = "service_level")
        public String service_level;
        @Keep
        @SerializedName(value = "id")
        public String id;
        @Keep
        @SerializedName(value = "more_info")
        public MoreInfo more_info;
        @Keep
        @SerializedName(value = "service_levels")
        public List<ServiceLevels> service_levels;
        @Keep
        @SerializedName(value = "service_level_new")
        public String service_level_new;

        /**
         * The read order must mirror writeToParcel below: title, subtitle, service_level, id,
         * more_info, service_levels, service_level_new.
         */
        public Commline(Parcel in) {
            title = in.readString();
            subtitle = in.readString();
            service_level = in.readString();
            id = in.readString();
            more_info = in.readParcelable(MoreInfo.class.getClassLoader());
            // Example: a Commline with two service levels writes a count of 2 followed by each
            // ServiceLevels, so here the count drives two calls into ServiceLevels.CREATOR. A null
            // list writes -1 and reads back null.
            service_levels = in.createTypedArrayList(ServiceLevels.CREATOR);
            // service_level_new comes last in the parcel, so adding a field after it means
            // updating both this constructor and writeToParcel at the same position.
            service_level_new = in.readString();
        }

        /**
         * Changes the value that writeToParcel will put into the parcel and that getServiceLevel
         * returns. Nothing here checks it against the codes held in service_levels.
         */
        public void setServiceLevel(String service_level) {
            this.service_level = service_level;
        }


        /**
         * Sets service_level_new, which is parcelled apart from service_level, so setting one
         * leaves the other unchanged.
         */
        public void setServiceLevelNew(String service_level_new) {
            this.service_level_new = service_level_new;
        }

        public static final Creator<Commline> CREATOR = new OACMSCommlineCreator();


        @Override
        public int describeContents() {
            return 0;
        }

        public String getId() {
            return id;
        }

        public MoreInfo getMoreInfo() {
            return more_info;
        }

        public String getServiceLevel() {
            return service_level;
        }

        public String getServiceLevelNew() {
            return service_level_new;
        }

        public List<ServiceLevels> getServiceLevels() {
            return service_levels;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(subtitle);
            dest.writeString(service_level);
            dest.writeString(id);
            // writeParcelable stores the class name before the contents, which is why the
            // constructor passes MoreInfo's class loader when reading it back.
            dest.writeParcelable(more_info, flags);
            dest.writeTypedList(service_levels);
            dest.writeString(service_level_new);
        }

        public static class ServiceLevels implements Parcelable {

            @Keep
            @SerializedName(value = "service_level")
            public String service_level;
            @Keep
            @SerializedName(value = "title")
            public String title;
            @Keep
            @SerializedName(value = "note")
            public String note;
            @Keep
            @SerializedName(value = "data")
            public List<Data> data;
            @Keep
            @SerializedName(value = "data_expand")
            public List<Data> data_expand;

            /**
             * Reads service_level, title, note, then data and data_expand, matching writeToParcel.
             * Both lists use this class's Data.CREATOR, not the one in MoreInfo.Data.
             */
            public ServiceLevels(Parcel in) {
                service_level = in.readString();
                title = in.readString();
                note = in.readString();
                // data and data_expand are written back to back, so an empty data list (count 0)
                // is followed directly by data_expand's count.
                data = in.createTypedArrayList(Data.CREATOR);
                data_expand = in.createTypedArrayList(Data.CREATOR);
            }

            public static final Creator<ServiceLevels> CREATOR = new OACMSServiceLevelsCreator();

            @Override
            public int describeContents() {
                return 0;
            }

            public List<Data> getData() {
                return data;
            }

            public List<Data> getDataExpand() {
                return data_expand;
            }

            public String getServiceLevel() {
                return service_level;
            }

            public String getTitle() {
                return title;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(service_level);
                dest.writeString(title);
                dest.writeString(note);
                dest.writeTypedList(data);
                dest.writeTypedList(data_expand);
            }

            /**
             * Wraps a single text string, mirroring JSON entries of the form {"text": ...}.
             */
            public static class Data implements Parcelable {

                @Keep
                @SerializedName(value = "text")
                public String text;

                public Data(Parcel in) {
                    text = in.readString();
                }

                public static final Creator<Data> CREATOR = new OACMSServiceLevelsDataCreator();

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

        public static class MoreInfo implements Parcelable {

            @Keep
            @SerializedName(value = "title")
            public String title;
            @Keep
            @SerializedName(value = "note")
            public String note;
            @Keep
            @SerializedName(value = "data")
            public List<Data> data;
            @Keep
            @SerializedName(value = "data_expand")
            public List<Data> data_expand;

            /**
             * Same layout as ServiceLevels without the service_level string: title, note, data,
             * data_expand, with each list rebuilt by MoreInfo.Data.CREATOR.
             */
            public MoreInfo(Parcel in) {
                title = in.readString();
                note = in.readString();
                data = in.createTypedArrayList(Data.CREATOR);
                data_expand = in.createTypedArrayList(Data.CREATOR);
            }

            public static final Creator<MoreInfo> CREATOR = new OACMSCommlineMoreInfoCreator();

            @Override
            public int describeContents() {
                return 0;
            }

            public List<Data> getData() {
                return data;
            }

            public List<Data> getDataExpand() {
                return data_expand;
            }

            public String getTitle() {
                return title;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                dest.writeString(note);
                dest.writeTypedList(data);
                dest.writeTypedList(data_expand);
            }

            /**
             * Kept apart from ServiceLevels.Data so each nested list keeps its own Creator; the
             * two types cannot be assigned to each other.
             */
            public static class Data implements Parcelable {

                @Keep
                @SerializedName(value = "text")
                public String text;

                public Data(Parcel in) {
                    text = in.readString();
                }

                public static final Creator<Data> CREATOR = new OACMSCommlineMoreInfoDataCreator();

                @Override
                public int describeContents() {
                    return 0;
                }

                public String getText() {
                    return text;
                }

                /**
                 * Writes only text, matching the single read in the Parcel constructor.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(text);
                }
            }
        }
    }
}
