/*
 * Opens the owner's date picker for the start day with a mode number taken from the currency list:
 * 1 for a lone USD, 2 for a lone ILS, 3 for two or more entries.
 */
package app.ui.listeners;

import android.view.View;

import java.util.Calendar;
import java.util.List;

/**
 * Click listener for opening the date picker dialog.
 */
public class CurrencyDayClickListener implements View.OnClickListener {
    public final BacktestTimeFragment owner;
    public final List currencies;
    public final Calendar startDay;
    public final boolean includeWeekends;

    public CurrencyDayClickListener(BacktestTimeFragment owner, List currencies, Calendar startDay, boolean includeWeekends) {
        this.owner = owner;
        this.currencies = currencies;
        this.startDay = startDay;
        this.includeWeekends = includeWeekends;
    }

    @Override
    public void onClick(View v) {
        if (currencies.size() < 2) {
            // A single entry other than USD or ILS matches no case, so the click opens nothing.
            switch ((String) currencies.get(0)) {
                case "USD":
                    owner.showDatePickerDialog(startDay, includeWeekends, 1);
                    break;
                case "ILS":
                    owner.showDatePickerDialog(startDay, includeWeekends, 2);
                    break;
                default:
                    break;
            }
        } else {
            // With two or more currencies the list's contents are not inspected.
            owner.showDatePickerDialog(startDay, includeWeekends, 3);
        }
    }
}
