/*
 * Click listener that calls onBackPressed on the held CreateStrategyActivity for any click on its
 * view, giving the same navigation as the system Back button.
 */
package app.levent.listeners;

import android.view.View;

import com.example.levent.levent.activities.CreateStrategyActivity;

/**
 * OnClickListener that performs back navigation
 */
public class CreateStrategyBackListener implements View.OnClickListener {

    public final CreateStrategyActivity activity;

    public CreateStrategyBackListener(CreateStrategyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
