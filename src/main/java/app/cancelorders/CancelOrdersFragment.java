/*
 * Shows general orders and stock-exchange orders in an expandable list, and sends the user's
 * actions on them to the cancel, change and detail screens. loadOrders sends an orders request and
 * a papers request together. Each callback adds one to ordersReceived on the UI thread, and
 * buildList creates the adapter only when that count equals 2. Date-range searches send the orders
 * request again through OrderListListener and give the results to the existing adapter without
 * rebuilding it. The orders, the papers, the count and the adapter's dates are saved to the
 * bundle; onViewStateRestored reads them back, rebuilds the list and sends again any request that
 * was still showing progress.
 */
package app.cancelorders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import app.intent.ViewUtils;

import api.request.BaseRequest;
import api.request.OrdersRequest;
import api.request.PapersRequest;
import app.network.result.NetworkResult;

import app.ui.base.PermissionFragment;
import app.cancelorders.zen.ZenOrderItem;
import zen.ZenItemHolder;
import zen.ZenItemType;
import zen.ZenTransactionData;

import app.network2.RequestQueue;
import app.http.client.params.RequestParams;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.OrderItem;
import com.evnenix.data.OrdersData;
import com.evnenix.data.PaperItem;
import com.evnenix.data.PapersData;
import com.evnenix.ui.detail_cancel_orders.CancelOrderActivity;
import com.evnenix.ui.stock.change_order.StockChangeOrderActivity;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CancelOrdersFragment extends PermissionFragment {

    /**
     * Bundle keys for the state that onSaveInstanceState writes and onViewStateRestored reads
     * back.
     */
    private static final String EXTRA_ORDERS_RECEIVED = "EXTRA_ORDERS_RECEIVED";
    private static final String EXTRA_ORDERS_DATA = "EXTRA_ORDERS_DATA";
    private static final String EXTRA_STOCK_EXCHANGE_ORDERS = "EXTRA_STOCK_EXCHANGE_ORDERS";
    private static final String EXTRA_FROM_DATE = "EXTRA_FROM_DATE";
    private static final String EXTRA_TO_DATE = "EXTRA_TO_DATE";
    private static final String EXTRA_IS_SEARCH_BUBBLE_DISPLAYED = "EXTRA_IS_SEARCH_BUBBLE_DISPLAYED";

    /**
     * Value returned when a date key is missing from the bundle; a saved start date of
     * DEFAULT_DATE - 1, that is -1, marks that no start date was set.
     */
    private static final int DEFAULT_DATE = 0;

    public ExpandableListView expandableList;
    public FibiFontTextView errorText;
    public View rootView;
    public FibiHeader header;

    public OrdersData ordersData;
    public ArrayList<PaperItem> stockExchangeOrders;
    public CancelOrdersAdapter adapter;

    /**
     * Number of responses received since the last loadOrders: 0 to 2 for the first pair of
     * requests, and more than 2 once date searches have answered.
     */
    public int ordersReceived = 0;
    public View footerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.details_cancel_orders_main_fragment, null);
        expandableList = (ExpandableListView) rootView.findViewById(R.id.detailsCancelOrdersExpandableList);
        errorText = (FibiFontTextView) rootView.findViewById(R.id.detailCancelOrderErrorTextView);
        header = (FibiHeader) rootView.findViewById(R.id.fibiHeader);

        footerView = inflater.inflate(R.layout.detail_cancel_orders_expandable_footer, null, false);

        // A restored instance does not load from the network here; onViewStateRestored rebuilds
        // the list from the bundle instead.
        if (savedInstanceState == null) {
            loadOrders();
        }

        return rootView;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }

        // Date searches count past 2, so any count of 2 or more means both responses are in.
        ordersReceived = Math.min(savedInstanceState.getInt(EXTRA_ORDERS_RECEIVED), 2);
        ordersData = savedInstanceState.getParcelable(EXTRA_ORDERS_DATA);
        stockExchangeOrders = savedInstanceState.getParcelableArrayList(EXTRA_STOCK_EXCHANGE_ORDERS);

        // Read before buildList, because buildList hides the progress bar whenever the count is 2;
        // this keeps whether a request was still pending when the state was saved.
        boolean progressBarShown = header.isProgressBarShown();
        buildList();

        // Both keys are missing when the adapter was null at save time, so the times read back as
        // DEFAULT_DATE, 0.
        long timeFrom = savedInstanceState.getLong(EXTRA_FROM_DATE, DEFAULT_DATE);
        long timeTo = savedInstanceState.getLong(EXTRA_TO_DATE, DEFAULT_DATE);
        if (adapter != null) {
            // -1 is saved when no start date was set
            if (timeFrom == -1L) {
                adapter.fromDate = null;
            } else {
                adapter.fromDate.setTime(timeFrom);
            }
            adapter.toDate.setTime(timeTo);
            boolean isSearchBubbleDisplayed = savedInstanceState.getBoolean(EXTRA_IS_SEARCH_BUBBLE_DISPLAYED);
            adapter.searchActive = isSearchBubbleDisplayed;
            adapter.notifyDataSetChanged();
        }

        // Pending work is done again: a count below 2 means the first pair of responses had not
        // both arrived, so both requests are sent again; otherwise a saved start time other than 0
        // runs the date search again with the saved range.
        if (progressBarShown) {
            if (ordersReceived != 2) {
                loadOrders();
            } else if (timeFrom != DEFAULT_DATE) {
                loadOrdersByDate(new Date(timeFrom), new Date(timeTo));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt(EXTRA_ORDERS_RECEIVED, ordersReceived);
        savedInstanceState.putParcelable(EXTRA_ORDERS_DATA, ordersData);
        savedInstanceState.putParcelableArrayList(EXTRA_STOCK_EXCHANGE_ORDERS, stockExchangeOrders);
        if (adapter != null) {
            long fromTime;
            Date fromDate = adapter.fromDate;
            if (fromDate == null) {
                // DEFAULT_DATE - 1 is -1, the value onViewStateRestored reads back as a missing
                // start date.
                fromTime = DEFAULT_DATE - 1;
            } else {
                fromTime = fromDate.getTime();
            }
            savedInstanceState.putLong(EXTRA_FROM_DATE, fromTime);
            // A missing end date is saved as the current time, so after a restore the range ends
            // at the moment of saving.
            long toTime = adapter.toDate == null ? Calendar.getInstance().getTime().getTime() : adapter.toDate.getTime();
            savedInstanceState.putLong(EXTRA_TO_DATE, toTime);
            savedInstanceState.putBoolean(EXTRA_IS_SEARCH_BUBBLE_DISPLAYED, adapter.searchActive);
        }
    }

    public final void loadOrders() {
        // Reset so that the two responses below bring the count to exactly 2; OrdersCallback and
        // PapersCallback each add one per response.
        ordersReceived = 0;
        header.setProgressBarVisibility(true);

        FibiApplication application = (FibiApplication) getActivity().getApplication();
        RequestQueue requestQueue = application.getSession();

        BaseRequest<OrdersData> getOrdersRequest = new OrdersRequest(new OrdersCallback());
        RequestParams requestParams = getOrdersRequest.getParams();
        // The general load sends empty date bounds; loadOrdersByDate sends formatted dates and a
        // different value for this first key.
        requestParams.values.put("I-SHLVIBUD", " ");
        requestParams.values.put("I-DATE-FROM", "");
        requestParams.values.put("I-DATE-TO", "");
        requestQueue.enqueue(getOrdersRequest);

        PapersRequest.Listener papersRequestListener = new PapersCallback();
        PapersRequest papersRequest = new PapersRequest(papersRequestListener);
        requestQueue.enqueue(papersRequest);
    }

    public final void showError(final NetworkResult networkResult) {
        Runnable onError = new Runnable(){
            @Override
            public void run() {
                header.setErrorMessage(networkResult.message);
            }
        };

        // getActivity is only called while the fragment is added; the header update is run on the
        // UI thread, and runIfAdded wraps it a second time.
        if (isAdded()) {
            Activity activity = getActivity();

            activity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        runIfAdded(onError);
                    }
                }
            );
        }
    }

    public final void buildList() {
        // The list is built once both the orders and the papers responses have arrived
        if (ordersReceived == 2) {

            // Null orders together with a null or empty papers list means there is nothing to
            // show; either source alone is enough to build the adapter.
            if (ordersData != null || (stockExchangeOrders != null && stockExchangeOrders.size() > 0)) {
                adapter = new CancelOrdersAdapter(getActivity(), ordersData, stockExchangeOrders);
                expandableList.addFooterView(footerView);

                // A single listener consumes group clicks and also receives the adapter's cancel,
                // view, change, toggle and date callbacks.
                OrderListListener listener = new OrderListListener();
                expandableList.setOnGroupClickListener(listener);
                adapter.listener = listener;
                expandableList.setAdapter(adapter);

                ArrayList<CancelOrdersAdapter.OrderType> groupTypes = adapter.groupTypes;
                // Every group the adapter reports starts out expanded.
                for (int i = 0; i < groupTypes.size(); i++) {
                    expandableList.expandGroup(i);
                }
            } else {
                // With no data, the list is hidden and the error text is shown in its place.
                expandableList.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
            }

            // The progress bar is hidden on both paths, whether the list was built or the error
            // text was shown.
            header.setProgressBarVisibility(false);
        }
    }

    /**
     * Does not reset ordersReceived. Its callback, OrderListListener, adds one more, so the count
     * passes 2 and buildList does nothing. The adapter is then given the new orders.
     */
    public void loadOrdersByDate(Date fromDate, Date toDate) {
        header.setProgressBarVisibility(true);
        FibiApplication application = (FibiApplication) getActivity().getApplication();
        RequestQueue mQueue = application.getSession();

        // OrderListListener, not OrdersCallback, receives this response, so the result updates the
        // adapter that already exists.
        BaseRequest<OrdersData> getOrdersRequest = new OrdersRequest(new OrderListListener());
        // dd/MM/yyyy gives a two-digit day, a two-digit month and a four-digit year separated by
        // slashes, in the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        RequestParams requestParams = getOrdersRequest.getParams();
        requestParams.values.put("I-SHLVIBUD", "F");
        requestParams.values.put("I-DATE-FROM", simpleDateFormat.format(fromDate));
        requestParams.values.put("I-DATE-TO", simpleDateFormat.format(toDate));
        mQueue.enqueue(getOrdersRequest);
    }

    /**
     * Acts as the group click listener, as the adapter's action listener and as the listener for
     * date-search orders requests; all of these work on the fragment's fields.
     */
    class OrderListListener implements ExpandableListView.OnGroupClickListener, CancelOrdersAdapter.CancelOrdersListener, OrdersRequest.Listener {

        @Override
        public void onCancelOrder(CancelOrdersAdapter.OrderType orderType, int index) {
            // Type code 1 goes with general orders and code 2 with stock-exchange papers; index
            // points into the fragment's matching list.
            switch (orderType) {
                case GENERAL_ORDERS:
                    startCancelActivity(1, ordersData.getOrders().get(index));
                    break;
                case STOCK_EXCHANGE_ORDERS:
                    startCancelActivity(2, stockExchangeOrders.get(index));
                    break;
            }
        }

        @Override
        public void onViewOrder(CancelOrdersAdapter.OrderType orderType, int index) {
            switch (orderType) {
                case GENERAL_ORDERS:
                    // All general orders are wrapped, so the detail screen receives the whole list
                    // opened at index; a paper is shown on its own.
                    ArrayList<ZenTransactionData> orders = new ArrayList<>();
                    for (OrderItem orderItem : ordersData.getOrders()) {
                        orders.add(new ZenOrderItem(orderItem));
                    }
                    ViewUtils.openItemDetails(getActivity(), orders, index, ZenItemType.TYPE_ORDER, null);
                    break;
                case STOCK_EXCHANGE_ORDERS:
                    ZenItemHolder item = new ZenItemHolder(stockExchangeOrders.get(index));
                    ViewUtils.showZenItem(getActivity(), item, ZenItemType.TYPE_PAPER);
                    break;
            }
        }

        public final void startCancelActivity(int orderType, Parcelable item) {
            Intent intent = new Intent(getActivity(), CancelOrderActivity.class);
            intent.putExtra("EXTRA_ORDER_TYPE", orderType);
            // The item is stored under a key chosen by type: EXTRA_ORDER_ITEM for 1 and
            // EXTRA_PAPER_ITEM for 2; any other code sends only the type.
            switch (orderType) {
                case 1:
                    intent.putExtra("EXTRA_ORDER_ITEM", item);
                    break;
                case 2:
                    intent.putExtra("EXTRA_PAPER_ITEM", item);
                    break;
            }

            // Started from the activity with request code 0, so the result goes to the activity's
            // onActivityResult and not to this fragment.
            getActivity().startActivityForResult(intent, 0);
        }

        @Override
        public void onChangeOrder(int position) {
            Intent intent = new Intent(getActivity(), StockChangeOrderActivity.class);
            PaperItem order = stockExchangeOrders.get(position);
            intent.putExtra("EXTRA_ORDER_DATA", order);
            // Launched from the fragment, after which the hosting activity is finished at once.
            startActivityForResult(intent, 0);
            getActivity().finish();
        }

        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            // Returning true for an expanded group marks the click as handled, so the list does
            // not collapse it; a collapsed group returns false and expands in the normal way.
            // Collapsing is done only through onGroupToggled.
            return expandableList.isGroupExpanded(groupPosition);
        }

        @Override
        public void onOrdersLoaded(OrdersData ordersData) {
            if (isAdded()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The parameter shadows the field, so the assignment names the field
                        // explicitly. A null response keeps the earlier orders, and updateData
                        // then receives those earlier orders.
                        ordersReceived++;
                        if (ordersData != null) {
                            CancelOrdersFragment.this.ordersData = ordersData;
                        }

                        buildList();

                        if (adapter != null) {
                            adapter.updateData(CancelOrdersFragment.this.ordersData);
                        }
                        header.setProgressBarVisibility(false);
                    }
                });
            }
        }

        @Override
        public void onDateRangeChanged(Date fromDate, Date toDate) {
            loadOrdersByDate(fromDate, toDate);
        }

        @Override
        public void onGroupToggled(int position) {
            if (expandableList.isGroupExpanded(position)) {
                expandableList.collapseGroup(position);
            } else {
                expandableList.expandGroup(position);
            }
        }

        @Override
        public void showError(final NetworkResult networkResult) {
            if (isAdded()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Runnable r = new Runnable() {
                            @Override
                            public void run() {
                                header.setErrorMessage(networkResult.message);
                            }
                        };
                        runIfAdded(r);
                    }
                });
            }
        }
    }

    /**
     * Handles the orders half of the first pair of requests sent by loadOrders.
     */
    private class OrdersCallback implements OrdersRequest.Listener {

        @Override
        public void onOrdersLoaded(OrdersData ordersData) {
            runOnUiThreadIfAdded(new Runnable() {
                @Override
                public void run() {
                    ordersReceived++;
                    if (ordersData != null) {
                        CancelOrdersFragment.this.ordersData = ordersData;
                    }

                    if (isAdded()) {
                        buildList();
                    }
                }
            });
        }

        @Override
        public void showError(NetworkResult networkResult) {
            // A result marked as a success is handled like onOrdersLoaded, with its response cast
            // to OrdersData. Any other result shows the header error without adding to the count,
            // so this load does not bring the count to 2.
            if (networkResult.isSuccess()) {
                final OrdersData ordersData = (OrdersData) networkResult.response;
                runOnUiThreadIfAdded(new Runnable() {
                    @Override
                    public void run() {
                        ordersReceived++;
                        if (ordersData != null) {
                            CancelOrdersFragment.this.ordersData = ordersData;
                        }

                        if (isAdded()) {
                            buildList();
                        }
                    }
                });
            } else {
                CancelOrdersFragment.this.showError(networkResult);
            }
        }
    }

    /**
     * Handles the papers half of the first pair of requests sent by loadOrders.
     */
    private class PapersCallback implements PapersRequest.Listener {
        @Override
        public void onPapersLoaded(final PapersData papers) {
            runOnUiThreadIfAdded(new Runnable() {
                @Override
                public void run() {
                    ordersReceived++;
                    if (papers != null) {
                        stockExchangeOrders = papers.getPapers();
                    }

                    buildList();
                }
            });
        }

        @Override
        public void showError(NetworkResult networkResult) {
            runOnUiThreadIfAdded(new Runnable() {
                @Override
                public void run() {
                    // A papers failure still counts as a response, so the list can be built from
                    // the orders alone; no message is shown for it.
                    ordersReceived++;
                    buildList();
                }
            });
        }
    }
}
