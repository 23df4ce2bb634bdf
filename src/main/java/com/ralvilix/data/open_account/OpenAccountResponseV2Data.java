/*
 * Holds a reply whose payload is a flat list of id, value and type entries under the "data" key,
 * alongside the inherited error; each entry exposes only its value through a getter.
 */
package com.ralvilix.data.open_account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenAccountResponseV2Data extends BaseOpenAccountResponseData
{
    @SerializedName("data")
    @Keep
    public List<DataItem> data;

    public List<DataItem> getData()
    {
        return data;
    }

    public static class DataItem
    {
        @SerializedName("id")
        @Keep
        public String id;

        @SerializedName("value")
        @Keep
        public String value;

        @SerializedName("type")
        @Keep
        public String type;

        public String getValue()
        {
            return value;
        }
    }
}
