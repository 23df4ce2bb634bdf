/*
 * Holds the data binding of one search result row. SearchResultsAdapter creates it from the
 * inflated item view and reads its title, period, interest and container views on every bind.
 */
package app.deposits.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.DepositsSearchResultItemBinding;

public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
    public final DepositsSearchResultItemBinding binding;

    public SearchResultViewHolder( View itemView) {
        super(itemView);
        if (itemView == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "itemView");
            throw null;
        } else {
            DepositsSearchResultItemBinding itemBinding = DepositsSearchResultItemBinding.bind(itemView);
            binding = itemBinding;
        }
    }
}
