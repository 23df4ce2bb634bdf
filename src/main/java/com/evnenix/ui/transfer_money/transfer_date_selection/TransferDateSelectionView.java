/*
 * Presents three selectable transfer date options with a period editor beneath them. init builds
 * the right, middle and left holders from layouts, styles each as unchecked, and appends a hidden
 * PeriodView. The onLeftSelected, onRightSelected and onMiddleSelected callbacks forward to the
 * selection listener, cast to TransferDateSelectionPresenter. setNextDate, setFutureDate and
 * setPeriod fill in the displayed values. Accessibility descriptions are rebuilt from the
 * displayed text and from the period state whenever either changes.
 */
package com.evnenix.ui.transfer_money.transfer_date_selection;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.listeners2.TriStateOptionView;
import app.transfer.period.PeriodView;
import app.transfer.period.TransferDateSelectionPresenter;
import app.transfer.period.TransferPeriodData;
import app.navigation.DatePattern;
import app.ui.accessibility.AccessibilityDescriptionBuilder;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Right holds the next date, middle a future date picked in a dialog, and left a period, and the
 * type parameters fix which holder class each side uses.
 */
public class TransferDateSelectionView extends TriStateOptionView<TransferDateSelectionView.NextDateHolder, TransferDateSelectionView.FutureDateHolder, TransferDateSelectionView.PeriodHolder> implements PeriodView.PeriodChangeListener {

    /**
     * Created in init and added below the three options, so it is null until init runs.
     */
    public PeriodView periodSelector;
    /**
     * Must be a TransferDateSelectionPresenter, because each selection callback casts it to that
     * class.
     */
    public SelectionCallback selectionListener;

    public TransferDateSelectionView(Context context) {
        super(context);
    }

