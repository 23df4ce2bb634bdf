package app.model;

import android.graphics.drawable.Drawable;

/**
 * A row of an instrument list: the paper it shows and the expand/collapse icon of its row.
 */
public class InstrumentItem {
	public int id;
	public String instrument;
	public String name;
	public String symbol;
	public String title;
	public Drawable icon;

	public InstrumentItem() {
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}
}
