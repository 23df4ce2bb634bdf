/*
 * RecyclerView adapter for recommended campaigns, showing each campaign's short name in the title
 * view and its full name in the subtitle view. The list is fixed at construction and may be null;
 * LoadingFragment builds a new adapter whenever its data changes. Click listeners are attached
 * once per holder, and RecommendedItemListener reports taps by position, which callers resolve
 * against the same campaign list.
 */
package app.deposits.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.account.SuggestionResponse.SuggestionMessage.CampaignItem;
import app.databinding2.RecommendedDepositItemBinding;

import unnamed.CallbackClickListener;

import com.evnenix.R;

import java.util.List;

public final class RecommendedAdapter extends RecyclerView.Adapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else {
            // Uses parent for layout parameters without attaching to it, because RecyclerView
            // attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_deposits_all_deposits_recommended_item, parent, false);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…nded_item, parent, false)");
            return new RecommendedViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else {
            RecommendedViewHolder viewHolder = (RecommendedViewHolder)holder;
            // With a null list the count is 0, so normal binding does not get here. A null entry
            // in the list clears both texts instead of throwing.
            CampaignItem campaign =  items != null ? items.get(position) : null;

            TextView title = viewHolder.getBinding().titleView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(title, "holder.binding.title");
            title.setText(campaign != null ? campaign.shortName : null);

            TextView content = viewHolder.getBinding().subtitleView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(content, "holder.binding.content");
            content.setText(campaign != null ? campaign.fullName : null);

        }
    }

    @Override
    public int getItemCount() {
        // The list may be null. A null list counts as empty when the count is
        // asked.
        List<CampaignItem> campaigns = items;
        return campaigns != null ? campaigns.size() : 0;
    }

    /**
     * Neither argument is checked. The adapter's own methods never read the listener.
     */
    public RecommendedAdapter(List<CampaignItem> items, RecommendedItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Positions are adapter positions into the campaign list the adapter was built with.
     */
    public interface RecommendedItemListener {

        void onItemClicked(int position);


        void onItemDetailsClicked(int position);
    }

    /**
     * Binds the views and attaches the click listeners once, in the constructor. Rebinding the
     * holder to another campaign therefore does not replace them: they receive the holder, not a
     * campaign.
     */
    public final class RecommendedViewHolder extends RecyclerView.ViewHolder {
        public final RecommendedDepositItemBinding binding;
        /**
         * Gives code that holds only the holder a way to reach the enclosing adapter and its
         * listener.
         */
        public final RecommendedAdapter adapter = RecommendedAdapter.this;

        public final RecommendedDepositItemBinding getBinding() {
            return binding;
        }

        public RecommendedViewHolder(View itemView) {
            super(itemView);
            if (itemView == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "itemView");
                throw null;
            } else {
                RecommendedDepositItemBinding itemBinding = RecommendedDepositItemBinding.bind(itemView);
                binding = itemBinding;
                ViewDataBinding rootBinding = binding;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(rootBinding, "binding");
                View detailsView = rootBinding.getRoot();
                // The root view and rootLayout each get their own CallbackClickListener with this
                // holder, with first arguments 0 and 1.
                detailsView.setOnClickListener(new CallbackClickListener(0, RecommendedViewHolder.this));

                binding.rootLayout.setOnClickListener(new CallbackClickListener(1, RecommendedViewHolder.this));

            }
        }
    }
    public final List<CampaignItem> items;
    public final RecommendedItemListener listener;
}
