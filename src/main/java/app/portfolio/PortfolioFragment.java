/*
 * Shows the user's securities portfolio as an expandable list that slides over a market screen,
 * with a fixed header showing the total amount and an optional pending-orders section. onCreate
 * reads the quotations and papers from the arguments, and onCreateView builds the list through
 * PortfolioAdapter; row clicks either cycle the shared ChangeBasis field and rebind every row, or
 * open a details screen built from all matching items. Touches above the header are passed to the
 * target MarketStatusFragment, and the close button animates the view down and then hides the
 * fragment. Screen rotation is reconsidered on resume, on back stack changes and on close by
 * lockPortrait.
 */
package app.portfolio;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.intent.ViewUtils;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseFibiActivity;
import app.cancelorders.CancelOrdersAdapter;
import app.navigation.AmountFormatter;
import app.navigation.SpanUtils;
import app.ui.accessibility.AccessibilityDescriptionBuilder;
import app.ui.accessibility.AccessibilityUtils;
import app.ui.base.BaseWorldActivity;
import app.ui.base.PermissionFragment;
import app.ui.listeners2.ViewLayerResetAnimatorListener;
import zen.ZenItemHolder;
import zen.ZenItemType;

import com.evnenix.R;
import com.evnenix.data.MarketQuotationsData;
import com.evnenix.data.PaperItem;
import com.evnenix.data.PapersData;
import com.evnenix.ui.detail_cancel_orders.CancelOrderActivity;
import com.evnenix.ui.stock.change_order.StockChangeOrderActivity;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.scrolling_utils.NGObservableExpandableListView;

import java.util.ArrayList;
import java.util.Date;

