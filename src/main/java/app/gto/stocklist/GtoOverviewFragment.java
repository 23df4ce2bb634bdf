/*
 * A fragment that hosts the GTO overview and swaps which GtoOverviewBasePresenter drives its
 * single view holder. onCreate gets the view model and restores a snapshot that was parked in the
 * application repository. onCreateView starts with a GtoChartFragment presenter, binds it to a
 * freshly inflated holder, creates the sticky index header and feeds it the main securities list.
 * switchPresenter and refreshPresenter both unbind the current presenter, show loading and bind a
 * presenter to that same holder. Tab position and an optional title choose the presenter type.
 */
package app.gto.stocklist;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import app.zalrevik.gto.ZalreVikGtoViewModel;
import app.databinding2.RecyclerViewBinding;
import app.dialog.TwoButtonDialog;
import app.intent.ViewUtils;
import app.ui.base.BaseActivity;
import app.ui.base.PermissionFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import gto.stock.index.MarketIndexFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMainData;
import com.evnenix.data.capital_market_gto.FibiZalreVikGtoMainDataRepository;
import com.evnenix.ui.stock.gto.overview.FibiGTOOverviewActivity;
import com.evnenix.ui.stock.gto.overview.FibiGtoOverviewIndexesStickyHeaderViewPresenter;

import java.util.ArrayList;

