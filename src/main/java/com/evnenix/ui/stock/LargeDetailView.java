/*
 * Builds a two-column table of title/value rows. The add methods only append to entries, and
 * addHighlightedEntry also records that entry's index in highlightedRows. populateTable then
 * inflates one row per entry, alternating between the right and left columns, and colours
 * highlighted values by their sign. Both lists go into LargeDetailSavedState on save. On restore
 * the lists are replaced and the columns are rebuilt from them. clearEntries empties the lists and
 * both columns together.
 */
package com.evnenix.ui.stock;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.navigation.AmountFormatter;
import app.request.ConstructorMarker;

import com.evnenix.R;
import com.evnenix.data.ZalreVikStockData;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

public class LargeDetailView extends FrameLayout {

	public LinearLayout leftColumn;
	public LinearLayout rightColumn;
	/**
	 * The order of this list decides each row's column and is what the indices in highlightedRows
	 * refer to.
	 */
	public ArrayList<DetailEntry> entries = new ArrayList<DetailEntry>();
	public ArrayList<Integer> highlightedRows = new ArrayList<Integer>();
	public LayoutInflater inflater;
	public Context context;

	public LargeDetailView(Context context) {
		this(context, null);
	}

	public LargeDetailView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LargeDetailView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root attaches the layout to the view, so the findViewById
		// calls below find both columns.
		inflater.inflate(R.layout.capital_market_details_list, this);

		leftColumn = (LinearLayout) findViewById(R.id.leftColumn);
		rightColumn = (LinearLayout) findViewById(R.id.rightColumn);
	}

	/**
	 * populateTable adds views without removing any. Calling this before a fresh build keeps rows
	 * from being inflated a second time for entries that are already listed.
	 */
	public void clearEntries() {
		entries.clear();
		highlightedRows.clear();
		rightColumn.removeAllViews();
		leftColumn.removeAllViews();
	}

	public void addEntry(String title, String value) {
		entries.add(new DetailEntry(title, value));
	}

	public void addEntryWithSuffix(String title, String value, String suffix) {
		// A null or empty value drops the whole entry, so no row shows just a title or just the
		// suffix.
		if (value == null || value.length() <= 0) {
			return;
		} else {
			value = value + suffix;
		}
		addEntry(title, value);
	}

	public void addCurrencyEntry(String title, String value, boolean bold) {
		if (value == null || value.length() <= 0) {
			return;
		} else {
			// The symbol is added only when bold is true. addPlainEntry passes false, so it acts
			// as addEntry with the null/empty filter.
			value = (bold ? context.getResources().getString(R.string.nis_symbol) : "") + value;
		}
		addEntry(title, value);
	}

	/**
	 * Appends any given entities to entries and then inflates rows for every entry, both old and
	 * new. Returns true when at least one row was added.
	 */
	public boolean populateTable(List<ZalreVikStockData.MainTableEntity> entriesList) {
		boolean result = false;
		if (entriesList != null) {
			for (ZalreVikStockData.MainTableEntity entity : entriesList) {
				this.entries.add(new DetailEntry(entity.getValue(), entity.getId()));
			}
		}

		int count = 0;
		// Entries alternate between the columns, starting with the right one
		boolean right = true;
		for (DetailEntry next : this.entries) {
			LinearLayout container = (right ? rightColumn : leftColumn);
			View inflate = inflater.inflate(R.layout.capital_market_details_list_item, null);
			container.addView(inflate);
			TextView title = (TextView) inflate.findViewById(R.id.largeDetailView_Title);
			TextView value = (TextView) inflate.findViewById(R.id.largeDetailView_Value);
			title.setText(next.getKey());
			value.setText(next.getValue());
			right = !right;
			// The post-increment checks the current entry's index before moving on. A parsed
			// amount of exactly zero keeps the layout's default colour.
			if (highlightedRows.contains(count++)) {
				double amount = AmountFormatter.parseAmount(next.getValue());
				if (amount > 0) {
					value.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.login_stock_percent_positive));
				} else if (amount < 0) {
					value.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.login_stock_percent_negative));
				}
			}
			result = true;
		}
		return result;
	}

	public void addPlainEntry(String label, String value) {
		addCurrencyEntry(label, value, false);
	}

	public void addHighlightedEntry(String label, String value) {
		addEntry(label, value);
		// size() - 1 is the index of the entry just added: the third entry added is stored as 2.
		highlightedRows.add(entries.size() - 1);
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// A state of any other type is passed straight to the superclass, and the columns are not
		// touched.
		if (!(state instanceof LargeDetailSavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		LargeDetailSavedState ss = (LargeDetailSavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// The saved lists replace the current ones. populateTable(null) adds nothing new and only
		// renders them, which is why both columns are emptied first.
		entries = ss.entries;
		highlightedRows = ss.highlightedRows;
		if (entries != null) {
			rightColumn.removeAllViews();
			leftColumn.removeAllViews();
			populateTable(null);
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		// Until it is written to a parcel, the saved state holds the view's own list objects,
		// assigned in its constructor.
		return new LargeDetailSavedState(this, superState);
	}

	public static class DetailEntry extends AbstractMap.SimpleEntry<String, String> implements Parcelable {

		public static final Parcelable.Creator<DetailEntry> CREATOR = new Parcelable.Creator<DetailEntry>() {

			@Override
			public DetailEntry createFromParcel(Parcel source) {
				return new DetailEntry(source);
			}

			@Override
			public DetailEntry[] newArray(int size) {
				return new DetailEntry[size];
			}
		};

		public DetailEntry(String key, String value) {
			super(key, value);
		}

		public DetailEntry(Parcel parcel) {
			// Java evaluates arguments left to right, so the key is read before the value,
			// matching the order in writeToParcel.
			super(parcel.readString(), parcel.readString());
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(getKey());
			dest.writeString(getValue());
		}
	}

	public static class LargeDetailSavedState extends BaseSavedState {

		public static final Parcelable.Creator<LargeDetailSavedState> CREATOR = new SavedStateCreator();
		public ArrayList<DetailEntry> entries = new ArrayList<DetailEntry>();
		public ArrayList<Integer> highlightedRows = new ArrayList<Integer>();

		public LargeDetailSavedState(LargeDetailView view, Parcelable parcelable) {
			super(parcelable);
			this.entries = view.entries;
			this.highlightedRows = view.highlightedRows;
		}

		/**
		 * The ConstructorMarker argument only selects this overload and is never read;
		 * SavedStateCreator passes null.
		 */
		public LargeDetailSavedState(Parcel parcel, ConstructorMarker marker) {
			super(parcel);
			// Reads in the order writeToParcel writes: superclass state, then the typed entry
			// list, then the index list.
			this.entries = parcel.createTypedArrayList(DetailEntry.CREATOR);
			this.highlightedRows = parcel.readArrayList(Integer.class.getClassLoader());
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			// Any change to this order must be mirrored in the parcel constructor.
			dest.writeTypedList(entries);
			dest.writeList(highlightedRows);
		}
	}

	/**
	 * Restores a LargeDetailSavedState from the parcel that its writeToParcel filled.
	 */
	public static class SavedStateCreator implements Parcelable.Creator<LargeDetailSavedState> {

		@Override
		public LargeDetailSavedState createFromParcel(Parcel source) {
			return new LargeDetailSavedState(source, null);
		}

		@Override
		public LargeDetailSavedState[] newArray(int size) {
			return new LargeDetailSavedState[size];
		}
	}
}
