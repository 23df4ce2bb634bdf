/*
 * RecyclerView adapter that lists ranked deposits, with a name, period and interest text in each
 * row. Each bind attaches new DepositCallbackClickListeners that carry this adapter and the row's
 * RankedItem. Taps are therefore tied to the item itself, not to a position. The
 * SearchResultListener given to the constructor is kept for those click listeners.
 */
package app.deposits.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.account.SuggestionResponse.SuggestionMessage.RankedItem;

import unnamed.DepositCallbackClickListener;

import com.evnenix.R;

import java.util.List;

public final class SearchResultsAdapter extends RecyclerView.Adapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_deposits_all_deposits_search_results_item, parent, false);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…ults_item, parent, false)");
            return new SearchResultViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else {
            SearchResultViewHolder viewHolder = (SearchResultViewHolder)holder;
            // Keeps RecyclerView from putting this holder in the recycled view pool.
            viewHolder.setIsRecyclable(false);
            // A null list or a null entry throws NullPointerException, so the list must hold no
            // nulls.
            RankedItem item = items != null ?  items.get(position) : null;

            if (item == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            } else {
                TextView title = viewHolder.binding.title;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(title, "holder.binding.title");
                title.setText(item.shortName);

                TextView periodContent = viewHolder.binding.periodContent;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(periodContent, "holder.binding.periodContent");
                periodContent.setText(item.tkufa);

                TextView interestContent = viewHolder.binding.interestContent;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(interestContent, "holder.binding.interestContent");
                // The interest column shows rbOffice exactly as the item holds it.
                interestContent.setText(item.rbOffice);

                ViewDataBinding itemBinding = viewHolder.binding;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(itemBinding, "holder.binding");
                // Both listeners capture the item itself, so they are replaced on every bind. A
                // recycled holder would otherwise keep pointing at the item it showed before.
                // The row opens the deposit's details and its "to deposit" button the deposit, as in
                // the other deposit lists.
                itemBinding.getRoot().setOnClickListener(new DepositCallbackClickListener(1, SearchResultsAdapter.this, item));
                viewHolder.binding.container.setOnClickListener(new DepositCallbackClickListener(0, SearchResultsAdapter.this, item));
            }
        }
    }

    /**
     * Unlike RecommendedAdapter, a null list is not treated as empty: it throws
     * NullPointerException. Callers must pass a list, which may be empty.
     */
    @Override
    public int getItemCount() {
        List<RankedItem> rankedItems = items;
        Integer count = rankedItems != null ? rankedItems.size() : null;
        if (count == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        } else {
            return count;
        }
    }

    /**
     * No argument is checked here. A null list fails later, in getItemCount.
     */
    public SearchResultsAdapter(List<RankedItem> items, SearchResultListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Callbacks receive the RankedItem captured at bind time. PikListFragment.PikCallback extends
     * this interface.
     */
    public interface SearchResultListener {

        void onItemClicked( RankedItem item);


        void onItemDetailsClicked( RankedItem item);
    }

    public final List<RankedItem> items;
    public final SearchResultListener listener;
}
