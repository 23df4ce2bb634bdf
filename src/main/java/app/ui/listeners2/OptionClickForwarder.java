/*
 * On any click, ignores the view and calls ScrollableAlertFragment.dismissAndNotify with the
 * fragment given at construction.
 */
package app.ui.listeners2;

import android.view.View;

public final class OptionClickForwarder implements View.OnClickListener{

    public final ScrollableAlertFragment owner;

    public OptionClickForwarder(ScrollableAlertFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        ScrollableAlertFragment.dismissAndNotify(owner);
    }
}
