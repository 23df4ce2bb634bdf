/*
 * Feeds an expandable list with a general-orders group at index 0 and, when the constructor
 * receives a non-empty paper list, a stock-exchange group at index 1. The general header is one
 * cached view that also holds a date-range picker and a search bubble. Picking a date updates
 * fromDate or toDate, refreshes the list and reports the range through CancelOrdersListener;
 * updateData later swaps in new orders and decides whether the bubble shows. Child rows are swipe
 * views whose holders record the row's type and position, so taps, swipes, cancel and change
 * clicks climb back to that holder and are reported to the listener. The listener must be assigned
 * before the general header is first drawn, because filling in a missing date calls it directly.
 */
package app.cancelorders;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import app.navigation.DatePattern;
import app.navigation.SpanUtils;
import app.ui.accessibility.AccessibilityUtils;

import com.evnenix.R;
import com.evnenix.data.OrderItem;
import com.evnenix.data.OrdersData;
import com.evnenix.data.PaperItem;
import com.evnenix.ui.stock.StocksMyPortfolioActivity;
import com.evnenix.ui.views.SwipeView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Groups come from groupTypes rather than fixed positions, so getGroup, getChildrenCount, getChild
 * and getChildView all dispatch on the same list the constructor builds.
 */
public class CancelOrdersAdapter extends BaseExpandableListAdapter {

    private final static String EMPTY_STRING = "";

    // base
    public Context context;

    // items
    public ArrayList<OrderItem> orders;
    /**
     * May be null; the stock group then never exists, so the paper list is only read for groups
     * whose type is STOCK_EXCHANGE_ORDERS.
     */
    public ArrayList<PaperItem> paperItems;

    // generals
    public OrdersData ordersData;
    /**
     * When true, the general header hides the title and pickers and shows a bubble with the range
     * and order count; updateData sets it and the clear button resets it.
     */
    public boolean searchActive;
    /**
     * Parsed from the OrdersData date strings with the slash-separated day/month/year pattern;
     * null until supplied or defaulted when the general header is drawn.
     */
    public Date fromDate;
    public Date toDate;

    // listener
    public CancelOrdersListener listener;

    // group views
    public View generalGroupView;
    /**
     * These header widgets are looked up once when generalGroupView is first built and reused on
     * every redraw; they stay null until then.
     */
    public TextView errorText;
    public TextView searchBubbleText;
    public TextView searchTitle;
    public LinearLayout searchBody;
    public LinearLayout searchBubble;
    public LinearLayout fromDateLayout;
    public TextView fromDateText;
    public LinearLayout toDateLayout;
    public TextView toDateText;
    /**
     * Inflated into the general header's group layout and hidden while the group is collapsed.
     */
    public View dateRangeView;

    // state
    public boolean generalExpanded = true;

    // types (for multiple view types)
    public ArrayList<OrderType> groupTypes = new ArrayList<>();

    /**
     * With null ordersData, orders, fromDate and toDate remain null; getChildrenCount guards the
     * null order list by returning 0.
     */
    public CancelOrdersAdapter(Context context, OrdersData ordersData, ArrayList<PaperItem> paperItems) {
        this.context = context;
        this.ordersData = ordersData;
        if (ordersData != null) {
            // A null order list becomes an empty list so counts and indexing work without null
            // checks.
            orders = ordersData.getOrders() == null ? new ArrayList<OrderItem>() : ordersData.getOrders();
            fromDate = ordersData.getFromDate() == null ? null : ViewUtils.parseDate(ordersData.getFromDate(), DatePattern.DDMMYYYY_WithSlash);
            toDate = ordersData.getToDate() == null ? null : ViewUtils.parseDate(ordersData.getToDate(), DatePattern.DDMMYYYY_WithSlash);
        }
        this.paperItems = paperItems;
        // The general group is always index 0; the stock group is appended at index 1 only for a
        // non-empty paper list, and groupTypes is not changed after construction, updateData
        // included.
        this.groupTypes.add(OrderType.GENERAL_ORDERS);
        if (this.paperItems != null && this.paperItems.size() > 0) {
            this.groupTypes.add(OrderType.STOCK_EXCHANGE_ORDERS);
        }
    }

