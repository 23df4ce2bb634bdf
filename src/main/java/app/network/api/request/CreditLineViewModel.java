package app.network.api.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * The params of a JSON gateway call: SUGBAKA is the code of the operation, the subclasses add its
 * fields.
 */
public class CreditLineViewModel {

    @SerializedName("SUGBAKA")
    @Keep
    public String sugbaka;

    public CreditLineViewModel(String sugbaka) {
        this.sugbaka = sugbaka;
    }
}
