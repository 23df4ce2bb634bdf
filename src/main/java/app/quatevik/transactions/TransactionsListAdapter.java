/*
 * Feeds an ExpandableListView with transactions split into at most two groups: a today group and a
 * date-filtered group of older items, each of which can end in one extra row. The layout of groups
 * comes from showDateFilter and showTodayGroup, and child counts, child lookups and view choice
 * all go through getGroupType, so the flags and the two lists must match what is shown.
 * Transaction rows use a view holder and a swipe panel for a balance, whose open state is kept in
 * openStates by packed position. Clicks, date-filter changes and paging needs go back to
 * QuatevikTransactionsFragment through callback, which is cast to that fragment's
 * TransactionItemClickListener.
 */
package app.quatevik.transactions;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.intent.ViewUtils;

import api.request.BaseRequest;
import api.request.QuatevikTransactionsRequest;

import app.navigation.AmountFormatter;
import app.navigation.SpanUtils;
import app.transactions.R.DateSpinnerAdapter.DateItem;

import app.network2.RequestQueue;
import app.http.client.params.RequestParams;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.QuatevikTransactionsData;
import com.evnenix.data.QuatevikTransactionsData.QuatevikTransactionItem;
import com.evnenix.ui.views.SwipeView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.HashMap;

public class TransactionsListAdapter extends BaseExpandableListAdapter {

	
	public Context context;
	
	/**
	 * Backs the date spinner in the filtered group header; getGroupView attaches it the first time
	 * that header is inflated.
	 */
	public DateSpinnerAdapter filterAdapter;
	public ArrayList <QuatevikTransactionItem> olderTransactions;
	public ArrayList <QuatevikTransactionItem> todayTransactions;
	public String todayTitle;
	public String errorMessage;
	/**
	 * Index into filterAdapter that each header rebind restores; the listener updates it on every
	 * selection.
	 */
	public int selectedFilterPosition = 1;
	public boolean showDateFilter;
	public boolean showTodayGroup;
	/**
	 * When true, the matching group gets one extra child after its last transaction: the more
	 * button for today, the loading row for older.
	 */
	public boolean hasMoreToday = false;
	public boolean hasMoreOlder = false;
	/**
	 * Swipe open state for each balance row, keyed by the packed group and child position rather
	 * than by transaction, so a row keeps its state across view recycling.
	 */
	public HashMap<Long, Boolean> openStates;
	public ListCallback callback;
	
	/**
	 * Stores the lists as given and starts with every swipe panel closed. The list for any group
	 * that will be shown must be non-null, because counts and child types call size() on it.
	 */
	public TransactionsListAdapter(Context _context, String pTodayTitle, boolean pShowDateFilter, ArrayList <QuatevikTransactionItem> pOlderTransactions, boolean pShowTodayGroup,
								   ArrayList<QuatevikTransactionItem> pTodayTransactions, int pFilterPosition, ListCallback pCallback, boolean pHasMoreToday, boolean pHasMoreOld, String err) {
		this.context = _context;	
		olderTransactions = pOlderTransactions;
		todayTransactions = pTodayTransactions;
		selectedFilterPosition = pFilterPosition;
		callback = pCallback;
		hasMoreToday = pHasMoreToday;
		hasMoreOlder = pHasMoreOld;
		todayTitle = pTodayTitle;
		showDateFilter = pShowDateFilter;
        showTodayGroup = pShowTodayGroup;
		openStates = new HashMap<Long, Boolean>();
		this.filterAdapter = new DateSpinnerAdapter(this.context);
		errorMessage = err;
	}
	
	// Child types: 1 = transaction row, 2 = "more" button of today's group, 3 = loading row of the older group
	@Override
	public int getChildType(int groupPosition, int childPosition){
		// The extra child sits at index size(), one past the last item. For example, with 5 today
		// items and hasMoreToday set, getChildrenCount gives 6 and index 5 is the more button.
		if (this.getGroupType(groupPosition) == 0) {
			if (childPosition == todayTransactions.size())
				return 2;
			else return 1;
		}
		else {
			if (childPosition == olderTransactions.size()) {
				return 3;
			}
			else return 1;
		}
	}
	