public class GtoOverviewFragment extends PermissionFragment
        implements GtoOverviewBasePresenter.OverviewPresenterHost, GtoOverviewBasePresenter.OverviewFragmentCallback {

    /**
     * Gives the sticky header, and through it IndexesAdapter, a path to this fragment's
     * switchPresenter and activityCallback.
     */
    public class StickyHeaderCallback implements FibiGtoOverviewIndexesStickyHeaderViewPresenter.OverviewCallback {

        public final GtoOverviewFragment fragment = GtoOverviewFragment.this;
    }

    public interface OverviewActivityCallback {
    }

    public GtoOverviewBasePresenter presenter;
    public OverviewActivityCallback activityCallback;
    public ZalreVikGtoViewModel viewModel;
    /**
     * Latest list from getMainSecurities; openStockIndex searches it by key.
     */
    public ArrayList<ZalreVikGtoMainData.Security> securities;

    public FibiGtoOverviewIndexesStickyHeaderViewPresenter stickyHeaderPresenter;

    /**
     * Hands the same list to the sticky header presenter and its adapter, then redraws. Null
     * updates are ignored. stickyHeaderPresenter must exist first, which onCreateView ensures by
     * creating it before observing.
     */
    private class IndexListObserver implements Observer {

        @Override
        public void onChanged(Object data) {
            ArrayList result = (ArrayList) data;

            if (result != null) {
                securities = result;
                FibiGtoOverviewIndexesStickyHeaderViewPresenter presenter = stickyHeaderPresenter;
                presenter.securities = result;
                IndexesAdapter adapter = presenter.adapter;
                adapter.securities = result;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Set with presenter in onCreateView and switchPresenter; refreshPresenter leaves it
     * unchanged.
     */
    public GtoOverviewBasePresenter activePresenter;

    /**
     * Bolds the note's first N characters, where N is the length of the bold string; for a
     * 12-character bold string, characters 0 to 11 become bold. A close-only dialog is added over
     * baseWorldLayout on the back stack.
     */
    public void showMarketNote() {

        SpannableString span = new SpannableString(getContext().getResources().getString(R.string.gto_stock_market_note));
        int boldEnd = getContext().getResources().getString(R.string.bold_stock_market_note).length();
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, boldEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        TwoButtonDialog dialog = TwoButtonDialog.newInstance(false);
        dialog.setTitle(getContext().getResources().getString(R.string.more_info));
        dialog.setCloseOnly(true);
        dialog.getArguments().putInt("INFO_ICON", R.drawable.info_white);
        dialog.getArguments().putCharSequence("SPAN_TEXT", span);

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(null);
        transaction.add(R.id.baseWorldLayout, dialog);
        transaction.commit();
    }

    /**
     * Clears view-model data, then unbinds to detach old observers and save the offset, then
     * rebinds the same presenter so it observes main data again.
     */
    public void refreshPresenter() {

        viewModel.clearData();
        GtoOverviewBasePresenter.OverviewViewHolder holder = presenter.holder;
        presenter.onUnbindViewHolder(holder);

        showLoading();
        presenter.callback = this;
        presenter.onBindViewHolder(holder, null);
    }

    /**
     * Parks a view-model snapshot in the application repository; onCreate restores it and removes
     * it.
     */
    public void saveMarketData() {
        FibiApplication.instance.getDataRepository().setZalreVikGtoDataRepository(viewModel.buildRepository());
    }

    /**
     * Example: tab 1 with title "X" gives GtoIndexStockListFragment(this, 1, "X"), and tab 3 with
     * no title gives GtoChartFragment. Any other position keeps the current presenter but still
     * rebinds it.
     */
    public void switchPresenter(int selectedTabPosition, String title) {

        GtoOverviewBasePresenter.OverviewViewHolder holder = presenter.holder;
        presenter.onUnbindViewHolder(holder);

        if (selectedTabPosition == 0 || selectedTabPosition == 1 || selectedTabPosition == 2) {
            presenter = title != null ? new GtoIndexStockListFragment(this, selectedTabPosition, title)
                                      : new GtoStockListFragment(this, selectedTabPosition);
        } else if (selectedTabPosition == 3) {
            presenter = title != null ? new StatisticsPresenter(this, title) : new GtoChartFragment(this);
        }

        activePresenter = presenter;
        showLoading();
        presenter.callback = this;
        presenter.onBindViewHolder(holder, null);
    }

    /**
     * Finds the security's Hebrew name and adds MarketIndexFragment above this hidden fragment on
     * the back stack. It then disables the activity's toolbar and floating button when an activity
     * callback is set.
     */
    public void openStockIndex(String securityId) {
        String hebIndexName = viewModel.findSecurity(securities, securityId).getHebName();

        FragmentTransaction transaction = ViewUtils.beginFragmentTransaction(this);
        transaction.add(R.id.baseWorldLayout, MarketIndexFragment.newInstance(hebIndexName, securityId), "StockIndexFragmentTag");
        transaction.addToBackStack(null);
        transaction.hide(this);
        transaction.commit();

        if (activityCallback != null) {
            FibiGTOOverviewActivity.MainFragmentListener listener = (FibiGTOOverviewActivity.MainFragmentListener) activityCallback;
            listener.activity.setToolbarAccessible(false);
            listener.activity.setFloatingButtonAccessible(false);
        }
    }

    /**
     * The repository copy is nulled after restoring, so a later onCreate restores it again only if
     * saveMarketData stored a new one.
     */
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        viewModel = (ZalreVikGtoViewModel) ViewUtils.getViewModel(this, ZalreVikGtoViewModel.class);
        if (FibiApplication.instance.getDataRepository().getZalreVikGtoDataRepository() != null) {
            viewModel.restoreFromRepository(FibiApplication.instance.getDataRepository().getZalreVikGtoDataRepository());
            FibiApplication.instance.getDataRepository().setZalreVikGtoDataRepository((FibiZalreVikGtoMainDataRepository)null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {

        // Loading shows before binding; attachPresenter hides it later.
        showLoading();
        presenter = new GtoChartFragment(this);
        // The context comes from presenter.host, which is this fragment.
        RecyclerViewBinding binding = (RecyclerViewBinding) DataBindingUtil.inflate((LayoutInflater) ((Fragment) presenter.host).getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.gto_overview_fragment, container, false);
        // The holder is built directly, not through onCreateViewHolder, because no Leanback parent
        // exists here.
        presenter.holder = presenter.new OverviewViewHolder(binding);
        GtoOverviewBasePresenter.OverviewViewHolder holder = presenter.holder;

        presenter.callback = this;
        presenter.onBindViewHolder(holder, null);

        activePresenter = presenter;
        stickyHeaderPresenter = new FibiGtoOverviewIndexesStickyHeaderViewPresenter(holder.binding.sectionInclude, new StickyHeaderCallback());
        viewModel.getMainSecurities().observe(this, new IndexListObserver());

        // The bound holder's root becomes this fragment's view.
        return holder.view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
    }

    public Fragment getHostFragment() {
        return this;
    }

    /**
     * Looked up in the activity's views on each call, so the fragment must be attached.
     */
    public ImageButton getToolBarRightButton() {
        return (ImageButton) getActivity().findViewById(R.id.toolBarRightButton);
    }

    /**
     * Clears any error message and shows the animated progress bar before a presenter binds.
     */
    public void showLoading() {
        ((BaseActivity)getActivity()).hideErrorMessage();
        ((BaseActivity)getActivity()).setProgressBarVisibleAnimated(true);
    }
}
