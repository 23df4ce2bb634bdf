package app.portfolio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import app.client.ui.portfolio.ResultCallback;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.MarketQuotationsData;
import com.evnenix.data.PapersData;

/**
 * The capital market screen of StocksMyPortfolioActivity: the market status (quotations, indices,
 * currencies) with the user's portfolio over it, each a child fragment; the portfolio (only when
 * there are quotations) has the market status as its target fragment.
 */
public class PortfolioHostFragment extends PermissionFragment implements MarketStatusFragment.StatusListener, PortfolioFragment.ParentCallbacks {

	public MarketQuotationsData quotations;
	public PapersData papers;
	public OrdersHandler ordersHandler = new OrdersHandler();

	/**
	 * The portfolio's cancel-orders button opens the activity's pending orders.
	 */
	public class OrdersHandler {
		public void cancelOrders() {
			((ResultCallback.Callback) getActivity()).openCancelOrders();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		quotations = getArguments().getParcelable("market_quotations_data");
		papers = getArguments().getParcelable("papers_data_key");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.capital_market_portfolio_host_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// A recreated host gets its children back from the fragment manager.
		if (savedInstanceState != null) {
			return;
		}
		MarketStatusFragment marketStatus = new MarketStatusFragment();
		Bundle statusArgs = new Bundle();
		statusArgs.putParcelable("KEY_DATA", quotations);
		marketStatus.setArguments(statusArgs);
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		transaction.add(R.id.stocksMarketStatusContainer, marketStatus, MarketStatusFragment.class.getName());
		if (quotations != null) {
			PortfolioFragment portfolio = new PortfolioFragment();
			Bundle portfolioArgs = new Bundle();
			portfolioArgs.putParcelable("MarketQuotationsData", quotations);
			portfolioArgs.putParcelable("papers_data_key", papers);
			portfolio.setArguments(portfolioArgs);
			portfolio.setTargetFragment(marketStatus, 0);
			transaction.add(R.id.stocksMyPortfolioContainer, portfolio, PortfolioFragment.class.getName());
		}
		transaction.commit();
	}
}