	/**
	 * Android needs each child type to be below this count, so 4 is needed for the type numbers 1
	 * to 3 used here.
	 */
	@Override
	public int getChildTypeCount(){
		return 4;
	}
	
	// Group type 0 is today's transactions, group type 1 the date-filtered list
	@Override
	public int getGroupType(int groupPosition){
		// With two groups, position 0 is today and 1 is older. With one group, showTodayGroup
		// alone decides, so both flags false still shows the older, filtered list.
		int groupCount = showDateFilter && showTodayGroup ? 2 : 1;
        if(groupCount == 2)
            if(groupPosition == 0)
                return 0;
            else
                return 1;
        else if(showTodayGroup)
            return 0;
        else
            return 1;
	}
	
	@Override
	public int getGroupTypeCount(){
		return 2;
	}
	
	@Override
	public QuatevikTransactionItem getChild(int groupPosition, int childPosition) {
	
		// Indexes straight into the list, so asking for the extra more or loading child here would
		// run past the end.
		return getGroupType(groupPosition) == 0 ? todayTransactions.get(childPosition) : olderTransactions.get(childPosition);
	}

	/**
	 * Ids are not stable (hasStableIds is false), so a fixed 0 for every child and group is
	 * accepted.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(final int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		
		// Key for openStates. It depends only on position, so if the lists change under the same
		// positions a row takes over the state of whatever was there before.
		final long childIdAndPosition = ExpandableListView.getPackedPositionForChild(groupPosition, childPosition);
		LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			// Views are only built when none is recycled. The list passes back views of the same
			// child type, so only type 1 rows need a tagged holder.
			if(getChildType(groupPosition, childPosition) == 2) {
				convertView = inflater.inflate(R.layout.transactions_more_button, null);
				convertView.setOnClickListener(new MoreButtonListener());
			}
			else if(getChildType(groupPosition, childPosition) == 3) {
				// Showing the loading row is what asks the fragment for the next page of older
				// items, both here on inflation and again in the binding step below.
				convertView = inflater.inflate(R.layout.lazy_scroll_progress_bar_item, null);
				if(callback != null) {
					QuatevikTransactionsFragment.TransactionItemClickListener listener = (QuatevikTransactionsFragment.TransactionItemClickListener) callback;
					QuatevikTransactionsFragment.requestTransactions(listener.fragment);
				}
			}
			else {
				convertView = inflater.inflate(R.layout.quatevik_transaction_item, null);
				ChildViewHolder holder = new ChildViewHolder();
				
				holder.swipeView = (SwipeView) convertView.findViewById(R.id.swipeView);
				holder.totalAmountInt = (TextView) convertView.findViewById(R.id.totalAmountInt);
				holder.totalAmountCents = (TextView) convertView.findViewById(R.id.totalAmountCents);	
				holder.coveredBalanceInt = (TextView) convertView.findViewById(R.id.coveredBalance);
				holder.coveredBalanceCents = (TextView) convertView.findViewById(R.id.coveredBalanceDecimal);
				holder.dot = (ImageView) convertView.findViewById(R.id.dot);
				holder.timeline = (ImageView) convertView.findViewById(R.id.timeline);
				holder.transDate = (TextView) convertView.findViewById(R.id.transDate);
                holder.quatevikValueDate = (TextView) convertView.findViewById(R.id.quatevikValueDate);
				holder.typeImage = (ImageView) convertView.findViewById(R.id.typeImage);
				holder.transType = (TextView) convertView.findViewById(R.id.transType);
				holder.totalAmountNisSymbol =(TextView) convertView.findViewById(R.id.totalAmountNisSymbol);
				holder.arrowImage =(ImageView) convertView.findViewById(R.id.arrowImage);

                // The balance currency symbol is always hidden, and once is enough because views
                // are only reused for rows of the same type.
                View coveredBalanceShekel = convertView.findViewById(R.id.coveredBalanceNisSymbol);
                coveredBalanceShekel.setVisibility(View.GONE);

				convertView.setTag(holder);
			}
		}
		
		// Binding runs on every call, new or recycled view. Each branch resets every property it
		// may have changed for an earlier row.
		if(convertView != null && getChildType(groupPosition, childPosition) == 2) {
			convertView.setBackground(SpanUtils.getItemBackground(childPosition, getChildrenCount(groupPosition), context));
			ImageView moreButton = (ImageView) convertView.findViewById(R.id.more_button);
			// The icon alternates with position parity, matching the alternating row backgrounds
			// from SpanUtils.
			moreButton.setImageResource(childPosition % 2 == 0 ? R.drawable.osh_timeline_load_more_white : R.drawable.osh_timeline_load_more);
		}
		else if(convertView != null && getChildType(groupPosition, childPosition) == 3) {
			if(callback != null) {
				QuatevikTransactionsFragment.TransactionItemClickListener listener = (QuatevikTransactionsFragment.TransactionItemClickListener) callback;
				QuatevikTransactionsFragment.requestTransactions(listener.fragment);
			}
		}
        else if (convertView != null && getChildType(groupPosition, childPosition) == 1) {
			
			final QuatevikTransactionItem trans = getChild(groupPosition, childPosition);
			ChildViewHolder holder = (ChildViewHolder) convertView.getTag();

			// A fresh listener each bind ties the click to this row's item, not to whatever a
			// recycled view showed before.
			View.OnClickListener listener = new ItemClickListener(trans);
			holder.swipeView.setOnClickListener(listener);
                        
			convertView.setBackground(SpanUtils.getItemBackground(childPosition, getChildrenCount(groupPosition), context));
            double amount = 0;
            boolean isCredit = trans.isPositive();
            
            // Credits show the benefit amount and debits the damage amount. The sign is never
            // parsed from the string; it is added as a '-' prefix below.
            String val = isCredit ? trans.getAmountBenefit() : trans.getAmountDamage();
            boolean excessive = false;
            
            // A zero or unparsable amount is shown without a value
            try {
            	// Double.parseDouble throws on null or non-numeric text and Throwable catches
            	// both. For example, "0.00" parses to 0 and "abc" throws, so both rows show no
            	// amount and a hidden symbol.
            	amount = Double.parseDouble(val);
            	
            	if(amount == 0)
            		excessive = true;
            } catch (Throwable e) {
            	
            	excessive = true;
            }
            
            // Colour and bullet follow isCredit even when the amount is blanked.
            if(isCredit) {
            	holder.totalAmountInt.setTextColor(getResources().getColor(R.color.t8));
            	holder.dot.setImageResource(R.drawable.osh_timeline_bullet_green_table);
            } else { 
            	holder.totalAmountInt.setTextColor(getResources().getColor(R.color.t9));
            	holder.dot.setImageResource(R.drawable.osh_timeline_bullet_red_table);
            }
            String[] amountParts = AmountFormatter.splitAmount(val);
            
            if(excessive) {
				holder.totalAmountInt.setText("");
				holder.totalAmountCents.setText("");
                holder.totalAmountNisSymbol.setText(" ");
				holder.totalAmountNisSymbol.setVisibility(View.INVISIBLE);
			}
			else {
				// Debit 1234.50 shows as "-" plus the formatted first part, with the second part
				// in the separate cents view.
				holder.totalAmountInt.setText((isCredit ? "" : "-") + AmountFormatter.formatIntegerPart(amountParts[0]));
				holder.totalAmountCents.setText(amountParts[1]);
                holder.totalAmountNisSymbol.setVisibility(View.VISIBLE);
			}
            

            			
			// Only the final transaction of the older group counts as last. It gets a small bottom
			// margin on the timeline and rounded swipe corners, and any other row resets the
			// margin to 0 so recycled views do not keep it.
			boolean isLastTransaction = childPosition == olderTransactions.size() - 1 && getGroupType(groupPosition) == 1;
			RelativeLayout.LayoutParams timelineParams = (RelativeLayout.LayoutParams) holder.timeline.getLayoutParams();
			timelineParams.bottomMargin = isLastTransaction ? getResources().getDimensionPixelSize(R.dimen.single_dp) : 0;
			holder.timeline.setLayoutParams(timelineParams);
			
			String yitra = trans.getYitra();
			
			// A missing, empty or "0" balance disables swiping, so that row never registers in
			// openStates.
			if(yitra == null || yitra.length() == 0 || yitra.equals("0")) {
				
				holder.swipeView.setOpenable(false);
				
			} else {
				
				holder.swipeView.setOpenable(true);
				holder.swipeView.setRound(isLastTransaction);
				
				String[] balanceParts = AmountFormatter.splitAmount(yitra);
				holder.coveredBalanceInt.setText(AmountFormatter.formatIntegerPart(balanceParts[0]) + '.');
				// The first character of the second part is dropped, and the '.' is put on the
				// integer text instead.
				holder.coveredBalanceCents.setText(balanceParts[1].substring(1));

				// A new key starts closed, so the get below never unboxes a null.
				if(!openStates.containsKey(childIdAndPosition))
					openStates.put(childIdAndPosition, false);

				// The listener receives this adapter and the row's key, the same key used to
				// restore the state just after.
				holder.swipeView.setOnOpenStateChangedListener (new SwipeStateListener(TransactionsListAdapter.this, childIdAndPosition));
				
				// The state is applied every bind because a recycled SwipeView may still be open
				// from another row.
				if(openStates.get(childIdAndPosition))
					holder.swipeView.setOpened();
				else
					holder.swipeView.setClosed();
			}

			// Today rows are prefixed with the operation time, since they all share one date.
			String transDate = trans.getOpDate();
			if(getGroupType(groupPosition) == 0)
				transDate = trans.getOpTime() + " " + transDate;
			
			holder.transDate.setText(transDate);

            // Hidden first so a recycled row does not keep an earlier value date. It appears only
            // for older items whose value date differs from the operation date.
            holder.quatevikValueDate.setVisibility(View.GONE);
            if(getGroupType(groupPosition) == 1) {
                String quatevikValueDate = trans.getValueDate();
                if(quatevikValueDate != null && !quatevikValueDate.equals(trans.getOpDate())) {
                    holder.quatevikValueDate.setVisibility(View.VISIBLE);
                    holder.quatevikValueDate.setText("(" + quatevikValueDate + ")");
                }
            }

            holder.typeImage.setVisibility(View.GONE);

            if(trans.getDesc() != null && trans.getDesc().length() > 0)
                holder.transType.setText((new StringBuilder("")).append(trans.getDesc()).toString());
            else
                holder.transType.setText("");

            // Older rows never show a currency symbol. Today rows show the currency text, but stay
            // hidden if the amount branch above made the symbol invisible.
            if(getGroupType(groupPosition) == 1) {
                holder.totalAmountNisSymbol.setText(" ");
                holder.totalAmountNisSymbol.setVisibility(View.INVISIBLE);
            }
            else
                holder.totalAmountNisSymbol.setText(trans.getCurrency());

            holder.arrowImage.setVisibility(trans.isSwift() ? View.VISIBLE : View.INVISIBLE);
		}
		
		return convertView;
	}
	
    /**
     * Tagged on today header views; the filtered header looks up its views each time instead.
     */
    static class GroupViewHolder {
        public TextView disclosureText;
        public ImageView expandableArrow;
    }

