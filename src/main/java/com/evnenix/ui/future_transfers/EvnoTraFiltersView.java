/*
 * Builds a two-line filter bar that shows the chosen time filter and status filter as partly
 * colored text, and opens the matching picker when tapped. Callers push state in through
 * setFilterTimeBy, applyTimeFilter and setStatusesToFilterBy, which store the selection in public
 * fields and redraw the text. The click handlers reach the hosting fragment through the listener
 * and pass it the fragment's own callbacks, so the view's text only changes when those setters are
 * called again. On save the same fields are copied into SavedState, and on restore they are
 * replayed through the setters.
 */
package com.evnenix.ui.future_transfers;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentTransaction;

import app.intent.ViewUtils;
import app.dialog.DatePickerFragment;
import app.obvaro.ui.FiltersParcelCreator;
import app.obvaro.ui.ObvaRoTransactionsFragment;
import app.obvaro.ui.StatusFilterDialogFragment;
import app.obvaro.ui.TimeFilterDialogFragment;
import app.navigation.SpanUtils;
import app.navigation.SpannableTextBuilder;
import app.navigation.SpannableTextBuilder.SpanRange;

import com.evnenix.R;
import com.evnenix.data.GeneralItemEntity;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * Filter bar for future transfers: one line for the time filter and one for the statuses. Clicks
 * only act once a listener is set, and that listener must be a
 * ObvaRoTransactionsFragment.DateRangeFilter, because every click handler casts to it.
 */
public class EvnoTraFiltersView extends LinearLayout {

    /**
     * Looked up once in init, so they are non-null from construction onward.
     */
    public FibiFontTextView statusFilterTextView;
    public FibiFontTextView timeFilterTextView;
    public ImageButton changeFilterButton;

    /**
     * While null, every click handler does nothing, so the bar is inert until setListener is
     * called.
     */
    public FiltersListener listener;
    public GeneralItemEntity timeFilter;
    public ArrayList<GeneralItemEntity> statusList;
    /**
     * Only kept while the time filter id is "8"; setFilterTimeBy sets both back to null for any
     * other id.
     */
    public String fromDate;
    public String toDate;
    /**
     * When statusList contains this item, its value replaces the joined list of statuses in the
     * status line.
     */
    public GeneralItemEntity masterStatusItem;

    /**
     * Declares no methods; the click handlers cast the listener to
     * ObvaRoTransactionsFragment.DateRangeFilter to reach the fragment and the date fields.
     */
    public interface FiltersListener {

    }

    public EvnoTraFiltersView(Context context) {
        super(context);

        init(context);
    }

    public EvnoTraFiltersView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public EvnoTraFiltersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Shared by all three constructors. The layout is inflated with attachToRoot true, so its
     * views become children of this view and findViewById works right away. Layout direction is
     * forced to RTL, and 12dp is converted to pixels for the start and end padding.
     */
    public final void init(Context context) {
        setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setLayoutDirection(LAYOUT_DIRECTION_RTL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.future_transfer_filters_view, this, true);

        Resources r = context.getResources();
        setBackground(r.getDrawable(R.drawable.bg_alpha_top_radius));
        int margin = SpanUtils.dpToPx(r, 12.0F);
        setPadding(margin, 0, margin, 0);

        timeFilterTextView = ((FibiFontTextView) findViewById(R.id.obvaRo_FiltersView_TimeFilterTextView));
        statusFilterTextView = ((FibiFontTextView) findViewById(R.id.obvaRo_FiltersView_StatusFilterTextView));
        changeFilterButton = (ImageButton) findViewById(R.id.obvaRo_FiltersView_ChangeFilterButton);
        // The button and the time text start with the same handler; setFilterTimeBy later decides
        // which of the two is active.
        changeFilterButton.setOnClickListener(new TimeFilterClickListener());
        // LinkMovementMethod is what routes taps to click spans inside the text, such as the date
        // spans added in setFilterTimeBy.
        timeFilterTextView.setMovementMethod(LinkMovementMethod.getInstance());
        statusFilterTextView.setMovementMethod(LinkMovementMethod.getInstance());
        statusFilterTextView.setOnClickListener(new StatusFilterClickListener());
        timeFilterTextView.setOnClickListener(new TimeFilterClickListener());

        // Starts empty, so getSelectedStatuses and SavedState see a list rather than null before
        // any statuses are set.
        statusList = new ArrayList<>();
    }

