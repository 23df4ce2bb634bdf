package app.openaccount.address.suggest;

/**
 * One cell of a details table: its title and the value shown under it.
 */
public class AddressDetailItem {

    public final String title;
    public final String value;

    public AddressDetailItem(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
