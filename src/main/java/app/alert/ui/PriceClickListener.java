/*
 * Click listener for the price option; calls showExpression with type 14, which AlartAdapter later
 * shows with the price labels.
 */
package app.alert.ui;

import android.view.View;

public class PriceClickListener implements View.OnClickListener {
    public final AlartDetailFragment fragment;

    public PriceClickListener(AlartDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showExpression(14);
    }
}
