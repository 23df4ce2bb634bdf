/*
 * Models a Gson JSON body: a "data" array of items, each holding a single "id" string, set through
 * setData and setId or directly.
 */
package com.ralvilix.network.requests.open_account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenAccountGetDataV2Params {

    @Keep
    @SerializedName("data")
    public List<DataItem> data;

    public void setData(List<DataItem> data) { this.data = data; }

    public static class DataItem {
        @Keep
        @SerializedName("id")
        public String id;

        public void setId(String id) { this.id = id; }
    }
}
