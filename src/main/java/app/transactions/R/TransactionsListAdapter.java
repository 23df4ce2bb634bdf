/*
 * Supplies the rows of an expandable list of account transactions. When todayTransactions is
 * non-empty, group 0 is a today group holding those items, an optional more button and a
 * cancel-orders button; the last group holds a date-filter spinner header, the transaction rows
 * and an optional loading row. Every position method repeats the same test, group 0 with a group
 * count of 2, to tell the two groups apart. getChildView binds rows through a view holder and
 * keeps each row's swipe state in expandedStates, keyed by packed position. Clicks and spinner
 * changes reach the fragment through listener, which triggers reloads or a paged request, while
 * measureTotalHeight adds up row heights in display order.
 */
package app.transactions.R;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.intent.ViewUtils;

import api.request.BaseRequest;
import api.request.TransactionsRequest;
import app.navigation.SpanUtils;
import app.navigation.AmountFormatter;
import app.navigation.NativeAction;
import app.ui.accessibility.AccessibilityUtils;
import app.ui.accessibility.AccessibilityDescriptionBuilder;

import app.http.client.params.RequestParams;
import app.network2.RequestQueue;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.TransactionItem;
import com.evnenix.data.TransactionsData;
import com.evnenix.ui.transactions.TransactionsFragment;
import com.evnenix.ui.views.SwipeView;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * The instance owns the spinner, the date adapter and the last remembered child view, all of which
 * are assigned while views are bound. Callers mutate the public fields directly, so the flags and
 * lists must agree with each other before the list next asks for counts.
 */
public class TransactionsListAdapter extends BaseExpandableListAdapter {

    //region Constants
    private static final int ITEM_TYPE_TODAY_BUTTON = 0;
    /**
     * Type 0 has two uses: it is the child type of the cancel-orders button and the group type of
     * the today group. The progress-bar child type is the bare literal 3, so child types run from
     * 0 to 3.
     */
    private static final int ITEM_TYPE_NORMAL = 1;
    private static final int ITEM_TYPE_MORE_BUTTON = 2;
    //@}

    //region Members
    public Context context;
    /**
     * Rows of the last group; getChildrenCount and getChild read it without a null check, so it
     * must be set before the list binds.
     */
    public ArrayList<TransactionItem> transactions;
    /**
     * When null or empty, getGroupCount drops to 1 and every index refers to the single
     * transactions group.
     */
    public ArrayList<TransactionItem> todayTransactions;
    public String todayTitle;
    /**
     * Adds a more row to the today group only; it sits just before the cancel-orders button.
     */
    public boolean showMoreButton = false;
    /**
     * Adds a trailing progress row to the transactions group only, at child position
     * transactions.size().
     */
    public boolean showLoadingItem = false;
    /**
     * Typed as an empty interface but cast to TransactionsFragment.TransactionClickListener at
     * each use, so any other implementation fails with a ClassCastException on click or selection.
     */
    public TransactionsCallbacks listener;
    /**
     * Filled by measureTotalHeight with keys starting at 1, one per row in display order, group
     * headers included.
     */
    public Dictionary<Integer, Integer> childHeights = new Hashtable<>();
    /**
     * Created and assigned only when the transactions header view is first inflated in
     * getGroupView.
     */
    public DateSpinnerAdapter dateAdapter;
    //@}
    public int selectedDateIndex = -1;

    //region Ctor
    public TransactionsListAdapter(Context context, String todayTitle, ArrayList<TransactionItem> list, ArrayList<TransactionItem> todayList, int selectedDateIndex, TransactionsCallbacks listener, boolean showMoreButton, boolean shouldShowProgressBar) {
        // The date index is kept as given; -1 selects spinner position 1 in getGroupView.
        this.context = context;
        transactions = list;
        todayTransactions = todayList;
        this.selectedDateIndex = selectedDateIndex;
        this.listener = listener;
        this.showMoreButton = showMoreButton;
        showLoadingItem = shouldShowProgressBar;
        this.todayTitle = todayTitle;
        // Created here so getChildView can look up swipe states without a null check.
        expandedStates = new HashMap<>();
    }//@}