    public void setFilterTimeBy(GeneralItemEntity timeFilter) {
        this.timeFilter = timeFilter;
        // Id "8" selects the specific-dates branch. For any other id the stored dates are cleared,
        // so dates passed to applyTimeFilter survive only with id "8".
        final boolean isSpecificDatesFilter = "8".equals(timeFilter.getId());
        if (!isSpecificDatesFilter) {
            fromDate = null;
            toDate = null;
        }
        SpannableTextBuilder spanBuilder;
        if ("8".equals(timeFilter.getId())) {
            // The click on the whole line is removed so that a tap on a date span opens the date
            // picker rather than the time dialog; the change button, made visible below, takes
            // over opening the time dialog.
            timeFilterTextView.setOnClickListener(null); // disabled click on full text
            // fromDate and toDate must already be set, because they are formatted into this text
            // and then searched for in it; applyTimeFilter and onRestoreInstanceState both assign
            // them before calling this method.
            String fullText = getResources().getString(R.string.transfer_date_with_arg, getResources().getString(R.string.future_transfers_filter_time_by_specific_dates, fromDate, toDate));
            spanBuilder = new SpannableTextBuilder(fullText, new TimeFilterSelectedListener());
            SpanRange fromRange = spanBuilder.findRange(fromDate);
            fromRange.addColorRes(getContext(), R.color.t2);
            // index 0: the "from" date, index 1: the "to" date
            fromRange.addClickSpan(0);
            int dateEndIndex = fromRange.getEnd();
            // The search for the to-date starts where the from-date ends. If both dates are the
            // same string, a search from the start would match the from-date again, and both spans
            // would land on the same text.
            SpanRange toRange = spanBuilder.findRange(toDate, dateEndIndex);
            toRange.addColorRes(getContext(), R.color.t2);
            toRange.addClickSpan(1);
        } else {
            // Puts back the whole-line click that the specific-dates branch removes, since this
            // text has no click spans.
            timeFilterTextView.setOnClickListener(new TimeFilterClickListener());
            String dateText = timeFilter.getValue();
            String fullText = getResources().getString(R.string.transfer_date_with_arg, dateText);
            spanBuilder = new SpannableTextBuilder(fullText, null);
            SpanRange dateRange = spanBuilder.findRange(dateText);
            dateRange.addColorRes(getContext(), R.color.t2);
        }
        timeFilterTextView.setText(spanBuilder.text);

        // The button is shown only in specific-dates mode, the only mode in which the time text
        // itself opens nothing.
        changeFilterButton.setVisibility(isSpecificDatesFilter ? VISIBLE : GONE);
    }

    public void setStatusesToFilterBy(ArrayList<GeneralItemEntity> statusList) {
        this.statusList = statusList;
        String statuses;
        // The check relies on GeneralItemEntity's equals. If the master item is selected, only its
        // value is shown, even when other statuses are selected too.
        if (this.statusList.contains(masterStatusItem)) {
            statuses = masterStatusItem.getValue();
        } else {
            statuses = "";
            for (Iterator<GeneralItemEntity> iterator = this.statusList.iterator(); iterator.hasNext();) {
                GeneralItemEntity status = iterator.next();
                // Adds a separator only when another item follows; for statuses A, B and C the
                // text becomes "A, B, C".
                statuses = ViewUtils.newStringBuilder(statuses).append(status.getValue()).append(iterator.hasNext() ? ", " : "").toString();
            }
        }
        final String fullMsg = getResources().getString(R.string.future_transfers_transfer_status_with_arg, statuses);
        SpannableTextBuilder spanBuilder = new SpannableTextBuilder(fullMsg);
        // Only the statuses part of the message is colored; the surrounding wording from the
        // string resource keeps its default color.
        spanBuilder.findRange(statuses).addColorRes(getContext(), R.color.t2);
        statusFilterTextView.setText(spanBuilder.text);
    }

