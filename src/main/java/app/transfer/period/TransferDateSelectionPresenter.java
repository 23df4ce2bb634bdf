package app.transfer.period;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import app.intent.ViewUtils;

import app.navigation.DatePattern;

import com.evnenix.data.transfer_money.TransferDateType;
import com.evnenix.data.transfer_money.TransferToType;
import com.evnenix.ui.transfer_money.transfer_date_selection.TransferDateSelectionView;

import java.util.Calendar;
import java.util.Date;

/**
 * Holds the transfer date choice: next day, a chosen future date, or a period. All state is read
 * from and written to a Bundle under the EXTRA_ keys.
 */
public class TransferDateSelectionPresenter implements DatePickerDialog.OnDateSetListener, TransferDateSelectionView.SelectionCallback, DialogInterface.OnDismissListener {

    private static final String EXTRA_TRANSFER_TO_TYPE = "EXTRA_TRANSFER_TO_TYPE";
    public static final String EXTRA_TRANSFER_DATE_TYPE = "EXTRA_TRANSFER_DATE_TYPE";
    private static final String EXTRA_MIN_FUTURE_DATE = "EXTRA_MIN_FUTURE_DATE";
    private static final String EXTRA_MAX_FUTURE_DATE = "EXTRA_MAX_FUTURE_DATE";
    public static final String EXTRA_NEXT_DATE = "EXTRA_NEXT_DATE";
    public static final String EXTRA_SELECTED_FUTURE_DATE = "EXTRA_SELECTED_FUTURE_DATE";
    public static final String EXTRA_SELECTED_PERIOD_DATA = "EXTRA_SELECTED_PERIOD_DATA";

    private TransferDateSelectionView view;
    private TransferToType transferToType;
    public TransferDateType dateType;
    private Date minFutureDate, maxFutureDate, nextDate, futureDate;
    private TransferPeriodData selectedPeriod;

    public TransferDateSelectionPresenter(final TransferDateSelectionView view, final Bundle extras, final Bundle savedState) {
        this.view = view;
        this.view.setSelectionListener(this);
        // The saved state replaces every field, because readExtras assigns all of them.
        readExtras(extras);
        if (savedState != null)
            readExtras(savedState);
        // The bundle must contain the transfer target. A missing value would make this equals call
        // fail.
        if (transferToType.equals(TransferToType.ACCOUNTS))
            view.hideOptions();
        view.setNextDate(nextDate == null ? null : ViewUtils.formatDate(nextDate, DatePattern.DDMMYY_WithDots));
        view.setFutureDate(futureDate == null ? null : ViewUtils.formatDate(futureDate, DatePattern.DDMMYY_WithDots));
        if (selectedPeriod != null)
            view.setPeriod(selectedPeriod);
        view.updateContentDescriptions();
        // dateType must be present in the bundle; switching on a null enum throws.
        switch (dateType) {
            case NextDay:
                view.showNextDateView();
                break;
            case Future:
                view.showFutureDateView();
                break;
            case Period:
                view.showPeriodView();
                break;
        }
    }

    /**
     * Writes into the bundle it is given and returns that same bundle. Null dates or period data
     * are stored as null.
     */
    public static Bundle buildArguments(Date minFutureDate, Date maxFutureDate, Date nextDate, TransferDateType dateType, TransferToType transferToType, Date futureDate, TransferPeriodData periodData, Bundle extras) {
        final Bundle bundle = extras;
        bundle.putSerializable(EXTRA_MIN_FUTURE_DATE, minFutureDate);
        bundle.putSerializable(EXTRA_MAX_FUTURE_DATE, maxFutureDate);
        bundle.putSerializable(EXTRA_NEXT_DATE, nextDate);
        bundle.putSerializable(EXTRA_TRANSFER_DATE_TYPE, dateType);
        bundle.putSerializable(EXTRA_TRANSFER_TO_TYPE, transferToType);
        bundle.putSerializable(EXTRA_SELECTED_FUTURE_DATE, futureDate);
        bundle.putParcelable(EXTRA_SELECTED_PERIOD_DATA, periodData);
        return bundle;
    }

    /**
     * A next-day preset with no chosen future date and no period.
     */
    public static void putNextDayArguments(Date minFutureDate, Date maxFutureDate, Date nextDate, TransferToType transferToType, Bundle extras) {
        buildArguments(minFutureDate, maxFutureDate, nextDate, TransferDateType.NextDay, transferToType, null, null, extras);
    }

    /**
     * Uses a new bundle, so the snapshot does not share entries with the saved state.
     */
    public Bundle createSnapshot() {
        final Bundle resultExtras = new Bundle();
        writeExtras(resultExtras);

        return resultExtras;
    }

    public void restoreState(Bundle savedState) {
        if (savedState != null)
            readExtras(savedState);
    }

    public void selectNextDay() {
        dateType = TransferDateType.NextDay;
        view.setPeriodViewVisible(false);
    }

    public void selectPeriod() {
        dateType = TransferDateType.Period;
        view.setPeriodViewVisible(true);
    }

    /**
     * Absent keys read as null, so a partial bundle clears the fields it lacks.
     */
    public final void readExtras(Bundle extras) {
        transferToType = (TransferToType) extras.getSerializable(EXTRA_TRANSFER_TO_TYPE);
        dateType = (TransferDateType) extras.getSerializable(EXTRA_TRANSFER_DATE_TYPE);
        minFutureDate = (Date) extras.getSerializable(EXTRA_MIN_FUTURE_DATE);
        maxFutureDate = (Date) extras.getSerializable(EXTRA_MAX_FUTURE_DATE);
        nextDate = (Date) extras.getSerializable(EXTRA_NEXT_DATE);
        futureDate = (Date) extras.getSerializable(EXTRA_SELECTED_FUTURE_DATE);
        selectedPeriod = extras.getParcelable(EXTRA_SELECTED_PERIOD_DATA);
    }

    public final Bundle writeExtras(Bundle extras) {
        // The period comes from the view's current input, not from the selectedPeriod read at
        // startup.
        buildArguments(minFutureDate, maxFutureDate, nextDate, dateType, transferToType, futureDate, view.getTransferPeriodData(), extras);
        return extras;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The picker month is zero-based and is passed through unchanged. Calendar keeps the
        // current time of day, so futureDate is not at midnight.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        futureDate = new Date(calendar.getTimeInMillis());
        // This uses a four-digit year, while the constructor shows dates with the two-digit
        // pattern.
        String dateString = ViewUtils.formatDate(futureDate, DatePattern.DDMMYYYY_WithDots);

        this.view.setFutureDate(dateString);
        dateType = TransferDateType.Future;
    }

    // Re-applies the current date option after the date picker closes
    @Override
    public void onDismiss(DialogInterface dialog) {
        // This only acts when no future date text is shown. Future falls to the default branch.
        if (view.isFutureDateEmpty()) {
            switch (dateType) {
                case NextDay:
                    view.showNextDateView();
                    break;
                case Period:
                    view.showPeriodView();
                    break;
                default:
                    view.restoreFutureDateSelection();
                    break;
            }
        }
    }
}
