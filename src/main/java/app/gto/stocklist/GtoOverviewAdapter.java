/*
 * Base adapter for the overview list that puts two fixed rows ahead of the rows a subclass
 * supplies. Position 0 is the portfolio summary header, or a blank row when mainData is null or
 * flagged as having no data. Position 1 is a sticky header whose height follows the offset set
 * through StickyOffsetProvider. Every later position is shifted down by two and handed to the
 * subclass for its view type, holder and binding. HeaderHolder binds the portfolio figures, fades
 * its button and forwards taps through listener to the overview fragment.
 */
package app.gto.stocklist;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SummaryBaseBinding;

import app.intent.ViewUtils;
import app.navigation.AmountFormatter;

import androidx.databinding.DataBindingUtil;

import collapsible.CollapsibleAdapter;
import sticky.HeaderViewHolder;
import sticky.StickyHeaderHelper;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMainData;
import com.evnenix.data.capital_market_gto.GtoMyPortfolioData;
import com.evnenix.ui.stock.gto.my_portfolio.FibiGTOMyPortfolioActivity;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOIndexGraphView;

public abstract class GtoOverviewAdapter extends CollapsibleAdapter implements StickyHeaderHelper.StickyOffsetProvider {
	public int headerHeight;
	public GtoMyPortfolioData myPortfolio;
	public ZalreVikGtoMainData mainData;
	public Context context;
	public HeaderHolder headerHolder;
	public HeaderViewHolder portfolioView;
	public boolean overlayHidden = false;
	public HeaderListener listener;

	@Override
	public final int getChildCount() {
		// Adds two to the subclass count for the fixed header and sticky rows; for example, 5
		// subclass rows give 7 positions.
		return getSecurityCount() + 2;
	}

	public abstract int getSecurityCount();

	// View types: 0 portfolio header, 1 sticky header, 999 empty row, the rest come from the subclass
	@Override
	public final int getItemCountFor(int position) {
		// Returns a view type, not a count. Position 0 gives 0 or 999, position 1 gives 1, and
		// later positions give the subclass type for position minus two. Subclass types must avoid
		// 0, 1 and 999, because those values go to the fixed rows here, in bindExpandedItem and in
		// onCreateViewHolder.
		if (position == 0) {
			return getMainDataViewType();
		} else if (position < 2) {
			return position;
		} else {
			return getSecurityViewType(position - 2);
		}
	}

	@Override
	public final void bindCollapsedItem(RecyclerView.ViewHolder holder, int position, int payload) {
		// Shifts both the position and the payload down by two before they reach the subclass.
		bindItemWithPayload(holder, position - 2, payload - 2);
	}

	@Override public final void bindExpandedItem(RecyclerView.ViewHolder holder, int position, boolean flagSelected) {
		int viewType;
		// Repeats the view-type rule from getItemCountFor, so each row is bound the same way its
		// holder was created.
		if (position == 0) {
			viewType = getMainDataViewType();
		} else if (position < 2) {
			viewType = position;
		} else {
			viewType = getSecurityViewType(position - 2);
		}
		switch (viewType) {
			case 0:
				HeaderHolder.bindHeader((HeaderHolder) holder, position);
				break;
			case 1:
			// Nothing is bound here because the sticky row is sized through setOffset and the
			// empty row has no content.
			case 999:
				break;
			default:
				bindItemWithFlag(holder, position - 2, flagSelected);
		}
	}

	private int getMainDataViewType() {
		if (mainData == null || mainData.hasNoDataFlag()) {
			return 999;
		}
		return 0;
	}

	public void onStatusChanged(String newStatus) {
		// Do nothing
	}

	public abstract int getSecurityViewType(int position);

	@Override
	public int getOffset() {
		// Stays zero until a sticky holder has been created.
		if (portfolioView == null) return 0;
		return portfolioView.getTopOffset();
	}

	public int getHeaderY() {
		if(headerHolder == null) return 0;
		// Returns the header button's Y within its parent, or zero when no header row has been
		// created yet.
		if(headerHolder.binding != null) return (int) headerHolder.binding.button.getY();
		return 0;
	}

	@Override
	public void setOffset(int offset) {
		// The height is stored first, so a sticky holder created later in onCreateViewHolder gets
		// it too.
		headerHeight = offset;
		if (portfolioView != null) {
			ViewGroup.MarginLayoutParams params = portfolioView.layoutParams;
			params.height = headerHeight;
			portfolioView.itemView.setLayoutParams(params);
			// Rebinds position 1 so the sticky row is laid out again at its new height.
			notifyItemChanged(1);
		}
	}

	public abstract void bindItemWithFlag(RecyclerView.ViewHolder holder, int position, boolean flagSelected);

	public abstract void bindItemWithPayload(RecyclerView.ViewHolder holder, int position, int payload);

	public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Kept for bindHeader, which reads it to load the label text.
		context = parent.getContext();
		LayoutInflater inflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		RecyclerView.ViewHolder holder;

