/*
 * Holds one row of the details grid: a title and a value. It also holds either a product number,
 * which turns the value into an interest-rate link, or a help title and URL, which turn it into a
 * web link.
 */
package app.deposits.detail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DetailItem {


    public  String title;

    public String value;

    public  String number;

    public  String helpsysTitle;

    public  String helpsysUrl;

    public DetailItem(@NonNull String title,
                      @NonNull String value) {
        this.title = title;
        this.value = value;
    }

    /**
     * The number given here is returned by getNumber, and DetailsAdapter checks it to decide on
     * the interest-rate link.
     */
    public DetailItem(@NonNull String title,
                      @NonNull String value,
                      @NonNull String misparMutzar) {
        this(title, value);
        this.number = misparMutzar;
    }

    public DetailItem(@NonNull String title,
                      @NonNull String value,
                      @NonNull String helpsysTitle,
                      @Nullable String helpsysUrl) {
        this(title, value);
        this.helpsysTitle = helpsysTitle;
        this.helpsysUrl = helpsysUrl;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getValue() {
        return this.value;
    }
}
