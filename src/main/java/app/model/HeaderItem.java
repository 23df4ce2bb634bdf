package app.model;

/**
 * A section title row of the instrument list.
 */
public class HeaderItem {
	public String title;

	public HeaderItem() {
	}

	public HeaderItem(String title) {
		this.title = title;
	}
}
