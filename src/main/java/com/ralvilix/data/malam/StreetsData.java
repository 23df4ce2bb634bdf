/*
 * Gson model of a street list response for one city; each Street holds a code and a Hebrew name.
 * getNameHe removes the parentheses and then replaces each non-overlapping double space with one,
 * so "A (B)" becomes "A B", and it returns null when the name is missing.
 */
package com.ralvilix.data.malam;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

import java.util.List;

public class StreetsData extends BaseOpenAccountResponseData
{

    @SerializedName("city")
    @Keep
    public String city;

    @SerializedName("streets")
    @Keep
    public List<Street> streets;

    public static class Street
    {

        @SerializedName("code")
        @Keep
        public String code;

        @SerializedName("name_he")
        @Keep
        public String name_he;

        public String getCode()
        {
            return code;
        }

        public String getNameHe()
        {
            if(name_he !=null)
                return name_he.replace(")", "").replace("(", "").replace("  "," ");
            else
                return null;
        }
    }

    public StreetsData()
    {
        super();
    }

    public List<Street> getStreets()
    {
        return streets;
    }


}