    //region Group
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Dispatching on the stored type keeps position 1 mapped to the stock group and position 0
        // to the general group.
        switch (groupTypes.get(groupPosition)) {
            case STOCK_EXCHANGE_ORDERS:
                // The stock header is recycled through convertView as usual, with its
                // GroupViewHolder kept as the view's tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.detail_cancel_orders_group_view, null);
                    GroupViewHolder groupViewHolder = new GroupViewHolder();
                    convertView.setTag(groupViewHolder);
                    initGroupViews(convertView, groupViewHolder);
                    // The group index is captured only when the view is inflated; a recycled
                    // header keeps the index it was built with.
                    convertView.findViewById(R.id.detailCancelOrderHeaderLayout).setOnClickListener(new GroupHeaderClickListener(groupPosition));
                }
                GroupViewHolder groupViewHolder = (GroupViewHolder) convertView.getTag();
                ViewUtils.setTextResource(context, R.string.detail_cancel_stock_exchange_orders_group_title, groupViewHolder.titleText);
                updateGroupHeader(groupViewHolder, isExpanded);
                return convertView;
            case GENERAL_ORDERS:
            default:
                // The general header ignores convertView and is built once, so the picker widgets,
                // their listeners and the shown dates survive redraws; each call in this branch
                // returns this same instance.
                if (generalGroupView == null) {
                    generalGroupView = LayoutInflater.from(context).inflate(R.layout.detail_cancel_orders_group_view, null);
                    generalGroupView.findViewById(R.id.detailCancelOrderHeaderLayout).setOnClickListener(new GroupHeaderClickListener(groupPosition));

                    GroupViewHolder holder = new GroupViewHolder();
                    generalGroupView.setTag(holder);
                    initGroupViews(generalGroupView, holder);

                    // The picker layout is added inside the header's group layout so it shares the
                    // header's background and is toggled with dateRangeView.
                    dateRangeView = LayoutInflater.from(context).inflate(R.layout.detail_cancel_orders_date_range_picker, null);
                    ViewGroup groupLayout = (ViewGroup) generalGroupView.findViewById(R.id.detailCancelOrderGroupLayout);
                    groupLayout.addView(dateRangeView);

                    fromDateLayout = (LinearLayout) generalGroupView.findViewById(R.id.fromDateLayout);
                    fromDateText = (TextView) generalGroupView.findViewById(R.id.fromDateTextView);
                    errorText = (TextView) generalGroupView.findViewById(R.id.errorMessageText);
                    toDateLayout = (LinearLayout) generalGroupView.findViewById(R.id.toDateLayout);
                    toDateText = (TextView) generalGroupView.findViewById(R.id.toDateTextView);

                    searchTitle = (TextView) generalGroupView.findViewById(R.id.searchTitle);
                    searchBubbleText = (TextView) generalGroupView.findViewById(R.id.inSearchBubbleText);
                    searchBody = (LinearLayout) generalGroupView.findViewById(R.id.searchBody);
                    searchBubble = (LinearLayout) generalGroupView.findViewById(R.id.searchBubble);

                    fromDateLayout.setOnClickListener(new FromDateClickListener());
                    toDateLayout.setOnClickListener(new ToDateClickListener());
                    generalGroupView.findViewById(R.id.xSearchButton).setOnClickListener(new ClearSearchClickListener());

                    // Marks the date texts as buttons for accessibility services, since their
                    // parent layouts handle the clicks.
                    AccessibilityUtils.setButtonDescription(toDateText);
                    AccessibilityUtils.setButtonDescription(fromDateText);
                }
                // Searching: the bubble text is built from both dates and the current number of
                // loaded orders.
                if (searchActive) {
                    SimpleDateFormat sdf = new SimpleDateFormat(EMPTY_STRING);
                    searchTitle.setVisibility(View.GONE);
                    searchBody.setVisibility(View.GONE);
                    searchBubble.setVisibility(View.VISIBLE);
                    String bubbleText = String.format(context.getString(R.string.orders_filter_bubble_text),
                            sdf.format(fromDate.getTime()), sdf.format(toDate.getTime()), orders.size());
                    searchBubbleText.setText(bubbleText);
                } else {
                    searchTitle.setVisibility(View.VISIBLE);
                    searchBody.setVisibility(View.VISIBLE);
                    searchBubble.setVisibility(View.GONE);

                    SimpleDateFormat sdf = new SimpleDateFormat(EMPTY_STRING, new Locale(EMPTY_STRING));
                    // Missing dates are defaulted here. fireDateRangeChanged reports only when
                    // both dates exist: with both null, toDate becomes now and the first call does
                    // nothing, then fromDate becomes now minus 7 days and the second call reports
                    // the pair.
                    if (toDate != null) {
                        toDateText.setText(sdf.format(toDate.getTime()));
                    } else {
                        Calendar today = Calendar.getInstance();
                        toDateText.setText(sdf.format(today.getTime()));
                        toDate = today.getTime();
                        fireDateRangeChanged();
                    }

                    if (fromDate != null) {
                        fromDateText.setText(sdf.format(fromDate.getTime()));
                    } else {
                        Calendar today = Calendar.getInstance();
                        today.setTime(new Date());
                        // Example: drawn on the 15th at 10:00, fromDate becomes the 8th at 10:00,
                        // keeping the current time of day.
                        today.add(Calendar.DAY_OF_YEAR, -7);
                        fromDate = today.getTime();
                        fromDateText.setText(sdf.format(today.getTime()));
                        fireDateRangeChanged();
                    }
                }

