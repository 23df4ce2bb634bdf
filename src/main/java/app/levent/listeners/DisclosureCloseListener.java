/*
 * Click listener that finishes the held DisclosureActivity directly, instead of going through
 * onBackPressed as the back listeners do.
 */
package app.levent.listeners;

import android.view.View;

import com.example.levent.levent.activities.DisclosureActivity;

/**
 * OnClickListener that closes the activity
 */
public class DisclosureCloseListener implements View.OnClickListener {

    public final DisclosureActivity activity;

    public DisclosureCloseListener(DisclosureActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
