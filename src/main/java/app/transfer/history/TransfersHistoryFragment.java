/*
 * Shows a list of transfer rows passed in through the fragment arguments and lets the user narrow
 * it by a from date, a to date and search text. onCreate copies the argument array into
 * transferRows, and onCreateView wires the views and builds a TransfersHistoryAdapter over a list
 * copy of those rows. Each filter change writes its criterion to a field on the adapter and then
 * re-runs the adapter's filter with an empty constraint, so the adapter fields carry the filter
 * state rather than the constraint string. The chosen dates are also kept as formatted strings in
 * fromDate and toDate, which bound the opposite date picker and, once both are set, swap the
 * search area for a summary bubble. The static accessors give the inner listener classes access to
 * this shared state.
 */
package app.transfer.history;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.intent.ViewUtils;

import app.navigation.DatePattern;
import app.ui.accessibility.AccessibilityUtils;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.TransfersHistoryData;
import com.evnenix.ui.views.SearchEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TransfersHistoryFragment extends PermissionFragment {

    public TextView fromDateText;
    public LinearLayout fromDateLayout;
    public TextView toDateText;
    public LinearLayout toDateLayout;
    public FilterListener filterListener;
    /**
     * All rows received in the arguments, kept as given; onCreateView copies them one by one into
     * the list the adapter works on.
     */
    public TransfersHistoryData.TransferRow[] transferRows;
    /**
     * Chosen from date as text in the DD_IN_MMMM_YYYY pattern, or null while unset; the pickers
     * parse it back with the same pattern to set their bounds.
     */
    public String fromDate;
    /**
     * Chosen to date in the same text pattern as fromDate, or null while unset.
     */
    public String toDate;
    public TransfersHistoryAdapter adapter;
    public SearchEditText searchView;
    public View rootView;
    public TextView searchTitle;
    public TextView searchBubbleText;
    public LinearLayout searchBody;
    /**
     * Summary bubble shown in place of searchTitle and searchBody while both dates are set;
     * showFilterBubble and resetFilterBubble switch these three views together.
     */
    public LinearLayout searchBubble;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment expects its arguments to carry the rows as a Parcelable array under this
        // key.
        Parcelable[] parcelableArray = this.getArguments().getParcelableArray("transfersHistoryData");
        // A Parcelable[] cannot be cast to TransferRow[] directly, so Arrays.copyOf with the
        // target array class builds a correctly typed copy; an element of any other type would
        // throw ArrayStoreException.
        this.transferRows = Arrays.copyOf(parcelableArray, parcelableArray.length, TransfersHistoryData.TransferRow[].class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.transfers_history_layout, null);
        // Announces the screen through the accessibility helper as soon as its view is created.
        AccessibilityUtils.announce(this.getString(R.string.conDesc_tranfersHistoryScreen), this.getActivity());
        fromDateLayout = (LinearLayout) rootView.findViewById(R.id.fromDateLayout);
        fromDateLayout.setOnClickListener(new FromDateClickListener());
        fromDateText = (TextView) rootView.findViewById(R.id.fromDateTextView);
        toDateLayout = (LinearLayout) rootView.findViewById(R.id.toDateLayout);
        toDateLayout.setOnClickListener(new ToDateClickListener());
        toDateText = (TextView) rootView.findViewById(R.id.toDateTextView);
        searchTitle = (TextView) rootView.findViewById(R.id.searchTitle);
        searchBubbleText = (TextView) rootView.findViewById(R.id.inSearchBubbleText);
        searchBody = (LinearLayout) rootView.findViewById(R.id.searchBody);
        searchBubble = (LinearLayout) rootView.findViewById(R.id.searchBubble);
        searchView = (SearchEditText) rootView.findViewById(R.id.transferSearchView);
        // Text changes and search clicks each get their own SearchTextListener; it keeps no state,
        // so separate instances behave the same.
        searchView.setTextChangeListener(new SearchTextListener());
        searchView.setOnSearchClickListener(new SearchTextListener());

        rootView.findViewById(R.id.xSearchButton).setOnClickListener(new ClearFilterClickListener());

        // Touches on the root hide the soft keyboard; the listener returns false, so the touch
        // still reaches normal handling.
        rootView.setOnTouchListener(new HideKeyboardTouchListener());

        // The loop copies every row into this list and, once the index reaches the end, builds the
        // adapter and returns; an empty array goes straight to an adapter over an empty list.
        ArrayList<TransfersHistoryData.TransferRow> rows = new ArrayList<>();
        int i = 0;
        do {
            if (i >= transferRows.length) {
                ListView transfersListView = (ListView) rootView.findViewById(R.id.transfersListView);
                adapter = new TransfersHistoryAdapter(
                    this.getActivity(),
                    rows,
                    new TransferRowClickListener(),
                    new TransferRowListener()
                );
                transfersListView.setAdapter(adapter);
                // Touching the list also hides the keyboard, and because the listener returns
                // false the list still scrolls and handles taps.
                transfersListView.setOnTouchListener(new ListTouchListener());
                return rootView;
            }
            rows.add(transferRows[i]);
            ++i;
        } while (true);
    }

    /**
     * Passed to the adapter as its item listener; it only holds a reference to the enclosing
     * fragment.
     */
    class TransferRowClickListener implements TransfersHistoryAdapter.ItemListener {

        public final TransfersHistoryFragment fragment = TransfersHistoryFragment.this;

    }

    /**
     * Passed to the adapter as its callback; like TransferRowClickListener, it only holds the
     * enclosing fragment.
     */
    class TransferRowListener implements TransfersHistoryAdapter.AdapterCallback {

        public final TransfersHistoryFragment fragment = TransfersHistoryFragment.this;

    }

    /**
     * Opens a picker for the end date, bounded above by the current moment and below by the chosen
     * from date, and starting on the current to date when one is set.
     */
    private class ToDateClickListener implements View.OnClickListener {
        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        @Override
        public void onClick(View v) {
            final Calendar calendar = Calendar.getInstance();
            // Same pattern the date-set listeners use to format, so the stored strings parse back
            // here.
            final SimpleDateFormat dateFormat = ViewUtils.createDateFormat(DatePattern.DD_IN_MMMM_YYYY);
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                getActivity(),
                new ToDateSetListener(),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            );
            DatePicker datePicker = datePickerDialog.getDatePicker();
            Date now = new Date();
            // No end date after the current moment can be picked.
            datePicker.setMaxDate(now.getTime());
            // With a from date set, the to date cannot come before it; if the string fails to
            // parse, no lower bound is applied.
            if (getFromDate(TransfersHistoryFragment.this) != null) {
                try {
                    Date fromDate = dateFormat.parse(getFromDate(TransfersHistoryFragment.this));
                    datePickerDialog.getDatePicker().setMinDate(fromDate.getTime());
                }
                catch (ParseException ignored) {
                }
            }
            // Reopening starts on the previously chosen to date instead of today; on a parse
            // failure the picker stays on today.
            if (getToDate(TransfersHistoryFragment.this) != null) {
                try {
                    calendar.setTime(dateFormat.parse(getToDate(TransfersHistoryFragment.this)));
                    datePickerDialog.updateDate(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    );
                }
                catch (ParseException ignored) {
                }
            }
            datePickerDialog.show();
        }
    }

    /**
     * Opens a picker for the start date, bounded above by the chosen to date or, without one, by
     * the current moment, and starting on the current from date when one is set.
     */
    private class FromDateClickListener implements View.OnClickListener {
        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        @Override
        public void onClick(View v) {
            final Calendar calendar = Calendar.getInstance();
            final SimpleDateFormat dateFormat = ViewUtils.createDateFormat(DatePattern.DD_IN_MMMM_YYYY);
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                getActivity(),
                new FromDateSetListener(),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            );
            DatePicker datePicker = datePickerDialog.getDatePicker();
            Date now = new Date();
            datePicker.setMaxDate(now.getTime());
            // This setMaxDate replaces the limit of now set above, so the from date cannot fall
            // after the chosen to date.
            if (getToDate(TransfersHistoryFragment.this) != null) {
                try {
                    Date toDate = dateFormat.parse(getToDate(TransfersHistoryFragment.this));
                    datePickerDialog.getDatePicker().setMaxDate(toDate.getTime());
                } catch (ParseException ignored) {
                }
            }
            // Reopening starts on the previously chosen from date; a parse failure leaves the
            // picker on today.
            if (getFromDate(TransfersHistoryFragment.this) != null) {
                try {
                    calendar.setTime(dateFormat.parse(getFromDate(TransfersHistoryFragment.this)));
                    datePickerDialog.updateDate(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    );
                } catch (ParseException ignored) {
                }
            }
            datePickerDialog.show();
        }
    }

    private class FromDateSetListener implements DatePickerDialog.OnDateSetListener {
        /**
         * @param view The view associated with this listener.
         * @param year The year that was set.
         * @param monthOfYear The month that was set (0-11) for compatibility
         *  with {@link java.util.Calendar}.
         * @param dayOfMonth The day of the month that was set.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The picker's month is already 0-based, so it is passed as is, with March arriving as
            // 2; the time fields stay at midnight, so the Date marks the start of the chosen day.
            GregorianCalendar fromDateTime = new GregorianCalendar(year, monthOfYear, dayOfMonth);
            // The formatted string serves the label, the bubble and later picker bounds, while the
            // adapter receives the Date object a few steps below.
            setFromDate(TransfersHistoryFragment.this, ViewUtils.formatDate(fromDateTime.getTime(), DatePattern.DD_IN_MMMM_YYYY));
            getFromDateText(TransfersHistoryFragment.this).setText(getFromDate(TransfersHistoryFragment.this));
            // The content description is built from the label text just set, so it reads the same
            // date the user sees.
            getFromDateLayout(TransfersHistoryFragment.this).setContentDescription(getString(R.string.conDesc_fromDateWithArg, getFromDateText(TransfersHistoryFragment.this).getText()));
            // Moves focus back to the from-date layout after 300 ms; that layout now carries the
            // updated description.
            ViewUtils.focusViewDelayed(getFromDateLayout(TransfersHistoryFragment.this), 300L, TransfersHistoryFragment.this);
            getAdapter(TransfersHistoryFragment.this).fromDate = fromDateTime.getTime();
            // The new date reaches the filter through the adapter field set above; the empty
            // string only triggers a new filtering pass.
            getAdapter(TransfersHistoryFragment.this).getFilter().filter("");
            // Updates the bubble only if a to date is already set; otherwise showFilterBubble
            // returns at once.
            showFilterBubble(TransfersHistoryFragment.this);
        }
    }

    private class SearchTextListener implements SearchEditText.OnTextChangeListener, SearchEditText.OnSearchClickListener {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count, Object actor) {
            // Surrounding whitespace is ignored, so a query of only spaces counts as empty.
            String filterString = s.toString().trim();
            // Empty text clears the search criterion and refilters. A single character matches
            // neither branch, so the previous filter stays: typing "a" changes nothing, while "ab"
            // filters by "ab", and deleting back from "ab" to "a" keeps filtering by "ab".
            if (TextUtils.isEmpty(filterString)) {
                getAdapter(TransfersHistoryFragment.this).searchText = "";
                getAdapter(TransfersHistoryFragment.this).getFilter().filter("");
                showFilterBubble(TransfersHistoryFragment.this);
                // The clear button is shown only while a search of two or more characters is
                // active.
                getSearchView(TransfersHistoryFragment.this).hideClearButton();
            } else if (filterString.length() >= 2) {
                getAdapter(TransfersHistoryFragment.this).searchText = filterString;
                getAdapter(TransfersHistoryFragment.this).getFilter().filter("");
                showFilterBubble(TransfersHistoryFragment.this);
                getSearchView(TransfersHistoryFragment.this).showClearButton();
            }
        }

        /**
         * Nothing happens on a search click, because filtering already runs as the text changes.
         */
        @Override
        public void onSearchClick() {
        }
    }

    /**
     * Mirrors FromDateSetListener for the end date: stores the text form, updates label and
     * description, refocuses the layout and hands the adapter a Date.
     */
    private class ToDateSetListener implements DatePickerDialog.OnDateSetListener {
        /**
         * @param view The view associated with this listener.
         * @param year The year that was set.
         * @param monthOfYear The month that was set (0-11) for compatibility with {@link java.util.Calendar}.
         * @param dayOfMonth The day of the month that was set.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Time fields stay at midnight, so the Date marks the start of the chosen end day.
            GregorianCalendar toDateTime = new GregorianCalendar(year, monthOfYear, dayOfMonth);
            setToDate(TransfersHistoryFragment.this, ViewUtils.formatDate(toDateTime.getTime(), DatePattern.DD_IN_MMMM_YYYY));
            getToDateText(TransfersHistoryFragment.this).setText(getToDate(TransfersHistoryFragment.this));
            getToDateLayout(TransfersHistoryFragment.this).setContentDescription(getString(R.string.conDesc_untilDateWithArg, getToDateText(TransfersHistoryFragment.this).getText()));
            ViewUtils.focusViewDelayed(getToDateLayout(TransfersHistoryFragment.this), 300L, TransfersHistoryFragment.this);
            getAdapter(TransfersHistoryFragment.this).toDate = toDateTime.getTime();
            // Refilters with the new end date taken from the adapter field set just before.
            getAdapter(TransfersHistoryFragment.this).getFilter().filter("");
        }
    }

    /**
     * Does nothing until both dates are set; then it hides the search title and body, shows the
     * bubble and fills the bubble format with both date strings and the adapter's current item
     * count, in that order.
     */
    public static void showFilterBubble(TransfersHistoryFragment fragment) {
        if (fragment.fromDate == null || fragment.toDate == null) return;

        fragment.searchTitle.setVisibility(View.GONE);
        fragment.searchBody.setVisibility(View.GONE);
        fragment.searchBubble.setVisibility(View.VISIBLE);
        String bubbleText = String.format(
            fragment.getActivity().getString(R.string.transfers_filter_bubble_text),
            fragment.fromDate, fragment.toDate, String.valueOf(fragment.adapter.getCount())
        );
        fragment.searchBubbleText.setText(bubbleText);
    }

    /**
     * Reverses showFilterBubble and resets both date labels to the choose prompt. It also nulls
     * the fragment's date strings but leaves the adapter's dates and search text alone, so a
     * caller must clear those itself, as ClearFilterClickListener does.
     */
    public static void resetFilterBubble(TransfersHistoryFragment fragment) {
        fragment.searchTitle.setVisibility(View.VISIBLE);
        fragment.searchBody.setVisibility(View.VISIBLE);
        fragment.searchBubble.setVisibility(View.GONE);
        fragment.searchBubbleText.setText("");
        fragment.fromDateText.setText(fragment.getString(R.string.transfer_choose));
        fragment.toDateText.setText(fragment.getString(R.string.transfer_choose));
        fragment.fromDate = null;
        fragment.toDate = null;
    }

    /**
     * The static accessors that follow give the inner listener classes reads and writes of the
     * fragment's fields.
     */
    public static String getFromDate(TransfersHistoryFragment fragment) {
        return fragment.fromDate;
    }

    public static TextView getFromDateText(TransfersHistoryFragment fragment) {
        return fragment.fromDateText;
    }

    public static LinearLayout getFromDateLayout(TransfersHistoryFragment fragment) {
        return fragment.fromDateLayout;
    }

    public static TransfersHistoryAdapter getAdapter(TransfersHistoryFragment fragment) {
        return fragment.adapter;
    }

    public static String getToDate(TransfersHistoryFragment fragment) {
        return fragment.toDate;
    }

    public static TextView getToDateText(TransfersHistoryFragment fragment) {
        return fragment.toDateText;
    }

    public static LinearLayout getToDateLayout(TransfersHistoryFragment fragment) {
        return fragment.toDateLayout;
    }

    public static SearchEditText getSearchView(TransfersHistoryFragment fragment) {
        return fragment.searchView;
    }

    /**
     * Clears both date filters in the fragment and in the adapter, refilters, then restores the
     * search area; any search text typed earlier stays in effect.
     */
    private class ClearFilterClickListener implements View.OnClickListener {
        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        @Override
        public void onClick(View v) {
            setToDate(TransfersHistoryFragment.this, null);
            setFromDate(TransfersHistoryFragment.this, null);
            getAdapter(TransfersHistoryFragment.this).toDate = null;
            getAdapter(TransfersHistoryFragment.this).fromDate = null;
            // The filter runs only after both adapter dates are null, so neither old date still
            // applies in this pass.
            getAdapter(TransfersHistoryFragment.this).getFilter().filter("");
            resetFilterBubble(TransfersHistoryFragment.this);
        }
    }

    /**
     * Returns the stored value so a call can be used inline; null clears the date.
     */
    public static String setFromDate(TransfersHistoryFragment fragment, String date) {
        fragment.fromDate = date;
        return date;
    }

    /**
     * Same as setFromDate for the end date.
     */
    public static String setToDate(TransfersHistoryFragment fragment, String date) {
        fragment.toDate = date;
        return date;
    }

    public static View getRootView(TransfersHistoryFragment fragment) {
        return fragment.rootView;
    }

    public static FilterListener getFilterListener(TransfersHistoryFragment fragment) {
        return fragment.filterListener;
    }

    /**
     * Hides the keyboard when the list is touched; returning false leaves the event for the list.
     */
    private class ListTouchListener implements View.OnTouchListener {
        /**
         * Called when a touch event is dispatched to a view. This allows listeners to
         * get a chance to respond before the target view.
         *
         * @param v The view the touch event has been dispatched to.
         * @param event The MotionEvent object containing full information about
         *        the event.
         * @return True if the listener has consumed the event, false otherwise.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The keyboard is hidden only when a view is given to hide it from.
            if (v != null) {
                ViewUtils.hideKeyboard(TransfersHistoryFragment.this.getActivity(), v);
            }
            return false;
        }
    }

    /**
     * Hides the keyboard for any touch on the root view without consuming it.
     */
    private class HideKeyboardTouchListener implements View.OnTouchListener {
        /**
         * Called when a touch event is dispatched to a view. This allows listeners to
         * get a chance to respond before the target view.
         *
         * @param v The view the touch event has been dispatched to.
         * @param event The MotionEvent object containing full information about
         *        the event.
         * @return True if the listener has consumed the event, false otherwise.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ViewUtils.hideKeyboard(TransfersHistoryFragment.this.getActivity(), v);
            return false;
        }
    }

    /**
     * Declares no methods; it is only the type of the filterListener field.
     */
    public interface FilterListener {
    }

}