                // The error line shows only while the group is expanded and ordersData has a
                // message list with a displayable message; otherwise it is hidden.
                if (!isExpanded || ordersData.getMessagesList() == null || !ordersData.hasDisplayableMessage()) {
                    errorText.setVisibility(View.GONE);
                } else {
                    String errorMessage = ordersData.getMessageDetail();
                    errorText.setText(errorMessage);
                    errorText.setVisibility(View.VISIBLE);
                }
                // Update container
                dateRangeView.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                // Title and arrow are refreshed on every call, including the cached instance.
                GroupViewHolder groupViewHolder1 = (GroupViewHolder) generalGroupView.getTag();
                ViewUtils.setTextResource(context, R.string.detail_cancel_general_orders_group_title, groupViewHolder1.titleText);
                updateGroupHeader(groupViewHolder1, isExpanded);
                return generalGroupView;
        }
    }

    /**
     * Reports the range only once both ends are set; the listener is called without a null check.
     */
    public final void fireDateRangeChanged() {
        if (fromDate != null && toDate != null) {
            listener.onDateRangeChanged(fromDate, toDate);
        }
    }

    /**
     * Both group types use the same header layout, so one set of view ids serves both holders.
     */
    public final void initGroupViews(View container, GroupViewHolder holder) {
        holder.titleText = (FibiFontTextView) container.findViewById(R.id.detailCancelOrderGroupTitleTextView);
        holder.groupLayout = (ViewGroup) container.findViewById(R.id.detailCancelOrderGroupLayout);
        holder.dropdownImage = (ImageView) container.findViewById(R.id.detailCancelOrderDropdownImageView);
    }

    public final void updateGroupHeader(GroupViewHolder holder, boolean isExpanded) {
        // The right padding is read before the background changes and reapplied to left and right
        // with zero top and bottom, because setting a background resource can replace the view's
        // padding with the drawable's own.
        int padding = holder.groupLayout.getPaddingRight();
        holder.groupLayout.setBackgroundResource(isExpanded ? R.drawable.bg_alpha_top_radius : R.drawable.bg_alpha_radius);
        holder.groupLayout.setPadding(padding, 0, padding, 0);
        // Expanded groups get a top-rounded background and a down arrow; collapsed groups get a
        // fully rounded background and a side arrow.
        holder.dropdownImage.setImageResource(isExpanded ? R.drawable.bg_dropdown_arrow_white : R.drawable.bg_arrow_left);
    }

    @Override
    public int getGroupCount() {
        // One or two, fixed at construction.
        return groupTypes.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        switch (groupTypes.get(groupPosition)) {
            case STOCK_EXCHANGE_ORDERS:
                return paperItems;
            case GENERAL_ORDERS:
            default:
                return orders;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group reports id 0, consistent with hasStableIds returning false.
        return 0;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Position doubles as view type: general is 0 and stock is 1, matching the enum order, so
        // both stay below getGroupTypeCount.
        return groupPosition;
    }

    @Override
    public int getGroupTypeCount() {
        // Adding an OrderType constant raises the type count even if no group uses it.
        return OrderType.values().length;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
    //endregion

    //region Child
    @Override
    public int getChildrenCount(int groupPosition) {
        // The stock group exists only for a non-empty paper list, so paperItems is non-null here.
        switch (groupTypes.get(groupPosition)) {
            case STOCK_EXCHANGE_ORDERS:
                return paperItems.size();
            case GENERAL_ORDERS:
                return orders != null ? orders.size() : 0;
            default:
                return 0;
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        switch (groupTypes.get(groupPosition)) {
            case STOCK_EXCHANGE_ORDERS:
            case GENERAL_ORDERS:
                // Both types share the cast because getGroup returns the matching list; an
                // out-of-range childPosition throws IndexOutOfBoundsException.
                return ((ArrayList) getGroup(groupPosition)).get(childPosition);
            default:
                return null;
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are all 0; the list cannot rely on ids to track rows.
        return 0;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The adapter keeps the default single child view type, so a recycled row from either
        // group can arrive here.
        switch (groupTypes.get(groupPosition)) {
            case STOCK_EXCHANGE_ORDERS:
                PaperViewHolder holder;
                // A recycled row from the other group fails the holder cast and a fresh row is
                // inflated in its place.
                if (convertView == null) {
                    holder = new PaperViewHolder();
                    // inflatePaperItem does not reuse the passed view; it always inflates a new
                    // row.
                    convertView = inflatePaperItem(holder, inflater, convertView);
                } else {
                    try {
                        holder = (PaperViewHolder) convertView.getTag();
                    } catch (ClassCastException e) {
                        holder = new PaperViewHolder();
                        convertView = inflatePaperItem(holder, inflater, convertView);
                    }
                }
                // Binding runs on every call, for new and recycled rows alike.
                bindPaperItem(holder, childPosition, groupPosition);
                break;
            case GENERAL_ORDERS:
                OrderViewHolder orderViewHolder;
                if (convertView == null) {
                    orderViewHolder = new OrderViewHolder();
                    convertView = inflateOrderItem(orderViewHolder, inflater, convertView);
                } else {
                    try {
                        orderViewHolder = (OrderViewHolder) convertView.getTag();
                    } catch (ClassCastException e) {
                        orderViewHolder = new OrderViewHolder();
                        convertView = inflateOrderItem(orderViewHolder, inflater, convertView);
                    }
                }
                bindOrderItem(orderViewHolder, childPosition, groupPosition, parent);
                break;
        }

        // The row background is chosen by SpanUtils from the child's position, the group's child
        // count and the last-child flag, after binding for both groups.
        convertView.setBackground(SpanUtils.createBackground(childPosition, getChildrenCount(groupPosition), context, isLastChild));
        return convertView;
    }

    /**
     * One PaperSwipeListener serves as both the swipe click and open-state listener. The holder is
     * tagged on the container, and the click handlers read it from the SwipeView's parent, so the
     * SwipeView must stay a direct child of that container.
     */
    public final View inflatePaperItem(PaperViewHolder holder, LayoutInflater inflater, final View convertView) {
        final View containerView = inflater.inflate(R.layout.detail_cancel_stock_exchange_orders_item, null);
        containerView.setTag(holder);
        PaperSwipeListener listener = new PaperSwipeListener();
        holder.swipeView = (SwipeView) containerView.findViewById(R.id.detailCancelStockExchangeOrdersSwipeView);
        holder.swipeView.setSwipeViewClickListener(listener);
        holder.swipeView.setOnOpenStateChangedListener(listener);
        holder.typeText = (FibiFontTextView) containerView.findViewById(R.id.detailCancelStockExchangeOrderTypeTextView);
        holder.titleText = (FibiFontTextView) containerView.findViewById(R.id.detailCancelStockExchangeOrderTitleTextView);
        holder.descriptionText = (FibiFontTextView) containerView.findViewById(R.id.detailCancelStockExchangeOrderDescriptionTextView);
        holder.amountText = (FibiFontTextView) containerView.findViewById(R.id.detailCancelStockExchangeAmountTextView);
        holder.rateText = (FibiFontTextView) containerView.findViewById(R.id.detailCancelStockExchangeRateTextView);
        // The cancel and change buttons find their SwipeView by walking up the view tree, so one
        // listener instance can serve any row.
        containerView.findViewById(R.id.cancelOrderSwipeCancelButton).setOnClickListener(new CancelOrderClickListener());
        containerView.findViewById(R.id.cancelOrderSwipeChangeButton).setOnClickListener(new ChangeOrderClickListener());
        containerView.findViewById(R.id.cancelOrderSwipeChangeButton).setVisibility(View.VISIBLE);
        return containerView;
    }

    /**
     * General rows wire no cancel or change buttons here; cancel arrives through the swipe view's
     * covered-layout click.
     */
    public final View inflateOrderItem(OrderViewHolder holder, LayoutInflater inflater, View convertView) {
        final View containerView = inflater.inflate(R.layout.detail_cancel_general_orders_item, null);
        containerView.setTag(holder);
        SwipeViewListener listener = new SwipeViewListener();
        holder.swipeView = (SwipeView) containerView.findViewById(R.id.detailCancelGeneralOrdersSwipeView);
        holder.swipeView.setSwipeViewClickListener(listener);
        holder.swipeView.setOnOpenStateChangedListener(listener);
        holder.amountInt = (FibiFontTextView) containerView.findViewById(R.id.detailCancelGeneralOrderTotalAmountInt);
        holder.currencySymbol = (FibiFontTextView) containerView.findViewById(R.id.detailCancelGeneralOrderCurrencySymbol);
        holder.amountCents = (FibiFontTextView) containerView.findViewById(R.id.totalAmountCents);
        holder.timeText = (FibiFontTextView) containerView.findViewById(R.id.detailCancelGeneralOrderTime);
        holder.orderTypeText = (FibiFontTextView) containerView.findViewById(R.id.detailCancelGeneralOrderTypeTextView);
        holder.commentsText = (FibiFontTextView) containerView.findViewById(R.id.detailCancelGeneralOrderCommentsTextView);
        holder.typeImage = (ImageView) containerView.findViewById(R.id.detailCancelGeneralOrderTypeImage);
        holder.timelineView = (ImageView) containerView.findViewById(R.id.timeline);
        return containerView;
    }

    /**
     * Rate and amount are each a localized label, a space and the item's raw value.
     */
    public final void bindPaperItem(PaperViewHolder holder, int childPosition, int groupPosition) {
        final PaperItem item = paperItems.get(childPosition);
        String rate = context.getString(R.string.detail_cancel_orders_exchange) + " " + item.getBaseValue();
        String amount = context.getString(R.string.detail_cancel_orders_amount) + " " + item.getAmount();

        holder.typeText.setText(item.getType());
        holder.titleText.setText(item.getName());
        holder.descriptionText.setText(item.getStatus());
        holder.rateText.setText(rate);
        holder.amountText.setText(amount);
        // Type and position are rewritten on every bind so a recycled row reports the item it now
        // shows.
        holder.orderType = OrderType.STOCK_EXCHANGE_ORDERS;
        holder.position = childPosition;
        // The swipe state is restored from the item, so recycling never carries one row's open
        // state to another; items without a cancel action cannot be swiped open.
        if (item.hasCancelAction()) {
            holder.swipeView.setOpenable(true);
            if (item.isOpen()) {
                holder.swipeView.setOpened();
            } else {
                holder.swipeView.setClosed();
            }
        } else {
            holder.swipeView.setOpenable(false);
        }
        // Only the last child gets rounded corners.
        holder.swipeView.setRound(childPosition == getChildrenCount(groupPosition) - 1);
    }

    public final void bindOrderItem(OrderViewHolder holder, int childPosition, int groupPosition, ViewGroup parent) {
        final OrderItem item = orders.get(childPosition);
        // Index 0 of the split amount is shown as the formatted whole part and index 1 as the
        // fractional part.
        final String[] amount = AmountFormatter.splitAmount(item.getAmount());
        holder.amountInt.setText(AmountFormatter.formatIntegerPart(amount[0]));
        holder.currencySymbol.setText(item.getCurrencySymbol());
        holder.amountCents.setText(amount[1]);

        // Time and formatted date are joined with a single space.
        holder.timeText.setText(item.getTime() + " " + item.getFormattedDate());
        holder.orderTypeText.setText(item.getAction());
        // The type string must be numeric; a non-numeric value throws NumberFormatException here.
        // Each listed code maps to its own icon and any other code gets the generic icon.
        switch (Integer.parseInt(item.getType())) {
            case 10:
                holder.typeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.cancel_transfer_icon));
                break;
            case 14:
                holder.typeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.cancel_loans_icon));
                break;
            case 15:
                holder.typeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.cancel_pikdonot_icon));
                break;
            case 16:
                holder.typeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.cancel_open_account_icon));
                break;
            case 20:
                holder.typeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.cancel_snifomat_icon));
                break;
            case 30:
                holder.typeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.cancel_securities_icon));
                break;
            case 40:
                holder.typeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.cancel_quatevik_icon));
                break;
            case 60:
                holder.typeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.cancel_funds_icon));
                break;
            case 410:
                holder.typeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.cancel_cheque_icon));
                break;
            default:
                holder.typeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.cancel_generic_icon));
        }
        // Same bookkeeping as paper rows: the holder records type and current position for the
        // click handlers.
        holder.orderType = OrderType.GENERAL_ORDERS;
        holder.position = childPosition;
        // Only undoable orders can be swiped open; their open flag is restored from the item.
        if (item.getCanUndo()) {
            holder.swipeView.setOpenable(true);
            if (item.isOpen()) {
                holder.swipeView.setOpened();
            } else {
                holder.swipeView.setClosed();
            }
        } else {
            holder.swipeView.setOpenable(false);
        }

        // Round the last item, except inside the portfolio screen
        boolean isLast = childPosition == getChildrenCount(groupPosition) - 1;
        holder.swipeView.setRound(!(parent.getContext() instanceof StocksMyPortfolioActivity) && isLast);
        // The timeline gets a one-dp bottom margin on the last row and none elsewhere; it is reset
        // on each bind because rows are recycled. The cast requires the timeline to sit in a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.timelineView.getLayoutParams();
        params.bottomMargin = isLast ? context.getResources().getDimensionPixelOffset(R.dimen.single_dp) : 0;
        holder.timelineView.setLayoutParams(params);

        String text;
        // The comment line is the getStatusBakash text, with the getSibatDhiya text appended
        // through buildTwoStrings only when both are non-empty; without a status the line is
        // blank.
        if (item.getStatusBakash() != null && item.getStatusBakash().length() > 0) {
            text = item.getStatusBakash();
            if (item.getSibatDhiya() != null && item.getSibatDhiya().length() > 0) {
                text = ViewUtils.buildTwoStrings(text, EMPTY_STRING).append(item.getSibatDhiya()).toString();
            }
        } else {
            text = EMPTY_STRING;
        }
        holder.commentsText.setText(text);
    }

    //endregion

    //region Util
    public View findSwipeView(View clickedView) {
        // Walks up from the clicked view, which may itself be the SwipeView, and returns null if
        // it reaches a parent that is not a View before finding one.
        View result = null;
        while (!(clickedView instanceof SwipeView)) {
            if (clickedView.getParent() instanceof View) {
                clickedView = (View) clickedView.getParent();
            } else {
                clickedView = null;
                break;
            }
        }
        if (clickedView != null) {
            result = clickedView;
        }
        return result;
    }
    //endregion


    //region Nested Classes

    //region Data binding for different views (holders)
    private class BaseViewHolder {
        /**
         * Shared by both row holders so viewOrder, cancelOrder and changeOrder can read type and
         * position without knowing which group the row belongs to.
         */
        public SwipeView swipeView;
        public OrderType orderType;
        public int position;
    }


    /**
     * Caches the views that updateGroupHeader restyles on each redraw.
     */
    private class GroupViewHolder {
        public ViewGroup groupLayout;
        public FibiFontTextView titleText;
        public ImageView dropdownImage;
    }

    public class OrderViewHolder extends BaseViewHolder {
        public FibiFontTextView amountInt;
        public FibiFontTextView amountCents;
        public FibiFontTextView timeText;
        public FibiFontTextView orderTypeText;
        public FibiFontTextView currencySymbol;
        public FibiFontTextView commentsText;
        public ImageView timelineView;
        public ImageView typeImage;
    }

    public class PaperViewHolder extends BaseViewHolder {
        public FibiFontTextView typeText;
        public FibiFontTextView titleText;
        public FibiFontTextView descriptionText;
        public FibiFontTextView amountText;
        public FibiFontTextView rateText;
    }

    /**
     * Constant order matters: getGroupType returns positions that line up with these ordinals.
     */
    public enum OrderType {GENERAL_ORDERS, STOCK_EXCHANGE_ORDERS}
    //endregion

    //region Interaction listener
    public interface CancelOrdersListener {
        /**
         * Receives the header's group index captured at inflation.
         */
        void onGroupToggled(int groupIndex);

        void onDateRangeChanged(Date fromDate, Date toDate);

        /**
         * Positions are indexes into the order list or paper list, depending on type.
         */
        void onViewOrder(OrderType type, int position);

        void onCancelOrder(OrderType type, int position);

        /**
         * Carries no type; only paper rows wire the change button.
         */
        void onChangeOrder(int position);
    }
    //endregion

    //region Click listeners
    class GroupHeaderClickListener implements View.OnClickListener {
        public int groupIndex;

        /**
         * The index is fixed for the life of the header view.
         */
        public GroupHeaderClickListener(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        @Override
        public void onClick(View v) {
            listener.onGroupToggled(groupIndex);
        }
    }

    private class FromDateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The dialog opens on today, then moves to the current fromDate when set. Selectable
            // days run from one month ago to now; example: on 15 March the range is 15 February to
            // 15 March.
            Calendar fromCal = Calendar.getInstance();
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, new FromDateSetListener(),
                    fromCal.get(Calendar.YEAR),
                    fromCal.get(Calendar.MONTH),
                    fromCal.get(Calendar.DAY_OF_MONTH));
            Calendar min = Calendar.getInstance();
            Date today = new Date();
            // The maximum is set from a new Date, so a from date cannot lie in the future.
            datePickerDialog.getDatePicker().setMaxDate(today.getTime());
            min.add(Calendar.MONTH, -1);
            datePickerDialog.getDatePicker().setMinDate(min.getTimeInMillis());
            if (fromDate != null) {
                fromCal.setTime(fromDate);
                datePickerDialog.updateDate(fromCal.get(Calendar.YEAR), fromCal.get(Calendar.MONTH),
                        fromCal.get(Calendar.DAY_OF_MONTH));
            }
            datePickerDialog.show();
        }
    }

    private class ToDateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The dialog opens on today and moves to the current toDate when set.
            Calendar toCal = Calendar.getInstance();
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, new ToDateSetListener(),
                    toCal.get(Calendar.YEAR),
                    toCal.get(Calendar.MONTH),
                    toCal.get(Calendar.DAY_OF_MONTH));
            Calendar maxCal = Calendar.getInstance();
            // Example: at 10:00 on 15 March the maximum becomes 10:00 on 16 March; the same
            // calendar is then moved back one day and one month, giving a minimum of 10:00 on 15
            // February.
            maxCal.add(Calendar.DAY_OF_YEAR, 1);

            datePickerDialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
            maxCal.add(Calendar.DAY_OF_YEAR, -1);
            maxCal.add(Calendar.MONTH, -1);
            datePickerDialog.getDatePicker().setMinDate(maxCal.getTimeInMillis());
            if (toDate != null) {
                toCal.setTime(toDate);
                datePickerDialog.updateDate(toCal.get(Calendar.YEAR), toCal.get(Calendar.MONTH),
                        toCal.get(Calendar.DAY_OF_MONTH));
            }
            datePickerDialog.show();
        }
    }

    private class ClearSearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The cached general header shows its pickers again on the redraw that follows.
            searchActive = false;
            notifyDataSetChanged();
        }
    }
    //endregion

    //region Date Picker Listeners
    private class ToDateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Clearing this flag lets the next updateData without a displayable message turn on
            // the search bubble.
            generalExpanded = false;
            // The month is zero-based as DatePicker supplies it, and this constructor sets the
            // time to midnight.
            GregorianCalendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
            toDate = cal.getTime();
            // The list refreshes first so the header shows the new date, then the listener gets
            // the range.
            notifyDataSetChanged();
            fireDateRangeChanged();
        }
    }

    private class FromDateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            generalExpanded = false;
            // Same sequence as the to-date handler: stored at midnight, header refreshed, range
            // reported once both ends exist.
            GregorianCalendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
            fromDate = cal.getTime();
            notifyDataSetChanged();
            fireDateRangeChanged();
        }
    }
    //endregion

    //region Swipe listeners
    private class ChangeOrderClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The change button sits inside the row, so its SwipeView is found by walking up the
            // view tree first.
            changeOrder(findSwipeView(v));
        }
    }

    private class CancelOrderClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // cancelOrder then reads the holder from the found SwipeView's parent.
            cancelOrder(findSwipeView(v));
        }
    }

    /**
     * For general rows a tap views the order, a covered-layout click cancels it, and the open
     * state is written back to the OrderItem so bindOrderItem can restore it after recycling.
     */
    private class SwipeViewListener implements SwipeView.SwipeViewClickListener, SwipeView.OpenStateListener {
        @Override
        public void onSwipeViewClick(View v) {
            viewOrder(v);
        }

        @Override
        public void onOpenStateChanged(SwipeView v, boolean isOpen) {
            // The position comes from the holder on the SwipeView's parent container, set at the
            // latest bind.
            int position = ((OrderViewHolder) ((View) v.getParent()).getTag()).position;
            orders.get(position).setOpen(isOpen);
        }

        @Override
        public void onCoveredLayoutClick(View v) {
            cancelOrder(v);
        }
    }

    /**
     * Mirrors SwipeViewListener for paper rows, writing the open state back into the PaperItem
     * list.
     */
    private class PaperSwipeListener implements SwipeView.SwipeViewClickListener, SwipeView.OpenStateListener {
        @Override
        public void onSwipeViewClick(View v) {
            viewOrder(v);
        }

        @Override
        public void onOpenStateChanged(SwipeView v, boolean b) {
            int position = ((PaperViewHolder) ((View) v.getParent()).getTag()).position;
            paperItems.get(position).setOpen(b);
        }

        @Override
        public void onCoveredLayoutClick(View v) {
            cancelOrder(v);
        }
    }
    //endregion

    //endregion

    //region Click Handlers
    public final void viewOrder(View v) {
        // The passed view is expected to be a row's SwipeView, whose parent carries the holder;
        // with no listener the event is dropped.
        BaseViewHolder viewHolder = (BaseViewHolder) ((View) v.getParent()).getTag();
        if (listener != null) {
            listener.onViewOrder(viewHolder.orderType, viewHolder.position);
        }
    }

    public final void cancelOrder(View v) {
        // Reports the holder's type and position, so the listener must index the matching list.
        BaseViewHolder viewHolder = (BaseViewHolder) ((View) v.getParent()).getTag();
        if (listener != null) {
            listener.onCancelOrder(viewHolder.orderType, viewHolder.position);
        }
    }

    public final void changeOrder(View v) {
        BaseViewHolder viewHolder = (BaseViewHolder) ((View) v.getParent()).getTag();
        if (listener != null) {
            // Only the position is passed on.
            listener.onChangeOrder(viewHolder.position);
        }
    }
    //endregion

    //region General Getters & Setters
    public void updateData(OrdersData ordersData) {
        // The bubble shows only when the new data has no displayable message and a date was picked
        // since construction; example: after choosing a from date, an update without a message
        // turns searchActive on, while an update with a message turns it off.
        searchActive = !ordersData.hasDisplayableMessage() && !generalExpanded;
        this.ordersData = ordersData;
        // fromDate, toDate and groupTypes are kept; only the order list and message source change,
        // and a null order list becomes empty.
        orders = ordersData.getOrders() != null ? ordersData.getOrders() : new ArrayList<OrderItem>();
        notifyDataSetChanged();
    }
    //endregion
}
