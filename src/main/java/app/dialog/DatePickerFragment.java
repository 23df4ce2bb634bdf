/*
 * Wraps the platform DatePickerDialog in a support DialogFragment. newInstance stores the
 * selected, minimum and maximum dates as serializable arguments and keeps the two listeners in
 * public fields. onCreateDialog reads the dates back, opens the picker on the selected date or on
 * today, and applies whichever bounds were given. Dismissal is passed on to the optional dismiss
 * listener after the base class has handled it.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends androidx.fragment.app.DialogFragment {

    /**
     * newInstance writes the dates under these keys and onCreateDialog reads them back, so both
     * sides must use the same constant.
     */
    private static final String EXTRA_SELECTED_DATE = "EXTRA_SELECTED_DATE";
    private static final String EXTRA_MIN_DATE = "EXTRA_MIN_DATE";
    private static final String EXTRA_MAX_DATE = "EXTRA_MAX_DATE";

    /**
     * Both listeners are kept only in fields, not in the arguments bundle, so newInstance is the
     * only place that sets them.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener;
    public DialogInterface.OnDismissListener dismissListener;

    public static DatePickerFragment newInstance(
            Date selectedDate,
            Date minDate,
            Date maxDate,
            DatePickerDialog.OnDateSetListener dateSetListener,
            DialogInterface.OnDismissListener dismissListener
    ) {
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.dateSetListener = dateSetListener;
        fragment.dismissListener = dismissListener;

        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_SELECTED_DATE, selectedDate);
        bundle.putSerializable(EXTRA_MIN_DATE, minDate);
        bundle.putSerializable(EXTRA_MAX_DATE, maxDate);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // The base class handles the dismissal first, and only then is the caller's listener told
        // about it.
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Date selectedDate = (Date) getArguments().getSerializable(EXTRA_SELECTED_DATE);
        Date minDate = (Date) getArguments().getSerializable(EXTRA_MIN_DATE);
        Date maxDate = (Date) getArguments().getSerializable(EXTRA_MAX_DATE);

        // Calendar.getInstance() starts at the current time, so a null selected date opens the
        // picker on today.
        final Calendar c = Calendar.getInstance();

        if (selectedDate != null) {
            c.setTime(selectedDate);
        }

        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), and DatePickerDialog expects a month in the
        // same form, so it is passed through unchanged.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), dateSetListener, year, month, day);

        if (minDate != null) {
            // setMinDate takes epoch milliseconds. A null bound leaves that side of the picker
            // unlimited.
            dialog.getDatePicker().setMinDate(minDate.getTime());
        }

        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate.getTime());
        }

        return dialog;
    }
}
