/*
 * Hosts the GTO portfolio screen: onCreateView picks one of two presenters from the
 * ShouldOpenOperationsView argument, inflates the layout, binds it through the presenter and
 * attaches a tab controller to its top panel. The view model is obtained in onCreate and, when the
 * application's data repository holds a stashed GTO repository, is restored from it once;
 * saveRepository writes such a stash from the view model. Order rows open either an executions
 * dialog or an instruction dialog whose callback starts the change-order or cancel-order activity.
 * onActivityResult handles request codes 0 and 2, and UI helpers reach the activity only while the
 * fragment is added.
 */
package app.gto.portfolio;

import app.databinding2.GtoPortfolioBinding;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.zalrevik.gto.ZalreVikGtoViewModel;
import app.databinding2.RecyclerPairBaseBinding;
import app.intent.ViewUtils;
import app.navigation.NativeAction;
import app.ui.base.BaseActivity;
import app.ui.base.PermissionFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.PaperItem;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMyPortfolioOperationsData;
import com.evnenix.data.capital_market_gto.FibiZalreVikGtoMainDataRepository;
import com.evnenix.ui.detail_cancel_orders.CancelOrderActivity;
import com.evnenix.ui.stock.change_order.StockChangeOrderActivity;

public class GtoPortfolioFragment extends PermissionFragment implements PortfolioFragmentBase.ViewHost, PortfolioFragmentBase.PortfolioHost
{
	/**
	 * Created in onCreate; the presenter's row listeners read it by casting their view host to
	 * this fragment.
	 */
	public ZalreVikGtoViewModel viewModel;
	/**
	 * Built in onCreateView around the top panel of the presenter's binding.
	 */
	public PortfolioTabsController tabs;
	/**
	 * Either a PortfolioPresenter or a GtoPortfolioPresenter, chosen in onCreateView;
	 * onActivityResult casts it to PortfolioPresenter for request code 0.
	 */
	public PortfolioFragmentBase presenter;

	/**
	 * Posts a call that turns the activity's progress bar off; the activity must be a BaseActivity
	 * for the cast to succeed.
	 */
	public void showProgress()
	{
		runOnUiThreadIfAdded(() -> ((BaseActivity) getActivity()).setProgressBarVisibleAnimated(false));
	}

	/**
	 * Clears the view model, then unbinds and rebinds the same holder so the presenter starts over
	 * on the existing views; onCreateView must have run first, since it sets presenter and its
	 * binding.
	 */
	public void reloadPresenter()
	{
		viewModel.clearData();
		PortfolioFragmentBase.PortfolioViewHolder binding = presenter.binding;
		presenter.onUnbindViewHolder(binding);
		presenter.host = this;
		presenter.onBindViewHolder(binding, null);
	}

	/**
	 * Stashes a repository built from the view model in the application's data repository, where
	 * the next onCreate picks it up and clears it.
	 */
	public void saveRepository()
	{
		FibiZalreVikGtoMainDataRepository repository = viewModel.buildRepository();
		FibiApplication.instance.getDataRepository().setZalreVikGtoDataRepository(repository);
	}

	/**
	 * When showExec is true the executions dialog opens; otherwise the instruction dialog gets an
	 * OrderCallback so its cancel and change choices come back to this fragment.
	 */
	public void showOrder(ZalreVikGtoMyPortfolioOperationsData.Message.Order order, boolean showExec)
	{
		if (showExec)
			showExecutions(order);
		else {
			OrderInstructionDialog dialog = OrderInstructionDialog.newInstance(order);
			dialog.listener = new OrderCallback();
			dialog.show(getChildFragmentManager(), OrderInstructionDialog.class.getName());
		}
	}

	/**
	 * Maps a status string to a colour resource: one fixed value gives cadmium_red, two spellings
	 * give fern, and anything else, empty string included, falls back to ucla_blue. A null status
	 * throws NullPointerException at the first equals.
	 */
	public static int getActionTypeColor(String status)
	{
		int resId = R.color.ucla_blue;
		if (status.equals("מכירה"))
			resId = R.color.cadmium_red;
		else if (status.equals("קניה"))
			resId = R.color.fern;
		else if (status.equals("קנייה"))
			resId = R.color.fern;

		return resId;
	}

	@Override
	public void runOnUiThreadIfAdded(Runnable action)
	{
		// getActivity is used only while the fragment is added, and the action is then passed
		// through runIfAdded when the UI thread runs it.
		if (isAdded())
			getActivity().runOnUiThread(() -> runIfAdded(action));
	}

	public final void showExecutions(ZalreVikGtoMyPortfolioOperationsData.Message.Order order)
	{
		// Shown with the child fragment manager, so the dialog belongs to this fragment rather
		// than to the activity.
		DialogFragment dialog = OrderExecutionsDialog.newInstance(order);
		dialog.show(getChildFragmentManager(), OrderInstructionDialog.class.getName());
	}

