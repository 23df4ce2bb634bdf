/*
 * Models a Gson JSON body: a top-level "data" array whose items each carry one "id" string, filled
 * through the setters or the public fields.
 */
package com.ralvilix.network.requests.open_account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenAccountDeleteDataV2Params {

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