    static class ChildViewHolder {
        public SwipeView swipeView;
        public TextView totalAmountInt;
        public TextView totalAmountCents;
        public TextView coveredBalanceInt;
        public TextView coveredBalanceCents;
        public ImageView dot;
        public ImageView timeline;
        public ImageView typeImage;
        public TextView transDate;
        public TextView quatevikValueDate;
        public TextView transType;
        public TextView totalAmountNisSymbol;
        public ImageView arrowImage;
    }

	/**
	 * Adds one for the more or loading row when the matching hasMore flag is set.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		if(getGroupType(groupPosition) == 0) {
			if(hasMoreToday)
				return todayTransactions.size() + 1;
			return todayTransactions.size();
		}
		else {
			if(hasMoreOlder)
				return olderTransactions.size() + 1;
			return olderTransactions.size();
			
		}
	}

	/**
	 * Returns the whole list backing the group, not a single item.
	 */
	@Override
	public Object getGroup(int groupPosition) {
		return getGroupType(groupPosition) == 0 ? todayTransactions : olderTransactions;
	}

	@Override
	public int getGroupCount() {
		return showDateFilter && showTodayGroup ? 2 : 1;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	/**
	 * Today header: title and an arrow and background that follow the expanded state. Filtered
	 * header: date spinner, optional error text and spinner accessibility label.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			
			LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			if(getGroupType(groupPosition) == 0) {
				
				convertView = inflater.inflate(R.layout.transactions_today_transactions, null);
				GroupViewHolder groupViewHolder = new GroupViewHolder();

				groupViewHolder.disclosureText = (TextView) convertView.findViewById(R.id.todayTransactionsDisclosureText);
				groupViewHolder.expandableArrow = (ImageView) convertView.findViewById(R.id.quatevikTodayTransExpandableArrow);

				convertView.setTag(groupViewHolder);
			}
			else {
                convertView = inflater.inflate(R.layout.transactions_list_header, null);
                Spinner dateSpinner = (Spinner) convertView.findViewById(R.id.dateSpinner);
                dateSpinner.setAdapter(filterAdapter);
                // The listener is attached once per inflated header and updates
                // selectedFilterPosition and the fragment's date index on change.
                dateSpinner.setOnItemSelectedListener(new DateSpinnerListener());
                updateSpinnerDescription(dateSpinner);
            }
		}
		
		if(getGroupType(groupPosition) == 0) {
			
			GroupViewHolder holder = (GroupViewHolder) convertView.getTag();

			holder.disclosureText.setText(todayTitle);
			holder.expandableArrow.setImageResource(isExpanded ? R.drawable.bg_dropdown_arrow_white : R.drawable.bg_arrow_left);
			convertView.setBackgroundResource(isExpanded ? R.drawable.bg_alpha_top_radius : R.drawable.bg_alpha_radius);

		}
		else {
            Spinner dateSpinner = (Spinner) convertView.findViewById(R.id.dateSpinner);
            // Restores the stored filter each bind. A spinner selection is passed to
            // DateSpinnerListener, whose index check keeps an unchanged position from starting
            // another request.
            dateSpinner.setSelection(selectedFilterPosition);
            // Null errorMessage hides the error line; any other value, empty included, shows it.
            TextView errorText = (FibiFontTextView) convertView.findViewById(R.id.transactionListErrorText);
            if(errorMessage != null) {
                errorText.setText(errorMessage);
                errorText.setVisibility(View.VISIBLE);
            } else {
                errorText.setVisibility(View.GONE);
            }
            // Run again after setSelection so the description reflects the restored position.
            updateSpinnerDescription(dateSpinner);
        }
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

    /**
     * Null when there is no context, so the color and dimension lookups in getChildView need a
     * context.
     */
    public Resources getResources() {
        return context != null ? context.getResources() : null;
    }

    /**
     * Position 1 is labelled with the current-month string. Any other position uses the selected
     * DateItem's label, or clears the description when nothing is selected.
     */
    public final void updateSpinnerDescription(Spinner dateSpinner){
        ViewUtils.applyAccessibilityActions(dateSpinner, new Integer[]{Integer.valueOf(4)});
        DateItem keySet = (DateItem) dateSpinner.getSelectedItem();
        int position = dateSpinner.getSelectedItemPosition();
        dateSpinner.setContentDescription(position == 1 ? context.getString(R.string.conDesc_listFilter, context.getString(R.string.current_month)) : (keySet != null ? context.getString(R.string.conDesc_listFilter, keySet.label) : null));
    }
	
	/**
	 * The callback passed in must also be a
	 * QuatevikTransactionsFragment.TransactionItemClickListener, since every use here casts it to
	 * reach its fragment.
	 */
	public static interface ListCallback	{ void onItemClicked(QuatevikTransactionItem item); }

    /**
     * Asks for more of today's transactions from the fragment's stored continuation values, then
     * shows the fragment's progress indicator. Results arrive through the fragment's
     * TransactionsRequestCallback.
     */
    public class MoreButtonListener implements View.OnClickListener {
		
		@Override
		public void onClick(View v) {

			if(callback != null) {
				QuatevikTransactionsFragment.TransactionItemClickListener listener = (QuatevikTransactionsFragment.TransactionItemClickListener) callback;
				FibiApplication app = (FibiApplication)listener.fragment.getActivity().getApplication();
				RequestQueue queue = app.getSession();
				BaseRequest<QuatevikTransactionsData> request = new QuatevikTransactionsRequest(listener.fragment.new TransactionsRequestCallback());
				
				// Both values come from the fragment's current today data, so each press continues
				// from the last page the fragment received.
				String contSvr = QuatevikTransactionsFragment.getTodayTransactionsData(listener.fragment).getTodayTransactionsShlavIbud();
				String timestamp = QuatevikTransactionsFragment.getTodayTransactionsData(listener.fragment).getTodayTransactionsTimestamp();
				RequestParams requestParams = request.getParams();

				requestParams.values.put("I-SHLVIBUD", contSvr);
				requestParams.values.put("I-TIMESTMP", timestamp);
				
				// Only queued here; the list itself changes only when the fragment handles the
				// response.
				queue.enqueue(request);
				QuatevikTransactionsFragment.showProgressFor(listener.fragment, true);
			}
		}		
	}

	/**
	 * Applies a new date filter by asking the fragment for that range with its selected account
	 * type.
	 */
	public class DateSpinnerListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			
			// Stored before the callback check, so the next header rebind restores it even without
			// a callback.
			selectedFilterPosition = position;
			
			if(callback != null) {
				
				DateItem filterItem = (DateItem) filterAdapter.getItem(position);
				QuatevikTransactionsFragment.TransactionItemClickListener listener = (QuatevikTransactionsFragment.TransactionItemClickListener) callback;
				// Compares with the fragment's own index, not selectedFilterPosition, so a
				// position the fragment already has does not start a second request.
				if(QuatevikTransactionsFragment.getDateIndex(listener.fragment) != position) {
					QuatevikTransactionsFragment.setDateIndex(listener.fragment, position);
					listener.fragment.requestRange(filterItem, QuatevikTransactionsFragment.getSelectedAccountType(listener.fragment));
				}
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
	}

	/**
	 * Sends the row's item to the callback on click. It has no null check, so the adapter needs a
	 * callback whenever transaction rows are shown.
	 */
	class ItemClickListener implements View.OnClickListener {

		public QuatevikTransactionItem item;

		public ItemClickListener(QuatevikTransactionItem item) {
			this.item = item;
		}

		@Override
		public void onClick(View view) {
			((QuatevikTransactionsFragment.TransactionItemClickListener) callback).onItemClicked(this.item);
		}
	}

}
