/*
 * Renders a mixed news list in one icon-and-text row layout. Each item's type picks the title,
 * subtitle and date pattern: Maya messages, reports with equity name and number, and trading stops
 * with reason and name. Items with a URL show the icon and open the URL in a viewer on tap; others
 * hide the icon and drop click handling.
 */
package app.gto.stocklist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;

import app.databinding2.IconTextRowBase;
import app.navigation.DatePattern;
import app.ui.accessibility.AccessibilityUtils;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoReportsResponseData;
import com.evnenix.data.capital_market_gto.GtoMayaNewsData;
import com.evnenix.data.capital_market_gto.GtoNewsItemData;
import com.evnenix.data.capital_market_gto.GtoStopTradeData;

import java.util.List;

public class GtoNewsAdapter extends GtoOverviewAdapter {

    /**
     * Used for string resources during binding and to start the viewer activity from row clicks.
     */
    public Context context;
    public List<GtoNewsItemData> news;

    // No payload handling needed
    @Override
    public void bindItemWithPayload(RecyclerView.ViewHolder holder, int position, int type) {
    }

    // Always returns type 2 for news items
    @Override
    public int getSecurityViewType(int position) {
        return 2;
    }

    // Returns total count of news items
    @Override
    public int getSecurityCount() {
        // One row per news item with no header or footer, so adapter positions index news
        // directly.
        return news.size();
    }

    // Binds news item data to view holder
    @Override
    public void bindItemWithFlag(RecyclerView.ViewHolder holder, int position, boolean flag) {
        GtoNewsItemData item = news.get(position);
        NewsViewHolder newsHolder = (NewsViewHolder) holder;

        String dateText = "";
        // Each case casts the item to the class matching its type, so getType must agree with the
        // concrete class. Unlisted types leave the second and third texts as last bound on this
        // recycled holder and get an empty date.
        switch (item.getType()) {
            case Maya:
                GtoMayaNewsData.Entry mayaEntry = (GtoMayaNewsData.Entry) item;
                newsHolder.binding.secondText.setText(context.getString(R.string.gto_maya_news_title));
                newsHolder.binding.thirdText.setText(mayaEntry.getMessageTitle());
                dateText = ViewUtils.formatDate(item.getDate(), DatePattern.GTO_TIME_WITH_DIVIDER);
                break;

            case Report:
                ZalreVikGtoReportsResponseData.EntryItem reportItem =
                        (ZalreVikGtoReportsResponseData.EntryItem) item;
                newsHolder.binding.secondText.setText(reportItem.getEquityName());
                // Prefixes the equity number with a hash, e.g. 4521 shows as #4521.
                newsHolder.binding.thirdText.setText(String.format("#%s", reportItem.getEquityNumber()));
                dateText = ViewUtils.formatDate(item.getDate(), DatePattern.DDMMYYYY_WithDots);
                break;

            case StopTrade:
                GtoStopTradeData.Security stopTradeItem = (GtoStopTradeData.Security) item;
                newsHolder.binding.secondText.setText(context.getString(R.string.gto_news_item_title));
                // Fills the subtitle resource with the stop reason and then the getHebName value,
                // in that order.
                String tradeStatus = context.getResources().getString(R.string.gto_news_item_subtitle,
                        stopTradeItem.getTradingStopReason(), stopTradeItem.getHebName());
                newsHolder.binding.thirdText.setText(tradeStatus);
                // Only trading-stop rows clear the icon's accessibility description.
                AccessibilityUtils.clearDescription(newsHolder.binding.icon);
                dateText = ViewUtils.formatDate(item.getDate(), DatePattern.GTO_TIME_WITH_DIVIDER);
                break;

            default:
                break;
        }

        // Handle URL - show/hide icon and set click listener
        String url = item.getUrl();
        // Because holders are recycled, the no-URL branch explicitly removes the listener and
        // turns off clickable and focusable; setting a listener in the other branch makes the row
        // clickable again.
        if (url != null) {
            newsHolder.binding.icon.setVisibility(View.VISIBLE);
            newsHolder.binding.getRoot().setOnClickListener(new NewsClickListener(item, context));
        } else {
            newsHolder.binding.icon.setVisibility(View.INVISIBLE);
            newsHolder.binding.getRoot().setOnClickListener(null);
            newsHolder.binding.getRoot().setClickable(false);
            newsHolder.binding.getRoot().setFocusable(false);
        }

        newsHolder.binding.firstText.setText(dateText);
    }

    // Creates view holder for news item
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, as RecyclerView adds the row itself.
        IconTextRowBase binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.gto_news_item,
                parent,
                false
        );
        return new NewsViewHolder(binding.getRoot(), binding);
    }

    public GtoNewsAdapter(Context context, List<GtoNewsItemData> news) {
        this.context = context;
        this.news = news;
    }

    /**
     * Opens the item's URL with ACTION_VIEW; the URL is read at click time from the stored item,
     * and the activity is started from the stored context.
     */
    public static class NewsClickListener implements View.OnClickListener {
        public Context context;
        public GtoNewsItemData newsItem;

        @Override
        public void onClick(View view) {
            String url = newsItem.getUrl();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }

        public NewsClickListener(GtoNewsItemData newsItem, Context context) {
            this.context = context;
            this.newsItem = newsItem;
        }
    }

    static class NewsViewHolder extends RecyclerView.ViewHolder {

        public IconTextRowBase binding;

        public NewsViewHolder(View itemView, IconTextRowBase binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
