/*
 * Plain price bar mapped from JSON by Gson; ParabolicSar reads its high, low and close.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Candle {

    @SerializedName("open")
    public float open;

    @SerializedName("high")
    public float high;

    @SerializedName("low")
    public float low;

    @SerializedName("close")
    public float close;

    @SerializedName("volume")
    public float volume;

    @SerializedName("time")
    public Date time;

}