    /**
     * Opens TimeFilterDialogFragment on the fragment's child fragment manager, filled with the
     * periods from the fragment's transfer data, and gives it a new FilterTimeListener of that
     * fragment.
     */
    private class TimeFilterClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                final ObvaRoTransactionsFragment.DateRangeFilter parent
                        = (ObvaRoTransactionsFragment.DateRangeFilter) listener;
                androidx.fragment.app.DialogFragment dialog = TimeFilterDialogFragment.newInstance(ObvaRoTransactionsFragment.getTransferData(parent.fragment).getPeriods(),
                        parent.fragment.new FilterTimeListener());
                androidx.fragment.app.FragmentManager childFragmentManager = parent.fragment.getChildFragmentManager();
                String name = TimeFilterDialogFragment.class.getName();
                dialog.show(childFragmentManager, name);
            }
        }
    }

    private class TimeFilterSelectedListener implements SpannableTextBuilder.OnSpanClickListener {

        @Override
        public void onSpanClick(View widget, int clickedViewIndex) {
            if (listener != null) {
                final ObvaRoTransactionsFragment.DateRangeFilter parent
                        = (ObvaRoTransactionsFragment.DateRangeFilter) listener;
                boolean clickedToDate = 1 == clickedViewIndex;
                // Stored on the parent before the picker opens, so the parent records which end of
                // the range the picker was opened for.
                parent.isToMonthClicked = clickedToDate;

                Date selectedDate;
                if (clickedToDate) {
                    selectedDate = parent.toDate;
                    if (selectedDate == null) {
                        // A date that has not been picked yet starts the picker at minDate, which
                        // is also the lower bound of the picker's range.
                        selectedDate = parent.minDate;
                    }
                } else {
                    selectedDate = parent.fromDate;
                    if (selectedDate == null) {
                        selectedDate = parent.minDate;
                    }
                }

                androidx.fragment.app.DialogFragment dialog = DatePickerFragment.newInstance(selectedDate,
                        parent.minDate, parent.maxDate, parent, parent);
                androidx.fragment.app.FragmentManager childFragmentManager = parent.fragment.getChildFragmentManager();
                String name = DatePickerFragment.class.getName();
                dialog.show(childFragmentManager, name);
            }
        }
    }

    /**
     * Builds the status screen from this view's current statusList and the full status list in the
     * fragment's transfer data.
     */
    private class StatusFilterClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                final ObvaRoTransactionsFragment.DateRangeFilter parent
                        = (ObvaRoTransactionsFragment.DateRangeFilter) listener;
                StatusFilterDialogFragment dialog = StatusFilterDialogFragment.newInstance(parent.fragment.getActivity(),
                        parent.fragment.new StatusFilterCallback(), statusList,
                        ObvaRoTransactionsFragment.getTransferData(parent.fragment).getStatuses());
                // Unlike the two pickers, which use dialog.show, this one is added as a normal
                // fragment over android.R.id.content through the parent fragment manager. Being on
                // the back stack means Back removes it.
                FragmentTransaction ft = parent.fragment.getParentFragmentManager().beginTransaction();
                ft.addToBackStack((String) null);
                ft.add(android.R.id.content, dialog, StatusFilterDialogFragment.class.getName());
                ft.commit();
            }
        }
    }

    /**
     * Holds the filter state across view recreation on top of the base view state in the super
     * state.
     */
    public static class SavedState extends BaseSavedState {
        public GeneralItemEntity timeFilter;
        public ArrayList<GeneralItemEntity> statuses;
        public String fromDate;
        public String toDate;

        /**
         * Copies the view's current values through its static getters when the view saves its
         * state.
         */
        public SavedState(EvnoTraFiltersView filtersView, Parcelable superState) {
            super(superState);

            timeFilter = EvnoTraFiltersView.getTimeFilter(filtersView);
            statuses = EvnoTraFiltersView.getSelectedStatuses(filtersView);
            fromDate = EvnoTraFiltersView.getFromDate(filtersView);
            toDate = EvnoTraFiltersView.getToDate(filtersView);
        }

        /**
         * Reads the fields in the same order that writeToParcel writes them, after the super
         * state.
         */
        public SavedState(Parcel in) {
            super(in);

            timeFilter = in.readParcelable(GeneralItemEntity.class.getClassLoader());
            statuses = in.readArrayList(GeneralItemEntity.class.getClassLoader());
            fromDate = in.readString();
            toDate = in.readString();
        }

        public static GeneralItemEntity getTimeFilter(SavedState savedState) {
            return savedState.timeFilter;
        }

        public static ArrayList getStatuses(SavedState savedState) {
            return savedState.statuses;
        }

        public static String getFromDate(SavedState savedState) {
            return savedState.fromDate;
        }

        public static String getToDate(SavedState savedState) {
            return savedState.toDate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeParcelable(timeFilter, flags);
            out.writeList(statuses);
            out.writeString(fromDate);
            out.writeString(toDate);
        }

        /**
         * Parcelable requires this static CREATOR field in order to rebuild the state from a
         * Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new FiltersParcelCreator();
    }

    public static FiltersListener getListener(EvnoTraFiltersView parent) {
        return parent.listener;
    }

    public static ArrayList getSelectedStatuses(EvnoTraFiltersView parent) {
        return parent.statusList;
    }

    /**
     * The dates are assigned before setFilterTimeBy because its specific-dates branch builds its
     * text from them. With any other id it sets them back to null.
     */
    public void applyTimeFilter(GeneralItemEntity filter, String fromDate, String toDate) {
        this.timeFilter = filter;
        this.fromDate = fromDate;
        this.toDate = toDate;
        setFilterTimeBy(filter);
    }

    public static GeneralItemEntity getTimeFilter(EvnoTraFiltersView parent){
        return parent.timeFilter;
    }

    public static String getFromDate(EvnoTraFiltersView parent){
        return parent.fromDate;
    }

    public static String getToDate(EvnoTraFiltersView parent){
        return parent.toDate;
    }

    @Override
    public void onRestoreInstanceState(Parcelable in) {
        if(!(in instanceof SavedState)) {
            super.onRestoreInstanceState(in);

            return;
        }

        SavedState savedState = (SavedState)in;
        super.onRestoreInstanceState(savedState.getSuperState());

        fromDate = SavedState.getFromDate(savedState);
        toDate = SavedState.getToDate(savedState);
        GeneralItemEntity restoredTimeFilter = SavedState.getTimeFilter(savedState);
        if (restoredTimeFilter != null) {
            setFilterTimeBy(restoredTimeFilter);
        }
        setStatusesToFilterBy(SavedState.getStatuses(savedState));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Android calls this only for views that have an id, so the filters survive recreation
        // only if the layout gives this view one.
        Parcelable superState = super.onSaveInstanceState();
        return new SavedState(this, superState);
    }

    public void setListener(FiltersListener listener) {
        this.listener = listener;
    }

    /**
     * The item is only compared inside setStatusesToFilterBy, so it must be set before that call;
     * setting it later does not redraw the status line.
     */
    public void setMasterStatusItem(GeneralItemEntity masterStatusItem) {
        this.masterStatusItem = masterStatusItem;
    }
}