public class PortfolioFragment extends PermissionFragment implements View.OnClickListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

	public HostCallbacks hostListener;
	public NGObservableExpandableListView quotationsList;
	public View portfolioView;
	public View listHeader;
	public MarketQuotationsData quotations;
	public ScaleGestureDetector scaleDetector;
	public FibiFontTextView portfolioAmountText;
	public ChangeBasis basis = ChangeBasis.DAY_CHANGE_BASE;
	public int expandedGroup = -1;
	public int expandedChild = -1;
	public View headerView;
	public ImageButton closeButton;
	public boolean closing;
	public ViewGroup ordersContainer;
	public ParentCallbacks host;
	public LinearLayout ordersLayout;
	public PapersData papers;
	public CommentsAndClarificationsView commentsView;
	public View quotationsBackground;
	public int headerHeight;
	/**
	 * Posted by lockPortrait after a one second delay and removed whenever portrait must be kept;
	 * its activity field is filled in onAttach.
	 */
	public OrientationRunnable orientationRunnable = new OrientationRunnable();
	public Handler handler2 = new Handler();
	/**
	 * Registered in onCreate so that lockPortrait runs again each time the activity's back stack
	 * changes.
	 */
	public BackStackListener backStackListener = new BackStackListener();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The runnable keeps its own activity reference because it runs later from the handler.
		orientationRunnable.activity = activity;
	}

	public interface HostCallbacks {

	}

	public interface ParentCallbacks {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both values may stay null without arguments, but onCreateView reads quotations.getSum()
		// directly, so the quotations must always be supplied.
		if (getArguments() != null) {
			quotations = getArguments().getParcelable("MarketQuotationsData");
			papers = getArguments().getParcelable("papers_data_key");
		}
		Object fragParent = getParentFragment();

		// A parent of another type throws here and is swallowed, which leaves host null; a later
		// click on the cancel-orders button then casts and dereferences it.
		try {

			host = (ParentCallbacks) fragParent;

		} catch (ClassCastException e) {
		}



		getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);

		// The pie chart fragment is added to the activity's content view hidden and with state
		// loss allowed, so it can be shown later without being created again.
		PieChartFragment fragment = PieChartFragment.newInstance(quotations);
		FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
		transaction.add(android.R.id.content, fragment);
		transaction.hide(fragment);
		transaction.commitAllowingStateLoss();

	}

	@Override
	public void onPause() {
		super.onPause();
		// Portrait is forced on every pause; onResume and lockPortrait decide whether rotation is
		// allowed again.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	}

	@Override
	public void onResume() {
		super.onResume();

		lockPortrait();
	}

	// screen can be rotated in return to fragment

	class BackStackListener implements FragmentManager.OnBackStackChangedListener {


		@Override
		public void onBackStackChanged() {

			lockPortrait();

		}
	}

	/**
	 * The declaration order defines the cycle used by row clicks: DAY_CHANGE_BASE, then SHAAR,
	 * then CHANGE_FROM_BASE, then back to DAY_CHANGE_BASE.
	 */
	private static enum ChangeBasis {
		DAY_CHANGE_BASE, SHAAR, CHANGE_FROM_BASE;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		portfolioView = inflater.inflate(R.layout.capital_market_my_portfolio_fragment, container, false);
		quotationsList = (NGObservableExpandableListView) portfolioView.findViewById(R.id.quotationsListView);

		ViewUtils.applyAccessibilityActions(quotationsList, new Integer[]{4096, 2048});


		// The fragment's onTouch sees every list touch first, so it can feed the pinch detector
		// and forward header touches.
		quotationsList.setOnTouchListener(this);
		scaleDetector = new ScaleGestureDetector(getActivity(), new HeatmapPinchListener(this));
		quotationsList.setOnScrollListener(new PortfolioScrollListener(this));
		quotationsList.setOnGroupClickListener(new GroupClickBlocker(this));
		quotationsBackground = portfolioView.findViewById(R.id.quotationsListBackground);
		// The header is inflated without a parent so that the list can attach it as its header
		// row.
		listHeader = inflater.inflate(R.layout.capital_market_my_portfolio_header, null);
		quotationsList.addHeaderView(listHeader);
		headerView = portfolioView.findViewById(R.id.dummyLayout);
		portfolioAmountText = (FibiFontTextView) headerView.findViewById(R.id.portfolioAmount);
		portfolioAmountText.setText(quotations.getSum());
		// The amount text's height is fixed in onGlobalLayout once it has been measured.
		portfolioAmountText.getViewTreeObserver().addOnGlobalLayoutListener(this);
		closeButton = (ImageButton) portfolioView.findViewById(R.id.closeMyProtfolioButton);
		closeButton.setOnClickListener(this);
		ordersContainer = (ViewGroup) portfolioView.findViewById(R.id.zalreVikOrdersContainer);
		ordersLayout = (LinearLayout) portfolioView.findViewById(R.id.zalreVikOrdersLayout);
		commentsView = (CommentsAndClarificationsView) portfolioView.findViewById(R.id.myPortfolioCommentAndClarifications);

		// Without papers the pending-orders row is taken out of its container; otherwise a click
		// on it calls showPendingOrders, which can then rely on papers being set.
		if (papers == null) {
			ordersContainer.removeView(ordersLayout);
		} else {
			ordersLayout.setOnClickListener(this);

		}

		populateList();

		// This second listener is registered only after populateList has given the list its
		// adapter and expanded its groups.
		portfolioView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));

		return portfolioView;

	}

	@Override
	public void onGlobalLayout() {
		// wait until both the header and the amount text have been measured
		if (headerView.getHeight() <= 0) {
			return;
		}
		if (portfolioAmountText.getHeight() <= 0) {

			return;

		}

		// The listener is removed only after both checks pass, so the steps below run once, after
		// measurement.
		portfolioAmountText.getViewTreeObserver().removeOnGlobalLayoutListener(this);

		portfolioAmountText.setAutoSize(false); // keep the measured text size fixed
		ViewGroup.LayoutParams params = portfolioAmountText.getLayoutParams();
		// Fixing the height at the measured value stops later amount changes from resizing the
		// header.
		params.height = portfolioAmountText.getHeight();
		portfolioAmountText.setLayoutParams(params);

		// remove a layout listener

		headerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

		headerHeight = headerView.getHeight();

		// The background is moved down by the header height so that it begins where the list
		// content starts below the header.
		quotationsBackground.setTranslationY(headerHeight);

		AccessibilityManager manager = (AccessibilityManager) getActivity().getSystemService(Context.ACCESSIBILITY_SERVICE);

		if (manager.isTouchExplorationEnabled()) {

			// with touch exploration on, scroll the list past the header down to its divider

			View divider = headerView.findViewById(R.id.zalreVikProtfolioHeader_divider);
			// For example, a 300 px header with a 2 px divider gives a 298 px scroll, which leaves
			// only the divider above the first row.
			int dY = headerHeight - divider.getHeight();
			quotationsList.smoothScrollBy(dY, 10);

		}

	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (scaleDetector != null) {
			scaleDetector.onTouchEvent(motionEvent);
		}
		// Adding the list's scroll offset turns the touch position into content coordinates before
		// it is compared with the header's bottom edge.
		float realY = motionEvent.getY() + quotationsList.getScrollY();
		// The height of the header
		if (realY < headerView.getBottom()) {

			// The target fragment must be a MarketStatusFragment; a different or missing target
			// fails here on the first header touch.
			MarketStatusFragment parent = (MarketStatusFragment) getTargetFragment();
			parent.handleTouch(motionEvent);

		}

		// Returning false lets the list handle the same event normally, so scrolling still works
		// after a touch has been forwarded.
		return false;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.closeMyProtfolioButton:

			// This flag is set before lockPortrait so that it locks portrait and cancels any
			// pending rotation instead of scheduling one.
			closing = true;

			lockPortrait();

			AnimatorSet animatorSet = new AnimatorSet();

			// Moving from 0 to the view's full height slides the whole portfolio off the bottom of
			// the screen.
			PropertyValuesHolder valuesHolder = PropertyValuesHolder.ofFloat("translationY", 0, portfolioView.getHeight());

			ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(portfolioView, valuesHolder);
			animator.setDuration(200);

			// listen for the end of the animation
			animator.addListener(new AnimatorEndListener());

			animatorSet.addListener(new ViewLayerResetAnimatorListener(portfolioView));
			animatorSet.play(animator);
			animatorSet.start();

			// The market screen's containers are made visible while the slide is still running, so
			// they show as the portfolio moves away.
			MarketStatusFragment marketFragment = (MarketStatusFragment) getTargetFragment();
			marketFragment.setContainersVisible(true);

			
			// The list and all its rows leave the accessibility tree, so the hidden portfolio is
			// not read out.
			androidx.core.view.ViewCompat.setImportantForAccessibility(quotationsList, View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

			if (hostListener != null) {
				((MarketStatusFragment) hostListener).hideFromAccessibility();
			}


			ViewUtils.setAccessibilityFocus(getActivity().findViewById(R.id.zalreVikRefreshImage), this);

			break;
		case R.id.zalreVikOrdersLayout:

			showPendingOrders();

			break;

		case R.id.cancelOrdersButton:
			// host must be a PortfolioHostFragment here; it is null when the parent fragment did
			// not implement ParentCallbacks.
			PortfolioHostFragment zenAct = (PortfolioHostFragment) host;
			zenAct.ordersHandler.cancelOrders();
			break;

		default:
			break;
		}

	}

	private class AnimatorEndListener implements Animator.AnimatorListener {

		@Override
		public void onAnimationStart(Animator animator) {

		}

		@Override
		public void onAnimationEnd(Animator animator) {

			// The list is scrolled back to the top before the fragment is hidden, so it opens from
			// the top the next time it is shown.
			quotationsList.scrollTo(0, 0); // scroll to original position
			// A plain commit is used here, unlike the state-loss commit in onCreate, so it fails
			// if the state has already been saved when the animation ends.
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.hide(PortfolioFragment.this);
			transaction.commit();

		}

		@Override
		public void onAnimationCancel(Animator animator) {

		}

		@Override
		public void onAnimationRepeat(Animator animator) {

		}

	}

	/**
	 * Groups are the market quotation entities and children are their quotations; both are found
	 * by position in the lists held by the quotations object.
	 */
	class PortfolioAdapter extends BaseExpandableListAdapter {

		public final PortfolioFragment fragment = PortfolioFragment.this;
		public MarketQuotationsData quotations;

		public PortfolioAdapter(MarketQuotationsData quotations) {
			this.quotations = quotations;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			MarketQuotationsData.QuotationsEntity quotationsEntity = quotations.getMarketQuotations().get(groupPosition).getQuotations().get(childPosition);
			return quotationsEntity;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Ids are plain positions, and hasStableIds returns false, so the list does not track
			// rows across data changes.
			return childPosition;
		}

		// Holds the views of a child row
		class ChildHolder {
			public FibiFontTextView stockName;
			public FibiFontTextView quantity;
			public FibiFontTextView worth;
			public FibiFontTextView detailText;
			public ImageView arrow;
			public View mainRow;
			public View detailsRow;
			public ViewGroup bottomLayout;
			public FibiFontTextView bottomTitle;
			public AmountTextView bottomTotal;
			public View bottomShadow;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLast, View view, ViewGroup viewGroup) {
			ViewGroup container;

			ChildHolder holder;

			// no recycled row: inflate a new one and bind its views
			if (view == null) {
				container = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.capital_market_my_protfolio_item, null);

				holder = new ChildHolder();
				holder.stockName = (FibiFontTextView) container.findViewById(R.id.stockNameText);
				holder.quantity = (FibiFontTextView) container.findViewById(R.id.stockQuantityText);
				holder.worth = (FibiFontTextView) container.findViewById(R.id.stockWorthText);
				holder.mainRow = container.findViewById(R.id.stockDetailsMainItemLayout);
				holder.detailsRow = container.findViewById(R.id.stockDetailsItemLayout);

				holder.bottomLayout = (ViewGroup) container.findViewById(R.id.stocksBottomLayout);
				holder.bottomTitle = (FibiFontTextView) holder.bottomLayout.findViewById(R.id.stocksTitleBottomText);
				holder.bottomTotal = (AmountTextView) holder.bottomLayout.findViewById(R.id.totalSumBottomText);
				holder.bottomShadow = holder.bottomLayout.findViewById(R.id.stocksBottomShadow);
				holder.detailText = (FibiFontTextView) holder.detailsRow.findViewById(R.id.stockDetailText);
				holder.arrow = (ImageView) holder.detailsRow.findViewById(R.id.arrowImageView);

				container.setTag(holder);
			} else {
				// reuse the recycled row and its holder

				container = (ViewGroup) view;
				holder = (ChildHolder) container.getTag();

			}

			MarketQuotationsData.QuotationsEntity quotation = quotations.getMarketQuotations().get(groupPosition).getQuotations().get(childPosition);

			holder.stockName.setText(quotation.getName());
			holder.quantity.setText(quotation.getQuantity());
			holder.worth.setText(AmountFormatter.formatAmount(quotation.getWorth()));

			holder.mainRow.setOnClickListener(new RowClickListener(groupPosition, childPosition));

			// The detail value shown depends on the fragment-wide basis, so one click cycles the
			// value on every row once the adapter is notified.
			String text = valueForBasis(PortfolioFragment.this, quotation);

			String description = "";

			switch (basis) {
			case DAY_CHANGE_BASE:
				Boolean isNegative = null;

				// The day change sign comes from a separate field: "-" means negative, "+"
				// positive, and any other value leaves the sign unknown, which gives the neutral
				// style.
				if (quotation.getSimnshinuyom().equals("-"))
					isNegative = true;
				else if (quotation.getSimnshinuyom().equals("+"))
					isNegative = false;

				else
					isNegative = null;

				applyChangeStyle(isNegative, text, holder);

				// The description reads the styled detail text, so the sign has already been
				// removed; for example "-1.5" gives the minus wording with "1.5%".
				if (isNegative != null && !text.isEmpty()) {
					String subject = isNegative ? getString(R.string.conDesc_minus) : getString(R.string.conDesc_plus);
					String value = holder.detailText.getText().toString();
					description = getString(R.string.conDesc_dailyChangeWithArgs, subject, value);
				} else
					description = getString(R.string.conDesc_noDailyChange);

				// Each case announces the basis that the next click on the main row will switch
				// to.
				holder.mainRow.setContentDescription(getString(R.string.conDesc_nextIsShaar));

				break;

			case SHAAR:


				holder.arrow.setVisibility(View.GONE);
				holder.detailsRow.setBackgroundResource(R.drawable.stocks_stock_value_neutral_background);
				holder.detailText.setVisibility(View.VISIBLE);
				holder.detailText.setText(text);

				description = getString(R.string.conDesc_lastPortal, holder.detailText.getText());

				holder.mainRow.setContentDescription(getString(R.string.conDesc_nextIsPercentExchangeRate));
				break;

			case CHANGE_FROM_BASE:
				// Here the sign is taken from the value itself; for example "-0.8" counts as
				// negative and "0.8" or a null text as positive.
				boolean isPozNegNull = (text != null && text.startsWith("-")) ? true : false;

				applyChangeStyle(isPozNegNull, text, holder);

				String sign = isPozNegNull ? getString(R.string.conDesc_minus) : getString(R.string.conDesc_plus);

				description = getString(R.string.conDesc_changeInPercentFromPortal, sign, holder.detailText.getText().toString());

				holder.mainRow.setContentDescription(getString(R.string.conDesc_nextIsDayChangeBase));
				break;
			}

			if (childPosition == expandedChild && groupPosition == expandedGroup) {

				// The marker goes only on the first row bound for the clicked position after a
				// basis change; the -1 reset keeps other rows from getting it.
				holder.mainRow.setTag(327); // marks the row whose basis was just switched

				expandedGroup = expandedChild = -1;

			}

			View rowContainer = container.findViewById(R.id.myPortfolioFrag_listChildRowContainer); // container, which consists of mainrow and detailrow

			AccessibilityDescriptionBuilder builder = new AccessibilityDescriptionBuilder(getActivity());

			// The row's spoken description is built from the name, the quantity, the worth, the
			// basis description and an expand hint, in that order.
			builder.addSubject(holder.stockName.getText(), R.string.conDesc_securityNameWithArgument);

			CharSequence cs = holder.quantity.getText();

			if (!builder.validateGraphic(cs, "QUANTITY")) {
				cs = builder.context.getString(R.string.conDesc_quantityWithArgs, cs);
				if (!builder.validateGraphic(cs, "QUANTITY")) {

					builder.builder.append(cs).append(", ");
				}

			}

			builder.addPrice(holder.worth.getText(), null, R.string.conDesc_worthWithArgs, false, true);

			builder.builder.append(description).append(", ");

			builder.addString(R.string.conDesc_expandedDetailsArePossible);

			rowContainer.setContentDescription(builder.build());

			String stockTotalText;

			// the last child of a group also shows the group's total

			boolean isHeaderVisible = (childPosition == (quotations.getMarketQuotations().get(groupPosition).getQuotations().size() - 1));
			if (isHeaderVisible) {

				holder.bottomLayout.setVisibility(View.VISIBLE);

				holder.bottomTitle.setText((new StringBuilder()).append(getString(R.string.general_total))
				    .append(quotations.getMarketQuotations().get(groupPosition).getName()).toString());

				holder.bottomTotal.setText(quotations.getMarketQuotations().get(groupPosition).getTotalSum());

				stockTotalText = holder.bottomTitle.getText() + ": " + holder.bottomTotal.getTextWithCurrencyType();
				holder.bottomLayout.setContentDescription(stockTotalText);

				// For example, with 3 groups where the third starts with a foreign security, group
				// 1 (size minus 2) also gets the rounded bottom, closing the local section before
				// the foreign one.
				if (groupPosition == quotations.getMarketQuotations().size() - 1
				    || groupPosition == quotations.getMarketQuotations().size() - 2 && quotations.getMarketQuotations().get(groupPosition + 1).getQuotations().get(0).isForeign()) {

					// last group, or the last one before a foreign group: rounded bottom and no shadow

					holder.bottomLayout.setBackgroundResource(R.drawable.stocks_open_dropdown_bottom_bg);
					holder.bottomShadow.setVisibility(View.GONE);
				} else {

					holder.bottomLayout.setBackgroundResource(R.drawable.stocks_open_dropdown_middle_bg);
					holder.bottomShadow.setVisibility(View.VISIBLE);
				}

			} else {

				holder.bottomLayout.setVisibility(View.GONE);

			}

			// The whole row opens the security details, while the main row's own listener,
			// attached above, changes the basis instead.
			rowContainer.setOnClickListener(new RowClickListener(groupPosition, childPosition));

			// let accessibility read the group total after the details row
			if (isLast && holder.bottomLayout.getVisibility() == View.VISIBLE) {
				View detailsLayout = rowContainer.findViewById(R.id.stockDetailsItemLayout);

				AccessibilityUtils.TraversalOrderDelegate.setTraversalAfter(holder.bottomLayout, detailsLayout);

			}

			return container;
		}

		/**
		 * This is the neutral look used when there is no value or no usable sign: no arrow and no
		 * detail text.
		 */
		public final void resetRowBackground(ChildHolder holder) {
			holder.detailsRow.setBackgroundResource(R.drawable.stocks_stock_value_neutral);
			holder.arrow.setVisibility(View.GONE);
			holder.detailText.setVisibility(View.GONE);
		}

		public final void applyChangeStyle(Boolean isNegativeChange, String text, ChildHolder holder) {

			if (isNegativeChange != null) {
				// A positive change with non-empty text gets the up style; positive with empty
				// text falls through to the neutral reset.
				if (!isNegativeChange) {
					if (!text.isEmpty()) {

						holder.detailsRow.setBackgroundResource(R.drawable.stocks_stock_value_up_background);
						holder.arrow.setVisibility(View.VISIBLE);
						holder.arrow.setBackgroundResource(R.drawable.stocks_stock_value_up_white_arrow);
						holder.detailText.setVisibility(View.VISIBLE);
						holder.detailText.setText(text + "%");
						return;
					}
				} else {
					try {
						// A negative value that parses to zero, such as "-0", is shown neutral
						// without an arrow but still shows its text; otherwise the first minus is
						// removed because the down arrow already shows the sign.
						if (Double.parseDouble(text) == 0) {
							holder.detailsRow.setBackgroundResource(R.drawable.stocks_stock_value_neutral_background);
							holder.arrow.setVisibility(View.GONE);

						} else {

							holder.detailsRow.setBackgroundResource(R.drawable.stocks_stock_value_down_background);
							holder.arrow.setVisibility(View.VISIBLE);
							holder.arrow.setBackgroundResource(R.drawable.stocks_stock_value_down_white_arrow);
							text = text.replaceFirst("-", "");

						}

						holder.detailText.setVisibility(View.VISIBLE);
						holder.detailText.setText(text + "%");
						return;
					} catch (NumberFormatException e) {
						// not a number: fall back to the neutral style
					}

				}
			}

			resetRowBackground(holder);

		}

		class RowClickListener implements View.OnClickListener {
			public int group;
			public int child;

			public RowClickListener(int group, int child) {
				this.group = group;
				this.child = child;
			}

			@Override
			public void onClick(View v) {
				// Only the main row changes the basis; the same listener on the row container
				// opens the security details.
				if (v.getId() == R.id.stockDetailsMainItemLayout) {
					// The next value wraps round; for example CHANGE_FROM_BASE has ordinal 2, and
					// (2 + 1) % 3 gives 0, which is DAY_CHANGE_BASE.
					basis = ChangeBasis.values()[(basis.ordinal() + 1) % ChangeBasis.values().length  ];
					// The clicked position is stored so that the next bind of that row can mark it
					// in getChildView.
					expandedGroup = group;
					expandedChild = child;
					// Rebinding every row below makes them all show the new basis.
					v.getViewTreeObserver().addOnGlobalLayoutListener(new TagLayoutListener(PortfolioFragment.this, v, group, child));
					((PortfolioAdapter) quotationsList.getExpandableListAdapter()).notifyDataSetChanged();
				} else {

					openSecurityDetails(quotations.getMarketQuotations().get(group).getQuotations().get(child));

				}
			}
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return quotations.getMarketQuotations().get(groupPosition).getQuotations().size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return quotations.getMarketQuotations().get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return quotations.getMarketQuotations().size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		// Holds the views of a group row
		class GroupHolder {
			public TextView title;
			public FibiFontTextView titleText;
			public AmountTextView totalSum;
			public LinearLayout nameTitleLayout;
			public FibiFontTextView percentageText;
			public View tableTitle;
			public View tableUnderline;
			public View tableBottom;
			public ImageView arrow;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
			ViewGroup container;

			GroupHolder holder;

			if (view == null) {

				container = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.capital_market_my_protfolio_title, null);
				holder = new GroupHolder();
				holder.title = (TextView) container.findViewById(R.id.stockTitle);
				holder.titleText = (FibiFontTextView) container.findViewById(R.id.stocktsTitleText);
				holder.totalSum = (AmountTextView) container.findViewById(R.id.totalSumText);
				holder.nameTitleLayout = (LinearLayout) container.findViewById(R.id.stockNameTitleLayout);
				holder.percentageText = (FibiFontTextView) container.findViewById(R.id.tablePercentageTitleText);
				holder.tableTitle = container.findViewById(R.id.stockTableTitle);
				holder.tableUnderline = container.findViewById(R.id.stockTableUnderline);
				holder.tableBottom = container.findViewById(R.id.stockTableBottomRoundFinish);
				holder.arrow = (ImageView) container.findViewById(R.id.arrowImageView);

				container.setTag(holder);

			} else {
				container = (ViewGroup) view;
				holder = (GroupHolder) container.getTag();

			}

			MarketQuotationsData.MarketQuotationsEntity grouper = quotations.getMarketQuotations().get(groupPosition);

			// The section title depends on the group's first quotation, so every group needs at
			// least one quotation or this call fails.
			if (grouper.getQuotations().get(0).isForeign()) {
				holder.title.setText(R.string.capital_market_foreign_security);
				holder.title.setVisibility(View.VISIBLE);
			} else if (groupPosition == 0) {
				holder.title.setText(R.string.capital_market_israel_security);
				holder.title.setVisibility(View.VISIBLE);
			} else
				holder.title.setVisibility(View.GONE);
			holder.titleText.setText(grouper.getName());

			holder.totalSum.setText(grouper.getTotalSum());

			holder.nameTitleLayout.setOnClickListener(new GroupToggleListener(this, groupPosition, holder));

			holder.percentageText.setOnClickListener(PortfolioFragment.this);

			// The column heading follows the current basis, so a basis change also relabels every
			// group header.
			switch (basis) {
			case DAY_CHANGE_BASE:
				holder.percentageText.setText(R.string.capital_market_table_percentage);
				break;
			case SHAAR:
				holder.percentageText.setText(R.string.capital_market_table_rate);
				break;
				
			case CHANGE_FROM_BASE:
				holder.percentageText.setText(R.string.capital_market_table_estimated);
				break;
			}

			holder.tableTitle.setVisibility(isExpanded ? View.VISIBLE : View.GONE);

			// Only the last group, while collapsed, gets the rounded bottom and extra margin; an
			// expanded last group leaves that edge to its last child's total row.
			if (!isExpanded && groupPosition == quotations.getMarketQuotations().size() - 1) {

				holder.tableBottom.setVisibility(View.VISIBLE);

				holder.tableUnderline.setVisibility(View.GONE);

				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.nameTitleLayout.getLayoutParams();
				params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.capital_market_stock_bottom_margin);

			} else {
				holder.tableBottom.setVisibility(View.GONE);
				holder.tableUnderline.setVisibility(View.VISIBLE);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.nameTitleLayout.getLayoutParams();
				params.bottomMargin = 0;

			}

			holder.nameTitleLayout.requestLayout();

			holder.arrow.setImageResource(isExpanded ? R.drawable.stocks_open_dropdown_arrow : R.drawable.stocks_closed_dropdown_arrow);

			// The group total is hidden while the group is open because the last child then shows
			// it in its own total row.
			holder.totalSum.setVisibility(isExpanded ? View.INVISIBLE : View.VISIBLE);

			// The description is set only while empty; GroupToggleListener replaces it on each
			// toggle.
			if (TextUtils.isEmpty(holder.nameTitleLayout.getContentDescription())) {

				String contentDescription = getString(R.string.conDesc_myPortfolioListGroupExpanded, holder.titleText.getText());

				holder.nameTitleLayout.setContentDescription(contentDescription);

			}

			return container;
		}

		class GroupToggleListener implements View.OnClickListener {
			int group;
			GroupHolder holder;
			PortfolioAdapter adapter;

			GroupToggleListener(PortfolioAdapter adapter, int groupNum, GroupHolder holder) {
				group = groupNum;
				this.holder = holder;
				this.adapter = adapter;
			}

			@Override
			public void onClick(View v) {
				// The arrow and total below read the expansion state after the toggle, so they
				// match the new state.
				if (quotationsList.isGroupExpanded(group)) {
					quotationsList.collapseGroup(group);
				} else {
					quotationsList.expandGroup(group);
				}

				holder.arrow.setImageResource(quotationsList.isGroupExpanded(group) ? R.drawable.stocks_open_dropdown_arrow : R.drawable.stocks_closed_dropdown_arrow);
				holder.totalSum.setVisibility(quotationsList.isGroupExpanded(group) ? View.INVISIBLE : View.VISIBLE);
				String contentDescription = getString(R.string.conDesc_myPortfolioListGroupExpanded, holder.titleText.getText());
				holder.nameTitleLayout.setContentDescription(contentDescription);

				v.announceForAccessibility(contentDescription); // accessibility mode notification

			}
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Children are not selectable because rows handle clicks through their own listeners.
			return false;
		}
	}

	public void populateList() {
		// A new adapter replaces any earlier one, so calling this again rebinds the whole list
		// from the current quotations.
		PortfolioAdapter adapter = new PortfolioAdapter(quotations);

		quotationsList.setAdapter(adapter);

		// Every group starts expanded.
		for (int x = 0; x < adapter.getGroupCount(); x++) {
			quotationsList.expandGroup(x);
		}

		String remarksAndClarificationsString = "";

		// The remarks are joined with no separator between them.
		for (String remark : quotations.getRemarks()) {

			remarksAndClarificationsString = remarksAndClarificationsString + remark;

		}

		commentsView.setDirectionalText(remarksAndClarificationsString, 2);

	}

	public static NGObservableExpandableListView getQuotationsList(PortfolioFragment fragment) {
		return fragment.quotationsList;
	}

	public static String valueForBasis(PortfolioFragment fragment, MarketQuotationsData.QuotationsEntity quotation) {
		String value = null;
		// Each basis reads its own field of the quotation, so the same row shows a different value
		// after each basis change.
		switch (fragment.basis) {
		case DAY_CHANGE_BASE:
			value = quotation.getDayChangeFromBase();
			break;
		case SHAAR:
			value = quotation.getShaar();
			break;
		case CHANGE_FROM_BASE:
			value = quotation.getChangeFromBase();
			break;
		}
		return value;
	}

	// show the Capital Market with pending orders

	public void showPendingOrders() {
		// This clears the container, including the pending-orders row itself, and builds the
		// orders section in its place: title, one row per paper, then a cancel button.
		ordersContainer.removeAllViews();

		LayoutInflater inflater = getActivity().getLayoutInflater();

		View v = inflater.inflate(R.layout.transactions_today_transactions, null);

		TextView titleTv = (FibiFontTextView) v.findViewById(R.id.todayTransactionsTitleText);

		TextView disclosureTv = (FibiFontTextView) v.findViewById(R.id.todayTransactionsDisclosureText);

		titleTv.setText(R.string.capital_market_show_pending_orders_title);

		disclosureTv.setText(R.string.capital_market_show_pending_orders_subtitle);

		ordersContainer.addView(v);

		// Only called from the orders row, which exists only when papers is not null.
		CancelOrdersAdapter adapter = new CancelOrdersAdapter(getActivity(), null, papers.getPapers());

		// With the general orders type removed, the first remaining type decides the layout of
		// every row in the loop below.
		adapter.groupTypes.remove(CancelOrdersAdapter.OrderType.GENERAL_ORDERS);

		adapter.listener = new OrderActionListener();

		int orderItemsSize = papers.getPapers().size();

		for (int x = 0; x < orderItemsSize; x++) {

			LayoutInflater inflater1 = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View convertView = null;

			// the row layout follows the type of the first remaining group
			switch (adapter.groupTypes.get(0).ordinal()) {

			// Ordinal 0 uses order rows and ordinal 1 uses paper rows; each row is bound to its
			// paper position x in group 0.
			case 0:

				CancelOrdersAdapter.OrderViewHolder orderViewHolder = adapter.new OrderViewHolder();
				convertView = adapter.inflateOrderItem(orderViewHolder, inflater1, null);
				adapter.bindOrderItem(orderViewHolder, x, 0, null);

				break;
			case 1:

				CancelOrdersAdapter.PaperViewHolder paperViewHolder = adapter.new PaperViewHolder();
				convertView = adapter.inflatePaperItem(paperViewHolder, inflater1, null);
				adapter.bindPaperItem(paperViewHolder, x, 0);

				break;

			}

			// The background depends on the row's position among the first group's children, which
			// gives the first and last rows a different shape from the middle ones.
			convertView.setBackground(SpanUtils.createBackground(x, adapter.getChildrenCount(0), adapter.context, false));
			ordersContainer.addView(convertView);

		}

		LayoutInflater mInflater = getActivity().getLayoutInflater();
		FibiFontButton cancelOrdersButton = (FibiFontButton) mInflater.inflate(R.layout.transactions_cancel_order_button, null);
		// The fragment's onClick handles this button, passing the cancel request to the host's
		// orders handler.
		cancelOrdersButton.setOnClickListener(this);
		ordersContainer.addView(cancelOrdersButton);

	}

	class OrderActionListener implements CancelOrdersAdapter.CancelOrdersListener {

		@Override
		public void onDateRangeChanged(Date dateFrom, Date dateTo) {

		}

		@Override
		public void onCancelOrder(CancelOrdersAdapter.OrderType type, int position) {
			// The position indexes the papers list directly, so the adapter's positions must match
			// the order of papers.getPapers().
			Intent intent = new Intent(getActivity(), CancelOrderActivity.class);
			intent.putExtra("EXTRA_ORDER_TYPE", 2);
			intent.putExtra("EXTRA_PAPER_ITEM", papers.getPapers().get(position));
			intent.putExtra("EXTRA_FROM_STOCKS_WORLD", true);
			startActivityForResult(intent, 0, null);
		}

		@Override
		public void onGroupToggled(int position) {

		}

		@Override
		public void onChangeOrder(int position) {
			Intent intent = new Intent(getActivity(), StockChangeOrderActivity.class);

			intent.putExtra("EXTRA_ORDER_DATA", papers.getPapers().get(position));

			startActivityForResult(intent, 0, null);

		}

		@Override
		public void onViewOrder(CancelOrdersAdapter.OrderType type, int position) {

			openPortfolioOrder(papers.getPapers().get(position));

		}

	}

	public void openPortfolioOrder(PaperItem fromItem) {

		ArrayList<ZenItemHolder> dataSource = new ArrayList<>();
		// The exact item is looked up first; if it is not in the list, the loop below falls back
		// to the first paper for which isSameOrder holds.
		int startIndex = papers.getPapers().indexOf(fromItem);
		boolean done = (startIndex > -1) ? true : false;

		for (PaperItem p : papers.getPapers()) {
			// Each paper is stamped with the refresh date kept as the tag of the target fragment's
			// date text, so that view and its tag must exist.
			p.setRefreshDate(((TextView) getTargetFragment().getView().findViewById(R.id.zalreVikRefreshDateText)).getTag().toString());

			dataSource.add(new ZenItemHolder(p));

			if (!done) {
				if (p.isSameOrder(fromItem)) {
					done = true;
					startIndex = dataSource.size() - 1;
				}
			}
		}

		// The details screen opens only when a start item was found; otherwise the click does
		// nothing.
		if (done) {

			ViewUtils.openItemDetails(getActivity(), dataSource, startIndex, ZenItemType.TYPE_PORTFOLIO_ORDER, null);

		}
	}
	
	public void openSecurityDetails(MarketQuotationsData.QuotationsEntity quotation) {

		ArrayList<ZenItemHolder> dataSource = new ArrayList<>();
		int startIndex = 0;	
		boolean done = false;

		for (MarketQuotationsData.MarketQuotationsEntity me : quotations.getMarketQuotations()) {

			for (MarketQuotationsData.QuotationsEntity q : me.getQuotations()) {

				// Only securities with the same foreign flag as the clicked one are collected, so
				// paging in the details screen stays in the local or the foreign section.
				if (q.isForeign() != quotation.isForeign())
					continue;
				dataSource.add(new ZenItemHolder(q));
				if (!done) {
					// The first item that is the same object or has the same paper number becomes
					// the start; for example, a clicked foreign item that is the second foreign
					// one found starts at index 1.
					if (q == quotation || q.getPaperNumber().equals(quotation.getPaperNumber())) {
						done = true;
						startIndex = dataSource.size() - 1;
					}
				}
			}
		}

		if (done)
			ViewUtils.openItemDetails(getActivity(), dataSource, startIndex, ZenItemType.TYPE_SECURITY, null);
	}
	
	// allows rotation after a second when nothing covers the portfolio, otherwise locks portrait
	public void lockPortrait()
	{
		
		Activity a = getActivity();
		
		if(a != null)
		{
		
		
		View view;
		// Rotation is refused while closing, while a menu is open, while a fragment sits in the
		// content view, while the view is missing or has no width yet, or while a timeout dialog
		// is shown.
		boolean isIncorrect = closing || ((BaseWorldActivity)getActivity()).isAnyMenuOpen() || getFragmentManager().findFragmentById(android.R.id.content) != null ||  (view = getView()) == null || view.getWidth() == 0 || ((BaseFibiActivity)getActivity()).isDisplayingTimeoutDialog() ;
		// When nothing blocks, sensor rotation is enabled one second later; any blocking check
		// cancels the pending post and goes back to portrait.
		if(!isIncorrect)
			handler2.postDelayed(orientationRunnable, 1000);			
			else
			{
			a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			handler2.removeCallbacks(orientationRunnable);
			}

		}
		
	}
	

	class OrientationRunnable implements Runnable 
	{
		
		public Activity activity;

		@Override
		public void run() {
			// activity is set in onAttach, so a run before attachment does nothing.
			if(activity != null)			
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR); 
							
		}
		
	}


}
