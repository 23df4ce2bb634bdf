/*
 * Offers string suggestions from a fixed list as the user types, and reports the tapped one.
 * SuggestionFilter keeps items that start with the typed text, ignoring case, and records that
 * text in filterText. publishResults then swaps the matches into filteredItems, sizes the
 * RecyclerView for up to five rows and redraws. Binding colors the first case-insensitive
 * occurrence of filterText in each row with the dark jungle green color resource. Empty or null
 * typed text yields no suggestions, not the whole list.
 */
package app.openaccount.address.suggest;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements a suggestion dropdown that highlights the typed text in each item
 */
public class SearchSuggestionAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Interface to be implemented to take action on user's Click on an item from the suggestion dropdown
     */
    public interface SuggestionClickListener {
        void onItemClick(String item);
    }


    class SuggestionViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public FibiFontTextView textView;
        public SuggestionClickListener listener;

        public SuggestionViewHolder(View itemView, SuggestionClickListener clickListener) {
            super(itemView);
            this.listener = clickListener;
            itemView.setOnClickListener(this);
            textView = itemView.findViewById(R.id.text_view_list_item);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Reports the row's displayed text, which is the suggestion string itself, not its
                // position.
                listener.onItemClick(textView.getText().toString());
            }
        }
    }

    /**
     * The full source list the filter scans. It must be non-null and hold no null entries.
     */
    public List<String> allItems;

    public List<String> filteredItems;

    public SearchSuggestionAdapter.SuggestionFilter filter = new SearchSuggestionAdapter.SuggestionFilter();

    /**
     * The last typed text in its original case. performFiltering writes it and onBindViewHolder
     * reads it. A null constraint leaves the previous value in place.
     */
    public String filterText = "";

    public SuggestionClickListener listener;

    /**
     * Kept so that binding can look up the highlight color.
     */
    public Resources resources;

    public int itemLayoutId;

    public RecyclerView recyclerView;

    public SearchSuggestionAdapter(RecyclerView recyclerView, Context context, List<String> allItems, SuggestionClickListener listener, int itemLayoutId) {
        super();
        resources = context.getResources();
        filteredItems = new ArrayList<>();
        this.allItems = allItems;
        this.listener = listener;
        this.itemLayoutId = itemLayoutId;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);

        return new SuggestionViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) holder;

        String textToBold = filterText;
        String textToPaint = filteredItems.get(position);
        SpannableString sb = new SpannableString(textToPaint);
        // For example, typing "ha" over "Haifa" gives start 0 and end 2, which colors "Ha". Only
        // the first occurrence is colored.
        int startFound = textToPaint.toLowerCase().indexOf(textToBold.toLowerCase());
        int endFound = startFound + textToBold.length();
        if (startFound != -1 && endFound != -1) {  // The string was found
            int darkJungleGreen = resources.getColor(R.color.dark_jungle_green);
            // Flags of 0 apply the span with no extra inclusive or exclusive behavior.
            sb.setSpan(new ForegroundColorSpan(darkJungleGreen), startFound, endFound,
                    0);
        }
        suggestionViewHolder.textView.setText(sb);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * {@link Filter} implementation for the suggestion search
     */
    public class SuggestionFilter extends Filter {

        public SuggestionFilter() {
            new Object();
        }

        @Override
        public FilterResults performFiltering(CharSequence filteredText) {
            FilterResults filterResults = new FilterResults();
            String textToBold = "";
            // With a null constraint the search key stays empty, so the results come out empty.
            if (filteredText != null) {
                filterText = filteredText.toString();
                textToBold = filteredText.toString().toLowerCase();
            }
            ArrayList<String> results = new ArrayList<>();


            String searchKey = textToBold;

            for (String city : allItems) {
                // If running search, try not to to show "everything"
                if (city.toLowerCase().startsWith(searchKey) && !searchKey.isEmpty()) {
                    results.add(city);
                }
            }
            filterResults.values = results;
            filterResults.count = results.size();

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            if (results.values != null) {
                // A null result shows an empty list instead of failing.
                filteredItems = (ArrayList<String>) results.values;
            } else {
                filteredItems = new ArrayList<>();
            }
            // The list grows by 150px per item, for at most five items
            int itemHeight = 150;
            int totalHeight = 0;

            // For example, 2 suggestions give 300px and 9 give 750px. No suggestions give 0, which
            // hides the dropdown.
            for (int i = 0; i < filteredItems.size(); i++) {
                if (i < 5) {
                    totalHeight += itemHeight;
                }
            }

            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = totalHeight;
            recyclerView.setLayoutParams(params);
            recyclerView.requestLayout();

            // Called after the resize so the rows rebind from the new list.
            notifyDataSetChanged();
        }
    }
}
