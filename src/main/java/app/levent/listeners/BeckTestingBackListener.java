/*
 * Click listener that calls onBackPressed on the held BeckTestingActivity for any click on its
 * view, giving the same navigation as the system Back button.
 */
package app.levent.listeners;

import android.view.View;

import com.example.levent.levent.activities.BeckTestingActivity;

/**
 * OnClickListener that performs back navigation
 */
public class BeckTestingBackListener implements View.OnClickListener {

    public final BeckTestingActivity activity;

    public BeckTestingBackListener(BeckTestingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