		switch (viewType) {
			case 0:
				SummaryBaseBinding headerBinding = DataBindingUtil.inflate(inflater, R.layout.gto_overview_portfolio_header_view, parent, false);
				// Kept so that getHeaderY can read the button's position.
				headerHolder = new HeaderHolder(headerBinding);
				holder = headerHolder;
				break;
			case 1:
				// A new sticky header holder is created when none exists or the kept one is still
				// attached. It replaces the kept one, so getOffset and setOffset act on the newest holder.
				if (portfolioView == null || portfolioView.itemView.getParent() != null) {
					portfolioView = HeaderViewHolder.create(parent, headerHeight);
				}
				holder = portfolioView;
				break;
			case 999:
				// A bare View fills position 0 when there is no main data.
				holder = new RecyclerView.ViewHolder(new View(context)) {};
				break;
			default:
				holder = createItemViewHolder(parent, viewType);
				break;
		}

		return holder;

	}

	public class HeaderHolder extends RecyclerView.ViewHolder {
		public SummaryBaseBinding binding;
		final GtoOverviewAdapter outerAdapter = GtoOverviewAdapter.this;

		public HeaderHolder(SummaryBaseBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		public static void bindHeader(HeaderHolder holder, int position) {

			// The amount, label, percent and market-note tap are set only when the day-change
			// percentage exists; the button and open listener below need only myPortfolio.
			if(holder.getOuter().myPortfolio != null && holder.getOuter().myPortfolio.getSachAchuzYomi() != null) {
				holder.binding.amount.setText(holder.getOuter().myPortfolio.getSachShoviShkl());
				holder.binding.amount.setCurrency(0);
				ViewUtils.setTextResource(holder.getOuter().context, R.string.gto_to_my_portfolio_day_change, holder.binding.label);
				holder.binding.percent.resetStyle();
				if (AmountFormatter.parseAmount(String.valueOf(holder.getOuter().myPortfolio.getSachAchuzYomi())) == 0.0) {
					holder.binding.percent.resetStyle();
				}
				holder.binding.percent.setText(holder.getOuter().myPortfolio.getSachAchuzYomi());

				holder.binding.icon.setOnClickListener(holder.new MarketNoteListener());
			}
			if (holder.getOuter().myPortfolio != null) {
				// Alpha 0 hides the button while overlayHidden is true, but its click listener is
				// still set.
				holder.binding.button.setAlpha(GtoOverviewAdapter.isOverlayHidden(holder.getOuter()) ? 0 : 1);
				PortfolioOpenListener openListener = holder.new PortfolioOpenListener();
				holder.binding.button.setOnClickListener(openListener);
				holder.binding.subtitle.setOnClickListener(openListener);
			}
		}

		public static SummaryBaseBinding getBinding(HeaderHolder holder) {
			return holder.binding;
		}

		public static void animateHeader(HeaderHolder holder, boolean fadeIn) {
			holder.animateAlpha(fadeIn);
		}

		public final void animateAlpha(boolean fadeIn) {
			AlphaAnimation anim;
			// A true fadeIn runs from opaque to transparent, and false runs the other way. The
			// fill-before and fill-after flags hold the start and end alpha outside the 500 ms
			// run.
			if (fadeIn) {
				anim = new AlphaAnimation(1, 0);
				anim.setInterpolator(new AccelerateInterpolator());
			} else {
				anim = new AlphaAnimation(0, 1);
				anim.setInterpolator(new AccelerateInterpolator());
			}
			anim.setDuration(500);
			anim.setFillAfter(true);
			anim.setFillBefore(true);
			// The AlphaUpdater is delayed by the same 500 ms as the animation. It is posted on a
			// Handler bound to the calling thread's Looper, so it runs once the animation should
			// have finished.
			new Handler().postDelayed(new AlphaUpdater(this), 500);
			binding.button.startAnimation(anim);
		}

		private GtoOverviewAdapter getOuter() {
			return GtoOverviewAdapter.this;
		}

		private class MarketNoteListener implements View.OnClickListener {

			@Override
			public void onClick(View v) {
				// A tap does nothing unless listener and its callback are both set. The casts need
				// listener to be a GtoOverviewBasePresenter and the callback a
				// GtoOverviewFragment.
				if (listener != null) {
					GtoOverviewBasePresenter.OverviewFragmentCallback callback = ((GtoOverviewBasePresenter) listener).callback;
					if (callback != null) {
						((GtoOverviewFragment) callback).showMarketNote();
					}
				}
			}
		}

		private class PortfolioOpenListener implements View.OnClickListener {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					GtoOverviewBasePresenter.OverviewFragmentCallback callback = ((GtoOverviewBasePresenter) listener).callback;
					if (callback != null) {
						GtoOverviewFragment fragment = (GtoOverviewFragment) callback;
						// Market data is saved before the portfolio activity starts and before
						// this activity finishes.
						fragment.saveMarketData();
						fragment.startActivity(new Intent(fragment.getActivity(), FibiGTOMyPortfolioActivity.class), null);
						fragment.getActivity().finish();
					}
				}
			}
		}
	}

	public static boolean isOverlayHidden(GtoOverviewAdapter adapter) {
		return adapter.overlayHidden;
	}

	/**
	 * Adds the header tap to the index-selection callbacks.
	 */
	public interface HeaderListener extends FibiGTOIndexGraphView.IndexSelectionListener {
		void onHeaderClicked();
	}
}
