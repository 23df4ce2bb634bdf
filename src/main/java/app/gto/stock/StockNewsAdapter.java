package app.gto.stock;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ThreeTextBinding;
import app.navigation.DatePattern;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockMayaNewsData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockNewsData;

import java.util.List;

/**
 * View adapter for the stock news list, showing either news or Maya news entries.
 */
public class StockNewsAdapter extends RecyclerView.Adapter {
    /**
     * Only one list is used: newsList wins when set, and mayaNewsList is read only when newsList
     * is null. With both null, counting and binding throw NullPointerException.
     */
    public List<ZalreVikGtoStockNewsData.NewsEntry> newsList;
    public List<ZalreVikGtoStockMayaNewsData.MayaNewsEntry> mayaNewsList;
    public Context context;

    public StockNewsAdapter(Context context) {
        this.context = context;
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {

        public ThreeTextBinding binding;

        public NewsViewHolder(ThreeTextBinding binding) {
            super(binding.i);
            this.binding = binding;
        }

        /**
         * Both entry kinds share one layout: date in firstText, title in secondText and source in
         * thirdText. Regular news uses the author, and Maya news uses the contributor.
         */
        public static void bindNews(NewsViewHolder viewHolder, ZalreVikGtoStockNewsData.NewsEntry singleNewsData) {
            viewHolder.binding.secondText.setText(singleNewsData.getTitle());
            viewHolder.binding.thirdText.setText(singleNewsData.getAuthor());
            viewHolder.binding.firstText.setText(ViewUtils.formatDate(singleNewsData.getModifiedDateTime(), DatePattern.GTO_ISO_TIME, DatePattern.GTO_TIME_WITH_DIVIDER));
        }

        public static void bindMayaNews(NewsViewHolder viewHolder, ZalreVikGtoStockMayaNewsData.MayaNewsEntry singleNewsData) {
            viewHolder.binding.secondText.setText(singleNewsData.getTitle());
            viewHolder.binding.thirdText.setText(singleNewsData.getContributor());
            viewHolder.binding.firstText.setText(ViewUtils.formatDate(singleNewsData.getDate(), DatePattern.GTO_ISO_TIME, DatePattern.GTO_TIME_WITH_DIVIDER));

        }
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW. The string is passed to Uri.parse without
     * any check.
     */
    public static class NewsLinkClickListener implements View.OnClickListener {
        public String url;
        public Context context;

        public NewsLinkClickListener(String url, Context context) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ThreeTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.gto_stock_news_item_layout, parent, false);
        return new NewsViewHolder(binding);
    }

    /**
     * Both branches below set the click listener, so a recycled row never keeps the previous row's
     * link.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        String url = null;
        if (newsList != null) {
            NewsViewHolder.bindNews(newsViewHolder, newsList.get(position));
            if (newsList.get(position).getUrl() != null) {
                url = newsList.get(position).getUrl();
            }
        } else {
            NewsViewHolder.bindMayaNews(newsViewHolder, mayaNewsList.get(position));
            if (mayaNewsList.get(position).getLink() != null) {
                url = mayaNewsList.get(position).getLink();
            }
        }
        // Without a URL the icon is INVISIBLE rather than GONE, so it keeps its space and rows
        // stay aligned. setOnClickListener in the link branch makes a recycled row clickable
        // again.
        if (url != null) {
            newsViewHolder.binding.iconView.setVisibility(View.VISIBLE);
            newsViewHolder.binding.i.setOnClickListener(new NewsLinkClickListener(url, context));
        } else {
            newsViewHolder.binding.iconView.setVisibility(View.INVISIBLE);
            newsViewHolder.binding.i.setOnClickListener(null);
            newsViewHolder.binding.i.setClickable(false);
            newsViewHolder.binding.i.setFocusable(false);
        }
    }

    @Override
    public int getItemCount() {
        if (newsList != null) {
            return newsList.size();
        } else {
            return mayaNewsList.size();
        }
    }
}