    /**
     * Maps a packed child position to whether its swipe view is open, so recycled views restore
     * the right state. Entries persist across data changes because nothing here clears them.
     */
    public HashMap<Long, Boolean> expandedStates;

    /**
     * Created for each bind of a normal row, so the click always reports the transaction currently
     * shown in that view.
     */
    class TransactionClickListener implements View.OnClickListener {

        public TransactionItem transaction;

        public TransactionClickListener(TransactionItem trans) {
            transaction = trans;
        }

        @Override
        public void onClick(View v) {
            ((TransactionsFragment.TransactionClickListener)listener).onItemClicked(transaction);
        }
    }

    /**
     * Fires an implicit intent whose action string comes from NativeAction.ACTION_CANCEL_ORDERS;
     * nothing here handles the case where no activity resolves it.
     */
    public class CancelOrdersClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            context.startActivity(new Intent(NativeAction.ACTION_CANCEL_ORDERS.toString()));
        }
    }

    /**
     * Requests the next page of transactions. The request's callback comes from the fragment, so
     * the response is handled there and not in this adapter.
     */
    public class LoadMoreClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The fragment, its activity and its application are reached through the listener;
                // this only works while the fragment is attached to an activity.
                TransactionsFragment fragment = ((TransactionsFragment.TransactionClickListener)listener).getFragment();
                RequestQueue requestManager = ((FibiApplication) fragment.getActivity().getApplication()).getRequestManager();
                BaseRequest<TransactionsData> request = new TransactionsRequest(fragment.new TransactionsLoadCallback());
                String accountNumber = TransactionsFragment.getSelectedAccount(fragment).getId();
                // All three values are read from the fragment's current TransactionsData and sent
                // back as paging parameters under the keys below.
                String lastKey = TransactionsFragment.getTransactionsData(fragment).getTnuotLa();
                String endKey = TransactionsFragment.getTransactionsData(fragment).getTnuotEt();
                String timestamp = TransactionsFragment.getTransactionsData(fragment).getTimestmp();
                RequestParams params = request.getParams();
                params.values.put("I-SCH-P", accountNumber);
                params.values.put("I-TNUOT-LA", lastKey);
                params.values.put("I-TNUOT-ET", endKey);
                params.values.put("I-TIMESTMP", timestamp);
                // Only enqueued here; completion arrives on TransactionsLoadCallback.
                requestManager.enqueue(request);
            }
        }
    }

    /**
     * Maps spinner positions to the fragment's stored date index. Position 1 is stored as -1, and
     * every other position is stored as itself.
     */
    public class DateSelectionListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            if (listener != null) {
                DateSpinnerAdapter.DateItem date = (DateSpinnerAdapter.DateItem) dateAdapter.getItem(position);
                TransactionsFragment fragment = ((TransactionsFragment.TransactionClickListener)listener).getFragment();
                // Example: with the stored index already -1, selecting position 1 reloads nothing;
                // selecting position 3 when the stored index is 3 also reloads nothing. Only an
                // actual change calls the loader.
                if (position == 1) {
                    //Last transactions
                    if (TransactionsFragment.getSelectedDateIndex(fragment) != -1) {
                        TransactionsFragment.setSelectedDateIndex(fragment, -1);
                        if (TransactionsFragment.getTransactionsLoader(fragment) != null) {
                            // Resets to the default list by reloading for the selected account id
                            // instead of a date.
                            TransactionsFragment.getTransactionsLoader(fragment).onAccountTypeChanged(TransactionsFragment.getSelectedAccount(fragment).getId());
                        }
                    }
                } else if (TransactionsFragment.getSelectedDateIndex(fragment) != position) {
                    TransactionsFragment.setSelectedDateIndex(fragment, position);
                    if (TransactionsFragment.getTransactionsLoader(fragment) != null) {
                        // Passes the chosen DateItem and its position so the loader can fetch that
                        // date range.
                        TransactionsFragment.getTransactionsLoader(fragment).onAccountSelected(date, position);
                    }
                }
                // Runs on every selection, including ones that trigger no reload, so the spoken
                // description always matches the spinner.
                updateDateDescription();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * Assigned in getGroupView; updateDateDescription dereferences it, so it must not be called
     * before the header has been inflated.
     */
    public Spinner dateSpinner;
    public final void updateDateDescription() {
        ViewUtils.applyAccessibilityActions(dateSpinner, new Integer[]{AccessibilityEvent.TYPE_VIEW_SELECTED});
        String desc = null;
        DateSpinnerAdapter.DateItem currentItem = (DateSpinnerAdapter.DateItem)dateSpinner.getSelectedItem();
        // Position 1 uses the fixed last-transactions text instead of the item label, matching the
        // -1 handling in DateSelectionListener. With no selected item at another position, desc
        // stays null and the content description is cleared.
        if (dateSpinner.getSelectedItemPosition() == 1) {
            desc = context.getString(R.string.conDesc_listFilter, context.getString(R.string.transactions_last_transactions));
        } else  if (currentItem != null) {
            desc = context.getString(R.string.conDesc_listFilter, currentItem.label);
        }
        dateSpinner.setContentDescription(desc);
    }
    /**
     * Returns the total pixel height of all rows laid out unconstrained and rebuilds childHeights
     * as a side effect. Example: two today items, no more button, three transactions and no
     * loading row give keys 1 (today header), 2–3 (items), 4 (cancel footer), 5 (group header) and
     * 6–8 (items).
     */
    public int measureTotalHeight() {
        int height = 0;
        // A fresh table each call, so stale keys from a longer earlier list never survive.
        childHeights = new Hashtable<>();
        int counter = 1;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One inflated template row is measured once and its height is reused for every
        // transaction, so rows of differing heights are counted as equal.
        View v = inflater.inflate(R.layout.transaction_item, null);
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Uses the same condition as getGroupCount, so the today rows are counted only when that
        // group exists.
        if (todayTransactions != null && todayTransactions.size() > 0) {
            View todayHeader = inflater.inflate(R.layout.transactions_today_transactions, null);
            TextView todayTitle = (TextView) todayHeader.findViewById(R.id.todayTransactionsDisclosureText);
            todayTitle.setText(this.todayTitle);
            todayHeader.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = todayHeader.getMeasuredHeight() + height;
            childHeights.put(counter++, todayHeader.getMeasuredHeight());

            for (int i = 0; i < todayTransactions.size(); i++) {
                childHeights.put(counter++, v.getMeasuredHeight());
            }
            height = (v.getMeasuredHeight() * todayTransactions.size()) + height;
            // The more button's height comes from a dimension resource instead of a measured view.
            if (showMoreButton) {
                height = height + context.getResources().getDimensionPixelSize(R.dimen.transactions_list_more_button);
                childHeights.put(counter++, context.getResources().getDimensionPixelSize(R.dimen.transactions_list_more_button));
            }

            // The cancel-orders footer is always counted once the today group exists, matching
            // getChildrenCount's fixed +1.
            View todayFooter = inflater.inflate(R.layout.transactions_cancel_order_button, null);
            todayFooter.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = todayFooter.getMeasuredHeight() + height;
            childHeights.put(counter++, todayFooter.getMeasuredHeight());
        }

        if (transactions != null) {
            // The header of the transactions group is counted from a dimension resource even when
            // the list is empty.
            height = context.getResources().getDimensionPixelSize(R.dimen.transactions_list_group) + height;
            childHeights.put(counter++, context.getResources().getDimensionPixelSize(R.dimen.transactions_list_group));
            for (int i = 0; i < transactions.size(); i++) {
                childHeights.put(counter++, v.getMeasuredHeight());
            }
            height = (v.getMeasuredHeight() * transactions.size()) + height;
            // Counted only here in the transactions group, matching getChildrenCount, which adds
            // the progress row to that group alone.
            if (showLoadingItem) {
                View progressBarFooter = inflater.inflate(R.layout.lazy_scroll_progress_bar_item, null);
                progressBarFooter.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                height = progressBarFooter.getMeasuredHeight() + height;
                childHeights.put(counter++, progressBarFooter.getMeasuredHeight());
            }
        }

        return height;
    }

    /**
     * Returns null without a context; the binding code calls getColor and getDimensionPixelSize on
     * the result unchecked.
     */
    public Resources getResources() {
        if (context != null) {
            return context.getResources();
        }
        return null;
    }

    //region ExpandableListView Overrides
    @Override
    public int getChildTypeCount() {
        // Four child types: cancel button (0), normal row (1), more button (2) and progress bar
        // (3). The list recycles convertViews per type, which is why getChildView can inflate a
        // layout only when convertView is null.
        return 4;
    }

    @Override
    public int getGroupTypeCount() {
        return 2;
    }

    /**
     * Classifies a child by its position relative to the list sizes. In the today group with n
     * items, position n is the more button when getChildrenCount is n+2 and the cancel button
     * otherwise, and position n+1 is always the cancel button. In the other group, position
     * transactions.size() is the progress row.
     */
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        if ((groupPosition == 0) && (getGroupCount() == 2)) {
            //Is cancel orders button
            if (childPosition == todayTransactions.size()) {
                //if the "show more" button is shown, it comes before cancel orders
                if (this.getChildrenCount(groupPosition) == todayTransactions.size() + 2)
                    return ITEM_TYPE_MORE_BUTTON;
                return ITEM_TYPE_TODAY_BUTTON;
            }
            if (childPosition == todayTransactions.size() + 1) {
                return ITEM_TYPE_TODAY_BUTTON;
            }
            return ITEM_TYPE_NORMAL;
        }
        if (childPosition == transactions.size())
            return 3;
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // The today header and the filter header need distinct recycled views, hence the two group
        // types.
        if ((groupPosition == 0) && (getGroupCount() == 2)) {
            return ITEM_TYPE_TODAY_BUTTON;
        }
        return ITEM_TYPE_NORMAL;
    }

    /**
     * The today group has n items, plus one cancel button, plus one more button when it is shown.
     * The other group has its transactions plus one progress row when showLoadingItem is set.
     * Example: 3 today items with the more button gives 5.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int move = 0;
        if (showLoadingItem)
            //We need place for the progress bar (lazyScroll)
            move++;
        // move is ignored in this branch, so the loading row never appears in the today group.
        if ((groupPosition == 0) && (getGroupCount() == 2)) {
            //Today Transactions
            int newMove = 0;
            if (showMoreButton) {
                newMove = newMove + 1;
            }
            return todayTransactions.size() + 1 + newMove;
        }

        //Transaction items + progress bar if needed
        return transactions.size() + move;
    }

    /**
     * Returns the whole backing list, not a copy of it.
     */
    @Override
    public Object getGroup(int groupPosition) {
        if ((groupPosition == 0) && (getGroupCount() == 2)) {
            //Today Transactions
            return todayTransactions;
        }
        return transactions;
    }

    /**
     * Valid only for item positions; button and progress positions are past the end of the list,
     * so get would throw for them.
     */
    @Override
    public TransactionItem getChild(int groupPosition, int childPosition) {
        if ((groupPosition == 0) && (getGroupCount() == 2)) {
            //Today Transactions
            return todayTransactions.get(childPosition);
        }
        return transactions.get(childPosition);
    }

    /**
     * Ids carry no meaning here; per-row swipe state is tracked by packed position in
     * expandedStates instead.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getGroupCount() {
        // Two groups exist only when there are today transactions; null and empty lists are
        // treated the same way.
        if (todayTransactions != null && todayTransactions.size() > 0) {
            return 2;
        } else {
            return 1;
        }
    }
    //@}

    //region View Holder
    static class ChildViewHolder {
        /**
         * Holder for normal rows only; button and progress views carry no tag.
         */
        public SwipeView swipeView;
        public TextView amountInt;
        public TextView amountCents;
        public TextView coveredBalance;
        public TextView coveredBalanceDecimal;
        public ImageView dotImage;
        public ImageView timelineImage;
        public TextView dateText;
        public ImageView typeImage;
        public TextView typeText;
        public TextView nisSymbol;

        public ChildViewHolder() {}
    }//@}

    /**
     * Empty marker type; the adapter reaches fragment methods by casting.
     */
    public interface TransactionsCallbacks {}

    /**
     * Reuses convertView when given and otherwise inflates a layout for the child's type and
     * attaches its click handler once. Normal rows are then re-bound on every call with amount,
     * colours, balance swipe, date, icon and an accessibility description. Finally the method
     * records or links views for accessibility traversal near the group's end.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Computed before binding because the swipe-state map and its listener are both keyed by
        // this value.
        long packedPosition = ExpandableListView.getPackedPositionForChild(groupPosition, childPosition);
        View view = convertView;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            //Inflate transaction
            if (getChildType(groupPosition, childPosition) == ITEM_TYPE_TODAY_BUTTON) {
                //cancel orders button
                view = inflater.inflate(R.layout.transactions_cancel_order_button, null);
                View.OnClickListener l = new CancelOrdersClickListener();
                view.setOnClickListener(l);
            } else if (getChildType(groupPosition, childPosition) == ITEM_TYPE_MORE_BUTTON) {
                //show more
                view = inflater.inflate(R.layout.transactions_more_button, null);
                View.OnClickListener l = new LoadMoreClickListener();
                view.setOnClickListener(l);
            } else if (getChildType(groupPosition, childPosition) == 3) {
                //progress bar
                view = inflater.inflate(R.layout.lazy_scroll_progress_bar_item, null);
            } else {
                view = inflater.inflate(R.layout.transaction_item, null);
                ChildViewHolder holder = new ChildViewHolder();
                holder.swipeView = (SwipeView) view.findViewById(R.id.swipeView);
                holder.amountInt = (TextView) view.findViewById(R.id.totalAmountInt);
                holder.amountCents = (TextView) view.findViewById(R.id.totalAmountCents);
                holder.coveredBalance = (TextView) view.findViewById(R.id.coveredBalance);
                holder.coveredBalanceDecimal = (TextView) view.findViewById(R.id.coveredBalanceDecimal);
                holder.dotImage = (ImageView) view.findViewById(R.id.dot);
                holder.timelineImage = (ImageView) view.findViewById(R.id.timeline);
                holder.dateText = (TextView) view.findViewById(R.id.transDate);
                holder.typeImage = (ImageView) view.findViewById(R.id.typeImage);
                holder.typeText = (TextView) view.findViewById(R.id.transType);
                holder.nisSymbol = (TextView) view.findViewById(R.id.totalAmountNisSymbol);
                view.setTag(holder);
            }
        }

        // The more button's background is recomputed on each bind because its position within the
        // group can change as counts change.
        if (view != null && getChildType(groupPosition, childPosition) == ITEM_TYPE_MORE_BUTTON) {
            view.setBackground(SpanUtils.getItemBackground(childPosition, getChildrenCount(groupPosition), context));
        } else if (view != null && getChildType(groupPosition, childPosition) == ITEM_TYPE_NORMAL) {
            //Populate values
            TransactionItem transaction = this.getChild(groupPosition, childPosition);
            // Safe only because the list hands back recycled views per child type, so a normal
            // row's convertView always carries a ChildViewHolder.
            ChildViewHolder holder = (ChildViewHolder) view.getTag();
            holder.swipeView.setOnClickListener(new TransactionClickListener(transaction));

            view.setBackground(SpanUtils.getItemBackground(childPosition, getChildrenCount(groupPosition), context));

            // Income only when getIsPositive is exactly "true"; any other value, null excepted, is
            // treated as an expense.
            boolean isIncome = transaction.getIsPositive().equals("true");
            String value = (isIncome ? transaction.getAmountBenefit() : transaction.getAmountDamage());

            //Handle 0.0 Amount, an unparsable amount counts as 0.0
            boolean isZero = true;
            // Any parse failure leaves number at 0, so a malformed amount hides the sum exactly
            // like "0.00" does.
            double number = 0;
            try {
                number = Double.parseDouble(value);
            } catch (Throwable t) {
            }
            if (number != 0) {
                isZero = false;
            }

            // The colour and the bullet depend on the sign flag alone, and are set even when the
            // amount is hidden.
            if (isIncome) {
                holder.amountInt.setTextColor(getResources().getColor(R.color.t8));
                holder.dotImage.setImageResource(R.drawable.osh_timeline_bullet_green_table);
            } else {
                holder.amountInt.setTextColor(getResources().getColor(R.color.t9));
                holder.dotImage.setImageResource(R.drawable.osh_timeline_bullet_red_table);
            }

            // splitAmount is called even for zero amounts, whose parts are then unused.
            String[] splittedAmount = AmountFormatter.splitAmount(value);
            if (isZero) {
                //Sum is 0.0 - not showing it
                holder.amountInt.setText("");
                holder.amountCents.setText("");
                holder.nisSymbol.setVisibility(View.GONE);
            } else {
                // Expenses get a leading minus; splittedAmount[0] is formatted and [1] is shown as
                // it is.
                holder.amountInt.setText((isIncome ? "" : "-") + AmountFormatter.formatIntegerPart(splittedAmount[0]));
                holder.amountCents.setText(splittedAmount[1]);
                holder.nisSymbol.setVisibility(View.VISIBLE);
            }

            // Only rows of the transactions group can be last; the today group always leaves
            // isLast false.
            boolean isLast = false;
            if ((childPosition == (transactions.size() - 1)) && (((groupPosition == 0) && (getGroupCount() == 2)) == false)) {
                isLast = true;
            }

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.timelineImage.getLayoutParams();
            // The timeline gets a single_dp bottom margin only on the last row and must be reset
            // to 0 otherwise, because recycled views keep earlier layout params.
            params.bottomMargin = isLast ? getResources().getDimensionPixelSize(R.dimen.single_dp) : 0;
            holder.timelineImage.setLayoutParams(params);

            String balance = transaction.getBalance();
            // A null, empty or "0" balance makes the row non-swipeable and leaves the balance
            // texts as whatever the recycled view last held.
            if (balance == null || balance.length() <= 0 || balance.equals("0")) {
                holder.swipeView.setOpenable(false);
            } else {
                holder.swipeView.setOpenable(true);
                holder.swipeView.setRound(isLast);
                String[] balanceSplitted = AmountFormatter.splitAmount(balance);
                holder.coveredBalance.setText(AmountFormatter.formatIntegerPart(balanceSplitted[0]) + ".");
                // A dot is appended to the integer part, and the first character of the second
                // part is dropped.
                holder.coveredBalanceDecimal.setText(balanceSplitted[1].substring(1));
                // First sighting defaults to closed; existing entries are kept so state survives
                // scrolling.
                if (!expandedStates.containsKey(packedPosition)) {
                    expandedStates.put(packedPosition, false);
                }
                // The listener receives the adapter and the packed position, so it can reach
                // expandedStates for this row.
                holder.swipeView.setOnOpenStateChangedListener(new SwipeCheckListener(this, packedPosition));

                // The state is re-applied on every bind because the recycled SwipeView may still
                // show another row's state.
                if (expandedStates.get(packedPosition)) {
                    holder.swipeView.setOpened();
                } else {
                    holder.swipeView.setClosed();
                }
            }

            //Date
            holder.dateText.setText(transaction.getBranch()); // TransactionItem answers getBranch with its date

            //Type
            boolean shouldDrawIcon = ((groupPosition == 0) && (getGroupCount() == 2)) == false;
            // Today rows get a transparent image, so no icon shows in that group.
            if (shouldDrawIcon) {
                //Icon by the position of the type in its enum
                switch (transaction.getTransactionType().ordinal()) {
                    // The cases follow the enum's declaration order, so reordering constants in
                    // the transaction-type enum silently changes the icons.
                    case 1:
                        //Credit
                        holder.typeImage.setImageResource(R.drawable.osh_credit_icon_table);
                        break;
                    case 4:
                    case 6:
                        //Positive
                        holder.typeImage.setImageResource(R.drawable.osh_security_in_icon_table);
                        break;
                    case 5:
                    case 7:
                        //Negative
                        holder.typeImage.setImageResource(R.drawable.osh_security_out_icon_table);
                        break;
                    case 8:
                    case 9:
                        //Check
                        holder.typeImage.setImageResource(R.drawable.osh_check_icon_table);
                        break;
                    default:
                        //Unsupported
                        holder.typeImage.setImageResource(R.drawable.osh_generic_icon_table);
                        break;
                }
            } else {
                //Transparent
                holder.typeImage.setImageResource(android.R.color.transparent);
            }

            //Type text
            holder.typeText.setText(transaction.getType());
            // The description goes on the inner main layout, not on the row root.
            View mainItem = holder.swipeView.findViewById(R.id.mainItemLayout);
            // Built from the texts just set on the views, so it must run after them; hidden
            // amounts contribute the empty strings.
            AccessibilityDescriptionBuilder description = new AccessibilityDescriptionBuilder(context);
            description.addDate(holder.dateText.getText(), R.string.conDesc_transactionOnDateWithArg);
            description.addSubject(holder.typeText.getText(), R.string.conDesc_transactionNameWithArg);
            description.addPrice(holder.amountInt.getText(), holder.amountCents.getText(), R.string.conDesc_sumWithArg, true, true);
            // The balance is spoken only for swipeable rows, mirroring when the balance texts are
            // filled.
            if (holder.swipeView.isOpenable()) {
                description.addPrice(holder.coveredBalance.getText(), holder.coveredBalanceDecimal.getText(), R.string.conDesc_balanceLeftAfterTransactionWithArg, true, true);
            }
            mainItem.setContentDescription(description.build());
        }
        // Applied to every child type, including buttons and progress rows.
        AccessibilityUtils.clearDescription(view);
        //Remember this view for the accessibility traversal below
        if ((childPosition + 3 == (this.getChildrenCount(groupPosition) - 1)) || (childPosition + 1 == (this.getChildrenCount(groupPosition) - 1))) {
            // Example with 10 children: this stores the views at positions 6 and 8. The field is
            // shared across groups and calls, so it holds whichever of these was bound most
            // recently.
            this.lastChildView = view;
        }
        // With 10 children, positions 7 and 9 (the last) are ordered for accessibility after the
        // stored view. If nothing has been stored yet, a null view is passed.
        if (isLastChild || (childPosition == (this.getChildrenCount(groupPosition) - 3))) {
            AccessibilityUtils.TraversalOrderDelegate.setTraversalAfter(view, this.lastChildView);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        View view = convertView;
        // Group headers are set up only on first inflation; a recycled header keeps its title and
        // spinner.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Uses the same two-group test as the child methods, so the today header appears only
            // when today items exist.
            if ((groupPosition == 0) && (getGroupCount() == 2)) {
                view = inflater.inflate(R.layout.transactions_today_transactions, null);
                TextView title = (TextView) view.findViewById(R.id.todayTransactionsDisclosureText);
                title.setText(todayTitle);
            } else {
                view = inflater.inflate(R.layout.transactions_list_header, null);
                dateSpinner = (Spinner) view.findViewById(R.id.dateSpinner);
                dateAdapter = new DateSpinnerAdapter(context);
                dateSpinner.setAdapter(dateAdapter);
                // Position 1 stands for -1, matching DateSelectionListener's mapping.
                if (selectedDateIndex == -1) {
                    dateSpinner.setSelection(1);
                } else {
                    dateSpinner.setSelection(selectedDateIndex);
                }
                // Attached after the initial selection is set; the listener then drives reloads
                // through the fragment.
                dateSpinner.setOnItemSelectedListener(new DateSelectionListener());
                // Run here because dateSpinner has only just been assigned.
                updateDateDescription();
            }
        }
        return view;
    }//@}

    /**
     * Set and read only in getChildView for accessibility ordering.
     */
    public View lastChildView;

    /**
     * Returns the adapter's live map, so changes made through it affect later binds.
     */
    public static HashMap<Long, Boolean> getExpandedStates(TransactionsListAdapter adapter) {
        return adapter.expandedStates;
    }
}
