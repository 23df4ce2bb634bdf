/*
 * Shows recent search strings as tappable title cards in a RecyclerView, one card per list entry.
 * Each bind sets the card text, picks a font from that text, and attaches a QueryClickListener
 * that holds the entry. On a tap, that listener sends an analytics event and passes the string to
 * the owner's LastSearchListener.
 */
package app.gto.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CardTitleBinding;
import app.navigation.AmountFormatter;
import app.navigation.SpanUtils;
import app.session.AnalyticsTracker;

import com.evnenix.R;

import java.util.List;

public class LastSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * The owning screen replaces this list directly and then calls notifyDataSetChanged.
	 * getItemCount reads its size.
	 */
	public List<String> items;
	public LastSearchListener listener;
	public final Context context;

	public LastSearchAdapter(List<String> items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		CardTitleBinding binding = (CardTitleBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.gto_last_search_result_view, parent, false);
		return new LastSearchHolder(binding);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		LastSearchHolder resultItemHolder = (LastSearchHolder) holder;
		String lastSearchItem = items.get(position);
		resultItemHolder.binding.lastSearchViewTitle.setText(lastSearchItem);
		// The text is set before this check, so the font follows the bound string. Reforma is used
		// when AmountFormatter.containsHebrew reports true for it, and roboto otherwise.
		SpanUtils.applyFont(resultItemHolder.binding.lastSearchViewTitle, context.getString(!AmountFormatter.containsHebrew(resultItemHolder.binding.lastSearchViewTitle.getText().toString()) ?
				R.string.roboto_regular : R.string.reforma_regular));
		// Each bind creates a new listener that captures this position's string, so a recycled
		// card never keeps an older entry.
		resultItemHolder.binding.getRoot().setOnClickListener(new QueryClickListener(lastSearchItem));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public class LastSearchHolder extends RecyclerView.ViewHolder {
		public CardTitleBinding binding;

		public LastSearchHolder(CardTitleBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	private class QueryClickListener implements View.OnClickListener {
		public String query;

		public QueryClickListener(String query) {
			this.query = query;
		}

		@Override
		public void onClick(View v) {
			// With no listener set, a tap does nothing, not even the analytics event.
			if (listener != null) {
				String title = context.getString(R.string.gto_piwik_search_result_click_last_searches, query);
				AnalyticsTracker.getInstance().sendEvent("GTO_Search", "GTO_Search_Result_Click", title, 0F);
				listener.onTitleClick(query);
			}
		}
	}

	public interface LastSearchListener {

		void onTitleClick(String title);
	}
}
