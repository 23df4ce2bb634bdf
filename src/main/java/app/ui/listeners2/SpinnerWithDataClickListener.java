/*
 * Forwards clicks on the view it is attached to as a performClick on the spinner inside the
 * SpinnerWithDataView's binding. Clicks anywhere on that view then act as spinner clicks.
 */
package app.ui.listeners2;

import android.view.View;

import com.evnenix.ui.views.SpinnerWithDataView;

public final class SpinnerWithDataClickListener implements View.OnClickListener {

    public final SpinnerWithDataView spinner;

    public SpinnerWithDataClickListener(SpinnerWithDataView spinnerWithDataView) {
        spinner = spinnerWithDataView;
    }

    @Override
    public final void onClick(View v) {
        SpinnerWithDataView.getBinding(spinner).spinner.performClick();
    }
}
