/*
 * Click listener that calls onBackPressed on the held StrategyInfoActivity for any click on its
 * view, giving the same navigation as the system Back button.
 */
package app.levent.listeners;

import android.view.View;

import com.example.levent.levent.activities.StrategyInfoActivity;

/**
 * OnClickListener that performs back navigation
 */
public class StrategyInfoBackListener implements View.OnClickListener {

    public final StrategyInfoActivity activity;

    public StrategyInfoBackListener(StrategyInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
