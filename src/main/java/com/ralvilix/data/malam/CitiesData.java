/*
 * Gson model of a city list response that is also Parcelable, so it can travel in an intent or
 * bundle. Each City writes code, name_he and name_en in that order, and its Parcel constructor
 * must read them in the same order or the values shift between fields. The CREATOR objects come
 * from CitiesCityCreator and CitiesDataCreator. getNameHe returns a display form of the Hebrew
 * name with the parentheses removed.
 */
package com.ralvilix.data.malam;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.data.malam.CitiesCityCreator;
import app.data.malam.CitiesDataCreator;

import com.google.gson.annotations.SerializedName;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

import java.util.List;

public class CitiesData extends BaseOpenAccountResponseData implements Parcelable
{
    @SerializedName("cities")
    @Keep
    public List<City> cities;

    public static class City implements Parcelable
    {

        @SerializedName("code")
        @Keep
        public String code;

        @SerializedName("name_he")
        @Keep
        public String name_he;

        @SerializedName("name_en")
        @Keep
        public String name_en;

        public City(Parcel parcel)
        {
            code = parcel.readString();
            name_he = parcel.readString();
            name_en = parcel.readString();
        }

        public String getCode()
        {
            return code;
        }

        public String getNameEn()
        {
            return name_en;
        }

        public String getNameHe()
        {
            // Removes both kinds of parenthesis, then replaces each non-overlapping double space
            // with one space. For example, "A (B)" becomes "A B", but three spaces in a row still
            // leave two.
            if(name_he != null)
                return name_he.replace(")", "").replace("(", "").replace("  ", " ");
            else
                return null;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i)
        {
            parcel.writeString(code);
            parcel.writeString(name_he);
            parcel.writeString(name_en);
        }

        public static final Creator<City> CREATOR = new CitiesCityCreator();
    }

    public CitiesData()
    {
        super();
    }

    public List<City> getCities()
    {
        return cities;
    }

    public CitiesData(Parcel parcel)
    {
        // Reads the list with City.CREATOR, matching the writeTypedList call in writeToParcel.
        cities = parcel.createTypedArrayList(City.CREATOR);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Only the city list is written, so fields from BaseOpenAccountResponseData do not come
        // through the parcel.
        parcel.writeTypedList(cities);
    }

    public static final Creator<CitiesData> CREATOR = new CitiesDataCreator();
}
