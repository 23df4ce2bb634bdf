package app.main.ui.spinner;

import android.content.Context;

import app.transactions.R.DateSpinnerAdapter;

/**
 * The date range spinner's adapter under the name the capital-market screens extend; it is
 * app.transactions.R.DateSpinnerAdapter, with its DateItem.
 */
public class BaseDateSpinnerAdapter extends DateSpinnerAdapter {

    public BaseDateSpinnerAdapter(Context context) {
        super(context);
    }
}
