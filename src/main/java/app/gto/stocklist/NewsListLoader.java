/*
 * Loads news for the overview once the portfolio is ready by chaining two requests: Maya news
 * first, then stop-trade data, whose callback carries the news result along. The two lists are
 * merged and sorted newest first. The first item goes to the sticky header and any others to a
 * GtoNewsAdapter. The host must be a GtoOverviewFragment, since the view model and header
 * presenter are read from it.
 */
package app.gto.stocklist;

import app.zalrevik.gto.ZalreVikGtoViewModel;
import androidx.annotation.NonNull;

import com.evnenix.data.capital_market_gto.GtoMayaNewsData;
import com.evnenix.data.capital_market_gto.GtoNewsItemData;
import com.evnenix.data.capital_market_gto.GtoStopTradeData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NewsListLoader extends GtoOverviewBasePresenter {

    public NewsListLoader(@NonNull GtoOverviewBasePresenter.OverviewPresenterHost host) {
        super(host);
    }


    @Override
    public void onPortfolioLoaded() {
        ZalreVikGtoViewModel viewModel = ((GtoOverviewFragment) host).viewModel;
        observeLiveData(viewModel.loadMayaNews(), new MayaNewsCallback());
    }


    private class MayaNewsCallback implements androidx.lifecycle.Observer {

        @Override
        public void onChanged(Object o) {
            // A new stop-trade observation starts on every news change, each with its own
            // CombinedNewsCallback holding that news result.
            GtoMayaNewsData newsData = (GtoMayaNewsData) o;
            ZalreVikGtoViewModel viewModel = ((GtoOverviewFragment) host).viewModel;
            observeLiveData(viewModel.loadStopTrade(), new CombinedNewsCallback(newsData));
        }
    }


    private class CombinedNewsCallback implements androidx.lifecycle.Observer {

        public GtoMayaNewsData mayaNews;


        public CombinedNewsCallback(GtoMayaNewsData mayaNews) {
            this.mayaNews = mayaNews;
        }


        @Override
        public void onChanged(Object o) {
            GtoStopTradeData stopTradeData = (GtoStopTradeData) o;
            List<GtoNewsItemData> items = new ArrayList<>();

            // Each level is null-checked, so a missing table or securities list just leaves
            // stop-trade items out.
            if (stopTradeData != null && stopTradeData.getTable() != null && stopTradeData.getTable().getSecurities() != null) {
                items.addAll(stopTradeData.getTable().getSecurities());
            }

            if (mayaNews != null && mayaNews.getEntries() != null) {
                items.addAll(mayaNews.getEntries());
            }

            // Sorting the merged list puts stop-trade and news items into one date order rather
            // than two separate blocks.
            Collections.sort(items, new NewsDateComparator());

            ((GtoOverviewFragment) host).stickyHeaderPresenter.setProgressVisible(true);
            if (items.size() > 0) {
                // Example: four sorted items put the newest in the header and three in the
                // adapter; a single item leaves no adapter attached.
                GtoNewsItemData firstItem = items.remove(0);
                ((GtoOverviewFragment) host).stickyHeaderPresenter.bindNewsItem(firstItem);
                if (items.size() > 0) {
                    attachPresenter(new GtoNewsAdapter(((androidx.fragment.app.Fragment) host).getContext(), items), null);
                }
            }
        }
    }


    // Newest items first.
    private class NewsDateComparator implements Comparator<GtoNewsItemData> {

        @Override
        public int compare(GtoNewsItemData newsItemData, GtoNewsItemData t1) {
            return t1.getDate().compareTo(newsItemData.getDate());
        }
    }
}