	public final void startChangeOrder(Parcelable orderData, String tradeCode)
	{
		Intent intent = new Intent(getActivity(), StockChangeOrderActivity.class);
		intent.putExtra("EXTRA_ORDER_DATA", orderData);
		// Only trade codes 357 and 395 mark the order as foreign; with getTradeCode's results,
		// only an order that has a symbol ("395") sets the flag.
		if (!TextUtils.isEmpty(tradeCode) && (tradeCode.equals("357") || tradeCode.equals("395")))
			intent.putExtra("EXTRA_IS_FOREIGN", true);
		intent.putExtra("ExtraFromGTO", true);
		startActivity(intent);
	}

	public final void startCancelOrder(PaperItem orderData)
	{
		Intent intent = new Intent(getActivity(), CancelOrderActivity.class);
		intent.putExtra("EXTRA_ORDER_TYPE", 2);
		intent.putExtra("EXTRA_PAPER_ITEM", orderData);
		intent.putExtra("EXTRA_FROM_STOCKS_WORLD", true);
		// Request code 2 is what onActivityResult checks to reopen the GTO capital-market screen
		// after a successful cancel.
		startActivityForResult(intent, 2);
	}

	public final String getTradeCode(ZalreVikGtoMyPortfolioOperationsData.Message.Order order)
	{
		// An order with a non-empty symbol gets "395", any other gets "377", so only the first
		// counts as foreign in startChangeOrder.
		if (!TextUtils.isEmpty(order.getSymbol()))
			return "395";
		return "377";
	}

	/**
	 * Returns the fragment itself; the presenter uses it to reach the fragment manager for the
	 * graph dialog.
	 */
	public Fragment getLifecycleOwner()
	{
		return this;
	}

	/**
	 * Hides any error message before showing the progress bar, both in one UI-thread call.
	 */
	public void showLoading()
	{
		runOnUiThreadIfAdded(() -> {
			((BaseActivity) getActivity()).hideErrorMessage();
			((BaseActivity) getActivity()).setProgressBarVisibleAnimated(true);
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results for request code 0 go to onFilterResult, which requires the presenter to be a
		// PortfolioPresenter.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK)
			((PortfolioPresenter) presenter).onFilterResult(data);

		// A successful cancel (request code 2 from startCancelOrder) opens the GTO capital-market
		// action and finishes the current activity.
		if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
			startActivity(new Intent(NativeAction.ACTION_GTO_CAPITAL_MARKET.toString()));
			getActivity().finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		viewModel = (ZalreVikGtoViewModel) ViewUtils.getViewModel(this, ZalreVikGtoViewModel.class);
		// The stash is consumed once: restored into the view model, then set to null so later
		// creations do not restore it again.
		if (FibiApplication.instance.getDataRepository().getZalreVikGtoDataRepository() != null) {
			viewModel.restoreFromRepository(FibiApplication.instance.getDataRepository().getZalreVikGtoDataRepository());
			FibiApplication.instance.getDataRepository().setZalreVikGtoDataRepository(null);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// getArguments must not be null here; a missing flag defaults to false.
		boolean openOperations = getArguments().getBoolean("ShouldOpenOperationsView", false);

		// Tab 1 is selected for the GtoPortfolioPresenter, tab 0 when the operations view is
		// requested.
		int initialTab = 1;
		if (openOperations) {
			presenter = new PortfolioPresenter(this);
			initialTab = 0;
		}
		else
			presenter = new GtoPortfolioPresenter(this);

		// The inflater comes from the context of the presenter's view host, which must be a
		// Fragment for the cast to work.
		RecyclerPairBaseBinding binding = DataBindingUtil.inflate((LayoutInflater) ((Fragment) presenter.viewHost).getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.gto_my_portfolio_fragment, container, false);
		presenter.binding = presenter.new PortfolioViewHolder(binding);
		PortfolioFragmentBase.PortfolioViewHolder holder = presenter.binding;
		// host must be set before onBindViewHolder, which is called with a null second argument.
		presenter.host = this;
		presenter.onBindViewHolder(holder, null);

		// The top panel is cast to GtoPortfolioBinding, so the layout's top panel must have that
		// binding type.
		tabs = new PortfolioTabsController((GtoPortfolioBinding) holder.pairBinding.topPanel, new TabListener());
		tabs.binding.mainTabView.selectTabAt(initialTab);

		return holder.view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{

	}

	/**
	 * Holds only a reference to the outer fragment and defines no callbacks of its own.
	 */
	class TabListener implements PortfolioTabsController.TabsListener
	{
		final GtoPortfolioFragment fragment = GtoPortfolioFragment.this;
	}

	/**
	 * Receives choices from the instruction dialog and wraps the order in a PaperItem before
	 * launching the matching activity.
	 */
	class OrderCallback implements OrderInstructionDialog.InstructionDialogListener
	{
		final GtoPortfolioFragment fragment = GtoPortfolioFragment.this;

		@Override
		public void onCancelOrder(ZalreVikGtoMyPortfolioOperationsData.Message.Order order)
		{
			PaperItem item = new PaperItem(order);
			startCancelOrder(item);
		}

		@Override
		public void onChangeOrder(ZalreVikGtoMyPortfolioOperationsData.Message.Order order)
		{
			PaperItem item = new PaperItem(order);
			// The trade code comes from the order's symbol and decides whether the change screen
			// is flagged foreign.
			startChangeOrder(item, getTradeCode(order));
		}
	}
}
