/*
 * A RecyclerView adapter for the index strip. Position 0 is the main indexes group tile, each
 * security gets one tile after it, and the last position is the all-indexes tile. selectedIndex
 * marks the highlighted tile, which applySelectionStyle enlarges and gives a shadow background.
 * Clicks cast selectionListener to the sticky header presenter's AdapterCallback. From there they
 * update that presenter's tab state and call the fragment's switchPresenter, or ask the activity
 * to show all indexes.
 */
package app.gto.stocklist;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ArrowRateBinding;
import app.databinding2.FrameImageBaseBinding;
import app.intent.ViewUtils;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMainData;
import com.evnenix.ui.stock.gto.overview.FibiGTOOverviewActivity;
import com.evnenix.ui.stock.gto.overview.FibiGtoOverviewIndexesStickyHeaderViewPresenter;

import java.util.ArrayList;

public class IndexesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface IndexSelectionListener {}

    /**
     * Keeps the context for loading the tile's icon and label.
     */
    public class GroupIndexHolder extends RecyclerView.ViewHolder {

        public FrameImageBaseBinding binding;
        public Context context;

        public GroupIndexHolder(FrameImageBaseBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        /**
         * Both type-1 entries share this listener. When the adapter position is 0 it selects the group entry and
         * switches the fragment presenter with no title. Any other value is passed to the activity
         * as an all-indexes request.
         */
        private class GroupIndexClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {

                if (getAdapterPosition() == 0) {
                    getAdapter().applySelectionStyle(binding.root, true, binding.frame);
                    getAdapter().selectedIndex = getAdapterPosition();

                    if (selectionListener != null) {
                        FibiGtoOverviewIndexesStickyHeaderViewPresenter.AdapterCallback callback = (FibiGtoOverviewIndexesStickyHeaderViewPresenter.AdapterCallback) selectionListener;
                        // Records the group tile as the header's selected tab.
                        callback.presenter.tabPosition = 0;

                        if (callback.presenter.listener != null) {
                            // Passes the current tab so the list type is kept; the null title
                            // picks the non-index presenter.
                            int selectedTabPosition = callback.presenter.binding.tabLayout.getSelectedTabPosition();

                            GtoOverviewFragment.StickyHeaderCallback stickyHeaderCallback = (GtoOverviewFragment.StickyHeaderCallback) callback.presenter.listener;
                            stickyHeaderCallback.fragment.switchPresenter(selectedTabPosition, null);
                        }
                    }
                    // Rebinds all tiles so the previously selected one is shrunk.
                    getAdapter().notifyDataSetChanged();

                } else if (selectionListener != null) {
                    FibiGtoOverviewIndexesStickyHeaderViewPresenter.AdapterCallback callback = (FibiGtoOverviewIndexesStickyHeaderViewPresenter.AdapterCallback) selectionListener;

                    if (callback.presenter.listener != null) {
                        GtoOverviewFragment.StickyHeaderCallback stickyHeaderCallback = (GtoOverviewFragment.StickyHeaderCallback) callback.presenter.listener;
                        if (stickyHeaderCallback.fragment.activityCallback != null) {
                            FibiGTOOverviewActivity.MainFragmentListener listener = (FibiGTOOverviewActivity.MainFragmentListener) stickyHeaderCallback.fragment.activityCallback;
                            listener.showAllIndexes();
                        }
                    }
                    // tabPosition is unchanged on this path, so the strip scrolls back to the tile
                    // already selected.
                    callback.presenter.binding.recyclerView.scrollToPosition(callback.presenter.tabPosition);
                }
            }
        }

        /**
         * Lets nested listeners reach the outer adapter instance.
         */
        IndexesAdapter getAdapter() {
            return IndexesAdapter.this;
        }
    }

    public class SingleIndexHolder extends RecyclerView.ViewHolder {

        public ArrowRateBinding binding;

        public SingleIndexHolder(ArrowRateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Carries the key of the security bound to this tile.
         */
        private class SingleIndexClickListener implements View.OnClickListener {

            public String securityId;

            public SingleIndexClickListener(String securityId) {
                this.securityId = securityId;
            }

            @Override
            public void onClick(View view) {
                // Styles the tapped tile at once, ahead of the full rebind below.
                getAdapter().applySelectionStyle(binding.contentView, true, binding.rootLayout);
                getAdapter().selectedIndex = getAdapterPosition();

                if (selectionListener != null) {
                    // Equals the adapter position just stored; tapping the third security gives
                    // position 3, because the group tile takes 0.
                    int selectedTabPosition = selectedIndex;
                    String securityId = this.securityId;

                    FibiGtoOverviewIndexesStickyHeaderViewPresenter.AdapterCallback callback = (FibiGtoOverviewIndexesStickyHeaderViewPresenter.AdapterCallback) selectionListener;

                    callback.presenter.tabTitle = securityId;
                    callback.presenter.tabPosition = selectedTabPosition;

                    if (callback.presenter.listener != null) {
                        // The variable is reused for the tab layout position. The security key
                        // acts as the title, which picks the index-specific presenter: tab 0 gives
                        // GtoIndexStockListFragment and tab 3 gives StatisticsPresenter.
                        selectedTabPosition = callback.presenter.binding.tabLayout.getSelectedTabPosition();

                        GtoOverviewFragment.StickyHeaderCallback stickyHeaderCallback = (GtoOverviewFragment.StickyHeaderCallback) callback.presenter.listener;
                        stickyHeaderCallback.fragment.switchPresenter(selectedTabPosition, securityId);
                    }
                    // Installs a new CenterLayoutManager on every tap, then smooth-scrolls to the
                    // selected tile.
                    callback.presenter.binding.recyclerView.setLayoutManager(callback.presenter.new CenterLayoutManager(callback.presenter.context, 0, false));
                    callback.presenter.binding.recyclerView.smoothScrollToPosition(callback.presenter.tabPosition);
                }
                // Redraws even without a listener so selection styling stays consistent.
                getAdapter().notifyDataSetChanged();
            }
        }

        IndexesAdapter getAdapter() {
            return IndexesAdapter.this;
        }
    }

    public int selectedIndex = 0;  // 0 refers to group indexes view so required index starts with 1
    public ArrayList<ZalreVikGtoMainData.Security> securities;
    public Context context;
    public IndexSelectionListener selectionListener;

    /**
     * Pixel sizes read once from dimension resources; the int cast drops any fraction.
     */
    public int selectedHeight;
    public int selectedWidth;
    public int unselectedHeight;
    public int unselectedWidth;

    public IndexesAdapter(ArrayList<ZalreVikGtoMainData.Security> securities, Context context, IndexSelectionListener selectionListener) {
        this.securities = securities;
        this.context = context;
        this.selectionListener = selectionListener;

        selectedHeight = (int) context.getResources().getDimension(R.dimen.gto_index_view_selected_height);
        selectedWidth = (int) context.getResources().getDimension(R.dimen.gto_index_view_selected_width);
        unselectedHeight = (int) context.getResources().getDimension(R.dimen.gto_index_view_unselected_height);
        unselectedWidth = (int) context.getResources().getDimension(R.dimen.gto_index_view_unselected_width);
    }

    @Override
    public int getItemCount() {
        // The two extra items are the group and all-indexes tiles. With 5 securities there are 7
        // items, positions 0 to 6. securities must be non-null.
        return securities.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the first and last positions, type 2 everything between; no other value is
        // returned.
        if (position == 0 || position == securities.size() + 2 - 1)
            return 1;
        else
            return 2;
    }

    /**
     * A selected tile gets the full size, no top margin and the shadow background. An unselected
     * one is smaller and pushed down by half the height difference to stay centred: heights 100
     * and 80 give a margin of 10. The view's layout params must be MarginLayoutParams.
     */
    public void applySelectionStyle(View view, boolean selected, View container) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        if (selected) {
            params.height = selectedHeight;
            params.width = selectedWidth;
            params.topMargin = 0;
            container.setBackgroundResource(R.drawable.gto_index_shadow_rect);

        } else {
            params.height = unselectedHeight;
            params.width = unselectedWidth;
            params.topMargin = (selectedHeight - unselectedHeight) /2;
            container.setBackgroundColor(Color.TRANSPARENT);
        }
        view.setLayoutParams(params);
        view.setSelected(selected);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int position = i;

        switch(viewHolder.getItemViewType()) {
            case 1: {
                GroupIndexHolder holder = (GroupIndexHolder)viewHolder;

                // Only the first and last positions reach here, so each gets its own icon and
                // label.
                if (position == 0) {
                    ViewUtils.setImageResource(holder.context, R.drawable.gto_leading_index_icon, holder.binding.image);
                    holder.binding.text.setText(holder.context.getResources().getString(R.string.gto_main_indexes));

                } else if (position == getItemCount() -1) {
                    ViewUtils.setImageResource(holder.context, R.drawable.gto_all_indexes, holder.binding.image);
                    holder.binding.text.setText(holder.context.getResources().getString(R.string.gto_all_indexes));
                }
                // Recomputed on every bind, so notifyDataSetChanged moves the highlight.
                boolean selected = position == holder.getAdapter().selectedIndex;
                holder.getAdapter().applySelectionStyle(holder.binding.root, selected, holder.binding.frame);
                holder.binding.getRoot().setOnClickListener(holder.new GroupIndexClickListener());
                break;
            }
            case 2: {
                SingleIndexHolder holder = (SingleIndexHolder)viewHolder;
                // Offset by one for the group tile: position 1 reads securities[0].
                ZalreVikGtoMainData.Security security = securities.get(position -1);

                holder.binding.nameText.setText(security.getHebName());

                // A leading '-' picks the down arrow. An empty or null percentage hides the arrow
                // and clears the text.
                if (!TextUtils.isEmpty(security.getBaseRateChangePercentage())) {
                    if (security.getBaseRateChangePercentage().charAt(0) == '-') {
                        holder.binding.arrowDirection.setImageResource(R.drawable.gto_index_down);
                    } else {
                        holder.binding.arrowDirection.setImageResource(R.drawable.gto_index_up);
                    }
                    holder.binding.arrowDirection.setVisibility(View.VISIBLE);
                    holder.binding.baseRateChangePercent.resetStyle();
                    holder.binding.baseRateChangePercent.setText(security.getBaseRateChangePercentage());

                    // The value is parsed back from the text just set; zero makes the arrow
                    // INVISIBLE, keeping its space, unlike the GONE used for missing data.
                    double changeRate = ViewUtils.getPercentValue(holder.binding.baseRateChangePercent);
                    if (changeRate == 0.0D) {
                        holder.binding.arrowDirection.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.binding.arrowDirection.setVisibility(View.GONE);
                    holder.binding.baseRateChangePercent.setText("");
                }

                holder.binding.lastDealRate.setText(security.getLastDealRate());
                boolean selected = holder.getAdapter().selectedIndex == position;

                holder.getAdapter().applySelectionStyle(holder.binding.contentView, selected, holder.binding.rootLayout);
                // A new listener per bind, so the key always matches the recycled tile's current
                // security.
                holder.binding.getRoot().setOnClickListener(holder.new SingleIndexClickListener(security.getKey()));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        // Stays null only for an unknown type, which getItemViewType never produces.
        RecyclerView.ViewHolder holder = null;
        // Inflates from the adapter's stored context rather than the container's.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        switch(viewType) {
            case 1: {
                FrameImageBaseBinding binding = (FrameImageBaseBinding)DataBindingUtil.inflate(inflater, R.layout.gto_group_indexes_view, container, false);
                holder = new GroupIndexHolder(binding, this.context);
                break;
            }
            case 2:
                ArrowRateBinding binding2 = (ArrowRateBinding)DataBindingUtil.inflate(inflater, R.layout.gto_single_index_view, container, false);
                holder = new SingleIndexHolder(binding2);
                break;
            default:
                break;
        }

        return holder;
    }
}
