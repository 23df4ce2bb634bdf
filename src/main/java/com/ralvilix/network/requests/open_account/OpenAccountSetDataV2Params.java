/*
 * Models a Gson JSON body: a "data" array of id/value string pairs. Unlike the get and delete
 * counterparts, each item carries a "value" next to its "id".
 */
package com.ralvilix.network.requests.open_account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenAccountSetDataV2Params {

    @Keep
    @SerializedName("data")
    public List<DataItem> data;

    public void setData(List<DataItem> data) { this.data = data; }

    public static class DataItem {
        @Keep
        @SerializedName("id")
        public String id;

        @Keep
        @SerializedName("value")
        public String value;

        public void setId(String id) { this.id = id; }
        public void setValue(String value) { this.value = value; }
    }
}