    public TransferDateSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public TransferDateSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.multi_options_view, this, true);
        optionsContainer = layout.findViewById(R.id.mainLayout);
        divider = layout.findViewById(R.id.leftDivider);
        // For each option the steps run in order: create the holder, bind it to its slot in the
        // layout, inflate it to fill its views, then style it unchecked. Styling reads the
        // holder's text views, so it must come after inflation.
        rightOption = createRightOption();
        bindOption(rightOption, layout, R.id.multiOptionsViewRightOption);
        inflateRightOption(rightOption, inflater);
        setRightChecked(rightOption, false);
        middleOption = createMiddleOption();
        bindOption(middleOption, layout, R.id.multiOptionsViewMiddleOption);
        inflateMiddleOption(middleOption, inflater);
        setMiddleChecked(middleOption, false);
        leftOption = createLeftOption();
        bindOption(leftOption, layout, R.id.multiOptionsViewLeftOption);
        inflateLeftOption(leftOption, inflater);
        setLeftChecked(leftOption, false);
        periodSelector = new PeriodView(getContext(), this);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the 40 gap above the period editor does not scale with
        // screen density.
        layoutParams.setMargins(0, 40, 0, 0);
        periodSelector.setLayoutParams(layoutParams);
        optionsContainer.addView(periodSelector);
        // The period editor starts hidden, and onMiddleSelected hides it again when the future
        // date option is chosen.
        setPeriodViewVisible(false);
    }

    @Override
    public void onPeriodChanged() {
        // Keeps the left option's spoken description in step with the period editor's values.
        updateContentDescriptions();
    }

    @Override
    public void inflateMiddleOption(FutureDateHolder holder, LayoutInflater inflater) {
        // Inflated into the holder's checkBox container. Only this option has an icon view, which
        // setMiddleChecked swaps.
        final View futureDateSelectionItem = inflater.inflate(R.layout.transfer_between_accounts_future_date_selection_item, holder.checkBox, true);
        holder.icon = futureDateSelectionItem.findViewById(R.id.transferBetweenAccountsDateSelectionItemTitleIcon);
        holder.titleText = futureDateSelectionItem.findViewById(R.id.transferBetweenAccountsDateSelectionItemTitleText);
        holder.dateText = futureDateSelectionItem.findViewById(R.id.transferBetweenAccountsDateSelectionItemDateText);
    }

    @Override
    public void setMiddleChecked(FutureDateHolder holder, boolean isSelected) {
        int color;
        int calendarIconResource;

        // Selected uses color t1, the medium font and the selected calendar icon; unselected uses
        // t1alpha80, the regular font and the unselected icon. The font change applies to the
        // title only.
        if (isSelected) {
            color = getContext().getResources().getColor(R.color.t1);
            calendarIconResource = R.drawable.transfer_calendar_selected;
        } else {
            color = getContext().getResources().getColor(R.color.t1alpha80);
            calendarIconResource = R.drawable.transfer_calendar_unselected;
        }

        holder.titleText.setTextColor(color);
        holder.dateText.setTextColor(color);

        final String font = getContext().getResources().getString(isSelected ? R.string.reforma_medium : R.string.reforma_regular);
        holder.titleText.setFont(font);
        holder.icon.setImageDrawable(getResources().getDrawable(calendarIconResource));
    }

    @Override
    public void inflateRightOption(NextDateHolder holder, LayoutInflater inflater) {
        final View leftDateSelectionItem = inflater.inflate(R.layout.transfer_between_accounts_next_date_selection_item, holder.checkBox, true);
        holder.titleText = leftDateSelectionItem.findViewById(R.id.transferBetweenAccountsDateSelectionItemTitleText);
        holder.dateText = leftDateSelectionItem.findViewById(R.id.transferBetweenAccountsDateSelectionItemDateText);
    }

    @Override
    public void setRightChecked(NextDateHolder holder, boolean isSelected) {
        int color;

        // Uses the same color and font rule as the middle option, without an icon.
        if (isSelected) {
            color = getContext().getResources().getColor(R.color.t1);
        } else {
            color = getContext().getResources().getColor(R.color.t1alpha80);
        }

        holder.titleText.setTextColor(color);
        holder.dateText.setTextColor(color);

        final String font = getContext().getResources().getString(isSelected ? R.string.reforma_medium : R.string.reforma_regular);
        holder.titleText.setFont(font);
    }

    @Override
    public void inflateLeftOption(PeriodHolder holder, LayoutInflater inflater) {
        // Reuses the next-date item layout with a fixed title and the date line hidden. The title
        // is marked important for accessibility because updateContentDescriptions puts the period
        // description on it.
        final View rightDateSelectionItem = inflater.inflate(R.layout.transfer_between_accounts_next_date_selection_item, holder.checkBox, true);
        holder.titleText = rightDateSelectionItem.findViewById(R.id.transferBetweenAccountsDateSelectionItemTitleText);
        holder.titleText.setText(R.string.transfer_between_period_transfer);
        holder.titleText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        holder.dateText = rightDateSelectionItem.findViewById(R.id.transferBetweenAccountsDateSelectionItemDateText);
        holder.dateText.setVisibility(GONE);
    }

    @Override
    public void setLeftChecked(PeriodHolder holder, boolean isSelected) {
        int color;

        if (isSelected) {
            color = getContext().getResources().getColor(R.color.t1);
        } else {
            color = getContext().getResources().getColor(R.color.t1alpha80);
        }

        holder.titleText.setTextColor(color);
        holder.dateText.setTextColor(color);

        final String font = getContext().getResources().getString(isSelected ? R.string.reforma_medium : R.string.reforma_regular);
        holder.titleText.setFont(font);
    }

    @Override
    public PeriodHolder createLeftOption() {
        return new PeriodHolder();
    }

    @Override
    public NextDateHolder createRightOption() {
        return new NextDateHolder();
    }

    @Override
    public FutureDateHolder createMiddleOption() {
        return new FutureDateHolder();
    }

    public TransferPeriodData getTransferPeriodData() {
        return periodSelector.getTransferPeriodData();
    }

    @Override
    public void onLeftSelected() {
        // Nothing happens while no listener is set. Any SelectionCallback that is not a
        // TransferDateSelectionPresenter throws ClassCastException here and in the two callbacks
        // below.
        if (selectionListener != null) {
            ((TransferDateSelectionPresenter) selectionListener).selectPeriod();
        }
    }

    @Override
    public void onRightSelected() {
        if (selectionListener != null) {
            ((TransferDateSelectionPresenter) selectionListener).selectNextDay();
        }
    }

    @Override
    public void onMiddleSelected() {
        if (selectionListener != null) {
            TransferDateSelectionPresenter presenter = (TransferDateSelectionPresenter) selectionListener;
            presenter.view.setPeriodViewVisible(false);
            // Open the picker on the chosen future date, or on the earliest allowed date if none was chosen yet
            Calendar calendar = Calendar.getInstance();
            Date selectedDate = presenter.futureDate;
            // presenter.minFutureDate and presenter.maxFutureDate must be non-null, or setTime and getTime
            // throw NullPointerException.
            calendar.setTime(selectedDate == null ? presenter.minFutureDate : selectedDate);
            // The presenter serves as the date-set listener here and as the dismiss listener
            // below. Calendar.MONTH is zero-based, which matches the month argument
            // DatePickerDialog expects, so March passes as 2.
            DatePickerDialog dialog = new DatePickerDialog(presenter.view.getContext(), presenter, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // The picker's range is limited to presenter.minFutureDate through
            // presenter.maxFutureDate, both given in epoch milliseconds.
            dialog.getDatePicker().setMinDate(presenter.minFutureDate.getTime());
            dialog.getDatePicker().setMaxDate(presenter.maxFutureDate.getTime());
            dialog.setOnDismissListener(presenter);
            dialog.show();
        }
    }

    public boolean isFutureDateEmpty() {
        // Emptiness is judged by the shown text. setFutureDate writes the placeholder for null or
        // empty input, so setFutureDate("") makes this return true, while a real date string makes
        // it false.
        return getResources().getString(R.string.transfer_between_accounts_empty_future_date_text).equals(middleOption.dateText.getText().toString());
    }

    /**
     * The show methods map to the base class selectors: future date is middle, next date is right
     * and period is left.
     */
    public void showFutureDateView() {
        selectMiddle();
    }

    public void showNextDateView() {
        selectRight();
    }

    public void showPeriodView() {
        selectLeft();
    }

    public void setFutureDate(String date) {
        if (TextUtils.isEmpty(date)) {
            date = getResources().getString(R.string.transfer_between_accounts_empty_future_date_text);
        }

        middleOption.dateText.setText(date);
        // The description is built from the text just set, so this call must follow setText.
        setDescription(middleOption.dateText, R.string.conDesc_transfer_date_selection_future);
    }

    public void setNextDate(String date) {
        rightOption.dateText.setText(date);
        setDescription(rightOption.dateText, R.string.conDesc_transfer_date_selection_next);
    }

    public void setPeriod(TransferPeriodData data) {
        // Only hands the data to PeriodView, because visibility is controlled separately by
        // setPeriodViewVisible.
        periodSelector.setSelectedPeriodData(data);
    }

    public void setPeriodViewVisible(boolean isVisible) {
        periodSelector.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setSelectionListener(SelectionCallback listener) {
        this.selectionListener = listener;
    }

    /**
     * Reads the field's current text, so callers set the text first; the description resource
     * supplies the wording around the date.
     */
    public final void setDescription(FibiFontTextView field, int description) {
        AccessibilityDescriptionBuilder builder = new AccessibilityDescriptionBuilder(getContext());
        builder.addDate(field.getText(), description);
        field.setContentDescription(builder.build());
    }

    public void updateContentDescriptions() {
        // periodSelector stays null until init assigns it, so calls that arrive earlier are
        // skipped.
        if(periodSelector != null) {
            AccessibilityDescriptionBuilder builder = new AccessibilityDescriptionBuilder(getContext());
            // The description has three parts in order: the period day, the period code and the
            // selected start date formatted as DDMMYY_WithDots. The result goes on the left
            // option's title.
            builder.addSubject(Integer.toString(periodSelector.getDay()), R.string.conDesc_transfer_date_selection_cyclic1);
            builder.addSubject(Integer.toString(periodSelector.getTransferPeriodData().periodCode), R.string.conDesc_transfer_date_selection_cyclic2);
            builder.addDate(ViewUtils.formatDate(periodSelector.getSelectedStartDate().getTime(), DatePattern.DDMMYY_WithDots), R.string.conDesc_transfer_date_selection_cyclic3);
            leftOption.titleText.setContentDescription(builder.build());
        }
    }

    /**
     * Listener for the option selections, implemented by {@link TransferDateSelectionPresenter}.
     */
    public interface SelectionCallback {
    }

    /**
     * Holder fields stay null until the matching inflate method fills them, and the styling
     * methods and setters read them after that.
     */
    protected class FutureDateHolder extends OptionHolder {
        public ImageView icon;
        public FibiFontTextView titleText;
        public FibiFontTextView dateText;
    }

    protected class NextDateHolder extends OptionHolder {
        public FibiFontTextView titleText;
        public FibiFontTextView dateText;
    }

    protected class PeriodHolder extends OptionHolder {
        public FibiFontTextView titleText;
        public FibiFontTextView dateText;
    }
}
