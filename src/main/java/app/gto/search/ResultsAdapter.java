/*
 * Lists foreign search results, followed by a loading footer row while more pages remain. The
 * count is the items plus one when hasMore is set, and any position at or past the end of the item
 * list is the footer. getItemViewType and onBindViewHolder must therefore keep the same test.
 * setData replaces the list for a new search, and appendResults adds a further page with range
 * notifications that keep the footer in step.
 */
package app.gto.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.data.ZalreVikForeignSearchData;
import com.evnenix.data.ZalreVikSearchData;

import java.util.List;

public class ResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final int TYPE_ITEM = 0;
	private static final int FOOTER_TYPE = 1;
	public ResultsListener listener;
	/**
	 * Follows isNextPage of the latest page and decides whether the footer row exists. The
	 * fragment also clears it after a failed page load.
	 */
	public boolean hasMore;
	public final Context context;
	public List<ZalreVikSearchData.MessageEntity.ResultsEntity> items;

	public ResultsAdapter(ZalreVikForeignSearchData searchData, Context context) {
		items = searchData.getShemniarList();
		hasMore = searchData.isNextPage();
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case TYPE_ITEM:
				return SearchResultViewHolder.create(parent);
			case FOOTER_TYPE:
				LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View progressBarView = inflater.inflate(R.layout.lazy_scroll_progress_bar_item, parent, false);
				return new ProgressHolder(progressBarView);
			default:
				return null;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// Footer rows carry no data, so binding stops here.
		boolean isFooter = position >= items.size();
		if (isFooter) { return; }

		SearchResultViewHolder holder = (SearchResultViewHolder) viewHolder;
		ZalreVikSearchData.MessageEntity.ResultsEntity result = items.get(position);
		ResultClickHandler binder = new ResultClickHandler();

		holder.binding.secondaryText.setText(result.getValue());
		// The primary line joins the ext value and the id with a spaced bar.
		holder.binding.primaryText.setText(result.getExtValue() + "  |  " + result.getId());
		// The click is delegated to SearchResultViewHolder.openStockDetailsFor, together with the
		// bound result and a handler tied to this adapter.
		holder.binding.getRoot().setOnClickListener(clickedView -> SearchResultViewHolder.openStockDetailsFor(binder, result, clickedView));
	}

	public void appendResults(ZalreVikForeignSearchData searchData) {
		// An empty page changes nothing, not even hasMore.
		if (searchData.getShemniarList().size() > 0) {
			int oldCount = items.size();
			boolean hadMore = hasMore;
			items.addAll(searchData.getShemniarList());
			hasMore = searchData.isNextPage();
			int itemsAdded = searchData.getShemniarList().size();
			// The count passed covers the new items plus one for the footer when it newly
			// appears; a footer already shown stays after them, and is removed when no pages
			// remain. For example, 3 items appended after 10, footer shown and more left, gives
			// (10, 3).
			if (hasMore && !hadMore) { itemsAdded++; }
			notifyItemRangeInserted(oldCount, itemsAdded);
			// When the last page arrives, the old footer has been pushed down past the new rows.
			// For example, 10 items plus a footer, with 3 appended and no more pages, gives an
			// insert at (10, 3) and a removal at 13.
			if (hadMore && !hasMore) { notifyItemRemoved(oldCount + itemsAdded); }
		}
	}

	public void setData(ZalreVikForeignSearchData searchData) {
		items = searchData.getShemniarList();
		hasMore = searchData.isNextPage();
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		boolean isFooter = position >= items.size();
		return isFooter ? FOOTER_TYPE : TYPE_ITEM;
	}

	@Override
	public int getItemCount() {
		return items.size() + (hasMore ? 1 : 0);
	}

	public interface ResultsListener { }

	private class ProgressHolder extends RecyclerView.ViewHolder {
		public ProgressHolder(View view) {
			super(view);
		}
	}

	class ResultClickHandler implements SearchResultViewHolder.ResultBinder {
		final ResultsAdapter outer = ResultsAdapter.this;
	}
}
