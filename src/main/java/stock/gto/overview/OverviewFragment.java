/*
 * Shows the trading overview: a header with search and back controls, a column title row, a date
 * line and an expandable list of securities with charts. The view model is taken from the
 * activity, so any fragment with the same activity as owner gets the same instance. loadData
 * subscribes to the main security data and the daily statistics. The security observer builds a
 * new SecurityListAdapter and gives it two bridge objects through which it reaches back into this
 * fragment. Expanding a row calls requestChart, then loadChart, whose ChartObserver stores the
 * chart in the adapter and rebinds the list.
 */
package stock.gto.overview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.intent.ViewUtils;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.PortfolioScreenBindingBase;
import app.ui.base.PermissionFragment;
import app.zalrevik.gto.ZalreVikGtoViewModel;
import app.navigation.DatePattern;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoChartData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMainData;
import com.evnenix.data.capital_market_gto.GtoDailyStatisticData;
import com.evnenix.ui.stock.gto.search.FibiGTOSearchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OverviewFragment extends PermissionFragment {
  /**
   * Read only by OverviewClickListener, which casts it to
   * FibiGTOOverviewActivity.AllIndexesListener to reach the activity.
   */
  public FragmentActivityCallback activityCallback;
  public PortfolioScreenBindingBase binding;
  public SecurityListAdapter adapter;
  /**
   * Replaced on every main-data emission; openStockIndex searches this list by key to find the
   * display name.
   */
  public List<ZalreVikGtoMainData.Security> securities;
  public ZalreVikGtoViewModel viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework attaches the returned root view itself.
    binding = (PortfolioScreenBindingBase) DataBindingUtil.inflate(inflater, R.layout.gto_overview_all_indexes_fragment, container, false);
    return this.binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    binding.header.setTitleFont(getResources().getString(R.string.reforma_regular), getResources().getDimensionPixelSize(
        R.dimen.font_size_10));
    binding.header.setTitleColor(getResources().getColor(R.color.t1));
    binding.header.setBackgroundColor(getResources().getColor(R.color.blue700));
    binding.header.setNoSubTitle(true);
    binding.header.setIsBackButton(false);
    // The left header slot, normally the back button, carries the search icon and opens the search
    // screen; the back action sits in the right slot instead.
    binding.header.setLeftButtonImage(R.drawable.searchw);
    binding.header.setBackButtonClickListener(new SearchClickListener(null));
    binding.header.showRightContainer();

    binding.header.setRightImage(Integer.valueOf(R.drawable.gto_back_right_arrow), getResources().getString(R.string.conDesc_back));
    binding.header.setRightButtonClickListener(new BackClickListener(null));

    binding.summary.secondText.setText(R.string.gto_indexes_table_header_index);
    binding.summary.thirdText.setText(R.string.gto_indexes_list_header_title_revenue);
    binding.summary.fourthText.setText(R.string.gto_indexes_list_header_title_change_percentage);


    binding.dataList.setLayoutManager(new LinearLayoutManager(view.getContext()));
    // The sticky header shows the as-of date, and tapping it refreshes everything through
    // OverviewClickListener.
    binding.stickyHeader.getRoot().setOnClickListener(new OverviewClickListener(this));

    viewModel = ViewModelProviders.of(getActivity()).get(ZalreVikGtoViewModel.class);

    binding.amount.setShouldAddDecimals(true);
    // Stays hidden until StatisticsObserver receives a non-empty total.
    binding.amount.setVisibility(View.GONE);
    // Must follow the viewModel assignment, because loadData dereferences it.
    loadData();
  }

  /**
   * These static accessors let SecurityListAdapter reach the fragment's state through the bridge
   * objects' fragment field.
   */
  public static ZalreVikGtoViewModel getViewModel(OverviewFragment fragment) {
    return fragment.viewModel;
  }

  public static SecurityListAdapter setAdapter(OverviewFragment fragment, SecurityListAdapter adapter) {
    fragment.adapter = adapter;
    return adapter;
  }

  public static List setSecurities(OverviewFragment fragment, List securities) {
    fragment.securities = securities;
    return securities;
  }

  public static void requestChart(OverviewFragment fragment, String symbol) {
    fragment.loadChart(symbol);
  }

  public static List getSecurities(OverviewFragment fragment) {
    return fragment.securities;
  }

  public static SecurityListAdapter getAdapter(OverviewFragment fragment) {
    return fragment.adapter;
  }

  public static PortfolioScreenBindingBase getBinding(OverviewFragment fragment) {
    return fragment.binding;
  }

  /**
   * Each call observes the LiveData the view model returns, with this fragment as lifecycle owner,
   * so updates arrive only while the fragment is active.
   */
  public final void loadData() {
    viewModel.loadMainData().observe(this, new SecurityDataObserver(null));
    viewModel.loadDailyStatistics().observe(this, new StatisticsObserver(null));
  }

  /**
   * The single symbol is wrapped in a list because loadCharts takes a list, and every LiveData it
   * returns gets its own ChartObserver.
   */
  public final void loadChart(String symbol) {
    ArrayList<String> symobols = new ArrayList<>();
    symobols.add(symbol);
    List<MutableLiveData<ZalreVikGtoChartData.Chart>> liveDataList = viewModel.loadCharts(symobols);
    for (MutableLiveData<ZalreVikGtoChartData.Chart> liveData : liveDataList) {
      liveData.observe(this,new ChartObserver(null));
    }
  }




  /** Interfaces */
  public interface FragmentActivityCallback {
  }



  /**
   * Declares no methods; the adapter casts its listener to this class only to read fragment.
   */
  class StockSelectBridge implements SecurityListAdapter.StockSelectListener {
    final OverviewFragment fragment = OverviewFragment.this;

    /**
     * The parameter is unused, and callers pass null.
     */
    public StockSelectBridge(EmptyMarker null0) { }
  }

  class ChartRequestBridge implements SecurityListAdapter.ChartRequestListener {
    final OverviewFragment fragment = OverviewFragment.this;

    public ChartRequestBridge(EmptyMarker null0) {

    }
  }


  private class SecurityDataObserver implements Observer {
    public SecurityDataObserver(EmptyMarker null0) { }

    @Override
    public void onChanged(Object o) {
      ZalreVikGtoMainData data = (ZalreVikGtoMainData) o;
      // A new adapter starts with an empty chartsBySymbol, so each data emission drops the cached
      // charts and the adapter's expansion state.
      securities = data.getSecurities();
      adapter = new SecurityListAdapter(data.getSecurities());
      adapter.stockSelectListener = new StockSelectBridge(null);
      adapter.chartRequestListener = new ChartRequestBridge(null);
      binding.dataList.setAdapter(adapter);
      // The as-of date is formatted with the GTO_ISO_TIME pattern and inserted into the "up to
      // date" string.
      String asOfDt = ViewUtils.formatDate(data.getAsOfDate(), DatePattern.GTO_ISO_TIME);
      binding.stickyHeader.titleText.setText(getActivity().getResources().getString(R.string.capital_market_up_to_date, asOfDt));
    }
  }

  private class ChartObserver implements Observer {
    public ChartObserver(EmptyMarker null0) { }

    @Override
    public void onChanged(Object o) {
      ZalreVikGtoChartData.Chart chart = (ZalreVikGtoChartData.Chart) o;
      // Stored under the chart's key; bindCollapsedItem looks charts up by security key, and the
      // full rebind lets an open graph row pick up the new data.
      adapter.chartsBySymbol.put(chart.getKey(),chart.getEntry());
      adapter.notifyDataSetChanged();
    }
  }

  private class StatisticsObserver implements Observer {
    public StatisticsObserver(EmptyMarker null0) { }

    @Override
    public void onChanged(Object o) {
      // The map is keyed by statistic group, and only the "ALL" entry is read; a null map leaves
      // the amount as it was.
      Map<String, GtoDailyStatisticData.Statistics.StatisticsEntry> stats = (Map<String, GtoDailyStatisticData.Statistics.StatisticsEntry>) o;
      if (stats != null) {
        if (!TextUtils.isEmpty(stats.get("ALL").getTotalNISWorth())) {
          binding.amount.setText(stats.get("ALL").getTotalNISWorth());
          binding.amount.setVisibility(View.VISIBLE);
        } else {
          binding.amount.setVisibility(View.GONE);
        }
      }

    }
  }

  private class BackClickListener implements View.OnClickListener {
    public BackClickListener(EmptyMarker null0) { }

    @Override
    public void onClick(View view) {
      // Delegates to the activity's back handling, which pops the back stack or finishes the
      // activity.
      getActivity().onBackPressed();
    }
  }

  private class SearchClickListener implements View.OnClickListener {
    public SearchClickListener(EmptyMarker null0) { }

    @Override
    public void onClick(View view) {
      startActivity(new Intent(getActivity(),FibiGTOSearchActivity.class));
    }
  }

}
